/*
 * Binds the five views of a ListItemLiveEventReply from a source view and routes overflow clicks
 * to onOverflowClicked through a debouncing listener. All five lookups are required. unbind clears
 * the fields and the listener and may run only once per binding.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class ListItemLiveEventReply_ViewBinding implements Unbinder {
    private ListItemLiveEventReply target;

    private View overflowMenuView;

    public ListItemLiveEventReply_ViewBinding(final ListItemLiveEventReply target, View source) {
        this.target = target;

        target.mAuthor = Utils.findRequiredViewAsType(source, R.id.author, "field 'mAuthor'", TextView.class);
        target.mProfileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'mProfileImage'", ImageView.class);
        target.mEmptyProfileImage = Utils.findRequiredViewAsType(source, R.id.icon_empty_image, "field 'mEmptyProfileImage'", ImageView.class);
        target.mMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'mMessage'", TextView.class);

        // The overflow view is both a field and the click target, so one lookup covers both, and a
        // missing view throws.
        View view = Utils.findRequiredView(source, R.id.overflow_actions, "field 'mOverflowMenu' and method 'onOverflowClicked'");
        target.mOverflowMenu = view;
        overflowMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOverflowClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ListItemLiveEventReply target = this.target;
        // Throws on a second call, since the first clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mAuthor = null;
        target.mProfileImage = null;
        target.mEmptyProfileImage = null;
        target.mMessage = null;
        target.mOverflowMenu = null;

        // Removing the listener drops the anonymous class, which holds the row through the
        // captured target.
        overflowMenuView.setOnClickListener(null);
        overflowMenuView = null;
    }
}
