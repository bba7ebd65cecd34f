/*
 * Shows a cancelable OK/Cancel confirmation built from string resources and reports the button
 * pressed through DeleteAssetListener. OK calls onConfirmed and Cancel calls onCancelled. Closing
 * by back or an outside touch calls neither method. The listener lives only on this instance in
 * memory and is never saved with the fragment.
 */
package com.calbetor.android_calbetor.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calbetor.android_calbetor.R;

/*
 * Asks the user to confirm the deletion of an asset.
 */

public class DeleteAssetDialog extends DialogFragment {

    /**
     * Null until setListener runs on this instance; both button callbacks read it at click time,
     * not at build time.
     */
    private DeleteAssetListener listener;

    /**
     * Takes no arguments because all the dialog text comes from resources.
     */
    public static DeleteAssetDialog newInstance() {
        return new DeleteAssetDialog();
    }

    /**
     * The framework recreates fragments through a public no-argument constructor.
     */
    public DeleteAssetDialog() {
        // empty
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getActivity() supplies the context, so the dialog can only be built while the fragment
        // is attached.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        // autoDismiss is left at its default, so pressing either button also closes the dialog
        // after its callback runs.
        builder.title(R.string.delete_asset_confirmation_title)
                .content(R.string.delete_asset_confirmation_description)
                .positiveText(R.string.ok)
                .positiveColor(getResources().getColor(R.color.accent))
                .negativeText(R.string.cancel)
                .positiveColor(getResources().getColor(R.color.accent))
                .cancelable(true)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
                        // setListener should be called before either button is pressed; without a
                        // listener (e.g. after the fragment is recreated) a press only closes the dialog.
                        if (listener != null) {
                            listener.onConfirmed();
                        }
                    }
                }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
                if (listener != null) {
                    // Only an explicit Cancel press reaches here; the caller can tell it apart
                    // from a plain dismiss, which reports nothing.
                    listener.onCancelled();
                }
            }
        });

        return builder.build();
    }

    public void setListener(DeleteAssetListener listener) {
        this.listener = listener;
    }

    /**
     * Each method matches one button.
     */
    public interface DeleteAssetListener {
        void onConfirmed();

        void onCancelled();
    }

}
