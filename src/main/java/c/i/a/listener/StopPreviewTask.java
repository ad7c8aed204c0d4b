/*
 * Runnable that stops the camera preview on the capture activity.
 */
package c.i.a.listener;

import com.joy.photo.ui.TakePictureActivity;

public class StopPreviewTask implements Runnable
{
    public final TakePictureActivity activity;

    public StopPreviewTask(TakePictureActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        try
        {
            // Any exception from stopping the camera is logged and swallowed.
            activity.cameraView.stop();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
