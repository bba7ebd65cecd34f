/*
 * Binds ListItemComment's five views from source by id, checking that each is the expected view
 * type, and routes container clicks to onItemSelected through a debouncing listener. unbind clears
 * all five fields and the container listener. After that, the target's updateView skips drawing
 * because mCommentText is null. Calling unbind twice throws IllegalStateException.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class ListItemComment_ViewBinding implements Unbinder {
  private ListItemComment target;

  private View containerView;

  public ListItemComment_ViewBinding(final ListItemComment target, View source) {
    this.target = target;

    View view;
    target.mProfileImage = Utils.findRequiredViewAsType(source, R.id.comment_image, "field 'mProfileImage'", ImageView.class);
    target.mEmptyProfileImage = Utils.findRequiredViewAsType(source, R.id.comment_icon_empty, "field 'mEmptyProfileImage'", ImageView.class);
    target.mCommentText = Utils.findRequiredViewAsType(source, R.id.comment_text, "field 'mCommentText'", TextView.class);
    target.mTimeAgo = Utils.findRequiredViewAsType(source, R.id.comment_time_ago, "field 'mTimeAgo'", TextView.class);
    target.mAuthor = Utils.findRequiredViewAsType(source, R.id.comment_author, "field 'mAuthor'", TextView.class);
    // The container is not stored on the target; the reference is kept in containerView only so
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.container, "method 'onItemSelected'");
    containerView = view;
    // The debouncing listener drops rapid repeat taps, so one burst does not call onItemSelected
    // several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemSelected();
      }
    });
  }

  @Override
  public void unbind() {
    ListItemComment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProfileImage = null;
    target.mEmptyProfileImage = null;
    target.mCommentText = null;
    target.mTimeAgo = null;
    target.mAuthor = null;

    // Removing the listener stops later clicks from calling back into the released target.
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
