/*
 * CameraView callback that holds the capture activity.
 */
package c.i.a.listener;

import com.google.android.cameraview.CameraView;
import com.joy.photo.ui.TakePictureActivity;

public class CameraStateCallback extends CameraView.Callback
{
    public final TakePictureActivity activity;

    public CameraStateCallback(TakePictureActivity activity)
    {
        this.activity = activity;
    }
}
