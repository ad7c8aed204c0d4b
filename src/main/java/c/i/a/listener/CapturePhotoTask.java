/*
 * Captures one shot for the collage capture flow. It records a new image path. When a cell is
 * active, it crops the centred frame area from the preview texture and saves it to that path. It
 * then posts the UI update and, depending on the template's photo count and the capture mode,
 * posts either the next capture or the finishing step to the activity's handler.
 */
package c.i.a.listener;

import android.graphics.Bitmap;
import android.view.TextureView;

import com.image.editor.core.util.file.ImageFileUtils;
import com.photo.collage.model.CollageItem;

import com.joy.photo.ui.TakePictureActivity;

import java.io.File;

public class CapturePhotoTask implements Runnable
{
    public final TakePictureActivity activity;

    public CapturePhotoTask(TakePictureActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        try
        {
            File file = ImageFileUtils.createImageFile(TakePictureActivity.getAppContext(activity));
            activity.currentPath = file.getAbsolutePath();

            // The path is added before any cropping, so it stays in photoPaths even when no cell
            // is active or saving fails.
            activity.photoPaths.add(activity.currentPath);

            // -1 means no cell is active, and in that case nothing is written to the file.
            if (activity.currentCell != -1)
            {
                if (activity.photoGrid.getCell(activity.currentCell) != null)
                {
                    // Assumes the first child of the CameraView is its TextureView. The preview
                    // frame is read from it.
                    TextureView textureView = (TextureView)activity.cameraView.getChildAt(0);

                    Bitmap src = textureView.getBitmap();

                    int picW = src.getWidth();
                    int picH = src.getHeight();

                    // A preview wider than the width metric is cut down to the max-width metric,
                    // and the height works the same way below.
                    if (picW > TakePictureActivity.getWidthMetrics(activity).widthPixels)
                    {
                        picW = TakePictureActivity.getMaxWidthMetrics(activity).widthPixels;
                    }

                    if (picH > TakePictureActivity.getHeightMetrics(activity).heightPixels)
                    {
                        picH = TakePictureActivity.getMaxHeightMetrics(activity).heightPixels;
                    }

                    int photoW = activity.frameArea.getLastW();
                    int photoH = activity.frameArea.getLastH();

                    // cut the centred frame area out of the preview
                    int startX = (picW - photoW) / 2;
                    // Example: picW 1080 and photoW 900 give startX 90. If the frame is larger
                    // than the preview, the start becomes negative, createBitmap throws, and the
                    // catch logs it.
                    int startY = (picH - photoH) / 2;

                    Bitmap cropped = Bitmap.createBitmap(
                        src,
                        startX,
                        startY,
                        photoW,
                        photoH);

                    ImageFileUtils.saveBitmap(
                        cropped,
                        file);
                    // Both bitmaps are recycled once the file is written.
                    cropped.recycle();
                    src.recycle();
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // The capture update is posted whether or not the save succeeded.
        activity.handler.post(TakePictureActivity.getCaptureUpdateTask(activity));

        // Example: a template with photoCount 4 in mode 0 posts the next capture after shots 1 to
        // 3 and the done task after shot 4. Any other mode finishes after the first shot.
        if ((activity.photoPaths.size() < ((CollageItem)activity.templateAdapter.getSelectedItem()).photoCount) && (activity.captureMode == 0))
        {
            activity.handler.post(TakePictureActivity.getNextCaptureTask(activity));
        }
        else
        {
            activity.handler.post(TakePictureActivity.getCaptureDoneTask(activity));
        }
    }
}
