/*
 * Base RecyclerView adapter over the fixed CollageItem.TEMPLATES list that tracks the chosen entry
 * in currentIndex. Subclasses supply view holders and click handling, and getSelectedItem returns
 * the CollageItem at currentIndex, which must stay within the list.
 */
package com.photo.collage.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.photo.collage.model.CollageItem;

import java.util.List;

public abstract class BaseTemplateAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    public interface OnTemplateSelectListener {
    }

    public final LayoutInflater inflater;
    public final List<CollageItem> dataList = CollageItem.TEMPLATES;
    /**
     * Index into TEMPLATES; 0 until changed, and also passed to the editor as the "template"
     * extra.
     */
    public int currentIndex;
    public OnTemplateSelectListener selectListener;

    public BaseTemplateAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public Object getItem(int position) {
        return dataList.get(position);
    }

    public Object getSelectedItem() {
        return getItem(currentIndex);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
