package c.i.a.listener;

import com.joy.photo.ui.TakePictureActivity;

/**
 * Puts the last photo into the current cell, disables that cell and moves to the next one.
 */
public class SwitchRateTask implements Runnable
{

    public final TakePictureActivity activity;

    public SwitchRateTask(TakePictureActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        try
        {
            // These calls use currentRate before it is reassigned below, so they must stay first.
            activity.rateView.setPhotoPath(activity.currentRate, activity.currentPath);

            activity.rateView.setItemEnabled(false, activity.currentRate);
            
            // Mode 1 always returns to fixedRate. Otherwise the rate view picks the next cell.
            if (activity.captureMode == 1)
            {
                activity.currentRate = activity.fixedRate;
            }
            else
            {
                activity.currentRate = activity.rateView.getNextRate();
            }
            
            TakePictureActivity.refreshPreview(activity);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
