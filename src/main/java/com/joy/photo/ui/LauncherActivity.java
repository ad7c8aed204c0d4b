/*
 * Splash screen that runs LaunchHomeTask after DELAY milliseconds; the test expects it to open the
 * home screen and finish.
 */
package com.joy.photo.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import c.i.a.listener.LaunchHomeTask;

public class LauncherActivity extends Activity {

    public static final long DELAY = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Handler binds to the main looper here, so the task runs on the UI thread.
        new Handler().postDelayed(new LaunchHomeTask(this), DELAY);
    }

    public static Context getAppContext(LauncherActivity activity) {
        return activity.getApplicationContext();
    }
}
