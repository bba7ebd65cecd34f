/*
 * Shows one team member invite as a row: the invitee's full name and, for pending or resend
 * invites, a resend button that reports the invite to an ActionsListener. The constructor inflates
 * the layout, binds the views and fills the feature-flag label, and setItem then supplies the
 * invite and redraws the row. showLoader and showData swap the data area and a loader with sliding
 * animations, and the button stays disabled while the loader shows.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.TeamMemberInvite;
import com.calbetor.common.swrve.annotation.StringFlag;

public class ListItemInviteStatus extends RelativeLayout {

    public interface ActionsListener {
        void onInviteStatusClicked(TeamMemberInvite invite);
    }

    /**
     * Null until setItem. render and setStatusText do nothing while it is null, but
     * onStatusClicked reads it without a check.
     */
    private TeamMemberInvite invite;

    @BindView(R.id.name)
    TextView mName;

    @BindView(R.id.button_status)
    TextView mStatus;

    @BindView(R.id.data)
    View mDataContainer;

    @BindView(R.id.loader)
    View mLoaderContainer;

    private ActionsListener actionsListener;

    /**
     * Filled by the feature-flag bindViews call in init and used by render as the button text for
     * pending and resend invites.
     */
    @StringFlag(key = "Family_Player_Card_Pending_Invite.text", defaultTextRes =  R.string.fa_invite_status_resend,
            namespace = "family_accounts")
    String resendLabel;

    public ListItemInviteStatus(Context context) {
        super(context);
        this.init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this view makes the inflated children part of this RelativeLayout, so the
        // ButterKnife.bind call that follows can find them. Binding before inflating would find no
        // views.
        inflater.inflate(R.layout.list_item_fa_invite_status, this, true);
        ButterKnife.bind(this, this);

        // fills the annotated string fields
        SipApplication.getInstance().getFeatureFlags().bindViews(getContext(), this, this);
        // Called from the constructor while invite is still null, so this returns early; the row
        // is first drawn when setItem runs.
        render();
    }

    private void render() {
        if (invite == null || mName == null) return;
        // Joins the two names with one space, so first name A and last name B give "A B".
        mName.setText(invite.getFirstName() + " " + invite.getLastName());

        // Only PENDING and RESEND show the resend button. Any other status clears the button's
        // text and background.
        switch (invite.getStatus()) {
            case PENDING:
            case RESEND: {
                mStatus.setText(resendLabel);
                mStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.accent));
                mStatus
                        .setBackgroundResource(R.drawable.rounded_corners_accent_stroke);
                break;
            }
            default: {
                mStatus.setText("");
                mStatus.setBackgroundResource(0);
                break;
            }
        }
    }

    @OnClick(R.id.button_status)
    void onStatusClicked() {
        // Forwards clicks only for the two statuses that render gives a button label. setItem and
        // setmActionsInterface must have been called first, because both invite and
        // actionsListener are used without null checks.
        if (invite.getStatus() == TeamMemberInvite.InviteStatus.RESEND
                || invite.getStatus() == TeamMemberInvite.InviteStatus.PENDING)
            actionsListener.onInviteStatusClicked(invite);
    }

    public void setItem(TeamMemberInvite invite) {
        this.invite = invite;
        render();
    }

    public void setmActionsInterface(
            ActionsListener actionsListener) {
        this.actionsListener = actionsListener;
    }

    /**
     * Returns at once when the loader is already visible, so repeated calls do not restart the
     * animations.
     */
    public void showLoader() {
        if (mLoaderContainer.getVisibility() == View.VISIBLE) return;
        // Disabled first so the status button cannot fire a resend while the loader shows;
        // showData enables it again.
        mStatus.setEnabled(false);
        Animation hide = AnimationUtils.loadAnimation(getContext(), R.anim.hide_to_left);
        mDataContainer.startAnimation(hide);
        hide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) { }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The data area stays visible during the slide and becomes INVISIBLE only once it
                // has left, so it keeps its space in the layout.
                mDataContainer.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) { }
        });
        Animation show = AnimationUtils.loadAnimation(getContext(), R.anim.show_from_right);
        mLoaderContainer.setVisibility(View.VISIBLE);
        mLoaderContainer.startAnimation(show);
    }

    public void showData() {
        // Mirrors showLoader: it skips work when the loader is already hidden, slides the loader
        // out to the right and brings the data back in from the left.
        if (mLoaderContainer.getVisibility() == View.INVISIBLE) return;
        Animation hide = AnimationUtils.loadAnimation(getContext(), R.anim.hide_to_right);
        mLoaderContainer.startAnimation(hide);
        hide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) { }

            @Override
            public void onAnimationEnd(Animation animation) {
                mLoaderContainer.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) { }
        });
        Animation show = AnimationUtils.loadAnimation(getContext(), R.anim.show_from_left);
        mDataContainer.setVisibility(View.VISIBLE);
        mStatus.setEnabled(true);
        mDataContainer.startAnimation(show);
    }

    /**
     * Stores the text as the invite's address through setAddress and does not redraw the row. A
     * call made before setItem is ignored.
     */
    public void setStatusText(String text) {
        if (invite != null) {
            invite.setAddress(text);
        }
    }

    public TextView getNameTextView() {
        return mName;
    }

    public TextView getStatusTextView() {
        return mStatus;
    }
}
