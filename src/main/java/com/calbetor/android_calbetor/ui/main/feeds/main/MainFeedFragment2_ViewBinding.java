/*
 * Connects the post button of a MainFeedFragment2 view to onAddPostClicked, on top of the base
 * feed bindings made by the superclass. The constructor requires the button to exist, and unbind
 * releases the listener and references once, throwing if it is called again.
 */
package com.calbetor.android_calbetor.ui.main.feeds.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.main.feeds.base.BaseFeedFragment2_ViewBinding;

public class MainFeedFragment2_ViewBinding extends BaseFeedFragment2_ViewBinding {
  private MainFeedFragment2 target;

  private View addPostButton;

  public MainFeedFragment2_ViewBinding(final MainFeedFragment2 target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView throws if the layout lacks this id, and the description names the method in
    // that error.
    addPostButton = Utils.findRequiredView(source, R.id.fragment_base_feed_post_btn, "method 'onAddPostClicked'");
    // The debouncing listener drops taps that arrive in quick succession.
    addPostButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddPostClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    addPostButton.setOnClickListener(null);
    addPostButton = null;

    super.unbind();
  }
}
