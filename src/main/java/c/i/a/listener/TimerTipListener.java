/*
 * Countdown listener that exposes the capture activity. CountdownFinishTask casts to this type to
 * reach the activity.
 */
package c.i.a.listener;

import com.joy.photo.ui.TakePictureActivity;
import com.joy.photo.weight.TimerCountTipView;

public class TimerTipListener implements TimerCountTipView.OnCountdownListener
{
    public final TakePictureActivity activity;

    public TimerTipListener(TakePictureActivity activity)
    {
        this.activity = activity;
    }

}
