/*
 * Lets the user edit a caption in a text field prefilled with the current caption, and returns the
 * new text through EditCaptionListener.onSave. newInstance stores the caption in a static field
 * that both onCreateDialog and the Save check read, so newInstance must run before the dialog is
 * created, and the latest call applies to every instance. autoDismiss is off, so a failed check
 * leaves the dialog open with an error on the field. Only a valid Save or Cancel closes it, and
 * each first hides the keyboard.
 */
package com.calbetor.android_calbetor.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.helper.KeyboardUtils;

public class EditCaptionDialog extends DialogFragment {

    private EditCaptionListener listener;
    /**
     * Static, so one value is shared by all instances. It is set by newInstance and read when
     * prefilling and when validating.
     */
    private static String caption;

    /**
     * Passes the caption only through the static field, not through fragment arguments.
     */
    public static EditCaptionDialog newInstance(String caption2) {
        caption = caption2;
        return new com.calbetor.android_calbetor.ui.dialogs.EditCaptionDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = this.getActivity().getLayoutInflater();
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        final View view = inflater.inflate(R.layout.dialog_edit_caption, null);

        EditText albumNameInput = (EditText) view.findViewById(R.id.album_name);
        // A null caption leaves the field empty.
        albumNameInput.setText(caption);

        builder.title(getString(R.string.edit_caption_title))
                .customView(view, false)
                .positiveText(getString(R.string.save))
                .negativeText(getString(R.string.cancel))
                .positiveColor(getResources().getColor(R.color.accent))
                .negativeColor(getResources().getColor(R.color.accent))
                .autoDismiss(false)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        // With no listener, Save does nothing at all: no check, no error and no
                        // dismiss.
                        if (listener != null) {
                            EditText albumNameInput = (EditText) dialog.findViewById(R.id.album_name);
                            String albumName = albumNameInput.getText().toString();

                            // Empty input is rejected only when the original caption was empty
                            // too. For example, clearing a field that started as "Team photo"
                            // passes here, is 0 characters long, and saves "".
                            if (albumName.isEmpty() && TextUtils.isEmpty(caption)) {
                                albumNameInput.setError(getString(R.string.error_empty_caption));
                            } else if (
                                    albumName.length() > 80
                            ) {
                                // Reached when the text is over 80 characters: 81 fails and
                                // exactly 80 passes. The error stays on the field and the dialog
                                // stays open.
                                albumNameInput.setError(getString(R.string.error_invalid_caption));
                            } else {
                                // The keyboard is hidden while the field is still attached, before
                                // the listener and dismiss run.
                                KeyboardUtils.hideKeyboard(getActivity(), dialog.findViewById(R.id.album_name));
                                // The text is passed untrimmed, so a caption made only of spaces
                                // is saved as it is.
                                listener.onSave(albumName);
                                dialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        // Cancel closes without calling the listener, so the caption stays
                        // unchanged for the caller.
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(dialog.findViewById(R.id.album_name).getWindowToken(), 0);
                        }

                        dialog.dismiss();
                    }
                });

        return builder.build();
    }

    public void setListener(EditCaptionListener listener) {
        this.listener = listener;
    }

    /**
     * Called only with text that passed the Save checks.
     */
    public interface EditCaptionListener {
        void onSave(String caption);
    }

}
