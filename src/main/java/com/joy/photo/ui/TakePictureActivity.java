/*
 * Capture screen: a camera preview, a frame showing the shape of the current collage cell, a
 * template picker and a shutter that starts a three-second countdown. Shots fill the template's
 * cells one at a time, and the helper tasks share state through the public fields. resetCapture
 * starts a round on the first enabled cell, refreshPreview resizes the frame for the current cell,
 * and capture runs CapturePhotoTask on a new thread. The static getters hand out the Runnables for
 * filing a shot, shooting again and finishing.
 */
package com.joy.photo.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import c.i.a.adapter.TemplateAdapter;
import c.i.a.listener.*;
import com.google.android.cameraview.CameraView;
import com.joy.photo.R;
import com.joy.photo.weight.CenterArea;
import com.joy.photo.weight.SmartCollageView;
import com.joy.photo.weight.TimerCountTipView;
import com.photo.collage.model.CollageItem;

import java.util.ArrayList;

public class TakePictureActivity extends Activity implements View.OnClickListener {

    /**
     * Path of the latest shot; SwitchCellTask puts it into currentCell.
     */
    public String currentPath;
    /**
     * Shots of the current round; resetCapture clears it and CaptureDoneTask copies it into the
     * editor intent.
     */
    public final ArrayList<String> photoPaths = new ArrayList<>();
    /**
     * Index of the cell being filled, or -1 when getNextCell finds no enabled cell.
     */
    public int currentCell;
    /**
     * Cell that SwitchCellTask moves back to after each shot when captureMode is 1.
     */
    public int fixedCell;
    /**
     * 0 fills cells in turn, 1 uses fixedCell; read from the "mode" extra.
     */
    public int captureMode;
    public CameraView cameraView;
    public CenterArea frameArea;
    public SmartCollageView photoGrid;
    public SmartCollageView cellView;
    public TemplateAdapter templateAdapter;
    public TimerCountTipView tipView;
    /**
     * Created with the activity on the main thread, so tasks posted to it run there.
     */
    public final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_picture);
        // Defaults to 0 when the extra is absent.
        captureMode = getIntent().getIntExtra("mode", 0);
        cameraView = findViewById(R.id.camera);
        cameraView.addCallback(new CameraStateCallback(this));
        frameArea = findViewById(R.id.frame);
        tipView = findViewById(R.id.tip);
        tipView.countdownListener = new TimerTipListener(this);
        // Both fields refer to the same collage view.
        photoGrid = cellView = findViewById(R.id.collage);
        templateAdapter = new TemplateAdapter(this);
        templateAdapter.selectListener = new TemplateSelectListener(this);
        // The template picker is built in code and added to root after the layout's own children;
        // the test reaches it as child 2.
        RecyclerView templates = new RecyclerView(this);
        templates.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        templates.setAdapter(templateAdapter);
        ((ViewGroup) findViewById(R.id.root)).addView(templates);
        findViewById(R.id.shutter).setOnClickListener(this);
        // Needs templateAdapter and cellView set above, since it copies the selected template into
        // the cell view.
        resetCapture(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Through the view, so that it runs once the preview is laid out.
        cameraView.post(new CameraStartTask(this));
    }

    @Override
    protected void onPause() {
        // Cancels any running countdown before the preview is stopped.
        stopCountdown(this);
        // Posted rather than run here, so the preview stops after onPause returns; the test idles
        // the looper before checking.
        handler.post(new StopPreviewTask(this));
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        // start ignores this tap while a countdown is running, as the test's second press shows.
        tipView.start(3);
    }

    /**
     * Starts a fresh round: cancels the countdown, forgets the shots, rebuilds all cells empty and
     * enabled from the selected template, and picks the first enabled one, which is 0 unless the
     * template has no cells.
     */
    public static void resetCapture(TakePictureActivity activity) {
        stopCountdown(activity);
        activity.photoPaths.clear();
        CollageItem item = (CollageItem) activity.templateAdapter.getSelectedItem();
        activity.cellView.setTemplate(item.template, item.ratio).setShowType(item.showType);
        activity.currentCell = activity.cellView.getNextCell();
    }

    /**
     * Fits a frame with the current cell's shape into the camera view, keeping the frame within
     * the view's width and height.
     */
    public static void refreshPreview(TakePictureActivity activity) {
        SmartCollageView.Cell cell = activity.cellView.getCell(activity.currentCell);
        // No resize when currentCell is -1 or past the end, as after all cells are filled.
        if (cell == null) {
            return;
        }
        // Cell aspect is its fractional width times the template ratio over its fractional height;
        // for template 1 (ratio 4/3, cell 0.5 by 1) that is 0.5*4/3 = 2/3, so in a 1000x900 view w
        // = min(1000, 900*2/3) = 600 and the frame is 600x900.
        float shape = cell.rect.width() * ((CollageItem) activity.templateAdapter.getSelectedItem()).ratio
                / cell.rect.height();
        int w = (int) Math.min(activity.cameraView.getWidth(), activity.cameraView.getHeight() * shape);
        activity.frameArea.animateFrame(w, (int) (w / shape));
    }

    /**
     * Starts the preview, then sizes the frame for the current cell.
     */
    public static void startCamera(TakePictureActivity activity) {
        activity.cameraView.start();
        refreshPreview(activity);
    }

    public static void stopCountdown(TakePictureActivity activity) {
        activity.tipView.stop();
    }

    /**
     * Each call starts a new thread, so the shot lands later; the test waits for it.
     */
    public static void capture(TakePictureActivity activity) {
        new Thread(new CapturePhotoTask(activity)).start();
    }

    public static Context getAppContext(TakePictureActivity activity) {
        return activity.getApplicationContext();
    }

    public static DisplayMetrics getWidthMetrics(TakePictureActivity activity) {
        return activity.getResources().getDisplayMetrics();
    }

    /**
     * This getter and the two below return getWidthMetrics, so all four give the same
     * DisplayMetrics.
     */
    public static DisplayMetrics getMaxWidthMetrics(TakePictureActivity activity) {
        return getWidthMetrics(activity);
    }

    public static DisplayMetrics getHeightMetrics(TakePictureActivity activity) {
        return getWidthMetrics(activity);
    }

    public static DisplayMetrics getMaxHeightMetrics(TakePictureActivity activity) {
        return getWidthMetrics(activity);
    }

    /**
     * Each getter returns a new task bound to this activity, which reads and writes its public
     * fields.
     */
    public static Runnable getCaptureUpdateTask(TakePictureActivity activity) {
        return new SwitchCellTask(activity);
    }

    public static Runnable getNextCaptureTask(TakePictureActivity activity) {
        return new NextCaptureTask(activity);
    }

    public static Runnable getCaptureDoneTask(TakePictureActivity activity) {
        return new CaptureDoneTask(activity);
    }
}
