/*
 * Feed card for one LiveEventItem. setmItem stores the event, and bindData fills the header line,
 * description, overflow menu, avatar, attached photo and the hi5 and comment counters. Taps on the
 * overflow menu, image, comment and hi5 areas go to a LiveFeedAdapter.ItemActionsListener. A hi5
 * tap also flips the event's featured flag and count locally before redrawing the counter. canEdit
 * is read only inside bindData, so setmCanEdit must come before setmItem.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.LiveEventItem;
import com.calbetor.android_calbetor.domain.model.Media;
import com.calbetor.android_calbetor.helper.TeamMemberUtils;
import com.calbetor.android_calbetor.ui.eventdetail.live.feed.LiveFeedAdapter;

import java.util.List;
import java.util.Locale;

/**
 * Bindings should be ready in child classes
 */

public class ListItemLiveEvent extends RelativeLayout {

    protected LiveEventItem event;

    @BindView(R.id.author)
    TextView mAuthor;

    @BindView(R.id.message)
    TextView mMessage;

    @BindView(R.id.profile_image)
    ImageView mProfileImage;

    @BindView(R.id.icon_empty_image)
    ImageView mEmptyProfileImage;

    @BindView(R.id.image)
    ImageView mImage;

    @BindView(R.id.image_container)
    View mImageContainer;

    @BindView(R.id.overflow_actions)
    View mOverflowMenu;

    @BindView(R.id.hi_5_image)
    ImageView mHi5Image;
    @BindView(R.id.hi5Count)
    TextView mHi5Count;

    @BindView(R.id.comment_image)
    ImageView mCommentImage;
    @BindView(R.id.commentCount)
    TextView mCommentCount;

    @BindView(R.id.live_event_preview_overlay)
    View mOverlay;

    /**
     * May be null; every click handler checks it before calling.
     */
    protected LiveFeedAdapter.ItemActionsListener actionsListener;
    protected boolean canEdit = false;

    public ListItemLiveEvent(Context context) {
        super(context);
    }

    public ListItemLiveEvent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void setmActionsListener(
            LiveFeedAdapter.ItemActionsListener actionsListener) {

        this.actionsListener = actionsListener;
    }


    public void setmItem(LiveEventItem event) {
        this.event = event;
        bindData();
    }

    protected void bindData() {
        // Together the two guards make a call a no-op before the views are bound or before an
        // event is set.
        if (mAuthor == null) return;
        if (event == null) return;

        mOverlay.setVisibility(event.isVisible() ? View.VISIBLE : View.GONE);

        // Status and start time are upper-cased with Locale.US and joined by a space, so "live"
        // and "7:30 pm" give "LIVE 7:30 PM".
        mAuthor.setText(event.getStatus().toUpperCase(Locale.US) + " " + event.getStartTime().toUpperCase(Locale.US));
        if (TextUtils.isEmpty(event.getDescription())) {
            mMessage.setVisibility(GONE);
        }else{
            mMessage.setVisibility(VISIBLE);
            mMessage.setText(event.getDescription());
        }



        if (!canEdit) {
            mOverflowMenu.setVisibility(View.GONE);
        }else {
            mOverflowMenu.setVisibility(View.VISIBLE);
        }

        // Clearing first cancels any Glide load still pending for this view from an earlier event,
        // so that load cannot overwrite this event's avatar. The default picture shows until the
        // new load finishes.
        Glide.with(SipApplication.getAppContext()).clear(mProfileImage);
        mProfileImage.setImageResource(R.drawable.profile_def_male);
        // A non-empty getEndTime value is used as the profile image source. Otherwise the
        // empty-profile view shows a drawable made with the initials from
        // TeamMemberUtils.buildInitials. INVISIBLE keeps both views' layout space in either case.
        if (event.getEndTime() != null && !event.getEndTime().isEmpty()) {
            mEmptyProfileImage.setVisibility(View.INVISIBLE);
            mProfileImage.setVisibility(View.VISIBLE);
            Glide
              .with(getContext())
              .asBitmap()
              .load(event.getEndTime())
              .into(mProfileImage);
        } else {
            mEmptyProfileImage.setVisibility(View.VISIBLE);
            mProfileImage.setVisibility(View.INVISIBLE);
            // The color input is the status and start time as given, not upper-cased like the
            // header text.
            int iColor = com.a.a.a.a_2.b.a(event.getStatus() + " "
                    + event.getStartTime());
            com.a.a.a_2 drawable = com.a.a.a_2.a()
                    .b()
                    .b(4)
                    .c()
                    .e()
                    .b(TeamMemberUtils.buildInitials(event.getStatus(), event.getStartTime()), iColor);
            mEmptyProfileImage.setImageDrawable(drawable);
        }

        bindImage();
        updateComments();
        updateHi5();
    }

    /**
     * The hi5 count is the event's position value. The featured flag picks the filled hand icon,
     * and a count above zero picks the accent color, so the two values are read independently.
     */
    private void updateHi5() {
        mHi5Count.setText(String.valueOf(event.getPosition()));
        if (event.isFeatured()) {
            mHi5Image.setImageResource(R.drawable.handicon_on);
        } else {
            mHi5Image.setImageResource(R.drawable.handicon_off);
        }

        if (event.getPosition() > 0) {
            mHi5Count.setTextColor(ContextCompat.getColor(getContext(), R.color.accent));
        }else {
            mHi5Count.setTextColor(ContextCompat.getColor(getContext(), R.color.text_light));
        }
    }

    private void updateComments(){
        mCommentCount.setText(String.valueOf(event.getChildCount()));
        if (event.getChildCount() > 0) {
            mCommentImage.setImageResource(R.drawable.reply_on);
            mCommentCount.setTextColor(ContextCompat.getColor(getContext(), R.color.accent));
        } else {
            mCommentImage.setImageResource(R.drawable.reply_off);
            mCommentCount.setTextColor(ContextCompat.getColor(getContext(), R.color.text_light));
        }
    }

    /**
     * Only the first media entry is considered, and only a "photo" entry shows the container; any
     * other type leaves it hidden from the first line.
     */
    protected void bindImage() {
        mImageContainer.setVisibility(View.GONE);
        List<Media> medias = event.getMedia();
        if (medias != null && !medias.isEmpty()) {
            try {
                Media media = medias.get(0);
                if ("photo".equals(media.getmMediaType())) {

                    // Cancels any load left from an earlier event before starting a new one.
                    Glide.with(SipApplication.getAppContext()).clear(mImage);

                    mImageContainer.setVisibility(View.VISIBLE);
                    mImage.setVisibility(View.VISIBLE);
                    // A non-empty category value takes precedence over the media URL as the image
                    // source. The light grey placeholder shows until either load completes.
                    if (event.getCategory() != null && !event.getCategory().isEmpty()) {
                        Glide
                          .with(getContext())
                          .load(event.getCategory())
                          .apply(new RequestOptions().placeholder(R.drawable.lightgrey_bg))
                          .into(mImage);
                    } else {
                        Glide
                          .with(getContext())
                          .load(media.getmUrl())
                          .apply(new RequestOptions().placeholder(R.drawable.lightgrey_bg))
                          .into(mImage);
                    }
                }

            } catch (IndexOutOfBoundsException e) {
                hideImage();
            }
        } else {
            hideImage();
        }
    }

    /**
     * The null checks let this be called before the views are bound without failing.
     */
    public void hideImage() {
        if (mImageContainer != null) mImageContainer.setVisibility(View.GONE);
        if (mImage != null) {
            mImage.setVisibility(View.GONE);
        }
    }


    /**
     * Local update only: a featured event with 3 hi5s becomes unfeatured with 2, and an unfeatured
     * event with 0 becomes featured with 1. Nothing here persists the change.
     */
    public void toggleHi5() {
        if (event.isFeatured()) {
            event.setFeatured(false);
            event.setPosition(event.getPosition() - 1);
        } else {
            event.setFeatured(true);
            event.setPosition(event.getPosition() + 1);
        }
        updateHi5();
    }

    @OnClick(R.id.overflow_actions)
    void onOverflowClicked() {
        if (actionsListener != null) actionsListener.onItemMenuClicked(event, mOverflowMenu);
    }

    @Optional
    @OnClick(R.id.image_container)
    void onImageClicked() {
        if (actionsListener != null) actionsListener.onItemViewClicked(event, mImage);
    }

    @OnClick(R.id.comment)
    void onCommentClicked() {
        if (actionsListener != null) actionsListener.onItemEdited(event);
    }

    @OnClick(R.id.viewHi5)
    void onViewHi5Clicked() {
        // With no hi5s yet, this acts as a hi5 tap; otherwise it reports onItemDeleted instead.
        if (event.getPosition() == 0) {
            onHi5Clicked();
        }else {
            if (actionsListener != null) actionsListener.onItemDeleted(event);
        }
    }

    @OnClick(R.id.hi5)
    void onHi5Clicked() {
        // The listener is called before toggleHi5, so at call time it sees the event's featured
        // flag and position as they were before the tap.
        if (actionsListener != null) actionsListener.onItemSelected(event);
        toggleHi5();
    }

    /**
     * Only stored; the overflow menu's visibility changes at the next bindData.
     */
    public void setmCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public TextView getAutorTextView() {
        return mAuthor;
    }

    public TextView getMessageTextView() {
        return mMessage;
    }

    public TextView getHi5Count() { return mHi5Count; }

    public TextView getCommentCount() {
        return mCommentCount;
    }

    public ImageView getImage() {
        return mImage;
    }
}
