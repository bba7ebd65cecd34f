/*
 * Shows assets as a sectioned grid. Each section is a title header followed by its photos. When
 * albumData.loaded is true, one extra full-width loading row is added at the very end.
 * AssetSections supplies parallel lists of titles and asset groups, and the base
 * SectionedGridAdapter maps flat positions to section and position pairs. The host swaps data with
 * setAlbumData and switches the trailing row with setCanLoadMore. Photo taps are reported through
 * OnPhotoClickListener as section and position.
 */
package com.calbetor.android_calbetor.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.Asset;
import com.calbetor.android_calbetor.ui.listitem.ListItemPhoto;

import java.util.List;

public class DateAlbumAdapter extends SectionedGridAdapter<RecyclerView.ViewHolder> {

    private static final String TAG = "DateAlbumAdapter";

    public interface OnPhotoClickListener {
        void onPhotoClick(int section, int position, View view);
    }

    private AssetSections albumData = new AssetSections();

    private OnPhotoClickListener listener;

    @Override
    public int getSectionCount() {
        // The section count comes from titles. assetGroups can be shorter, and
        // getItemCountInSection guards for that case.
        return albumData.titles.size();
    }

    @Override
    public int getItemCountInSection(int section) {
        // Returns 0 for a section with no group or a null group. Only the last section gets the
        // extra loading slot. For example, if the last section has 5 assets and loaded is true, it
        // reports 6 items.
        if (albumData != null && section < albumData.assetGroups.size()) {
            List<Asset> assets = albumData.assetGroups.get(section);
            if (assets != null) {
                int count = assets.size();
                if (section == getSectionCount() - 1 && albumData.loaded) {
                    count++;
                }
                return count;
            }
        }
        return 0;
    }

    @Override
    public int getSectionItemViewType(int section, int position, int viewType) {
        // The slot just past the last section's assets is the loading row. With 5 assets, position
        // 5 gets type 3.
        if (albumData.loaded
                && section == getSectionCount() - 1
                && albumData.assetGroups.get(section).size() == position) {
            // load more item
            return 3;
        }
        return super.getSectionItemViewType(section, position, viewType);
    }

    @Override
    public boolean isFullSpan(int position) {
        // the load more item spans the full width
        return (albumData.loaded && position == getItemCount() - 1) || super.isFullSpan(position);
    }

    @Override
    public void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int section) {
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bindTitle(albumData.titles.get(section));
        }
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int section, int position, int viewType) {
        if (holder instanceof PhotoViewHolder) {
            ListItemPhoto photo = ((PhotoViewHolder) holder).photoView;
            List<Asset> assets = albumData.assetGroups.get(section);
            // The whole group is passed along with the asset.
            photo.bindItem(assets.get(position), assets);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than -1, -2 or 3 returns null.
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // -1: photo item, -2: section header, 3: load more
        switch (viewType) {
            case -1:
                ListItemPhoto photo = (ListItemPhoto) inflater
                        .inflate(R.layout.list_item_photo, parent, false);
                holder = new PhotoViewHolder(photo);
                break;
            case -2:
                View headerView = inflater
                        .inflate(R.layout.list_item_photo_header, parent, false);
                holder = new HeaderViewHolder(headerView);
                break;
            case 3:
                View loadMoreview = inflater
                        .inflate(R.layout.list_item_loading, parent, false);
                holder = new LoadingViewHolder(loadMoreview);
                break;
        }
        return holder;
    }

    public class LoadingViewHolder extends RecyclerView.ViewHolder {

        public LoadingViewHolder(View itemView) {
            super(itemView);
        }

    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.list_item_photo_header) TextView mHeader;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindTitle(String title) {
            mHeader.setText(title);
        }
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        ListItemPhoto photoView;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            photoView = (ListItemPhoto) itemView;
            ButterKnife.bind(photoView, photoView);
            photoView.getImageView().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getSectionPosition turns the flat adapter position into section (index 0) and
            // position in section (index 1). listener is used without a null check.
            int[] indexPath = getSectionPosition(getAdapterPosition());
            listener.onPhotoClick(indexPath[0], indexPath[1], v);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Clears the photo so a recycled holder does not keep showing the previous image.
        if (holder instanceof PhotoViewHolder) {
            ((PhotoViewHolder) holder).photoView.clearPhoto();
        }
    }

    /**
     * Replaces the whole data set. The base class's updateSections runs before the full redraw.
     */
    public void setAlbumData(AssetSections albumData) {
        this.albumData = albumData;
        updateSections();
        notifyDataSetChanged();
    }

    /**
     * Changes only the loaded flag, which adds or removes the trailing loading row. Nothing
     * happens while albumData is null.
     */
    public void setCanLoadMore(boolean canLoadMore) {
        if (this.albumData != null) {
            this.albumData.loaded = canLoadMore;
            updateSections();
            notifyDataSetChanged();
        }
    }

    public void setListener(OnPhotoClickListener listener) {
        this.listener = listener;
    }
}
