/*
 * Runnable that opens the card home screen and finishes the launcher activity.
 */
package c.i.a.listener;

import android.content.Intent;

import com.joy.photo.ui.CardHomeActivity;
import com.joy.photo.ui.LauncherActivity;

public class LaunchHomeTask implements Runnable
{

    public final LauncherActivity activity;

    public LaunchHomeTask(LauncherActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        try
        {
            Intent intent = new Intent(
                    LauncherActivity.getAppContext(activity),
                    CardHomeActivity.class);
            activity.startActivity(intent);

            // Finishing removes the launcher from the back stack, so Back does not return to it.
            activity.finish();
        }
        catch (Exception e)
        {
            // If the start fails, the error is only logged and the launcher stays open.
            e.printStackTrace();
        }
    }
}
