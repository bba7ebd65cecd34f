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

        HomeAwayDialog dialog = new HomeAwayDialog();
        return dialog;
    }

    public MaterialDialog buildDialog(Bundle savedInstanceState) {
        MaterialDialog.a_2 builder = new MaterialDialog.a_2(getActivity());
        builder.a(getString(R.string.home_away))
                .d(R.array.home_away)
                .a(selectedIndex,
                        new MaterialDialog.f() {
                            @Override
                            public boolean a(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                if (listener != null) {
                                    // which is the index of the chosen entry. Without a listener
                                    // the choice is dropped.
                                    listener.onSelected(which);
                                }
                                return true;
                            }
                        });
        builder.f(getResources().getColor(R.color.accent))
                .g(getResources().getColor(R.color.accent))
                .d(getString(R.string.cancel))
                .c(getString(R.string.choose));
        return builder.b();
    }

    public void setListener(HomeAwayListener listener) {
        this.listener = listener;
    }

    public interface HomeAwayListener {
        void onSelected(int which);
    }
}
