/*
 * Glide request callback that puts a loaded image into one cell of a SmartCollageView. It finds
 * the cell by index and asks for a redraw.
 */
package c.i.a.callback;

import android.graphics.Bitmap;

import com.photo.collage.loader.ImageLoadListener;

import com.joy.photo.weight.SmartCollageView;

public class CollageSlotLoadListener extends ImageLoadListener
{

    public final SmartCollageView collageView;
    public final int index;

    public CollageSlotLoadListener(SmartCollageView view, int index)
    {
        this.collageView = view;
        this.index = index;
    }

    @Override
    public boolean onResourceReady(
        Object resource,
        Object model,
        com.bumptech.glide.request.target.Target target,
        com.bumptech.glide.load.DataSource dataSource, boolean firstResource)
    {
        Bitmap bitmap = (Bitmap)resource;

        // A null entry at this index is skipped. An index outside the list throws from get
        // instead.
        SmartCollageView.Cell cell =
                this.collageView.cells.get(index);
        if(cell != null)
        {
            cell.bitmap = bitmap;
            // The cell is written back at the same index after its bitmap is replaced.
            this.collageView.cells.set(
                this.index,
                cell);
            // postInvalidate can be called from any thread, so the redraw request works even when
            // the load finishes off the UI thread.
            this.collageView.postInvalidate();
        }
        return false;
    }
}
