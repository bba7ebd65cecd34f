/*
 * Connects ListItemLoadMore's two container fields to views found by id under a source view and
 * sends clicks on the "load more" container to onLoadMore; unbind reverses this. Both lookups are
 * required, so a layout missing either id or holding a non-RelativeLayout under it makes binding
 * fail with the quoted field name.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class ListItemLoadMore_ViewBinding implements Unbinder {
  private ListItemLoadMore target;

  /**
   * Separate reference to the clickable container so unbind can detach its listener after the
   * target's field is cleared.
   */
  private View viewLoadMoreContainer;

  public ListItemLoadMore_ViewBinding(final ListItemLoadMore target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.load_more_container, "field 'mLoadMoreContainer' and method 'onLoadMore'");
    // The view found for the click handler is type-checked here before it is stored as the field.
    target.mLoadMoreContainer = Utils.castView(view, R.id.load_more_container, "field 'mLoadMoreContainer'", RelativeLayout.class);
    viewLoadMoreContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoadMore();
      }
    });
    target.mLoadingContainer = Utils.findRequiredViewAsType(source, R.id.loading_container, "field 'mLoadingContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ListItemLoadMore target = this.target;
    // Because target is nulled just below, any later unbind call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadMoreContainer = null;
    target.mLoadingContainer = null;

    // Detaching the listener keeps clicks from reaching onLoadMore on a target that is no longer
    // bound.
    viewLoadMoreContainer.setOnClickListener(null);
    viewLoadMoreContainer = null;
  }
}
