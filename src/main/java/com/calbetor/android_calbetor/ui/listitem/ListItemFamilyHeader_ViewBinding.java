/*
 * Fills the two view fields of ListItemFamilyHeader from source by id, failing when a view is
 * missing or has the wrong type, and nulls them in unbind. No listeners are attached here; the
 * container's click listener comes from setup. A second unbind throws IllegalStateException.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class ListItemFamilyHeader_ViewBinding implements Unbinder {
  private ListItemFamilyHeader target;

  @UiThread
  public ListItemFamilyHeader_ViewBinding(ListItemFamilyHeader target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.family_header_message, "field 'mMessage'");
    target.mMessage = Utils.castView(view, R.id.family_header_message, "field 'mMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mContainer = Utils.castView(view, R.id.container, "field 'mContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListItemFamilyHeader target = this.target;
    // The null target left by the first unbind makes any repeated call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessage = null;
    target.mContainer = null;
  }
}
