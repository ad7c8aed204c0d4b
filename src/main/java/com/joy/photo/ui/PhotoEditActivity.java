/*
 * Editor screen that lays the captured photos into the chosen collage template and saves on
 * request. The "template" extra indexes CollageItem.TEMPLATES and "paths" lists the photo files in
 * cell order; the first path also becomes the backdrop drawn in any cell without its own photo.
 * Saving is handed to SaveAndEditTask.
 */
package com.joy.photo.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import c.i.a.listener.PhotoEditListener;
import c.i.a.listener.SaveAndEditTask;
import com.joy.photo.R;
import com.joy.photo.weight.SmartCollageView;
import com.photo.collage.model.CollageItem;

import java.util.List;

public class PhotoEditActivity extends Activity implements View.OnClickListener {

    public SmartCollageView collageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_edit);
        // A missing template extra falls back to index 0; an index outside TEMPLATES throws.
        CollageItem item = CollageItem.TEMPLATES.get(getIntent().getIntExtra("template", 0));
        List<String> paths = getIntent().getStringArrayListExtra("paths");
        collageView = findViewById(R.id.collage);
        collageView.setTemplate(item.template, item.ratio).setEditable(true).setShowType(item.showType);
        collageView.collageListener = new PhotoEditListener(this);
        // paths must hold at least one entry, or this line throws.
        collageView.setBackdropPath(paths.get(0));
        // Path i goes to cell i; each load runs in the background, so cells fill in later.
        for (int i = 0; i < paths.size(); i++) {
            collageView.setPhotoPath(i, paths.get(i));
        }
        findViewById(R.id.save).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Posting runs the save after the click has been handled on the UI thread.
        v.post(new SaveAndEditTask(this));
    }

    public static Context getAppContext(PhotoEditActivity activity) {
        return activity.getApplicationContext();
    }
}
