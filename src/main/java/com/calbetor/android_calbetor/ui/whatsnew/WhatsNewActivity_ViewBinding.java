/*
 * Wires the activity's two description fields and the click handler of its button, and undoes both
 * on unbind. The button is kept in whatsNewButton only so unbind can detach its listener later.
 * unbind nulls target first, so a second call throws IllegalStateException.
 */
package com.calbetor.android_calbetor.ui.whatsnew;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class WhatsNewActivity_ViewBinding implements Unbinder {
  private WhatsNewActivity target;

  private View whatsNewButton;

  public WhatsNewActivity_ViewBinding(final WhatsNewActivity target, View source) {
    this.target = target;

    View view;
    target.mRowOneDescription = Utils.findRequiredViewAsType(source, R.id.whats_new_row1_description, "field 'mRowOneDescription'", TextView.class);
    target.mRowTwoDescription = Utils.findRequiredViewAsType(source, R.id.whats_new_row2_description, "field 'mRowTwoDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.whats_new_button, "method 'onWhatNewButton'");
    whatsNewButton = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap calls onWhatNewButton only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onWhatNewButton();
      }
    });
  }

  @Override
  public void unbind() {
    WhatsNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRowOneDescription = null;
    target.mRowTwoDescription = null;

    whatsNewButton.setOnClickListener(null);
    whatsNewButton = null;
  }
}
