/*
 * Shows one row per EventListItem, with a cover image, a sort-order number, a display title and
 * the event's start date. setAlbums copies the items into the adapter's own list. Each bind stores
 * the item in the holder and refreshes its views from it. A row tap looks the item up again by
 * adapter position and hands it to OnAlbumClickListener.
 */
package com.calbetor.android_calbetor.ui.adapter;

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
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.EventListItem;
import com.calbetor.android_calbetor.helper.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EventAlbumAdapter extends RecyclerView.Adapter<EventAlbumAdapter.EventAlbumViewHolder> {

    private static final String TAG = AlbumAdapter.class.getSimpleName();

    public interface OnAlbumClickListener {
        void onAlbumClick(EventListItem item);
    }

    private List<EventListItem> albums = new ArrayList<>();
    private LayoutInflater inflater;
    private OnAlbumClickListener listener;

    public EventAlbumAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public EventAlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_item_event_album, parent, false);
        return new EventAlbumViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EventAlbumViewHolder holder, int position) {
        holder.bind(albums.get(position));
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    public void setAlbums(List<EventListItem> albums) {
        this.albums.clear();
        // Copies into the adapter's list, so later changes to the caller's list are not displayed.
        this.albums.addAll(albums);
        notifyDataSetChanged();
    }

    public class EventAlbumViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        @BindView(R.id.item_event_album_cover) ImageView mCoverImage;
        @BindView(R.id.item_event_album_count) TextView mCountText;
        @BindView(R.id.item_event_album_line1) TextView mLineOneText;
        @BindView(R.id.item_event_album_date) TextView mDateText;

        private EventListItem item;

        public EventAlbumViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        public void bind(EventListItem item) {
            // The item is kept in the holder; updateViews reads it back from there.
            this.item = item;
            updateViews();
        }

        private void updateViews() {
            if (item != null) {
                // Cancels and clears any earlier Glide load on this recycled view first. A row
                // with no thumbnail URL is then left without the previous row's image.
                Glide.with(itemView.getContext()).clear(mCoverImage);
                // The sort order is shown as text through string concatenation.
                mCountText.setText("" + item.getSortOrder());
                if (item.getEvent() != null) {
                    Event event = item.getEvent();
                    mLineOneText.setText(item.getDisplayTitle(itemView.getContext()));

                    // The date text is only set when the event has a parsed start date.
                    Date startDate = event.getParsedStartDate();
                    if (startDate != null) {
                        mDateText.setText(DateUtils.formatLongDate(startDate));
                    }
                }

                String photoUrl = item.getThumbnailUrl();
                // Null and empty URLs are skipped, so no load is started for them.
                if (photoUrl != null && !photoUrl.isEmpty()) {
                    Glide.with(itemView.getContext()).asBitmap().load(photoUrl)
                            .apply(new RequestOptions().centerCrop())
                            .into(mCoverImage);
                }
            }
        }

        @Override
        public void onClick(View v) {
            // Clicks are ignored while no listener is set.
            if (listener == null) {
                return;
            }
            // The item is read from the adapter list at the current adapter position, not taken
            // from the stored item field.
            EventListItem item = albums.get(getAdapterPosition());
            listener.onAlbumClick(item);
        }
    }
}
