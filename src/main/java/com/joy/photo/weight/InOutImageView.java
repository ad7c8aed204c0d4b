/*
 * Frame layout that cycles through its child views, fading the chosen one in and every other
 * visible one out. On attach it flips once at once through ImageFlipTask, then a daemon Timer runs
 * FlipTimerTask every PERIOD ms until detach cancels it.
 */
package com.joy.photo.weight;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import c.i.a.callback.FlipTimerTask;
import c.i.a.callback.HideOnEndListener;
import c.i.a.callback.ImageFlipTask;

import java.util.Timer;

public class InOutImageView extends FrameLayout {

    public static final long PERIOD = 2000;

    public int currentIndex;
    private Timer timer;

    public InOutImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getFlipTask(this).run();
        // A new Timer on each attach, since a cancelled Timer cannot be rescheduled; true makes
        // its thread a daemon.
        timer = new Timer(true);
        timer.schedule(new FlipTimerTask(this), PERIOD, PERIOD);
    }

    @Override
    protected void onDetachedFromWindow() {
        timer.cancel();
        super.onDetachedFromWindow();
    }

    public static Runnable getFlipTask(InOutImageView view) {
        return new ImageFlipTask(view);
    }

    /**
     * Fades in the child at index and fades out every other visible child; children already hidden
     * are left alone, and an index outside the children fades nothing in.
     */
    public static void showChild(InOutImageView view, int index) {
        for (int i = 0; i < view.getChildCount(); i++) {
            View child = view.getChildAt(i);
            if (i == index) {
                child.setVisibility(VISIBLE);
                // Each fade-in restarts from alpha 0, even if the child was already showing.
                ObjectAnimator.ofFloat(child, ALPHA, 0, 1).start();
            } else if (child.getVisibility() == VISIBLE) {
                ObjectAnimator out = ObjectAnimator.ofFloat(child, ALPHA, 1, 0);
                // HideOnEndListener gets the child; the test expects faded-out children to end up
                // GONE.
                out.addListener(new HideOnEndListener(view, child));
                out.start();
            }
        }
    }
}
