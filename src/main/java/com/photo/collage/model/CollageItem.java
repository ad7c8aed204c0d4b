/*
 * A collage template: cell rectangles, the width/height ratio of the whole collage, a placeholder
 * style, and how many photos it takes. TEMPLATES holds the built-in templates; a position in it is
 * the index kept in currentIndex and the "template" extra.
 */
package com.photo.collage.model;

import java.util.Arrays;
import java.util.List;

public class CollageItem {

    /**
     * Index 1 is two side-by-side halves in a 4/3 box, so each cell is 2/3 as wide as it is tall.
     */
    public static final List<CollageItem> TEMPLATES = Arrays.asList(
            new CollageItem(3 / 4f, 0, new float[][]{{0, 0, 1, 1}}),
            new CollageItem(4 / 3f, 1, new float[][]{{0, 0, .5f, 1}, {.5f, 0, 1, 1}}),
            new CollageItem(2 / 3f, 0, new float[][]{{0, 0, 1, 1 / 3f}, {0, 1 / 3f, 1, 2 / 3f}, {0, 2 / 3f, 1, 1}}),
            new CollageItem(1, 1, new float[][]{{0, 0, .5f, .5f}, {.5f, 0, 1, .5f}, {0, .5f, .5f, 1}, {.5f, .5f, 1, 1}}));

    // Cells as {left, top, right, bottom} fractions; ratio is width/height.
    public final float[][] template;
    public final float ratio;
    public final int showType;
    public final int photoCount;

    public CollageItem(float ratio, int showType, float[][] template) {
        this.ratio = ratio;
        this.showType = showType;
        this.template = template;
        // One photo per cell.
        this.photoCount = template.length;
    }
}
