/*
 * Countdown overlay that draws the current count as large centered text. start runs CountdownTask
 * on a daemon Timer each second after a one-second delay, and stop cancels it and hides the view.
 * stopped records a countdown ended before reaching 0. playSound loads a sound into a SoundPool
 * built on first use and leaves playback to SoundLoadListener; the test shows it plays nothing
 * once stopped is set.
 */
package com.joy.photo.weight;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.*;
import android.media.SoundPool;
import android.util.AttributeSet;
import android.view.View;

import c.i.a.callback.CountdownTask;
import c.i.a.callback.SoundLoadListener;

import java.util.Timer;

public class TimerCountTipView extends View {

    public interface OnCountdownListener {
    }

    public int count;
    public boolean stopped;
    public OnCountdownListener countdownListener;
    private Timer timer;
    private SoundPool soundPool;
    private final int[] soundIds = new int[1];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TimerCountTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setTextSize(120);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void start(int count) {
        // While a countdown runs, further start calls do nothing; stop clears timer so the next
        // start can run.
        if (timer != null) {
            return;
        }
        this.count = count;
        stopped = false;
        setVisibility(VISIBLE);
        timer = new Timer(true);
        // First tick one second after start, then one each second.
        timer.schedule(new CountdownTask(this), 1000, 1000);
    }

    // A countdown cut short before 0 is marked stopped.
    public void stop() {
        if (count > 0) {
            stopped = true;
        }
        // Can be called with no countdown running; it still hides the view.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        setVisibility(GONE);
    }

    public static void playSound(TimerCountTipView view, AssetFileDescriptor fd, int loop) {
        if (view.soundPool == null) {
            view.soundPool = new SoundPool.Builder().build();
        }
        // Set before load, so it is in place when loading completes; each call replaces it with
        // one carrying this call's loop value.
        view.soundPool.setOnLoadCompleteListener(new SoundLoadListener(view, loop));
        // Only the latest sound id is kept, in slot 0.
        view.soundIds[0] = view.soundPool.load(fd, 1);
    }

    public static int[] getSoundIds(TimerCountTipView view) {
        // Returns the array itself, so callers can write the id, as the test does.
        return view.soundIds;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawText(String.valueOf(count), getWidth() / 2f, getHeight() / 2f, paint);
    }
}
