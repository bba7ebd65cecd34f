/*
 * Shows a single-choice list of event types from R.array.event_type, with the item for the type
 * string given to newInstance preselected. The chosen position goes to
 * EventTypeListener.onTypeSelected. The preselected index is kept in a static field that
 * newInstance sets and buildDialog reads, so the two must run in that order.
 */
package com.calbetor.android_calbetor.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calbetor.android_calbetor.R;

public class EventTypeDialog extends DialogFragment {

    private EventTypeListener listener;

    /**
     * Static and shared by all instances. It starts at 0, and a type string that matches no case
     * keeps whatever value an earlier call set.
     */
    private static int selectedIndex;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
         return buildDialog(savedInstanceState);
     }

    public static EventTypeDialog newInstance(String type) {

        // Matching is exact and case-sensitive, and a null type makes the switch throw
        // NullPointerException. The indexes must line up with the item order of
        // R.array.event_type.
        switch(type) {
            case "Game":
                selectedIndex = 0;
                break;
            case "Practice":
                selectedIndex = 1;
                break;
            case "Other":
                selectedIndex = 2;
                break;
        }

        return new EventTypeDialog();
    }

    public MaterialDialog buildDialog(Bundle savedInstanceState) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(getString(R.string.event_type))
                .items(R.array.event_type)
                .itemsCallbackSingleChoice(selectedIndex,
                        new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                // which is the item's position in R.array.event_type, the same
                                // numbering newInstance uses.
                                if (listener != null) {
                                    listener.onTypeSelected(which);
                                }
                                // Returning true accepts the selection.
                                return true;
                            }
                        });
        // Button colors and labels are set on the same builder after the list.
        builder.positiveColor(getResources().getColor(R.color.accent))
                .negativeColor(getResources().getColor(R.color.accent))
                .negativeText(getString(R.string.cancel))
                .positiveText(getString(R.string.choose));
        return builder.build();
    }

    public void setListener(EventTypeListener eventTypeListener) {
        this.listener = eventTypeListener;
    }

    public interface EventTypeListener {
        void onTypeSelected(int which);
    }
}
