/*
 * Asks the user to confirm deleting an event, using a custom layout with a notify switch and a
 * notes field. On the delete button it reads both views and passes the notes text and switch state
 * to DeleteEventListener.onConfirm. autoDismiss is off, so each button callback hides the soft
 * keyboard for the notes field and then closes the dialog itself. The back button reports nothing
 * to the listener.
 */
package com.calbetor.android_calbetor.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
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

public class DeleteEventDialog extends DialogFragment {

    /**
     * Set only through setListener and not saved, so after recreation it is null and the delete
     * button just closes the dialog.
     */
    private DeleteEventListener listener;

    public static DeleteEventDialog newInstance() {
        return new DeleteEventDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = this.getActivity().getLayoutInflater();
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        // Inflated without a parent; MaterialDialog places the view as its custom content.
        final View view = inflater.inflate(R.layout.dialog_delete_event, null);

        // With autoDismiss(false) the buttons leave the dialog open, so both callbacks have to end
        // with dialog.dismiss().
        builder.title(getString(R.string.delete_event))
                .customView(view, false)
                .positiveText(getString(R.string.delete_event))
                .negativeText(getString(R.string.back))
                .positiveColor(getResources().getColor(R.color.accent))
                .negativeColor(getResources().getColor(R.color.accent))
                .autoDismiss(false)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        // The ids are looked up through the dialog, which holds the inflated
                        // custom view, so they must exist in dialog_delete_event or the casts
                        // yield null and the next call throws.
                        SwitchCompat notifySwitch = (SwitchCompat) dialog.findViewById(R.id.notify_switch);
                        boolean notifyChecked = notifySwitch.isChecked();
                        EditText notesInput = (EditText) dialog.findViewById(R.id.notes);
                        // Passed as typed, without trimming, so it can be empty.
                        String notes = notesInput.getText().toString();

                        if (listener != null) {
                            // The listener runs while the dialog is still showing, before the
                            // keyboard is hidden and the dialog closed.
                            listener.onConfirm(notes, notifyChecked);
                        }
                        // Hiding uses the notes field's window, so it has to happen before dismiss
                        // removes that window.
                        KeyboardUtils.hideKeyboard(getActivity(), dialog.findViewById(R.id.notes));
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        // Does the same keyboard hiding inline: the notes field's window token
                        // tells the input method which window to close it for.
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(dialog.findViewById(R.id.notes).getWindowToken(), 0);
                        }
                        // Back only closes the dialog; the listener hears nothing.
                        dialog.dismiss();
                    }
                });

        return builder.build();
    }

    public void setListener(DeleteEventListener listener) {
        this.listener = listener;
    }

    /**
     * Only confirmation is reported; there is no cancel callback.
     */
    public interface DeleteEventListener {
        void onConfirm(String notes, boolean notify);
    }

}
