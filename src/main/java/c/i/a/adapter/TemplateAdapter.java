/*
 * Shows the collage templates as a RecyclerView list of non-editable previews and tracks one
 * selected position. Each bound row is tagged with its CollageItem so that a tap can be mapped
 * back to a position. Picking a different template repaints every row, then drives the capture
 * screen through the TakePictureActivity held by the select listener: it resets the capture,
 * refreshes the preview and presses the shutter.
 */
package c.i.a.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.joy.photo.R;
import com.photo.collage.adapter.base.BaseTemplateAdapter;
import c.i.a.listener.TemplateSelectListener;
import com.photo.collage.model.CollageItem;

import com.joy.photo.ui.TakePictureActivity;
import com.joy.photo.weight.SmartCollageView;

public class TemplateAdapter extends BaseTemplateAdapter {

    public TemplateAdapter(Context context) {
        super(context);
        // The first template starts out selected.
        currentIndex = 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new TemplateHolder(inflater.inflate(R.layout.item_template, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TemplateHolder holder = (TemplateHolder) viewHolder;
        CollageItem info = (CollageItem)getItem(position);
        // Every row shows its template at the item's ratio in preview mode with editing turned
        // off.
        holder.collageView.setTemplate(info.template, info.ratio)
                .setEditable(false)
                .setPreviewMode(true);

        holder.collageView.setShowType(info.showType);

        // Rows are recycled, so each bind has to set the selected or deselected look explicitly,
        // otherwise a reused row would keep the old highlight.
        if (currentIndex == position) {
            holder.collageView.select();
        } else {
            holder.collageView.deselect();
        }

        // onClick finds the position again by looking up this tag in dataList, so the tag and the
        // list must hold the same CollageItem object.
        holder.itemView.setTag(info);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // 选择拼接模板
        try {
            int index = dataList.indexOf(v.getTag());
            // Tapping the template that is already selected does nothing, so the capture is not
            // reset.
            if (index == currentIndex)
                return;

            this.currentIndex = index;
            // Repaints all rows, because both the old and the new selection change their look.
            notifyDataSetChanged();
            if (selectListener != null) {
                // The cast only works when selectListener was set to a TemplateSelectListener; any
                // other type throws here, and the catch below logs it.
                TemplateSelectListener listener = (TemplateSelectListener) selectListener;
                TakePictureActivity.resetCapture(listener.activity);
                TakePictureActivity.refreshPreview(listener.activity);
                TakePictureActivity activity = listener.activity;
                // Passes the shutter view to the activity's onClick, as if the user had tapped it.
                activity.onClick(activity.findViewById(R.id.shutter));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static class TemplateHolder extends RecyclerView.ViewHolder {

        public SmartCollageView collageView;

        public TemplateHolder(View itemView) {
            super(itemView);

            collageView = itemView.findViewById(R.id.collage);
        }
    }
}
