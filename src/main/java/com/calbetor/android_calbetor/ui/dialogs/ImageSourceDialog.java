/*
 * Offers a single-choice list of image sources. When newInstance is asked to, it uses a different
 * array that includes a remove option. The selection callback reports the chosen index to the
 * listener and returns true so the choice is accepted.
 */
package com.calbetor.android_calbetor.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calbetor.android_calbetor.R;

public class ImageSourceDialog extends DialogFragment {

    private OnImageSourceSelectedListener listener;
    /**
     * Static, so it is shared by every instance and set by the latest newInstance call. It is not
     * saved in the arguments, so a recreated dialog shows whichever list the current static value
     * selects.
     */
    private static boolean removeImage;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return buildDialog(savedInstanceState);
    }

    public static ImageSourceDialog newInstance(boolean shouldRemoveImage) {
        ImageSourceDialog.removeImage = shouldRemoveImage;
        return new ImageSourceDialog();
    }

    public MaterialDialog buildDialog(Bundle savedInstanceState) {
        MaterialDialog.Builder builder;
        int items;

        // The index passed to the listener refers to whichever array was shown, so the listener
        // must know which list it was to interpret the index.
        if (removeImage) {
            items = R.array.image_source_remove;
        } else {
            items = R.array.image_source;
        }
        builder = new MaterialDialog.Builder(getActivity());
        builder.title(getString(R.string.upload_image))
                .items(items)
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        if (listener != null) {
                            listener.onSourceSelected(which);
                        }
                        return true;
                    }
                })
                .positiveColor(getResources().getColor(R.color.accent))
                .negativeColor(getResources().getColor(R.color.accent))
                .negativeText(getString(R.string.cancel))
                .positiveText(getString(R.string.choose));
        return builder.build();
    }

    public void setListener(OnImageSourceSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnImageSourceSelectedListener {
        void onSourceSelected(int index);
    }
}
