/*
 * Shows a team's assets as a flat grid of photo cells, newest first. addAssets appends each page
 * to one list, sorts that list again by parsed date and refreshes the whole grid. Binding, item
 * count and click indices all read that same list by position, so list order and adapter positions
 * stay in step. Each cell is a ListItemPhoto2 whose clicks come back to onPhotoClick, which gives
 * the opener the whole list and the clicked asset's index so the viewer can move through every
 * loaded asset. Recycled cells have their image request cleared.
 */
package com.calbetor.android_calbetor.ui.main.teamalbums.flat;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.Asset;
import com.calbetor.android_calbetor.helper.UniqueArrayList;
import com.calbetor.android_calbetor.ui.main.teamalbums.teamalbumsbydate.ListItemPhoto2;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Implements a RecyclerView.Adapter for displaying photos in a flat grid.
 */
public class FlatAlbumAdapter extends RecyclerView.Adapter<FlatAlbumAdapter.FlatPhotoViewHolder> implements ListItemPhoto2.PhotoClickListener {

    private final LayoutInflater inflater;
    private final AssetOpener listener;
    /**
     * Holds every asset added so far across all pages; it is the only source for count, binding
     * and click indices.
     */
    private List<Asset> assets = new UniqueArrayList<>();

    public FlatAlbumAdapter(Context context, AssetOpener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public void onPhotoClick(Asset asset, ListItemPhoto2 view) {
        // indexOf matches by Asset equals and returns -1 if the asset is absent; otherwise the
        // index equals the cell's adapter position, because the same list backs binding.
        listener.openAsset(asset, view, assets, assets.indexOf(asset));
    }

    public void addAssets(List<Asset> assets) {
        this.assets.addAll(assets);
        // The raw Comparator casts each element back to Asset. Sorting after every append means a
        // later page's items are placed among earlier ones by date, not by when they arrived.
        Collections.sort(this.assets, new Comparator() {
            @Override
            public int compare(Object lhs, Object rhs) {
                return compareByDate((Asset) lhs, (Asset) rhs);
            }

            public int compareByDate(Asset lhs, Asset rhs) {
                // Newest first: it returns a positive value when lhs is earlier, so later dates move
                // ahead. Every asset needs a non-null parsed date, or Date.compareTo throws.
                return rhs.getParsedDate().compareTo(lhs.getParsedDate());
            }
        });
        // A full refresh is used because the sort can move existing items to any position.
        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return assets.isEmpty();
    }

    @Override
    public void onViewRecycled(FlatPhotoViewHolder holder) {
        unbindHolder(holder);
    }

    public void unbindHolder(FlatPhotoViewHolder holder) {
        // The base recycle hook runs first, then the cell's Glide request is cleared so a reused
        // cell does not keep loading the previous asset's image.
        super.onViewRecycled(holder);
        holder.clearImage();
    }

    public FlatPhotoViewHolder createHolder(ViewGroup container, int viewType) {
        // The layout's root must be a ListItemPhoto2, or this cast throws ClassCastException;
        // attachToRoot is false because RecyclerView adds the view itself.
        ListItemPhoto2 view = (ListItemPhoto2)inflater.inflate(R.layout.list_item_photo2, container, false);
        return new FlatPhotoViewHolder(view);
    }

    @Override
    public FlatPhotoViewHolder onCreateViewHolder(ViewGroup container, int viewType) {
        return createHolder(container, viewType);
    }

    public void bindHolder(FlatPhotoViewHolder holder, int position) {
        Asset assetToBind = assets.get(position);
        holder.bindPhoto(assetToBind, this);
    }

    @Override
    public void onBindViewHolder(FlatPhotoViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return assets.size();
    }

    public static class FlatPhotoViewHolder extends RecyclerView.ViewHolder {

        public FlatPhotoViewHolder(ListItemPhoto2 view) {
            super(view);
            // The cell view is both target and source, so its own annotated fields and click
            // handler are bound from its own hierarchy.
            ButterKnife.bind(view, view);
        }

        public void bindPhoto(Asset asset, ListItemPhoto2.PhotoClickListener listener) {
            getPhotoView().bindAsset(asset, listener);
        }

        public ListItemPhoto2 getPhotoView() {
            return (ListItemPhoto2) itemView;
        }

        public void clearImage() {
            getPhotoView().clearImage();
        }
    }

    /**
     * Implemented by the host fragment; it receives the clicked asset, its cell, the full sorted
     * list and the asset's index in that list.
     */
    interface AssetOpener {
        void openAsset(Asset asset, ListItemPhoto2 photo, List<Asset> assets, int position);
    }
}
