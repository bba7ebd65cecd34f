/*
 * Shows a one-button message whose title and description are stored in the fragment arguments, so
 * they survive recreation. The dialog cannot be cancelled. Both the OK button and releasing the
 * back key call MessageDialogListener.onDismissed. newInstance sets the listener directly on the
 * instance, and setListener can replace it later.
 */
package com.calbetor.android_calbetor.ui.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calbetor.android_calbetor.R;

public class MessageDialog extends DialogFragment {

    private MessageDialogListener listener;
    /**
     * Copies of the arguments, refreshed in onCreateDialog; they stay null if no arguments were
     * set.
     */
    private String title;
    private String description;

    /**
     * Null title or description values are stored as they are and shown as empty by the builder.
     */
    public static MessageDialog newInstance(String title, String description, MessageDialogListener listener) {
        MessageDialog dialog = new MessageDialog();
        Bundle args = new Bundle();
        args.putString("arg_title", title);
        args.putString("arg_description", description);
        dialog.setArguments(args);
        dialog.setListener(listener);
        return dialog;
    }

    /**
     * The framework recreates fragments through a public no-argument constructor.
     */
    public MessageDialog() {
        // empty
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Arguments are read on every creation, including after recreation with saved state.
        if (getArguments() != null) {
            this.title = getArguments().getString("arg_title");
            this.description = getArguments().getString("arg_description");
        }

        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        // cancelable(false) and canceledOnTouchOutside(false) stop back and outside touches from
        // closing the dialog; back is handled only by the key listener below.
        builder.title(title)
                .content(description)
                .positiveText(R.string.ok)
                .positiveColor(getResources().getColor(R.color.accent))
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    // The listener is not kept when the fragment is recreated, so this callback and
                    // the key handler check it for null.
                    @Override
                    public void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
                        // autoDismiss is at its default, so OK also closes the dialog after
                        // notifying.
                        if (listener != null) {
                            listener.onDismissed();
                        }
                    }
                })
        .keyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only ACTION_UP counts, so one back press gives one call rather than one on key
                // down and another on key up.
                if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && listener != null) {
                    listener.onDismissed();
                }
                // Returning false leaves the key unhandled. Because the dialog is not cancelable,
                // it stays open after onDismissed runs.
                return false;
            }
        });

        return builder.build();
    }

    public void setListener(MessageDialogListener listener) {
        this.listener = listener;
    }

    public interface MessageDialogListener {
        void onDismissed();
    }

}
