package com.calbetor.android_calbetor.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calbetor.android_calbetor.R;

/**
 * Lets the user pick home or away, with the entry from newInstance preselected.
 */
public class HomeAwayDialog extends DialogFragment {

    private HomeAwayListener listener;

    /**
     * This field is static and shared by every instance. newInstance writes it before the dialog
     * is built.
     */
    private static int selectedIndex;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
         return buildDialog(savedInstanceState);
     }

    public static HomeAwayDialog newInstance(boolean isHome) {

        // Home maps to 0 and away to 1.
        if(isHome) selectedIndex = 0;
        else selectedIndex = 1;

        return new HomeAwayDialog();
    }

    public MaterialDialog buildDialog(Bundle savedInstanceState) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(getString(R.string.home_away))
                .items(R.array.home_away)
                .itemsCallbackSingleChoice(selectedIndex,
                        new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                if (listener != null) {
                                    // which is the index of the chosen entry. Without a listener
                                    // the choice is dropped.
                                    listener.onSelected(which);
                                }
                                return true;
                            }
                        });
        builder.positiveColor(getResources().getColor(R.color.accent))
                .negativeColor(getResources().getColor(R.color.accent))
                .negativeText(getString(R.string.cancel))
                .positiveText(getString(R.string.choose));
        return builder.build();
    }

    public void setListener(HomeAwayListener listener) {
        this.listener = listener;
    }

    public interface HomeAwayListener {
        void onSelected(int which);
    }
}
