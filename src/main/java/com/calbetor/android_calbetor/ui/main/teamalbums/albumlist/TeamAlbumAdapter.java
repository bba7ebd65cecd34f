/*
 * RecyclerView adapter that shows a list of EventListItem rows, each a ListItemEventAlbum inflated
 * from a layout. It registers itself as every row's action listener and forwards album clicks to
 * the OnAlbumClickListener given at construction. setAlbums replaces the whole list, and recycled
 * holders have their cover cleared.
 */
package com.calbetor.android_calbetor.ui.main.teamalbums.albumlist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.EventListItem;
import com.calbetor.android_calbetor.ui.listitem.ListItemEventAlbum;

import java.util.ArrayList;
import java.util.List;

public class TeamAlbumAdapter extends RecyclerView.Adapter implements ListItemEventAlbum.AlbumActionsListener {

    private final LayoutInflater inflater;
    /**
     * Owned by the adapter; setAlbums copies into it rather than keeping the caller's list.
     */
    private List<EventListItem> albums = new ArrayList<>();
    private final OnAlbumClickListener clickListener;

    public TeamAlbumAdapter(Context context, OnAlbumClickListener clickListener) {
        this.inflater = LayoutInflater.from(context);
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts here and in onViewRecycled hold because createAlbumHolder is the only source
        // of holders.
        bindViewHolder((AlbumViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAlbumHolder(parent, viewType);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        recycleHolder((AlbumViewHolder) holder);
    }

    @Override
    public void onAlbumClicked(ListItemEventAlbum albumItem, EventListItem item) {
        clickListener.onAlbumClick(albumItem, item);
    }

    public boolean isEmpty() {
        return albums.isEmpty();
    }

    public void recycleHolder(AlbumViewHolder vh) {
        super.onViewRecycled(vh);
        vh.recycle();
    }

    public AlbumViewHolder createAlbumHolder(ViewGroup parent, int viewType) {
        // The layout's root must be a ListItemEventAlbum, or the cast throws when the first row is
        // created.
        return new AlbumViewHolder((ListItemEventAlbum) inflater.inflate(R.layout.list_item_event_album2, parent, false));
    }

    public void bindViewHolder(AlbumViewHolder holder, int position) {
        holder.bind(albums.get(position), this);
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    /**
     * Replaces rather than appends: after setAlbums with 3 items on an adapter holding 5,
     * getItemCount returns 3. A null argument throws in addAll after the list has already been
     * cleared.
     */
    public void setAlbums(List<EventListItem> albums) {
        this.albums.clear();
        this.albums.addAll(albums);
        notifyDataSetChanged();
    }

    public static class AlbumViewHolder extends RecyclerView.ViewHolder {
        private final ListItemEventAlbum listItem;

        public AlbumViewHolder(ListItemEventAlbum itemView) {
            super(itemView);
            // Binds the row view's own annotated fields against itself.
            ButterKnife.bind(itemView, itemView);
            this.listItem = itemView;
        }

        public void bind(EventListItem album, ListItemEventAlbum.AlbumActionsListener listener) {
            listItem.bind(album, listener);
        }

        /**
         * Runs when the row is recycled, so a reused row does not carry the previous album's
         * cover.
         */
        public void recycle() {
            listItem.clearCover();
        }
    }

    public interface OnAlbumClickListener {
        void onAlbumClick(ListItemEventAlbum listItem, EventListItem album);
    }
}
