/*
 * Base for background image loads: load stores the path and queues this object on one shared
 * thread, which decodes the file and passes the bitmap to onResourceReady with the path as model
 * and no target or data source.
 */
package com.photo.collage.loader;

import android.graphics.BitmapFactory;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class ImageLoadListener implements Runnable {

    /**
     * One thread serves every loader, so loads run one at a time in the order queued.
     */
    private static final Executor LOADER = Executors.newSingleThreadExecutor();

    private String path;

    public abstract boolean onResourceReady(Object resource, Object model,
            com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource,
            boolean isFirstResource);

    public void load(String path) {
        this.path = path;
        LOADER.execute(this);
    }

    @Override
    public void run() {
        // decodeFile gives null for a missing or undecodable file, and that null is passed on.
        onResourceReady(BitmapFactory.decodeFile(path), path, null, null, true);
    }
}
