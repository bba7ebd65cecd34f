/*
 * Connects the invite and no_invites views to OnBoardingInvitesFragment's click methods through
 * ButterKnife debouncing listeners. It keeps both views so unbind can detach those listeners.
 * unbind works once; a second call throws.
 */
package com.calbetor.android_calbetor.ui.onboarding.intro.teaminvites;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class OnBoardingInvitesFragment_ViewBinding implements Unbinder {
    private OnBoardingInvitesFragment target;

    private View inviteView;
    private View noInvitesView;

    public OnBoardingInvitesFragment_ViewBinding(final OnBoardingInvitesFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks this id. The description string names the bound method in
        // that error.
        view = Utils.findRequiredView(source, R.id.invite, "method 'onInviteClicked'");
        inviteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInviteClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.no_invites, "method 'onNoInvitesClicked'");
        noInvitesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNoInvitesClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target first is what makes a second unbind call throw IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        inviteView.setOnClickListener(null);
        inviteView = null;
        noInvitesView.setOnClickListener(null);
        noInvitesView = null;
    }
}
