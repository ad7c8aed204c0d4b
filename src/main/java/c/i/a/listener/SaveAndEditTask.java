/*
 * Renders the collage view to a new image file, then closes the edit screen and opens the image
 * editor on that file.
 */
package c.i.a.listener;

import com.joy.photo.ui.PhotoEditActivity;
import com.xinlan.imageeditlibrary.editimage.EditImageActivity;

import com.image.editor.core.util.file.ImageFileUtils;

import java.io.File;

public class SaveAndEditTask implements Runnable
{
    public final PhotoEditActivity activity;

    public SaveAndEditTask(PhotoEditActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The file is created outside the try block, so a failure there propagates instead of
        // being logged.
        File file = ImageFileUtils.createImageFile(PhotoEditActivity.getAppContext(activity));
        try {
            ImageFileUtils.saveBitmap(
                    ImageFileUtils.toBitmap(activity.collageView),
                    file);
        } catch (Exception e) {
            e.printStackTrace();
            // On a failed save it returns early, so the activity stays open and the editor is not
            // started.
            return;
        }

        // The same path is used for input and output.
        activity.finish();

        // The saved path is announced first, and then the editor starts with request code 1003.
        ImageFileUtils.notifyFileSaved(file.getAbsolutePath());
        EditImageActivity.start(activity, file.getAbsolutePath(), file.getAbsolutePath(), 1003);
    }

}
