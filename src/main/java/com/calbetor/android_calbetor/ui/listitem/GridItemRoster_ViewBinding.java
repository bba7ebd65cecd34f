/*
 * Connects GridItemRoster's own views to its fields after the parent binding has handled the
 * inherited ones, and sends container clicks to onCardSelected. unbind undoes this level first and
 * then lets the parent clear its own fields.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.widget.CardScrimView;

public class GridItemRoster_ViewBinding extends ListItemGenericRoster_ViewBinding {
  private GridItemRoster target;

  private View containerView;

  public GridItemRoster_ViewBinding(final GridItemRoster target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type. The quoted
    // text names the field in that error.
    target.mFirstName = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'mFirstName'", TextView.class);
    target.mLastName = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'mLastName'", TextView.class);
    target.mScrimView = Utils.findRequiredViewAsType(source, R.id.scrim, "field 'mScrimView'", CardScrimView.class);
    target.mMainLayout = Utils.findRequiredView(source, R.id.main_layout, "field 'mMainLayout'");
    View view = Utils.findRequiredView(source, R.id.container, "field 'mContainer' and method 'onCardSelected'");
    target.mContainer = view;
    containerView = view;
    // The debouncing listener ignores further clicks until the current one has been posted
    // through. This comes on top of the two-second lock in onCardSelected.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardSelected();
      }
    });
  }

  @Override
  public void unbind() {
    GridItemRoster target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFirstName = null;
    target.mLastName = null;
    target.mScrimView = null;
    target.mMainLayout = null;
    target.mContainer = null;

    // Removing the listener stops the container view from holding a reference to the card.
    containerView.setOnClickListener(null);
    containerView = null;

    // The parent unbind runs last, after this level's fields and listener are released.
    super.unbind();
  }
}
