/*
 * Shows Asset items as ListItemPhoto cells in a RecyclerView, each bound to the asset at its
 * position. setItems replaces the whole list, and removeAsset drops one asset by guid with a
 * single-item animation. Taps on a cell's image are reported to the PhotoClickListener with the
 * adapter position and the tapped view.
 */
package com.calbetor.android_calbetor.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.Asset;
import com.calbetor.android_calbetor.ui.listitem.ListItemPhoto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter {

    private static final String LOG_TAG = "y";
    /**
     * Owned by the adapter: setItems copies into this list instead of keeping the caller's list.
     */
    protected List<Asset> items = new ArrayList<>();

    public class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        ListItemPhoto photoView;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            photoView = (ListItemPhoto) itemView;
            ButterKnife.bind(photoView, photoView);
            photoView.getImageView().setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Reads the position at click time, so it reflects inserts and removals made since the
            // cell was bound.
            int position = getAdapterPosition();
            listener.onPhotoClick(position, view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ListItemPhoto photoView =(ListItemPhoto) inflater.inflate(R.layout.list_item_photo, parent, false);
        return new PhotoViewHolder(photoView);
    }

    private ListItemPhoto.PhotoClickListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PhotoViewHolder) {
            ((PhotoViewHolder)holder).photoView.setmItem(items.get(position));
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof DateAlbumAdapter.PhotoViewHolder) {
            ((DateAlbumAdapter.PhotoViewHolder)holder).photoView.clearPhoto();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<Asset> items) {
        // Null is treated as an empty list.
        if (items == null) items = new ArrayList<>();
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setListener(ListItemPhoto.PhotoClickListener listener) {
        this.listener = listener;
    }

    public void removeAsset(Asset asset) {
        // Scans in order and stops at the first asset with the same guid. With guids a, b and c,
        // removing b removes index 1. If nothing matches, the list and the view stay unchanged.
        Iterator iterator = items.iterator();
        boolean found = false;
        int index = 0;
        while (iterator.hasNext()) {
            Asset curr = (Asset) iterator.next();
            if (curr.getGuid().equals(asset.getGuid())) {
                found = true;
                break;
            }
            index++;
        }
        if (found) {
            items.remove(index);
            notifyItemRemoved(index);
        }

    }
}
