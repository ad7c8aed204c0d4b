/*
 * Animation listener that hides a view once its animation has finished.
 */
package c.i.a.callback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.joy.photo.weight.InOutImageView;

public class HideOnEndListener extends AnimatorListenerAdapter 
{
    public final View view;

    public HideOnEndListener(InOutImageView inOutImageView, View view)
    {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        super.onAnimationEnd(animation);

       // GONE also removes the view from layout, so the space it took is freed, unlike INVISIBLE.
       this.view.setVisibility(View.GONE);
    }
}
