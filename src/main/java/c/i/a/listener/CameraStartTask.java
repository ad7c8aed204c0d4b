/*
 * Runnable that starts the camera on the given capture activity.
 */
package c.i.a.listener;

import com.joy.photo.ui.TakePictureActivity;

public class CameraStartTask implements Runnable
{
    public final TakePictureActivity activity;

    public CameraStartTask(TakePictureActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        TakePictureActivity.startCamera(activity);
    }
}
