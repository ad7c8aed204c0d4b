package c.i.a.callback;

import com.joy.photo.weight.InOutImageView;

/**
 * Shows the child at the current index and advances it, wrapping to the first child.
 */
public class ImageFlipTask implements Runnable
{

    public final InOutImageView view;

    public ImageFlipTask(InOutImageView view)
    {
        this.view = view;
    }

    @Override
    public void run()
    {
        // Checked before showing, so an index left past the end, even after children are removed,
        // restarts at 0.
        if(this.view.currentIndex >= this.view.getChildCount())
        {
            this.view.currentIndex = 0;
        }

        InOutImageView.showChild(this.view, this.view.currentIndex);
        this.view.currentIndex ++;
    }
}
