/*
 * Binds the shared views of a ListItemLiveEvent and wires five of them to its click handlers, each
 * through ButterKnife's debouncing listener. Most lookups are required and fail when the view is
 * missing; the image and image_container are optional and may stay null. Subclass bindings call
 * this constructor first and this unbind last. unbind clears every field and listener set here and
 * throws on a second call.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class ListItemLiveEvent_ViewBinding implements Unbinder {
    private ListItemLiveEvent target;

    /**
     * Click targets are kept so unbind can remove their listeners.
     */
    private View imageClickView;
    private View overflowMenuView;
    private View commentContainerView;
    private View viewHi5ContainerView;
    private View hi5ContainerView;

    public ListItemLiveEvent_ViewBinding(final ListItemLiveEvent target, View source) {
        this.target = target;

        target.mOverlay = Utils.findRequiredView(source, R.id.live_event_preview_overlay, "field 'mOverlay'");
        target.mAuthor = Utils.findRequiredViewAsType(source, R.id.author, "field 'mAuthor'", TextView.class);
        target.mProfileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'mProfileImage'", ImageView.class);
        target.mEmptyProfileImage = Utils.findRequiredViewAsType(source, R.id.icon_empty_image, "field 'mEmptyProfileImage'", ImageView.class);
        target.mMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'mMessage'", TextView.class);
        target.mHi5Count = Utils.findRequiredViewAsType(source, R.id.hi5Count, "field 'mHi5Count'", TextView.class);
        target.mCommentCount = Utils.findRequiredViewAsType(source, R.id.commentCount, "field 'mCommentCount'", TextView.class);

        // R.id.image is optional: castView type-checks it and passes null through, and the click
        // listener is attached only when the view exists.
        View view = source.findViewById(R.id.image);
        target.mImage = Utils.castView(view, R.id.image, "field 'mImage'", ImageView.class);
        if (view != null) {
            imageClickView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onImageClicked();
                }
            });
        }
        target.mHi5Image = Utils.findRequiredViewAsType(source, R.id.hi_5_image, "field 'mHi5Image'", ImageView.class);
        target.mCommentImage = Utils.findRequiredViewAsType(source, R.id.comment_image, "field 'mCommentImage'", ImageView.class);

        // The overflow view is both a field and a click target, so one required lookup serves
        // both.
        view = Utils.findRequiredView(source, R.id.overflow_actions,
                "field 'mOverflowMenu' and method 'onOverflowClicked'");
        target.mOverflowMenu = view;
        overflowMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOverflowClicked();
            }
        });
        // Optional, and given no listener here; ListItemLiveEventMultiImage_ViewBinding attaches
        // its click listener to this same view.
        target.mImageContainer = source.findViewById(R.id.image_container);

        // These three containers are required only as click targets and are not stored on the
        // target.
        view = Utils.findRequiredView(source, R.id.comment_container, "method 'onCommentClicked'");
        commentContainerView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCommentClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.view_hi5_container, "method 'onViewHi5Clicked'");
        viewHi5ContainerView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewHi5Clicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.hi5Container, "method 'onHi5Clicked'");
        hi5ContainerView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHi5Clicked();
            }
        });
    }

    @Override
    public void unbind() {
        ListItemLiveEvent target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // target is cleared before the fields, so a repeated call hits the exception above.
        this.target = null;

        target.mOverlay = null;
        target.mAuthor = null;
        target.mProfileImage = null;
        target.mEmptyProfileImage = null;
        target.mMessage = null;
        target.mHi5Count = null;
        target.mCommentCount = null;
        target.mImage = null;
        target.mHi5Image = null;
        target.mCommentImage = null;
        target.mOverflowMenu = null;
        target.mImageContainer = null;

        // The image view is the only optional click target, so it is the only one checked for
        // null.
        if (imageClickView != null) {
            imageClickView.setOnClickListener(null);
            imageClickView = null;
        }

        overflowMenuView.setOnClickListener(null);
        overflowMenuView = null;

        commentContainerView.setOnClickListener(null);
        commentContainerView = null;

        viewHi5ContainerView.setOnClickListener(null);
        viewHi5ContainerView = null;

        hi5ContainerView.setOnClickListener(null);
        hi5ContainerView = null;
    }
}
