package com.google.android.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;

/**
 * Stand-in for the camera device's preview view, which is not rebuilt here: child 0 is a
 * TextureView whose frame is a plain grey picture of its own size.
 */
public class CameraView extends FrameLayout {

    public abstract static class Callback {
    }

    public Callback callback;
    public boolean started;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setForeground(new ColorDrawable(Color.DKGRAY));
        addView(new Preview(context));
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public void addCallback(Callback callback) {
        this.callback = callback;
    }

    static class Preview extends TextureView {

        Preview(Context context) {
            super(context);
        }

        @Override
        public Bitmap getBitmap() {
            Bitmap frame = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.GRAY);
            return frame;
        }
    }
}
