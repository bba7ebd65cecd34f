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

    private DeleteAssetListener listener;

    public static DeleteAssetDialog newInstance() {
        return new DeleteAssetDialog();
    }

    /**
     * Fragments are recreated through a public no-argument constructor, so this one must stay.
     */
    public DeleteAssetDialog() {
        // empty
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MaterialDialog.a_2 builder = new MaterialDialog.a_2(getActivity());
        builder.a(R.string.delete_asset_confirmation_title)
                .b(R.string.delete_asset_confirmation_description)
                .e(R.string.ok)
                .f(getResources().getColor(R.color.accent))
                .h(R.string.cancel)
                .f(getResources().getColor(R.color.accent))
                .b(true)
                .a(new MaterialDialog.i() {
                    @Override
                    public void a(MaterialDialog dialog, com.afollestad.materialdialogs.b_2 which) {
                        // setListener must be called before either button is pressed, because both
                        // callbacks use the listener without a null check.
                        listener.onConfirmed();
                    }
                }).b(new MaterialDialog.i() {
            @Override
            public void a(MaterialDialog dialog, com.afollestad.materialdialogs.b_2 which) {
                listener.onCancelled();
            }
        });

        return builder.b();
    }

    public void setListener(DeleteAssetListener listener) {
        this.listener = listener;
    }

    public interface DeleteAssetListener {
        void onConfirmed();

        void onCancelled();
    }

}
