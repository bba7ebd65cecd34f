/*
 * Asks the user to confirm logging out, with a body taken from the dialog_confirm_logout layout.
 * The log-out button calls LogoutListener.onLogout and then closes the dialog, while cancel just
 * closes it. autoDismiss is off, so each callback dismisses the dialog itself.
 */
package com.calbetor.android_calbetor.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calbetor.android_calbetor.R;

public class LogoutConfirmDialog extends DialogFragment {

    /**
     * Null unless setListener was called on this instance; then the log-out button only closes the
     * dialog.
     */
    private LogoutListener listener;

    public static LogoutConfirmDialog newInstance() {
        return new LogoutConfirmDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        final View view = inflater.inflate(R.layout.dialog_confirm_logout, null);

        builder.title(getString(R.string.logout_title))
                .customView(view, false)
                .positiveText(getString(R.string.log_out))
                .negativeText(getString(R.string.cancel))
                .positiveColor(getResources().getColor(R.color.accent))
                .negativeColor(getResources().getColor(R.color.accent))
                .autoDismiss(false)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        if (listener != null) {
                            // The listener runs before dismiss, while the dialog is still showing.
                            listener.onLogout();
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        // Cancel reports nothing, so the session is untouched.
                        dialog.dismiss();
                    }
                });
        return builder.build();
    }

    public void setListener(LogoutListener listener) {
        this.listener = listener;
    }

    public interface LogoutListener {
        void onLogout();
    }

}
