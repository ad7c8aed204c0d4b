/*
 * Static helpers for photo files: create a unique JPEG file in the app's external pictures folder,
 * write a bitmap to it, render a view into a bitmap, and report a saved path to the media scanner.
 * notifyFileSaved uses the context stored by the latest createImageFile call, so that call must
 * come first.
 */
package com.image.editor.core.util.file;

import android.content.Context;
import android.graphics.*;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageFileUtils {

    private static Context context;

    public static File createImageFile(Context context) {
        ImageFileUtils.context = context;
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try {
            return File.createTempFile("IMG_", ".jpg", dir);
        } catch (IOException e) {
            // A failure to create the file is rethrown unchecked, so callers need no throws
            // clause.
            throw new IllegalStateException(e);
        }
    }

    public static void saveBitmap(Bitmap bitmap, File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality is 90 of 100; try-with-resources closes the stream even if compress throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    public static Bitmap toBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Painted white first, so areas the view leaves transparent come out white in the result.
        bitmap.eraseColor(Color.WHITE);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static void notifyFileSaved(String path) {
        // Reads the static context, which stays null until createImageFile has run.
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
