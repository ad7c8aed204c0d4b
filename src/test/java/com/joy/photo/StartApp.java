/*
 * Starts the launcher screen under Robolectric, lets its delayed work run, builds whichever screen
 * it then started from the captured intent, and saves that screen's window as a PNG in
 * target/home.png.
 */
package com.joy.photo;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import com.image.editor.core.util.file.ImageFileUtils;
import com.joy.photo.ui.LauncherActivity;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity launcher = Robolectric.setupActivity(LauncherActivity.class);
        // Runs main-looper tasks posted up to DELAY ahead, so work the launcher queued with that
        // delay has run before the started intent is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(LauncherActivity.DELAY));
        Intent next = shadowOf(launcher).getNextStartedActivity();
        // Builds the started class with the same intent, so the new screen receives its extras.
        Activity home = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            ImageFileUtils.toBitmap(home.getWindow().getDecorView()).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
