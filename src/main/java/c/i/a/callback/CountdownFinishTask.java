/*
 * Runs when the countdown ends. It stops the countdown on the capture screen and then takes the
 * photo.
 */
package c.i.a.callback;

import c.i.a.listener.TimerTipListener;

import com.joy.photo.ui.TakePictureActivity;

public class CountdownFinishTask implements Runnable
{
    public final CountdownTask task;

    public CountdownFinishTask(CountdownTask task)
    {
        this.task = task;
    }

    @Override
    public void run()
    {
        // The cast assumes the tip view's listener is a TimerTipListener. That listener supplies
        // the activity.
        TimerTipListener listener = (TimerTipListener)this.task.tipView.countdownListener;
        TakePictureActivity.stopCountdown(listener.activity);

        // Capture comes after stopCountdown, so the countdown is already stopped when the photo is
        // taken.
        TakePictureActivity.capture(listener.activity);
    }
}
