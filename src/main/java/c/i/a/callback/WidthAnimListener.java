/*
 * Animator update listener that grows or shrinks a view's width frame by frame.
 */
package c.i.a.callback;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.LinearLayout;

import com.joy.photo.weight.CenterArea;

public  class WidthAnimListener implements ValueAnimator.AnimatorUpdateListener
{
    public final LinearLayout.LayoutParams params;
    public final View view;

    public WidthAnimListener(CenterArea area, LinearLayout.LayoutParams params, View view)
    {
        this.params = params;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation)
    {
        // The animator has to produce Integer values. Setting the params again makes the view lay
        // out at the new width.
        this.params.width = ((Integer)animation.getAnimatedValue());
        this.view.setLayoutParams(this.params);
    }
}
