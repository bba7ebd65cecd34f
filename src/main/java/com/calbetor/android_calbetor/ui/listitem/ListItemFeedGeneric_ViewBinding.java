/*
 * Wires a feed list item to its layout. The constructor looks up each view by id, stores it in a
 * field of the target and attaches debounced click listeners that call the target's handlers. It
 * also keeps private references to every view that got a listener. unbind uses them to detach the
 * listeners and then nulls the target's fields. A binding is single-use: after unbind its target
 * is null and any further unbind throws.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class ListItemFeedGeneric_ViewBinding implements Unbinder
{
    /**
     * Null after unbind. unbind uses that as its "already cleared" marker.
     */
    private ListItemFeedGeneric target;

    /**
     * These references exist only so unbind can remove the listeners it attached. The target does
     * not keep all of these views, for example content, comment_container and hi5Container.
     */
    private View headerSectionView;
    private View overflowMenuView;
    private View imageContainerView;
    private View webPreviewContainerView;
    private View expandCollapseBodyView;
    private View viewHi5ContainerView;
    private View contentView;
    private View commentContainerView;
    private View hi5ContainerView;

    /**
     * Every lookup except image and image_container is required and throws when the id is absent.
     * A layout therefore has to contain all the other ids for this binding to succeed.
     */
    public ListItemFeedGeneric_ViewBinding(final ListItemFeedGeneric target, View source)
    {
        this.target = target;

        View view;
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", TextView.class);
        // The header section is both stored on the target and made clickable. The same view
        // reference serves the cast and the listener.
        view = Utils.findRequiredView(source, R.id.header_section, "field 'mHeaderSection' and method 'onHeaderClicked'");
        target.mHeaderSection = Utils.castView(view, R.id.header_section, "field 'mHeaderSection'", LinearLayout.class);
        headerSectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHeaderClicked();
            }
        });
        target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'mSubTitle'", TextView.class);
        target.mBody = Utils.findRequiredViewAsType(source, R.id.body, "field 'mBody'", TextView.class);
        target.mHi5Count = Utils.findRequiredViewAsType(source, R.id.hi5Count, "field 'mHi5Count'", TextView.class);
        target.mCommentLabel = Utils.findRequiredViewAsType(source, R.id.replyLabel, "field 'mCommentLabel'", TextView.class);
        target.mCommentCount = Utils.findRequiredViewAsType(source, R.id.commentCount, "field 'mCommentCount'", TextView.class);
        // image is optional, so mImage may be null for layouts without it, and code using the
        // field has to allow for that.
        target.mImage = Utils.findOptionalViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
        target.mHi5Image = Utils.findRequiredViewAsType(source, R.id.hi_5_image, "field 'mHi5Image'", ImageView.class);
        target.mCommentImage = Utils.findRequiredViewAsType(source, R.id.comment_image, "field 'mCommentImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.overflow_actions, "field 'mOverflowMenu' and method 'onOverflowClicked'");
        target.mOverflowMenu = view;
        overflowMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOverflowClicked();
            }
        });
        // image_container is fetched with plain findViewById and may be null. The listener and the
        // stored reference are only set when the view exists, which is why unbind checks it for
        // null.
        view = source.findViewById(R.id.image_container);
        target.mImageContainer = view;
        if (view != null) {
            imageContainerView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onImageClicked();
                }
            });
        }
        target.mTeamLogoSection = Utils.findRequiredView(source, R.id.team_logo_section, "field 'mTeamLogoSection'");
        target.mTeamImage = Utils.findRequiredViewAsType(source, R.id.team_image, "field 'mTeamImage'", ImageView.class);
        target.mTeamEmptyImage = Utils.findRequiredViewAsType(source, R.id.icon_empty_image, "field 'mTeamEmptyImage'", ImageView.class);
        target.mAuthorImageContainer = Utils.findRequiredView(source, R.id.author_image_container, "field 'mAuthorImageContainer'");
        target.mAuthorImage = Utils.findRequiredViewAsType(source, R.id.author_image, "field 'mAuthorImage'", ImageView.class);
        target.mAuthorEmptyImage = Utils.findRequiredViewAsType(source, R.id.author_empty_image, "field 'mAuthorEmptyImage'", ImageView.class);
        target.mBodyArea = Utils.findRequiredView(source, R.id.body_area, "field 'mBodyArea'");
        view = Utils.findRequiredView(source, R.id.web_preview_container, "field 'mWebPreviewContainer' and method 'onWebPreviewSelected'");
        target.mWebPreviewContainer = view;
        webPreviewContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWebPreviewSelected();
            }
        });
        target.mWebPreviewTitle = Utils.findRequiredViewAsType(source, R.id.web_preview_title, "field 'mWebPreviewTitle'", TextView.class);
        target.mWebPreviewDescription = Utils.findRequiredViewAsType(source, R.id.web_preview_description, "field 'mWebPreviewDescription'", TextView.class);
        target.mWebPreviewUrl = Utils.findRequiredViewAsType(source, R.id.web_preview_url, "field 'mWebPreviewUrl'", TextView.class);
        target.mWebPreviewImage = Utils.findRequiredViewAsType(source, R.id.web_preview_image, "field 'mWebPreviewImage'", ImageView.class);
        // The description text names only the field, yet a click listener is attached as well.
        // Clicks reach onExpandCollapseClicked.
        view = Utils.findRequiredView(source, R.id.expand_collapse_body, "field 'mExpandCollapseBody'");
        target.mExpandCollapseBody = Utils.castView(view, R.id.expand_collapse_body, "field 'mExpandCollapseBody'", Button.class);
        expandCollapseBodyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onExpandCollapseClicked();
            }
        });
        target.mActionsArea = Utils.findRequiredView(source, R.id.actions, "field 'mActionsArea'");
        target.mCommentsViewHolder = Utils.findRequiredViewAsType(source, R.id.comments_view_holder, "field 'mCommentsViewHolder'", LinearLayout.class);
        target.mOverlay = Utils.findRequiredView(source, R.id.post_preview_overlay, "field 'mOverlay'");
        // view_hi5_container is a different id from hi5Container further down. The first is stored
        // as mHi5Container and calls onViewHi5Clicked. The second is not stored and calls
        // onHi5Clicked.
        view = Utils.findRequiredView(source, R.id.view_hi5_container, "field 'mHi5Container' and method 'onViewHi5Clicked'");
        target.mHi5Container = view;
        viewHi5ContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewHi5Clicked();
            }
        });
        // The next three views are looked up only to attach click handlers and are never assigned
        // to target fields.
        view = Utils.findRequiredView(source, R.id.content, "method 'onItemSelected'");
        contentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemSelected();
            }
        });
        view = Utils.findRequiredView(source, R.id.comment_container, "method 'onCommentClicked'");
        commentContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCommentClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.hi5Container, "method 'onHi5Clicked'");
        hi5ContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHi5Clicked();
            }
        });
    }

    @Override
    public void unbind() {
        ListItemFeedGeneric target = this.target;
        // The local copy is taken before nulling this.target, so the fields can still be cleared
        // after the binding has been marked as released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the target's view fields lets the item drop its references to the views once the
        // binding is released.
        target.divider = null;
        target.mHeader = null;
        target.mHeaderSection = null;
        target.mDate = null;
        target.mTitle = null;
        target.mSubTitle = null;
        target.mBody = null;
        target.mHi5Count = null;
        target.mCommentLabel = null;
        target.mCommentCount = null;
        target.mImage = null;
        target.mHi5Image = null;
        target.mCommentImage = null;
        target.mOverflowMenu = null;
        target.mImageContainer = null;
        target.mTeamLogoSection = null;
        target.mTeamImage = null;
        target.mTeamEmptyImage = null;
        target.mAuthorImageContainer = null;
        target.mAuthorImage = null;
        target.mAuthorEmptyImage = null;
        target.mBodyArea = null;
        target.mWebPreviewContainer = null;
        target.mWebPreviewTitle = null;
        target.mWebPreviewDescription = null;
        target.mWebPreviewUrl = null;
        target.mWebPreviewImage = null;
        target.mExpandCollapseBody = null;
        target.mActionsArea = null;
        target.mCommentsViewHolder = null;
        target.mOverlay = null;
        target.mHi5Container = null;

        // Detaching listeners before dropping the references ensures the views no longer call into
        // the old target through the anonymous listeners.
        headerSectionView.setOnClickListener(null);
        headerSectionView = null;
        overflowMenuView.setOnClickListener(null);
        overflowMenuView = null;
        // Matches the conditional attach in the constructor. The other views were required, so
        // they are known to be non-null here.
        if (imageContainerView != null) {
            imageContainerView.setOnClickListener(null);
            imageContainerView = null;
        }
        webPreviewContainerView.setOnClickListener(null);
        webPreviewContainerView = null;
        expandCollapseBodyView.setOnClickListener(null);
        expandCollapseBodyView = null;
        viewHi5ContainerView.setOnClickListener(null);
        viewHi5ContainerView = null;
        contentView.setOnClickListener(null);
        contentView = null;
        commentContainerView.setOnClickListener(null);
        commentContainerView = null;
        hi5ContainerView.setOnClickListener(null);
        hi5ContainerView = null;
    }
}
