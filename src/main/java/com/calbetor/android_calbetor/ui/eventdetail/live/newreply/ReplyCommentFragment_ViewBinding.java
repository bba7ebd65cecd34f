/*
 * Looks up the fragment's five views by id in the given root and stores them in its fields. The
 * required lookups throw when a view is missing or has the wrong type. The post button gets a
 * debouncing click listener that calls onPostClicked, which drops rapid repeat clicks. unbind
 * clears every field and the listener, and a second call throws IllegalStateException.
 */
package com.calbetor.android_calbetor.ui.eventdetail.live.newreply;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class ReplyCommentFragment_ViewBinding implements Unbinder {
  private ReplyCommentFragment target;

  /**
   * Kept here so unbind can still remove the listener after the target's fields are nulled.
   */
  private View postButtonView;

  public ReplyCommentFragment_ViewBinding(final ReplyCommentFragment target, View source) {
    this.target = target;

    View view;
    target.mCommentView = Utils.findRequiredViewAsType(source, R.id.comment, "field 'mCommentView'", EditText.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mContainer = Utils.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mPostLoader = Utils.findRequiredView(source, R.id.post_loader, "field 'mPostLoader'");
    view = Utils.findRequiredView(source, R.id.post_button, "field 'mPostButton' and method 'onPostClicked'");
    target.mPostButton = view;
    postButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPostClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ReplyCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated unbind fails the check above instead of touching
    // null fields.
    this.target = null;

    target.mCommentView = null;
    target.mToolbar = null;
    target.mContainer = null;
    target.mPostLoader = null;
    target.mPostButton = null;

    postButtonView.setOnClickListener(null);
    postButtonView = null;
  }
}
