/*
 * Shows a dialog that cannot be cancelled, telling the user to check their email, with the stored
 * email address placed into the description text. Only a negative "confirm later" button is
 * configured. Pressing it notifies the listener and then closes the dialog. Back presses and taps
 * outside the dialog do not close it.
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
import com.calbetor.android_calbetor.domain.interactor.EmailStoreImpl;

public class AddingLeaguesDialog extends DialogFragment {

    private OnConfirmListener listener;

    public static AddingLeaguesDialog newInstance() {

        return new AddingLeaguesDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());

        View customView = inflater.inflate(R.layout.dialog_adding_leagues, null);
        TextView description = (TextView) customView.findViewById(R.id.description);
        // Every "$1" in the description string is replaced with the email returned by a new
        // EmailStoreImpl built with a null argument.
        description.setText(getString(R.string.adding_leagues_desc).replace("$1",
                new EmailStoreImpl(null).getEmail()));
        builder.title(getString(R.string.check_your_email))
                .customView(customView, false)
                .negativeText(getString(R.string.confirm_later))
                .cancelable(false)
                .negativeColor(getResources().getColor(R.color.accent))
                .autoDismiss(false)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        dialog.dismiss();
                    }

                    // autoDismiss is off, so this handler closes the dialog itself after the
                    // listener has run.
                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        if (listener != null) {
                            listener.onConfirm();
                        }
                        dialog.dismiss();
                    }
                });

        return builder.build();
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
