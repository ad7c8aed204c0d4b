/*
 * A Timer tick for the countdown tip view. Each tick plays a sound, lowers the shared count, and
 * at zero posts the end task and, when a listener exists, the finish task to the view's thread.
 * Example starting at 3: ticks play tick, tick, end, and the count drops 3 → 2 → 1 → 0, which
 * triggers the posts.
 */
package c.i.a.callback;

import android.content.res.AssetFileDescriptor;

import com.joy.photo.weight.TimerCountTipView;

import java.util.TimerTask;

public class CountdownTask extends TimerTask
{
    public final TimerCountTipView tipView;

    public CountdownTask(TimerCountTipView tipView)
    {
        this.tipView = tipView;
    }

    @Override
    public void run()
    {
        // Only counts 2 and 3 play the tick sound, so any count above 3 is silent.
        if((this.tipView.count > 1) && (this.tipView.count <= 3))
        {
            try
            {
                AssetFileDescriptor fd = this.tipView
                        .getResources()
                        .getAssets()
                        .openFd("timer_i.mp3");

                TimerCountTipView.playSound(this.tipView, fd, 0);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        else if(this.tipView.count <= 1)
        {
            try
            {
                AssetFileDescriptor fd = this.tipView
                        .getResources()
                        .getAssets()
                        .openFd("timer_end.mp3");

                TimerCountTipView.playSound(this.tipView, fd, 0);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        // The count changes on the timer thread.
        this.tipView.count--;
        if(this.tipView.count <= 0)
        {
            // Posted because TimerTask runs on the Timer's thread, and the work has to reach the
            // view's thread.
            this.tipView.post(new CountdownEndTask(this));

            if(this.tipView.countdownListener != null)
            {
                // Capture is only scheduled when a countdown listener is set.
                this.tipView.post(
                    new CountdownFinishTask(this));
            }
        }
        this.tipView.postInvalidate();
    }
}
