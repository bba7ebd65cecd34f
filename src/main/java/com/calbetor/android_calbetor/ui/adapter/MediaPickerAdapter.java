/*
 * Feeds a media grid whose first one or two cells are icons and whose other cells are pickable
 * media entries. Position 0 is the photo icon (type 1), position 1 is the video icon (type 2) only
 * when hasHeader is set, and every other position is a media cell (type 3). toItemPosition and
 * getItemCount use the same one- or two-cell offset. Icon clicks go straight to the listener;
 * entry clicks toggle membership in selectedItems up to maxSelection and refresh that cell.
 * setHasHeader sends no change notification, even though it shifts every position.
 */
package com.calbetor.android_calbetor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.MediaFileEntry;
import com.calbetor.android_calbetor.ui.listitem.ListItemMediaPicker;

import java.util.ArrayList;
import java.util.List;

public class MediaPickerAdapter extends RecyclerView.Adapter {
    private static final String LOG_TAG = "w";

    public interface MediaPickerListener {
        void onItemSelected(MediaFileEntry item, View view);
        void onPhotoIconClick();
        void onVideoIconClick();
    }

    private MediaPickerListener listener;

    public void setListener(MediaPickerListener listener) {
        this.listener = listener;
    }

    public void setHasHeader(boolean hasHeader) {
        this.hasHeader = hasHeader;
    }

    private List<MediaFileEntry> items = new ArrayList<>();
    private int maxSelection;
    private List<MediaFileEntry> selectedItems = new ArrayList<>();
    private Context context;
    private boolean hasHeader;

    /**
     * Converts an adapter position to an index in items by skipping the icon cells. With the
     * header, position 5 becomes 3; without it, position 5 becomes 4.
     */
    private int toItemPosition(int pos) {
        return hasHeader ? pos - 2 : pos - 1;
    }

    /**
     * A maxSelection of zero or less means nothing can be selected, because onClick only adds
     * entries while maxSelection is positive.
     */
    public MediaPickerAdapter(Context context, int maxSelection){
        this();
        this.maxSelection = maxSelection;
        this.context = context;
    }

    public MediaPickerAdapter(){
    }

    @Override
    public int getItemViewType(int position) {
        switch (position) {
            case 0:
                return 1;
            case 1:
                // Without the header, position 1 falls through to the default case and becomes a
                // media cell.
                if (hasHeader) {
                    return 2;
                }
            default:
                return 3;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 3) {
            ListItemMediaPicker view = (ListItemMediaPicker) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_media_picker, parent, false);
            PickerViewHolder holder = new PickerViewHolder(view);

            return holder;
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_icon, parent, false);
            TextView iconView = (TextView) view.findViewById(R.id.list_item_icon);
            IconViewHolder holder = new IconViewHolder(view);

            // Type 1 gets the photo icon text, and any other icon type gets the video icon text.
            iconView.setText(viewType == 1
                    ? context.getString(R.string.icon_calbetor_photo)
                    : context.getString(R.string.icon_calbetor_video));
            return holder;
        }


    }

    public class PickerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        public PickerViewHolder(ListItemMediaPicker itemView) {
            super(itemView);
            ButterKnife.bind(itemView, itemView);
            itemView.setOnClickListener(this);
        }

        public ListItemMediaPicker getPicker() {
            return (ListItemMediaPicker) this.itemView;
        }

        @Override
        public void onClick(View v) {
            if (listener == null) return;
            ListItemMediaPicker picker = getPicker();
            int adapterPosition = getAdapterPosition();
            int position = toItemPosition(adapterPosition);

            // The cell's selected flag, which binding sets from selectedItems, decides whether a
            // click removes or adds. With maxSelection 3 and three items already chosen, a click
            // on an unselected cell is ignored and no callback fires.
            if (picker.isItemSelected()){
                selectedItems.remove(items.get(position));
                notifyItemChanged(getAdapterPosition());
                listener.onItemSelected(picker.getmItem(), picker);
            }else if(maxSelection > 0 && selectedItems.size() < maxSelection){
                selectedItems.add(items.get(position));
                notifyItemChanged(getAdapterPosition());
                listener.onItemSelected(picker.getmItem(), picker);
            }





        }
    }
    public class IconViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        public IconViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener == null) return;
            // The view type tells the two icons apart: 1 is the photo icon and 2 is the video
            // icon.
            if(getItemViewType() == 1){
                listener.onPhotoIconClick();
            }else if(getItemViewType() == 2){
                listener.onVideoIconClick();
            }



        }
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 3) {

            ListItemMediaPicker picker = ((PickerViewHolder)holder).getPicker();
            int realPosition = toItemPosition(position);

            picker.setmItem(items.get(realPosition));
            // The path is also stored as the view's tag. The selected state is recomputed from
            // selectedItems on every bind, so a recycled cell does not keep the previous entry's
            // check.
            picker.setTag(items.get(realPosition).path);
            picker.setSelected(selectedItems.contains(items.get(realPosition)));

        }

    }


    @Override
    public int getItemCount() {
        // Adds one cell for the photo icon, or two when the header adds the video icon. An empty
        // item list still gives one or two cells.
        return items.size() + ( hasHeader ? 2 : 1);
    }

    /**
     * Copies the given items into the adapter's own list, treating null as empty, then redraws
     * everything.
     */
    public void setItems(List<MediaFileEntry> items) {
        if(items == null) items = new ArrayList<>();
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public int getSelectedCount(){
        return selectedItems.size();
    }

    /**
     * Returns a copy, so callers can change it without touching the adapter's selection.
     */
    public ArrayList<MediaFileEntry> getSelectedItems(){
        return new ArrayList(selectedItems);
    }


    /**
     * Keeps the given list itself, so the adapter's later adds and removes write into the caller's
     * list.
     */
    public void setSelectedItems(List<MediaFileEntry> selectedItems) {
        this.selectedItems = selectedItems;
    }


}
