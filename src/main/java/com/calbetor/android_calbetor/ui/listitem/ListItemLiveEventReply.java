/*
 * Shows one row for a LiveEventItem: a header built from status and start time, the description as
 * the message, and either a loaded picture or a placeholder drawable. setmItem stores the item and
 * redraws at once, while setmCanEdit and setmActionsListener only store state. The edit flag must
 * therefore be set before setmItem for the overflow button's visibility to match it. Overflow
 * clicks reach the listener together with the item.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.LiveEventItem;
import com.calbetor.android_calbetor.helper.TeamMemberUtils;
import com.calbetor.android_calbetor.ui.eventdetail.live.feed.LiveFeedAdapter.ItemActionsListener;

import java.util.Locale;

public class ListItemLiveEventReply extends RelativeLayout {
    @BindView(R.id.author) TextView mAuthor;
    @BindView(R.id.message) TextView mMessage;
    @BindView(R.id.profile_image) ImageView mProfileImage;
    @BindView(R.id.overflow_actions) View mOverflowMenu;
    @BindView(R.id.icon_empty_image) ImageView mEmptyProfileImage;

    private LiveEventItem item;
    private ItemActionsListener actionsListener;
    private boolean canEdit = false;

    public ListItemLiveEventReply(Context context) {
        super(context);
    }

    public ListItemLiveEventReply(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmActionsListener(ItemActionsListener actionsListener) {
        this.actionsListener = actionsListener;
    }

    public void setmItem(LiveEventItem item) {
        this.item = item;
        updateView();
    }

    private void updateView() {
        // Nothing is drawn before the views are bound (mAuthor still null) or while no item is
        // set.
        if (mAuthor != null && item != null) {

            if (!canEdit) {
                mOverflowMenu.setVisibility(View.GONE);
            } else {
                mOverflowMenu.setVisibility(View.VISIBLE);
            }

            // Both parts are upper-cased with Locale.US so the result doesn't depend on the device
            // locale; status "ab" and start time "cd" give "AB CD".
            mAuthor.setText(item.getStatus().toUpperCase(Locale.US) + " " + item.getStartTime().toUpperCase(Locale.US));
            mMessage.setText(item.getDescription());

            // Clearing any pending Glide request first keeps a load started for an earlier item
            // from landing in this view; the default image stands in while a new load runs.
            Glide.with(SipApplication.getAppContext()).clear(mProfileImage);
            mProfileImage.setImageResource(R.drawable.profile_def_male);

            // A non-empty end-time value is loaded as the picture URL, decoded as a bitmap at a
            // 512 by 512 override size, and the placeholder view is hidden.
            if (item.getEndTime() != null && !item.getEndTime().isEmpty()) {
                mEmptyProfileImage.setVisibility(View.INVISIBLE);
                mProfileImage.setVisibility(View.VISIBLE);
                Glide.with(getContext())
                        .asBitmap()
                        .load(item.getEndTime())
                        .apply(new RequestOptions().override(512, 512))
                        .into(mProfileImage);
            } else {
                // With no end-time value, the picture is hidden. The placeholder view gets a
                // drawable built from TeamMemberUtils.buildInitials over status and start time,
                // plus a color computed from those same two strings.
                mEmptyProfileImage.setVisibility(View.VISIBLE);
                mProfileImage.setVisibility(View.INVISIBLE);

                // Placeholder pictures
                final int color = com.a.a.a.a_2.b.a(item.getStatus() + " " + item.getStartTime());

                com.a.a.a_2 drawable = com.a.a.a_2.a().b().b(4).c().e()
                        .b(TeamMemberUtils.buildInitials(item.getStatus(), item.getStartTime()), color);

                mEmptyProfileImage.setImageDrawable(drawable);
            }
        }
    }

    @OnClick(R.id.overflow_actions)
    void onOverflowClicked() {
        if (actionsListener != null) {
            actionsListener.onItemMenuClicked(item, mOverflowMenu);
        }
    }


    /**
     * Only stores the flag; it takes effect at the next setmItem.
     */
    public void setmCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public TextView getMessageTextView() {
        return mMessage;
    }

    public TextView getAuthorTextView() {
        return mAuthor;
    }
}
