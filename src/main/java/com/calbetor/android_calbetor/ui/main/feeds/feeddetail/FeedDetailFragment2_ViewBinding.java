/*
 * Connects the fragment's view fields and click handlers to the views in its layout, on top of the
 * base-class bindings. The constructor looks up each required view by id, stores it in the
 * fragment, and wires the send button and overflow icon to onSendMessageClicked and
 * onOverflowIconClicked. unbind undoes all of this and ends with the base class.
 */
package com.calbetor.android_calbetor.ui.main.feeds.feeddetail;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.main.feeds.base.BaseFeedFragment2_ViewBinding;

public class FeedDetailFragment2_ViewBinding extends BaseFeedFragment2_ViewBinding {
    private FeedDetailFragment2 target;

    /**
     * The views that carry click listeners are kept so unbind can detach those listeners after the
     * fragment's fields are cleared.
     */
    private View sendButtonView;
    private View overflowIconView;

    public FeedDetailFragment2_ViewBinding(final FeedDetailFragment2 target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws with a message naming the described field when the view is missing or
        // of the wrong type, so the layout must contain all these ids.
        target.mMessage = Utils.findRequiredViewAsType(source, R.id.fragment_base_feed_detail_message, "field 'mMessage'", EditText.class);

        View view;

        view = Utils.findRequiredView(source, R.id.fragment_base_feed_detail_send, "field 'mSendButton' and method 'onSendMessageClicked'");
        target.mSendButton = view;
        sendButtonView = view;
        // The debouncing listener swallows a rapid second tap, so one tap triggers one send.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onSendMessageClicked();
            }
        });

        target.mSendLoader = Utils.findRequiredView(source, R.id.fragment_base_feed_detail_send_loader, "field 'mSendLoader'");
        target.mSendContainer = Utils.findRequiredView(source, R.id.fragment_base_feed_detail_send_container, "field 'mSendContainer'");

        view = Utils.findRequiredView(source, R.id.fragment_base_feed_detail_overflow_icon, "field 'mOverflowIcon' and method 'onOverflowIconClicked'");
        target.mOverflowIcon = Utils.castView(view, R.id.fragment_base_feed_detail_overflow_icon, "field 'mOverflowIcon'", ImageView.class);
        overflowIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onOverflowIconClicked();
            }
        });

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.fragment_base_feed_detail_toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override public void unbind() {
        FeedDetailFragment2 target = this.target;
        // A second unbind throws, since target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMessage = null;
        target.mSendButton = null;
        target.mSendLoader = null;
        target.mSendContainer = null;
        target.mOverflowIcon = null;
        target.mToolbar = null;

        sendButtonView.setOnClickListener(null);
        sendButtonView = null;
        overflowIconView.setOnClickListener(null);
        overflowIconView = null;

        super.unbind();
    }
}
