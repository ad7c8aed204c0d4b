/*
 * Custom view that draws a collage: a list of cells, each a rectangle in 0..1 fractions of a box
 * that has the template's width/height ratio and is fitted and centered in the view. Each cell
 * shows its own bitmap, else the shared loadedBitmap backdrop, else a gray placeholder filled or
 * outlined by showType. Photos load in the background through listener objects given this view
 * and, for cells, the index. When editable, two taps swap the bitmaps of two cells, and the
 * enabled flags with getNextCell let the capture screen fill cells in order.
 */
package com.joy.photo.weight;

import android.content.Context;
import android.graphics.*;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import c.i.a.callback.CollageImageLoadListener;
import c.i.a.callback.CollageSlotLoadListener;

import java.util.ArrayList;
import java.util.List;

public class SmartCollageView extends View {

    public interface OnCollageListener {
    }

    /**
     * rect holds fractions; enabled means the cell still waits for a shot.
     */
    public static class Cell {
        public RectF rect;
        public Bitmap bitmap;
        public boolean enabled = true;
    }

    public final List<Cell> cells = new ArrayList<>();
    /**
     * Backdrop drawn in any cell that has no bitmap of its own.
     */
    public Bitmap loadedBitmap;
    public OnCollageListener collageListener;
    private final Paint paint = new Paint();
    /**
     * Width over height of the collage box; 1 until a template is set.
     */
    private float ratio = 1;
    private int showType;
    private boolean editable, previewMode, selected;
    /**
     * Index of the first tapped cell waiting for a partner, or -1.
     */
    private int picked = -1;

    public SmartCollageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(4);
    }

    /**
     * Replaces all cells with new empty, enabled ones, one per row {left, top, right, bottom},
     * which drops bitmaps loaded into the old cells; returns this for chaining.
     */
    public SmartCollageView setTemplate(float[][] template, float ratio) {
        cells.clear();
        for (float[] r : template) {
            Cell cell = new Cell();
            cell.rect = new RectF(r[0], r[1], r[2], r[3]);
            cells.add(cell);
        }
        this.ratio = ratio;
        invalidate();
        return this;
    }

    public SmartCollageView setEditable(boolean editable) {
        this.editable = editable;
        return this;
    }

    public void setPreviewMode(boolean previewMode) {
        this.previewMode = previewMode;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void select() {
        selected = true;
    }

    public void deselect() {
        selected = false;
    }

    public Cell getCell(int index) {
        return index >= 0 && index < cells.size() ? cells.get(index) : null;
    }

    public void setPhotoPath(int index, String path) {
        // Returns at once; the bitmap reaches the cell when the background load finishes.
        new CollageSlotLoadListener(this, index).load(path);
    }

    public void setBackdropPath(String path) {
        new CollageImageLoadListener(this).load(path);
    }

    public void setItemEnabled(boolean enabled, int index) {
        // Throws for an index outside the cells, unlike getCell.
        cells.get(index).enabled = enabled;
    }

    /**
     * Lowest index whose cell is still enabled, or -1 when none is, including an empty template.
     */
    public int getNextCell() {
        for (int i = 0; i < cells.size(); i++) {
            if (cells.get(i).enabled) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The collage box is the largest w x h with w/h = ratio that fits, centered. In an 800x1000
     * view with ratio 2/3, w = min(800, 666.7), h = 1000, left = 66.7, so cell {0.5, 0, 1, 1}
     * spans x 400 to 733.3 and y 0 to 1000.
     */
    public RectF area(Cell cell) {
        float w = Math.min(getWidth(), getHeight() * ratio);
        float h = w / ratio;
        float left = (getWidth() - w) / 2;
        float top = (getHeight() - h) / 2;
        RectF r = cell.rect;
        return new RectF(left + r.left * w, top + r.top * h, left + r.right * w, top + r.bottom * h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < cells.size(); i++) {
            RectF r = area(cells.get(i));
            // Shrinks each side by 2 pixels, leaving a 4-pixel gap between neighbouring cells.
            r.inset(2, 2);
            Bitmap photo = cells.get(i).bitmap != null ? cells.get(i).bitmap : loadedBitmap;
            // previewMode draws placeholders even where a photo is loaded.
            if (photo != null && !previewMode) {
                canvas.drawBitmap(photo, null, r, null);
            } else {
                // showType 0 fills the placeholder; any other value only outlines it.
                paint.setStyle(showType == 0 ? Paint.Style.FILL : Paint.Style.STROKE);
                paint.setColor(Color.LTGRAY);
                canvas.drawRect(r, paint);
            }
        }
        // selected adds a red border around the whole view.
        if (selected) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.RED);
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acts only when editable and only on ACTION_UP; taps outside every cell change nothing.
        for (int i = 0; editable && event.getAction() == MotionEvent.ACTION_UP && i < cells.size(); i++) {
            if (area(cells.get(i)).contains(event.getX(), event.getY())) {
                // The first tap remembers the cell; the next tap swaps the two bitmaps, the same
                // cell swapping with itself, and clears the pick.
                if (picked < 0) {
                    picked = i;
                } else {
                    Bitmap photo = cells.get(picked).bitmap;
                    cells.get(picked).bitmap = cells.get(i).bitmap;
                    cells.get(i).bitmap = photo;
                    picked = -1;
                }
                invalidate();
            }
        }
        // Returning true while editable keeps the rest of the gesture coming here.
        return editable;
    }
}
