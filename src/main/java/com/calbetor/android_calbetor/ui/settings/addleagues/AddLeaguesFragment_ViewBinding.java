/*
 * ButterKnife binding for the fragment: looks up each view by id in the inflated layout, stores it
 * in the matching field, and gives the two buttons click listeners that call the fragment's
 * handlers. unbind reverses all of this.
 */
package com.calbetor.android_calbetor.ui.settings.addleagues;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class AddLeaguesFragment_ViewBinding implements Unbinder {
  private AddLeaguesFragment target;

  /**
   * Kept so that unbind can remove the click listeners after the fragment's own fields are
   * cleared.
   */
  private View addLeaguesView;

  private View laterView;

  public AddLeaguesFragment_ViewBinding(final AddLeaguesFragment target, View source) {
    this.target = target;

    View view;
    // findRequired lookups throw if the id is absent from the layout, with a message naming the
    // field the view was meant for.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    target.mContainer = Utils.findRequiredView(source, R.id.container, "field 'mContainer'");
    view = Utils.findRequiredView(source, R.id.add_leagues, "field 'mAddLeaguesButton' and method 'onAddLeaguesClicked'");
    target.mAddLeaguesButton = view;
    addLeaguesView = view;
    // ButterKnife's debouncing listener collapses rapid repeat taps into one call to the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddLeaguesClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.later, "field 'mLaterButton' and method 'onLaterClicked'");
    target.mLaterButton = view;
    laterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLaterClicked();
      }
    });
    target.mLoader = Utils.findRequiredView(source, R.id.ok_loader, "field 'mLoader'");
    target.mLeaguesLoader = Utils.findRequiredView(source, R.id.loader, "field 'mLeaguesLoader'");
  }

  @Override
  public void unbind() {
    AddLeaguesFragment target = this.target;
    // A second unbind throws; target is cleared first so any later call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mContainer = null;
    target.mAddLeaguesButton = null;
    target.mLaterButton = null;
    target.mLoader = null;
    target.mLeaguesLoader = null;

    addLeaguesView.setOnClickListener(null);
    addLeaguesView = null;
    laterView.setOnClickListener(null);
    laterView = null;
  }
}
