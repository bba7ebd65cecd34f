/*
 * Shows a dialog asking for a note after an attendance choice, with a subtitle chosen by whether
 * the status is CANT_GO or UNDECIDED. newInstance records the status both in a static field and in
 * the fragment arguments. onCreateDialog reads the static field and falls back to the arguments
 * only when that field is null. The finish button passes a non-empty note to the listener, and the
 * no-note button passes an empty string.
 */
package com.calbetor.android_calbetor.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.helper.KeyboardUtils;

public class AddNoteDialog extends DialogFragment {

    /**
     * Static, so it is shared by every AddNoteDialog instance, and the latest newInstance call
     * sets it for all of them.
     */
    public static AttendanceStatus attendanceStatus;

    /**
     * Not stored in the arguments. When it is null, the finish button neither validates the note
     * nor closes the dialog, while the no-note button still closes it.
     */
    private OnNoteEnteredListener listener;

    public static AddNoteDialog newInstance(AttendanceStatus status) {
        AddNoteDialog fragment = new AddNoteDialog();
        attendanceStatus = status;
        Bundle args = new Bundle();
        args.putSerializable("attendance_status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        View customView = inflater.inflate(R.layout.dialog_add_note, null);
        TextView subtitle = (TextView) customView.findViewById(R.id.subtitle);
        // The argument copy is read only when the static field is empty, for example after a
        // process restart has cleared static state.
        if (attendanceStatus == null && getArguments() != null) {
            attendanceStatus = (AttendanceStatus) getArguments().getSerializable("attendance_status");
        }
        switch (attendanceStatus) {
            case CANT_GO:
                subtitle.setText(getString(R.string.attendance_dialog_cant_go));
                break;
            case UNDECIDED:
                subtitle.setText(getString(R.string.attendance_dialog_undecided));
                break;
        }
        // autoDismiss(false) keeps the dialog open after a button press so the finish handler can
        // show a validation error. Each handler must therefore call dismiss itself.
        builder.title(getString(R.string.add_note))
                .customView(customView, false)
                .positiveText(getString(R.string.finish))
                .negativeText(getString(R.string.no_note))
                .positiveColor(getResources().getColor(R.color.accent))
                .negativeColor(getResources().getColor(R.color.text_middle))
                .autoDismiss(false)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        if (listener != null) {
                            String note = ((EditText) dialog.findViewById(R.id.note)).getText().toString();
                            // An empty note keeps the dialog open and sets an error on the field
                            // instead of reporting the note. Text made only of spaces is not empty
                            // and passes.
                            if (note.isEmpty()) {
                                ((EditText) dialog.findViewById(R.id.note))
                                        .setError(getString(R.string.error_empty_note));
                            } else {
                                KeyboardUtils.hideKeyboard(getActivity(), dialog.findViewById(R.id.note));
                                listener.onNoteEntered(note);
                                dialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        // The input service lookup is checked for null before the keyboard is
                        // hidden from the note field's window.
                        InputMethodManager imm = (InputMethodManager) getActivity()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(dialog.findViewById(R.id.note).getWindowToken(), 0);
                        }
                        if (listener != null) {
                            // The empty string tells the listener that no note was given. The
                            // finish button never sends an empty note, so the two cases stay
                            // distinct.
                            listener.onNoteEntered("");
                        }
                        dialog.dismiss();
                    }
                });

        return builder.build();
    }

    public void setListener(OnNoteEnteredListener listener) {
        this.listener = listener;
    }

    public enum AttendanceStatus {
        CANT_GO, UNDECIDED
    }

    public interface OnNoteEnteredListener {
        void onNoteEntered(String note);
    }
}
