/*
 * Robolectric tests that drive the screens end to end: splash to home, home to capture, countdown
 * and sounds, filling cells, editing and saving. Tones replaces SoundPool.load to record each
 * loaded file's length, so a test can tell which sound was queued. Work on real threads is awaited
 * with waitFor, which sleeps and drains the main looper until a condition holds. camera builds a
 * capture screen for a given mode and template and clears the recorded tones.
 */
package com.joy.photo;

import static android.os.Looper.getMainLooper;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.*;
import android.media.SoundPool;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.ViewGroup;
import c.i.a.callback.*;
import c.i.a.listener.CapturePhotoTask;
import com.image.editor.core.util.file.ImageFileUtils;
import com.joy.photo.ui.*;
import com.joy.photo.weight.*;
import java.io.File;
import java.time.Duration;
import java.util.*;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTest.Tones.class)
public class AppTest {

    @Implements(SoundPool.class)
    public static class Tones extends ShadowSoundPool {
        static final List<Long> loaded = new ArrayList<>();

        @Implementation
        protected int load(AssetFileDescriptor fd, int priority) {
            // The length stands for the asset, since an AssetFileDescriptor carries no name; 0 is
            // returned as the sound id.
            loaded.add(fd.getLength());
            return 0;
        }
    }

    /**
     * Runs main-looper tasks due within ms of virtual time; posted and delayed tasks run only
     * through this.
     */
    static void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Polls up to 100 times, 50 ms apart (about 5 s), draining due main-thread tasks each time,
     * then fails if the condition still does not hold.
     */
    static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle(0);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Sets the template after setup and resets again so cells and frame match it; the 1000 ms idle
     * lets the frame animation finish.
     */
    static TakePictureActivity camera(int mode, int template) {
        TakePictureActivity a = Robolectric.buildActivity(TakePictureActivity.class,
                new Intent().putExtra("mode", mode)).setup().get();
        a.templateAdapter.currentIndex = template;
        TakePictureActivity.resetCapture(a);
        TakePictureActivity.refreshPreview(a);
        idle(1000);
        Tones.loaded.clear();
        return a;
    }

    /**
     * Waits for the editor launch, takes that intent and checks its target.
     */
    static Intent edited(TakePictureActivity a) throws Exception {
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(PhotoEditActivity.class.getName(), edit.getComponent().getClassName());
        return edit;
    }

    @Test
    public void launcherHandsOverToHome() {
        LauncherActivity a = Robolectric.setupActivity(LauncherActivity.class);
        // Advancing by DELAY runs the posted launch task.
        idle(LauncherActivity.DELAY);
        assertEquals(CardHomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void homePicturesTakeTurnsAndButtonsOpenCapture() throws Exception {
        CardHomeActivity a = Robolectric.setupActivity(CardHomeActivity.class);
        InOutImageView pictures = a.findViewById(R.id.pictures);
        // A real sleep, because the flip timer runs on a real thread and not on the looper's
        // virtual clock.
        Thread.sleep(InOutImageView.PERIOD + 300);
        idle(1000);
        assertEquals(GONE, pictures.getChildAt(0).getVisibility());
        assertEquals(VISIBLE, pictures.getChildAt(1).getVisibility());

        // The multi button gives mode 0 and the single button mode 1.
        a.findViewById(R.id.multi).performClick();
        assertEquals(0, shadowOf(a).getNextStartedActivity().getIntExtra("mode", -1));
        a.findViewById(R.id.single).performClick();
        assertEquals(1, shadowOf(a).getNextStartedActivity().getIntExtra("mode", -1));

        // The flip task must wrap currentIndex: from 3 it lands on 1.
        pictures.currentIndex = 3;
        new ImageFlipTask(pictures).run();
        assertEquals(1, pictures.currentIndex);
    }

    @Test
    public void cameraRunsWhileResumed() {
        ActivityController<TakePictureActivity> c = Robolectric.buildActivity(TakePictureActivity.class).setup();
        assertTrue(c.get().cameraView.started);
        c.pause();
        // The preview stop is posted, so the looper must run before the check.
        idle(0);
        assertFalse(c.get().cameraView.started);
    }

    @Test
    public void tappingAnotherTemplateResetsAndShoots() {
        TakePictureActivity a = camera(0, 0);
        // Child 2 of root is the template list added in onCreate.
        RecyclerView list = (RecyclerView) ((ViewGroup) a.findViewById(R.id.root)).getChildAt(2);
        a.photoPaths.add("shot");
        // Tapping the already selected template keeps the shot; another template resets the round
        // and starts a countdown.
        list.getChildAt(0).performClick();
        assertEquals(1, a.photoPaths.size());

        list.getChildAt(1).performClick();
        assertEquals(1, a.templateAdapter.currentIndex);
        assertTrue(a.photoPaths.isEmpty());
        assertEquals(2, a.cellView.cells.size());
        assertEquals(VISIBLE, a.tipView.getVisibility());
        // Stops the countdown so its timer does not run on after the test.
        TakePictureActivity.stopCountdown(a);
    }

    @Test
    public void frameTakesTheCellShapeInsideThePreview() {
        TakePictureActivity a = camera(0, 1);
        ViewGroup.LayoutParams frame = a.frameArea.frame.getLayoutParams();
        assertEquals(a.frameArea.getLastW(), frame.width);
        // Template 1's cell is 2/3 as wide as tall, so the height-limited frame fills the preview
        // height, within 1 pixel of rounding.
        assertEquals(a.cameraView.getHeight(), frame.height, 1);
        assertEquals(2 / 3f, frame.width / (float) frame.height, 0.01);
    }

    @Test
    public void shutterCountsDownWithTonesThenShoots() throws Exception {
        TakePictureActivity a = camera(0, 0);
        a.findViewById(R.id.shutter).performClick();
        assertEquals(3, a.tipView.count);
        Thread.sleep(1500);
        // The second press 1.5 s later does not restart: count has ticked to 2 and not returned to
        // 3.
        a.findViewById(R.id.shutter).performClick();
        assertEquals(2, a.tipView.count);
        edited(a);
        // A countdown that ran to the end is not marked stopped.
        assertFalse(a.tipView.stopped);
        long tick = a.getAssets().openFd("timer_i.mp3").getLength();
        // Two tick sounds and then the end sound, told apart by asset length.
        assertEquals(Arrays.asList(tick, tick, a.getAssets().openFd("timer_end.mp3").getLength()), Tones.loaded);
    }

    @Test
    public void shotsFillTheCellsThenOpenTheEditor() throws Exception {
        TakePictureActivity a = camera(0, 1);
        TakePictureActivity.capture(a);
        // The shot is taken and loaded off the UI thread, hence waitFor.
        waitFor(() -> a.cellView.cells.get(0).bitmap != null);
        Bitmap shot = BitmapFactory.decodeFile(a.photoPaths.get(0));
        // The saved shot has the frame's target size.
        assertEquals(a.frameArea.getLastW(), shot.getWidth());
        assertEquals(a.frameArea.getLastH(), shot.getHeight());
        // After cell 0 fills, cell 1 of the two-cell template is current and the next countdown is
        // already showing.
        assertEquals(1, a.currentCell);
        assertEquals(VISIBLE, a.tipView.getVisibility());

        List<String> paths = new ArrayList<>(a.photoPaths);
        // The second shot fills the last cell, so the editor opens with both paths in order and
        // the round is reset.
        TakePictureActivity.capture(a);
        Intent edit = edited(a);
        paths.add(a.currentPath);
        assertEquals(paths, edit.getStringArrayListExtra("paths"));
        assertEquals(1, edit.getIntExtra("template", -1));
        assertTrue(a.photoPaths.isEmpty());

        // Mode 1 with the four-cell template opens the editor after a single shot.
        TakePictureActivity single = camera(1, 3);
        TakePictureActivity.capture(single);
        assertEquals(1, edited(single).getStringArrayListExtra("paths").size());
    }

    @Test
    public void editShowsTheShotsSwapsThemAndSaves() throws Exception {
        // A 1x1 red JPEG serves as every photo.
        File photo = ImageFileUtils.createImageFile(RuntimeEnvironment.getApplication());
        ImageFileUtils.saveBitmap(Bitmap.createBitmap(new int[] {Color.RED}, 1, 1, Bitmap.Config.ARGB_8888), photo);
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(photo.getPath(), photo.getPath()));
        // Template 2 has three cells but only two paths, so cell 2 stays empty and shows the
        // backdrop.
        Intent intent = new Intent().putExtra("template", 2).putStringArrayListExtra("paths", paths);
        PhotoEditActivity a = Robolectric.buildActivity(PhotoEditActivity.class, intent).setup().get();
        SmartCollageView collage = a.collageView;
        waitFor(() -> collage.loadedBitmap != null && collage.cells.get(1).bitmap != null);
        Bitmap first = collage.cells.get(0).bitmap;
        // Two taps swap the photos of cells 0 and 1.
        tap(collage, 0);
        tap(collage, 1);
        assertSame(first, collage.cells.get(1).bitmap);
        RectF empty = collage.area(collage.cells.get(2));
        int backdrop = ImageFileUtils.toBitmap(collage).getPixel((int) empty.centerX(), (int) empty.centerY());
        // Red within 8 of 255 allows for JPEG error in the backdrop pixel.
        assertEquals(255, Color.red(backdrop), 8);

        // Saving finishes the editor, starts the next screen for a result with the saved path,
        // writes the collage at the view's width and reports the file to the media scanner.
        a.findViewById(R.id.save).performClick();
        idle(0);
        assertTrue(a.isFinishing());
        ShadowActivity.IntentForResult editor = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(1003, editor.requestCode);
        String saved = editor.intent.getStringExtra("file_path");
        assertEquals(collage.getWidth(), BitmapFactory.decodeFile(saved).getWidth());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved));
    }

    /**
     * Sends only ACTION_UP at the cell's centre, the one action onTouchEvent handles.
     */
    static void tap(SmartCollageView view, int cell) {
        RectF r = view.area(view.cells.get(cell));
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0));
    }

    @Test
    public void countdownAndSoundRules() throws Exception {
        TakePictureActivity a = camera(0, 0);
        TimerCountTipView tip = a.tipView;
        // A tick at count 4 loads no sound, and with no listener set, reaching the end takes no
        // photo.
        tip.count = 4;
        new CountdownTask(tip).run();
        assertTrue(Tones.loaded.isEmpty());
        tip.countdownListener = null;
        tip.count = 1;
        new CountdownTask(tip).run();
        Thread.sleep(300);
        idle(0);
        assertTrue(a.photoPaths.isEmpty());

        SoundPool pool = new SoundPool.Builder().build();
        // SoundLoadListener plays the loaded id only while the countdown is not stopped.
        TimerCountTipView.getSoundIds(tip)[0] = pool.load("tone", 1);
        tip.stopped = true;
        new SoundLoadListener(tip, 0).onLoadComplete(pool, 0, 0);
        assertFalse(shadowOf(pool).wasPathPlayed("tone"));
        tip.stopped = false;
        new SoundLoadListener(tip, 0).onLoadComplete(pool, 0, 0);
        assertTrue(shadowOf(pool).wasPathPlayed("tone"));
    }

    @Test
    public void captureAndCollageRules() throws Exception {
        TakePictureActivity a = camera(0, 0);
        // With a frame wider than the preview, the shot file is empty, yet the round still ends in
        // the editor.
        a.frameArea.animateFrame(a.cameraView.getWidth() + 10, 10);
        new CapturePhotoTask(a).run();
        assertEquals(0, new File(a.currentPath).length());
        edited(a);

        // With no current cell, the shot is still kept as the round's only path.
        a.currentCell = -1;
        new CapturePhotoTask(a).run();
        assertEquals(Arrays.asList(a.currentPath), a.photoPaths);
        assertEquals(0, new File(a.currentPath).length());

        // A slot index past the cells throws when its load result arrives.
        assertThrows(IndexOutOfBoundsException.class,
                () -> new CollageSlotLoadListener(a.cellView, 1).onResourceReady(null, null, null, null, true));
        // With the only cell disabled, no enabled cell remains, so getNextCell returns -1.
        a.cellView.setItemEnabled(false, 0);
        assertEquals(-1, a.cellView.getNextCell());
    }
}
