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

/**
 * Edits a caption, prefilled with the value given to newInstance.
 */
public class EditCaptionDialog extends DialogFragment {

    private EditCaptionListener listener;
    /**
     * This field is static, so every instance shares the caption from the most recent newInstance
     * call. That call must come before the dialog is built.
     */
    private static String caption;

    public static EditCaptionDialog newInstance(String caption2) {
        caption = caption2;
        return new com.calbetor.android_calbetor.ui.dialogs.EditCaptionDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = this.getActivity().getLayoutInflater();
        MaterialDialog.a_2 builder = new MaterialDialog.a_2(getActivity());
        final View view = inflater.inflate(R.layout.dialog_edit_caption, null);

        EditText albumNameInput = (EditText) view.findViewById(R.id.album_name);
        albumNameInput.setText(caption);

        builder.a(getString(R.string.edit_caption_title))
                .a(view, false)
                .c(getString(R.string.save))
                .d(getString(R.string.cancel))
                .f(getResources().getColor(R.color.accent))
                .g(getResources().getColor(R.color.accent))
                .c(false)
                .a(new MaterialDialog.b_2() {
                    @Override
                    public void b(MaterialDialog dialog) {
                        // Without a listener, Save does nothing and the dialog stays open.
                        if (listener != null) {
                            EditText albumNameInput = (EditText) dialog.findViewById(R.id.album_name);
                            String albumName = albumNameInput.getText().toString();

                            // Empty input is rejected only when there was no prior caption.
                            // Clearing an existing caption is allowed and saves an empty string.
                            if (albumName.isEmpty() && TextUtils.isEmpty(caption)) {
                                albumNameInput.setError(getString(R.string.error_empty_caption));
                            } else if (
                                    albumName.length() > 80
                            ) {
                                albumNameInput.setError(getString(R.string.error_invalid_caption));
                            } else {
                                KeyboardUtils.hideKeyboard(getActivity(), dialog.findViewById(R.id.album_name));
                                listener.onSave(albumName);
                                dialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void c(MaterialDialog dialog) {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(dialog.findViewById(R.id.album_name).getWindowToken(), 0);
                        }

                        dialog.dismiss();
                    }
                });

        return builder.b();
    }

    public void setListener(EditCaptionListener listener) {
        this.listener = listener;
    }

    public interface EditCaptionListener {
        void onSave(String caption);
    }

}
