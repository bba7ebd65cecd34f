/*
 * Asks the user to confirm cancelling an event, with a free-text message field and a notify switch
 * in a custom layout. Confirming reads both inputs, passes them to the listener, hides the
 * keyboard and closes the dialog. Going back only hides the keyboard and closes the dialog,
 * without calling the listener. Automatic dismissal is off, so both handlers close the dialog
 * themselves.
 */
package com.calbetor.android_calbetor.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.helper.KeyboardUtils;

public class CancelEventDialog extends DialogFragment {

    private OnCancelEventListener listener;

    public static CancelEventDialog newInstance() {

        return new CancelEventDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        View customView = inflater.inflate(R.layout.dialog_cancel_event, null);
        builder.title(getString(R.string.cancel_event))
                .customView(customView, false)
                .positiveText(getString(R.string.cancel_event))
                .negativeText(getString(R.string.back))
                .positiveColor(getResources().getColor(R.color.accent))
                .negativeColor(getResources().getColor(R.color.accent))
                .autoDismiss(false)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        // The inputs are read from the dialog view at press time. No validation
                        // runs, so an empty message is passed on as an empty string.
                        SwitchCompat switchButton = (SwitchCompat) dialog.findViewById(R.id.notify_switch);
                        boolean notify = switchButton.isChecked();
                        String message = ((EditText) dialog.findViewById(R.id.notes)).getText().toString();
                        if (listener != null) {
                            // With no listener set, the confirm press still closes the dialog, but
                            // the cancellation is not reported.
                            listener.onCancelConfirmed(message, notify);
                        }
                        KeyboardUtils.hideKeyboard(getActivity(), dialog.findViewById(R.id.notes));
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        // The input service lookup can return null, which is checked before the
                        // keyboard is hidden from the notes field's window.
                        InputMethodManager imm = (InputMethodManager) getActivity()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(dialog.findViewById(R.id.notes).getWindowToken(), 0);
                        }
                        dialog.dismiss();
                    }
                });
        return builder.build();
    }

    public void setListener(OnCancelEventListener listener) {
        this.listener = listener;
    }

    public interface OnCancelEventListener {
        void onCancelConfirmed(String message, boolean notify);
    }
}
