/*
 * Timer tick that hands the image flip to the view's thread.
 */
package c.i.a.callback;

import com.joy.photo.weight.InOutImageView;

import java.util.TimerTask;

public class FlipTimerTask extends TimerTask
{

    public final InOutImageView view;

    public FlipTimerTask(InOutImageView view)
    {
        this.view = view;
    }

    @Override
    public void run()
    {
        // The flip task is posted rather than run here, because TimerTask runs on the Timer's own
        // thread.
        this.view.post(InOutImageView.getFlipTask(this.view));
    }
}
