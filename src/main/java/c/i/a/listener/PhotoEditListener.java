/*
 * Collage listener for the photo edit screen that holds its activity.
 */
package c.i.a.listener;

import com.joy.photo.ui.PhotoEditActivity;
import com.joy.photo.weight.SmartCollageView;

public class PhotoEditListener implements SmartCollageView.OnCollageListener
{
    public final PhotoEditActivity activity;

    public PhotoEditListener(PhotoEditActivity activity)
    {
        this.activity = activity;
    }

}
