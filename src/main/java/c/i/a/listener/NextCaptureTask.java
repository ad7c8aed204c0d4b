/*
 * Runnable that presses the shutter again through the activity's own click handler, so the next
 * three-second countdown starts for the next cell.
 */
package c.i.a.listener;

import com.joy.photo.R;
import com.joy.photo.ui.TakePictureActivity;

public class NextCaptureTask implements Runnable
{
    public final TakePictureActivity activity;

    public NextCaptureTask(TakePictureActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.onClick(activity.findViewById(R.id.shutter));
    }
}
