/*
 * Centered layout holding one translucent frame view whose size animates to the values passed to
 * animateFrame. The target size is stored at once, so getLastW and getLastH report it even while
 * the animation runs.
 */
package com.joy.photo.weight;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import c.i.a.callback.HeightAnimListener;
import c.i.a.callback.WidthAnimListener;

public class CenterArea extends LinearLayout {

    public final View frame;
    private int lastW;
    private int lastH;

    public CenterArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        frame = new View(context);
        frame.setBackgroundColor(0x55FFFFFF);
        // Starts at 0x0, so the first animateFrame grows the frame from nothing.
        addView(frame, new LayoutParams(0, 0));
    }

    public void animateFrame(int w, int h) {
        lastW = w;
        lastH = h;
        LayoutParams params = (LayoutParams) frame.getLayoutParams();
        // Width and height each animate from their current layout values with separate animators
        // started together; both listeners get the same params and frame.
        ValueAnimator width = ValueAnimator.ofInt(params.width, w);
        width.addUpdateListener(new WidthAnimListener(this, params, frame));
        width.start();
        ValueAnimator height = ValueAnimator.ofInt(params.height, h);
        height.addUpdateListener(new HeightAnimListener(this, params, frame));
        height.start();
    }

    public int getLastW() {
        return lastW;
    }

    public int getLastH() {
        return lastH;
    }
}
