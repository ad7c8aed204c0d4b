package c.i.a.listener;

import com.joy.photo.ui.TakePictureActivity;

/**
 * Puts the last photo into the current cell, disables that cell and moves to the next one.
 */
public class SwitchCellTask implements Runnable
{

    public final TakePictureActivity activity;

    public SwitchCellTask(TakePictureActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        try
        {
            // These calls use currentCell before it is reassigned below, so they must stay first.
            activity.cellView.setPhotoPath(activity.currentCell, activity.currentPath);

            activity.cellView.setItemEnabled(false, activity.currentCell);
            
            // Mode 1 always returns to fixedCell. Otherwise the cell view picks the next cell.
            if (activity.captureMode == 1)
            {
                activity.currentCell = activity.fixedCell;
            }
            else
            {
                activity.currentCell = activity.cellView.getNextCell();
            }
            
            TakePictureActivity.refreshPreview(activity);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
