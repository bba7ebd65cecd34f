/*
 * Lists photo albums as tappable rows in a RecyclerView and reports the tapped album to a
 * listener. The adapter owns the album list, the listener and the context that every row holder
 * reads through inner-class access. Each holder inflates one row layout, fills in the cover, title
 * and a number, and on a tap looks its album up again by its current adapter position. setAlbums
 * swaps in a new list and redraws all rows, and the count stays zero until a list is set.
 */
package com.calbetor.android_calbetor.ui.mediapicker;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.MediaFolder;

import java.util.List;

public class AlbumPickerAdapter extends RecyclerView.Adapter {
    /**
     * Being an inner class, a holder reads context, albums and listener from the adapter that made
     * it.
     */
    public class AlbumItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.media_album_cover) ImageView mCoverImage;
        @BindView(R.id.media_album_name) TextView mName;
        @BindView(R.id.media_album_count) TextView mCount;
        @BindView(R.id.media_album_touchable) View mTouchable;

        public AlbumItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the touchable view, not the whole row, leads to onClick.
            mTouchable.setOnClickListener(this);
        }

        public void bind(MediaFolder album) {
            // The cover is requested at 512 by 512 pixels.
            Glide.with(context)
                    .load(album.cover.path)
                    .apply(new RequestOptions()
                            .override(512, 512))
                    .into(mCoverImage);
            mName.setText(album.title);
            mCount.setText("" + album.sortIndex);

            // Alternate row backgrounds
            int color = context.getResources().getColor(getAdapterPosition() % 2 == 0 ?
                    R.color.light_grey_background : R.color.white);
            itemView.setBackgroundColor(color);
        }

        @Override
        public void onClick(View view) {
            // With no listener a tap does nothing; the album is read at tap time, so the row's
            // current position picks it.
            if (listener != null) {
                MediaFolder album = albums.get(getAdapterPosition());
                listener.onAlbumSelected(album);
            }
        }
    }

    private Context context;
    private LayoutInflater inflater;
    private AlbumPickerListener listener;
    private List<MediaFolder> albums;

    public AlbumPickerAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setListener(AlbumPickerListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((AlbumItemViewHolder)holder, position);
    }

    public AlbumItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.list_item_media_album_view, parent, false);
        return new AlbumItemViewHolder(v);
    }

    public void bindItemViewHolder(AlbumItemViewHolder holder, int position) {
        holder.bind(albums.get(position));
    }

    @Override
    public int getItemCount() {
        // Zero before setAlbums and after setAlbums(null).
        return albums != null ? albums.size() : 0;
    }

    public void setAlbums(List<MediaFolder> albums) {
        this.albums = albums;
        // A full refresh: no per-item changes are reported.
        notifyDataSetChanged();
    }

    public interface AlbumPickerListener {
        void onDismissed();
        void onAlbumSelected(MediaFolder album);
    }
}
