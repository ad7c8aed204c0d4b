/*
 * Glide request callback that stores the decoded image as the collage view's loadedBitmap once it
 * is ready.
 */
package c.i.a.callback;

import android.graphics.Bitmap;

import com.photo.collage.loader.ImageLoadListener;

import com.joy.photo.weight.SmartCollageView;

public class CollageImageLoadListener extends ImageLoadListener
{

    public final SmartCollageView collageView;

    public CollageImageLoadListener(SmartCollageView view)
    {
        this.collageView = view;
    }

    @Override
    public boolean onResourceReady(
        Object resource,
        Object model,
        com.bumptech.glide.request.target.Target target,
        com.bumptech.glide.load.DataSource dataSource, boolean firstResource)
    {
        // The resource has to be a Bitmap, or the cast throws. Under Glide's listener contract,
        // returning false lets the target receive the resource as usual.
        this.collageView.loadedBitmap = (Bitmap)resource;
        return false;
    }
}
