/*
 * Looks up a ListItemLiveEventMultiImage's views in a source view, wires its container click, and
 * clears both again on unbind. The parent binding runs first and binds the shared live-event
 * views. This class then binds the slots, video markers, second-slot area and counter as optional
 * lookups; only the overlay and image_container are required. unbind reverses this and calls the
 * parent's unbind last.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class ListItemLiveEventMultiImage_ViewBinding extends ListItemLiveEvent_ViewBinding {
    private ListItemLiveEventMultiImage target;

    private View imageContainerView;

    public ListItemLiveEventMultiImage_ViewBinding(final ListItemLiveEventMultiImage target, View source) {
        super(target, source);

        this.target = target;

        // Set again because this subclass's own mOverlay hides the parent's field, which the
        // parent binding has already filled; a missing view throws.
        target.mOverlay = Utils.findRequiredView(source, R.id.live_event_preview_overlay, "field 'mOverlay'");
        target.mImage1 = Utils.findOptionalViewAsType(source, R.id.image_1, "field 'mImage1'", ImageView.class);
        target.mImage2 = Utils.findOptionalViewAsType(source, R.id.image_2, "field 'mImage2'", ImageView.class);
        target.mImage3 = Utils.findOptionalViewAsType(source, R.id.image_3, "field 'mImage3'", ImageView.class);
        // Plain findViewById leaves these null when absent, like the optional lookups above; the
        // AsType variants also check the view's type.
        target.mVideo1 = source.findViewById(R.id.video_1);
        target.mVideo2 = source.findViewById(R.id.video_2);
        target.mVideo3 = source.findViewById(R.id.video_3);
        target.mImage2Area = Utils.findOptionalViewAsType(source, R.id.image_2_area, "field 'mImage2Area'", RelativeLayout.class);
        target.mMoreContainer = source.findViewById(R.id.more_container);
        target.mMoreNumber = Utils.findOptionalViewAsType(source, R.id.more_number, "field 'mMoreNumber'", TextView.class);

        // Required: a layout without image_container fails here. Clicks pass through a debouncing
        // listener to onImageClicked.
        View view = Utils.findRequiredView(source, R.id.image_container, "method 'onImageClicked'");

        imageContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImageClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ListItemLiveEventMultiImage target = this.target;
        // A second unbind throws, since the first clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mOverlay = null;
        target.mImage1 = null;
        target.mImage2 = null;
        target.mImage3 = null;
        target.mVideo1 = null;
        target.mVideo2 = null;
        target.mVideo3 = null;
        target.mImage2Area = null;
        target.mMoreContainer = null;
        target.mMoreNumber = null;

        imageContainerView.setOnClickListener(null);
        imageContainerView = null;

        // Parent cleanup runs after this class's fields are cleared, reversing the constructor's
        // order.
        super.unbind();
    }
}
