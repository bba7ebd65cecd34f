/*
 * Binds a MyFeedFragment2 to its view, after the base feed bindings: the toolbar field, plus a
 * debounced click on the post button that calls onAddPostClicked. unbind clears the target
 * reference first, so a second call throws. It then nulls the toolbar field, removes the click
 * listener, and finally lets the superclass release its own bindings.
 */
package com.calbetor.android_calbetor.ui.main.feeds.myfeed;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.main.feeds.base.BaseFeedFragment2_ViewBinding;

public class MyFeedFragment2_ViewBinding extends BaseFeedFragment2_ViewBinding {
  private MyFeedFragment2 target;

  private View addPostButton;

  public MyFeedFragment2_ViewBinding(final MyFeedFragment2 target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing or the view is not a Toolbar, naming the field in the message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.fragment_base_feed_toolbar, "field 'mToolbar'", Toolbar.class);
    addPostButton = Utils.findRequiredView(source, R.id.fragment_base_feed_post_btn, "method 'onAddPostClicked'");
    addPostButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddPostClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the toolbar field can still be cleared after this.target is set to
    // null.
    MyFeedFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;

    addPostButton.setOnClickListener(null);
    addPostButton = null;

    super.unbind();
  }
}
