/*
 * Runnable that sends the finished shots to the editor screen, then prepares the capture screen
 * for a new round.
 */
package c.i.a.listener;

import android.content.Intent;

import com.joy.photo.ui.PhotoEditActivity;
import com.joy.photo.ui.TakePictureActivity;

import java.util.ArrayList;

public class CaptureDoneTask implements Runnable
{
    public final TakePictureActivity activity;

    public CaptureDoneTask(TakePictureActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        Intent intent = new Intent(activity, PhotoEditActivity.class);
        // Passes a copy, so the resetCapture call below, which clears photoPaths, leaves the list
        // handed over unchanged.
        intent.putStringArrayListExtra("paths", new ArrayList<>(activity.photoPaths));
        intent.putExtra("template", activity.templateAdapter.currentIndex);
        activity.startActivity(intent);

        // Order matters: resetCapture picks the first enabled cell of a fresh template, and
        // refreshPreview then sizes the frame for that cell.
        TakePictureActivity.resetCapture(activity);
        TakePictureActivity.refreshPreview(activity);
    }
}
