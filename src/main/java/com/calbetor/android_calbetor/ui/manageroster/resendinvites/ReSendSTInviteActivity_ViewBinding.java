/*
 * Connects a ReSendSTInviteActivity to its layout. The constructor looks up each bound view in the
 * source view, stores it in the matching activity field, and wires the help view to call
 * onHelpButtonClicked. unbind reverses this once, clearing those fields and the click listener so
 * the activity and its views are no longer referenced from here.
 */
package com.calbetor.android_calbetor.ui.manageroster.resendinvites;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;
import com.calbetor.common.ui.ProgressButton;

public class ReSendSTInviteActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected and refused.
     */
    private ReSendSTInviteActivity target;

    /**
     * Kept only so unbind can remove the listener set on it.
     */
    private View helpView;

    public ReSendSTInviteActivity_ViewBinding(final ReSendSTInviteActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with the quoted description if the id is absent from the layout, so
        // every bound view is required.
        target.mMainView = Utils.findRequiredView(source, R.id.resend_st_invite_main, "field 'mMainView'");
        target.mSubtitleText = Utils.findRequiredViewAsType(source, R.id.resend_st_invite_team_subtitle, "field 'mSubtitleText'", TextView.class);
        target.mTeam1Text = Utils.findRequiredViewAsType(source, R.id.resend_st_invite_team_1, "field 'mTeam1Text'", TextView.class);
        target.mTeam1DateText = Utils.findRequiredViewAsType(source, R.id.resend_st_invite_team_date_1, "field 'mTeam1DateText'", TextView.class);
        target.mTeam2Text = Utils.findRequiredViewAsType(source, R.id.resend_st_invite_team_2, "field 'mTeam2Text'", TextView.class);
        target.mTeam2DateText = Utils.findRequiredViewAsType(source, R.id.resend_st_invite_team_date_2, "field 'mTeam2DateText'", TextView.class);
        target.mMoreTeamsText = Utils.findRequiredViewAsType(source, R.id.resend_st_invite_team_more, "field 'mMoreTeamsText'", TextView.class);
        target.mReSendInviteButton = Utils.findRequiredViewAsType(source, R.id.resend_st_invite_button, "field 'mReSendInviteButton'", ProgressButton.class);
        view = Utils.findRequiredView(source, R.id.resend_st_invite_help, "method 'onHelpButtonClicked'");
        helpView = view;
        // The debouncing listener drops clicks that follow each other too quickly, so rapid taps
        // do not open the help screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHelpButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ReSendSTInviteActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMainView = null;
        target.mSubtitleText = null;
        target.mTeam1Text = null;
        target.mTeam1DateText = null;
        target.mTeam2Text = null;
        target.mTeam2DateText = null;
        target.mMoreTeamsText = null;
        target.mReSendInviteButton = null;

        // The listener is removed before the reference is dropped, because it holds the activity.
        helpView.setOnClickListener(null);
        helpView = null;
    }
}
