/*
 * ButterKnife binding that looks up the required create-team view and sends its clicks to the
 * fragment's onCreateTeamClicked. Unbind removes the listener and drops both references.
 */
package com.calbetor.android_calbetor.ui.main.newteam;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class CreateTeamCtaFragment_ViewBinding implements Unbinder {
    private CreateTeamCtaFragment target;

    private View createTeamButton;

    public CreateTeamCtaFragment_ViewBinding(final CreateTeamCtaFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks this id; the text names the bound method in that error.
        view = Utils.findRequiredView(source, R.id.create_team_cta, "method 'onCreateTeamClicked'");
        createTeamButton = view;
        // The debouncing listener ignores rapid repeated clicks, so they do not each trigger the
        // handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCreateTeamClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind call fails here because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        createTeamButton.setOnClickListener(null);
        createTeamButton = null;
    }
}
