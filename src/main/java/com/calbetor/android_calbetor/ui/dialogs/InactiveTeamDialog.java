/*
 * Tells the user a team is inactive, using past or future wording depending on whether the team
 * had started when the dialog was created. The team and that started flag travel in the fragment
 * arguments. The title and OK label come from feature flags bound in onCreateDialog. The dialog
 * cannot be cancelled, so the OK button is the only way to close it.
 */
package com.calbetor.android_calbetor.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.common.swrve.annotation.StringFlag;

public class InactiveTeamDialog extends DialogFragment {

    /**
     * Filled from the inflated layout on each creation.
     */
    private TextView paragraphOneView;
    private TextView paragraphTwoView;

    /**
     * Read back from the arguments in onCreateDialog.
     */
    private Team team;

    @StringFlag(key = "teamInactiveLabel.text", defaultTextRes = R.string.team_inactive, namespace = "inactive_teams")
    String inactiveLabel = "";

    @StringFlag(key = "okLabel.text", defaultTextRes = R.string.ok, namespace = "inactive_teams")
    String okLabel = "";

    /**
     * The team travels in the arguments bundle, so a dialog restored after the process was killed
     * still has it. Start and end time are not parceled, so whether it has started goes along.
     */
    public static InactiveTeamDialog newInstance(Team team2) {
        InactiveTeamDialog dialog = new InactiveTeamDialog();
        Bundle args = new Bundle();
        args.putParcelable("team", team2);
        // hasStarted is evaluated here, so the wording reflects the team's state when newInstance
        // ran, not when the dialog is shown.
        args.putBoolean("started", team2.hasStarted());
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = this.getActivity().getLayoutInflater();
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        final View view = inflater.inflate(R.layout.dialog_inactive_team, null);

        // Must come before builder.title below, which reads the flag fields this call fills.
        SipApplication.getInstance().getFeatureFlags().bindViews(getContext(), this, null);

        paragraphOneView = (TextView) view.findViewById(R.id.paragraph_one);
        paragraphTwoView = (TextView) view.findViewById(R.id.paragraph_two);

        // Teams that have started get the past wording and others the future wording. Both first
        // paragraphs take the league name and season name as format arguments.
        team = getArguments().getParcelable("team");
        // A missing key reads as false, which selects the future wording.
        if (getArguments().getBoolean("started")) {
            paragraphOneView.setText(getString(R.string.inactive_team_past_modal_paragraph_1, team.getLeagueName(), team.getSeasonName()));
            paragraphTwoView.setText(getString(R.string.inactive_team_past_modal_paragraph_2));
        } else {
            paragraphOneView.setText(getString(R.string.inactive_team_future_modal_paragraph_1, team.getLeagueName(), team.getSeasonName()));
            paragraphTwoView.setText(getString(R.string.inactive_team_future_modal_paragraph_2));
        }

        // cancelable(false) makes back and outside touches do nothing, so the OK callback is the
        // only exit.
        builder.title(inactiveLabel)
                .customView(view, false)
                .positiveText(okLabel)
                .widgetColor(getResources().getColor(R.color.accent))
                .cancelable(false)
                .callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                dialog.dismiss();
            }
        });

        return builder.build();
    }

}
