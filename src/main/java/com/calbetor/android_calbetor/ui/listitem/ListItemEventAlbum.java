/*
 * Shows one event album tile. bind stores the EventListItem and its listener and then fills the
 * views, and a tap on the container reports this view and the album back to the listener.
 * updateViews cancels any Glide load still aimed at the cover, then sets the count, title and date
 * and, when a thumbnail URL exists, loads a new center-cropped cover. clearCover lets a caller
 * cancel the cover load apart from binding.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.EventListItem;
import com.calbetor.android_calbetor.helper.DateUtils;

import java.util.Date;

public class ListItemEventAlbum extends RelativeLayout {

    @BindView(R.id.item_event_album_cover)
    ImageView mCoverImage;

    @BindView(R.id.item_event_album_count)
    TextView mCountText;

    @BindView(R.id.item_event_album_line1)
    TextView mLineOneText;

    @BindView(R.id.item_event_album_date)
    TextView mDateText;

    /**
     * Set only through bind, together with the album.
     */
    private AlbumActionsListener actionsListener;

    private EventListItem album;

    public ListItemEventAlbum(Context context) {
        super(context);
    }

    public ListItemEventAlbum(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListItemEventAlbum(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ListItemEventAlbum(Context context, AttributeSet attrs,
            int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void bind(EventListItem item, AlbumActionsListener albumActionsListener) {
        this.album = item;
        this.actionsListener = albumActionsListener;
        updateViews();
    }

    @OnClick(R.id.item_event_album_container)
    void onWholeAlbumClicked() {
        actionsListener.onAlbumClicked(this, album);
    }

    private void updateViews() {
        if (album != null) {
            // Clears the previous request first so a slow load for an earlier album cannot land on
            // this tile; with no thumbnail URL the cover stays empty.
            Glide.with(getContext()).clear(mCoverImage);
            // Concatenating with an empty string turns the sort order into its text, so 3 is shown
            // as "3".
            mCountText.setText(album.getSortOrder()+"");
            // Without an event, the title and date keep their previous text; a null start date
            // likewise leaves the date unchanged.
            if (album.getEvent() != null) {
                Event event = album.getEvent();
                mLineOneText.setText(album.getDisplayTitle(getContext()));
                Date startDate = event.getParsedStartDate();
                if (startDate != null) {
                    mDateText.setText(DateUtils.formatLongDate(startDate));
                }
            }

            String thumbnailUrl = album.getThumbnailUrl();
            // Both null and empty URLs skip the load.
            if(thumbnailUrl != null && !thumbnailUrl.isEmpty()) {
                Glide.with(getContext()).asBitmap().load(thumbnailUrl).apply(new RequestOptions().centerCrop()).into(mCoverImage);
            }
        }
    }

    public void clearCover() {
        // Uses the application context instead of the view's context, so the clear does not depend
        // on the hosting screen's lifecycle.
        Glide.with(SipApplication.getAppContext()).clear(mCoverImage);
    }

    public interface AlbumActionsListener {
        void onAlbumClicked(ListItemEventAlbum listItemEventAlbum, EventListItem album);
    }

}
