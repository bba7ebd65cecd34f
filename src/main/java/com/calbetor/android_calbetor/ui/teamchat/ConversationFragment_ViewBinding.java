/*
 * Butter Knife binding for ConversationFragment. The constructor finds each view in the root,
 * stores it in the fragment's fields, and routes debounced clicks on the send button to
 * onSendMessageClicked. Every lookup is required, so a layout lacking any of these ids makes
 * binding throw. unbind clears the fields and the listener, once.
 */
package com.calbetor.android_calbetor.ui.teamchat;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class ConversationFragment_ViewBinding implements Unbinder {
  private ConversationFragment target;

  private View viewSend;

  public ConversationFragment_ViewBinding(final ConversationFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mCoordinatorLayout = Utils.findRequiredView(source, R.id.container, "field 'mCoordinatorLayout'");
    target.mLoader = Utils.findRequiredView(source, R.id.loader, "field 'mLoader'");
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'mMessage'", EditText.class);
    // The send view is stored both as mSendButton and in viewSend, so unbind can remove its click
    // listener.
    view = Utils.findRequiredView(source, R.id.send, "field 'mSendButton' and method 'onSendMessageClicked'");
    target.mSendButton = view;
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendMessageClicked();
      }
    });
    target.mSendLoader = Utils.findRequiredView(source, R.id.send_loader, "field 'mSendLoader'");
    target.mSendContainer = Utils.findRequiredView(source, R.id.send_container, "field 'mSendContainer'");
    target.mEmptyState = Utils.findRequiredView(source, R.id.chat_empty_state, "field 'mEmptyState'");
  }

  @Override
  public void unbind() {
    ConversationFragment target = this.target;
    // Nulling target first turns a second unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mCoordinatorLayout = null;
    target.mLoader = null;
    target.mMessage = null;
    target.mSendButton = null;
    target.mSendLoader = null;
    target.mSendContainer = null;
    target.mEmptyState = null;

    // No null check is needed since the send view was required at bind time.
    viewSend.setOnClickListener(null);
    viewSend = null;
  }
}
