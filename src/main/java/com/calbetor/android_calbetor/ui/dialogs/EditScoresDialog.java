/*
 * Shows an event's two teams with logos, names and score buttons: the away team on top and the
 * home team below. The event comes through a static field set by newInstance, which must run
 * before the dialog is created. Each score button opens a BetterPickers number picker tagged with
 * a reference id. The picker calls onDialogNumberSet, which writes the number into the matching
 * button's text. Save parses both button texts and passes them home first, then away. autoDismiss
 * is off so a parse failure keeps the dialog open.
 */
package com.calbetor.android_calbetor.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.helper.TeamUtils;
import com.calbetor.android_calbetor.ui.widget.TeamLogoView;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Locale;

/**
 * Lets the user set both scores through number pickers and returns them on Save. Picker results
 * arrive through onDialogNumberSet().
 */
public class EditScoresDialog extends DialogFragment implements com.codetroopers.betterpickers.numberpicker.NumberPickerDialogFragment.NumberPickerDialogHandlerV2 {

    /**
     * View references assigned in onCreateDialog. onDialogNumberSet writes into the score buttons,
     * so picker results can only be applied after the dialog has been built.
     */
    private TeamLogoView topLogo;
    private TeamLogoView bottomLogo;
    private TextView topTeamView;
    private TextView bottomTeamView;
    private Button topScoreButton;
    private Button bottomScoreButton;
    private EditScoresListener listener;
    /**
     * Static, so it is shared by all instances. It is read during creation and again for the
     * picker labels when a button is clicked.
     */
    private static Event event;

    public static EditScoresDialog newInstance(Event eventInput) {
        event = eventInput;
        return new EditScoresDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = this.getActivity().getLayoutInflater();
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        final View view = inflater.inflate(R.layout.dialog_edit_scores, null);


        topTeamView = (TextView) view.findViewById(R.id.top_team);
        bottomTeamView = (TextView) view.findViewById(R.id.bottom_team);

        topScoreButton = (Button) view.findViewById(R.id.top_team_score);
        bottomScoreButton = (Button) view.findViewById(R.id.bottom_team_score);

        topLogo = (TeamLogoView) view.findViewById(R.id.top_team_logo);
        bottomLogo = (TeamLogoView) view.findViewById(R.id.bottom_team_logo);

        // Names are uppercased with Locale.US so the result does not change with the device
        // locale; a null name leaves the view's layout text in place.
        if (event.getAwayTeamName() != null) {
            topTeamView.setText(event.getAwayTeamName().toUpperCase(Locale.US));
        }

        if (event.getHomeTeamName() != null) {
            bottomTeamView.setText(event.getHomeTeamName().toUpperCase(Locale.US));
        }

        // The bottom logo takes all its color and team data from the event's home fields.
        bottomLogo.setColor(TeamUtils.getTeamColor(getContext(), event.getHomeTeamName(), event.getHomeTeamPrimaryColor(), false));
        bottomLogo.setTeamData(event.getHomeTeamLogoUrl(), event.getHomeTeamLabel(), event.getHomeTeamPrimaryColor(), event.getHomeTeamSecondaryColor());
        // A missing score shows as "0", so both buttons always hold a parsable number before any
        // picker is used.
        if(event.getHomeScore() != null){
            bottomScoreButton.setText(String.valueOf(event.getHomeScore().getValue()));
        }else{
            bottomScoreButton.setText("0");
        }


        // The top logo mirrors the bottom setup using the event's away fields.
        topLogo.setColor(TeamUtils.getTeamColor(getContext(), event.getAwayTeamName(), event.getAwayTeamPrimaryColor(), false));
        topLogo.setTeamData(event.getAwayTeamLogoUrl(), event.getAwayTeamLabel(), event.getAwayTeamPrimaryColor(), event.getAwayTeamSecondaryColor());
        if(event.getAwayScore() != null){
            topScoreButton.setText(String.valueOf(event.getAwayScore().getValue()));
        }else{
            topScoreButton.setText("0");
        }

        // Each team name is tinted with that team's primary color through TeamUtils.
        topTeamView.setTextColor(TeamUtils.getColorOrDefault(getContext(),event.getAwayTeamPrimaryColor()));
        bottomTeamView.setTextColor(TeamUtils.getColorOrDefault(getContext(),event.getHomeTeamPrimaryColor()));

        bottomScoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value 4 is View.INVISIBLE, so the sign and decimal keys are hidden and only
                // whole numbers without a sign can be entered. The picker is shown through this
                // fragment's manager, and this dialog receives its result.
                com.codetroopers.betterpickers.numberpicker.NumberPickerBuilder cnpb = new com.codetroopers.betterpickers.numberpicker.NumberPickerBuilder();
                // Reference id 1 routes the picked value back to bottomScoreButton in onDialogNumberSet().
                cnpb.setFragmentManager(EditScoresDialog.this.getFragmentManager())
                        .setPlusMinusVisibility(4)
                        .setDecimalVisibility(4)
                        .addNumberPickerDialogHandler(EditScoresDialog.this)
                        .setReference(1)// reference id handed back to the picker result callback
                        .setStyleResId(R.style.BetterPickersNumberPicker)
                        .setLabelText(event.getHomeTeamName())
                        .show();
            }
        });

        topScoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the bottom button for the away score, labelled with the away team name.
                com.codetroopers.betterpickers.numberpicker.NumberPickerBuilder cnpb = new com.codetroopers.betterpickers.numberpicker.NumberPickerBuilder();
                // Reference id 2 routes the picked value back to topScoreButton in onDialogNumberSet().
                cnpb.setFragmentManager(EditScoresDialog.this.getFragmentManager())
                        .setPlusMinusVisibility(4)
                        .setDecimalVisibility(4)
                        .addNumberPickerDialogHandler(EditScoresDialog.this)
                        .setReference(2)// reference id handed back to the picker result callback
                        .setStyleResId(R.style.BetterPickersNumberPicker)
                        .setLabelText(event.getAwayTeamName())
                        .show();
            }
        });

        // autoDismiss(false) is what lets a failed parse in onPositive leave the dialog showing.
        builder.title(getString(R.string.edit_score))
                .customView(view, false)
                .positiveText(getString(R.string.save))
                .negativeText(getString(R.string.cancel))
                .positiveColor(getResources().getColor(R.color.accent))
                .negativeColor(getResources().getColor(R.color.accent))
                .autoDismiss(false)
                .callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                try {
                    if (listener != null) {
                        // The order is bottom (home) then top (away), matching
                        // onScoreEdited(homeScore, awayScore). A picked value above 2147483647,
                        // such as 3000000000, makes parseInt throw.
                        listener.onScoreEdited(Integer.parseInt(bottomScoreButton.getText().toString()), Integer.parseInt(topScoreButton.getText().toString()));
                    }
                    dialog.dismiss();
                } catch (NumberFormatException e){
                    // The error always goes on the top button, whichever text failed. The dialog
                    // stays open and the listener is not called.
                    topScoreButton.setError(getString(R.string.error_invalid_score));
                }
            }

            @Override
            public void onNegative(MaterialDialog dialog) {
                // Cancel closes without reporting, so the event keeps its scores.
                dialog.dismiss();
            }
        });

        return builder.build();
    }

    @Override
    public void onDialogNumberSet(int referenceId, BigInteger number, double d, boolean isNegative, BigDecimal fullNumber) {
        if(referenceId == 1){
            bottomScoreButton.setText(String.valueOf(number));
        } else if(referenceId == 2){
            topScoreButton.setText(String.valueOf(number));
        }
    }

    public void setListener(EditScoresListener listener) {
        this.listener = listener;
    }

    public interface EditScoresListener {
        /**
         * The home score comes first, the reverse of the screen's top-to-bottom order.
         */
        void onScoreEdited(int homeScore, int awayScore);
    }

}
