/*
 * Template select listener that exposes the capture activity. TemplateAdapter casts to this type
 * to reach the activity.
 */
package c.i.a.listener;

import com.photo.collage.adapter.base.BaseTemplateAdapter;

import com.joy.photo.ui.TakePictureActivity;

public class TemplateSelectListener implements BaseTemplateAdapter.OnTemplateSelectListener
{
    public final TakePictureActivity activity;

    public TemplateSelectListener(TakePictureActivity activity)
    {
        this.activity = activity;
    }
    
}
