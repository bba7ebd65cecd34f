/*
 * ButterKnife binding for EmailDetailFragment. It looks up the six text views under source and
 * connects the more toggle's click to onSeeMoreClicked. On unbind it clears the fields and removes
 * that listener.
 */
package com.calbetor.android_calbetor.ui.easyalerts.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class EmailDetailFragment_ViewBinding implements Unbinder {
  private EmailDetailFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment field has been set to null.
   */
  private View moreToggleView;

  public EmailDetailFragment_ViewBinding(final EmailDetailFragment target, View source) {
    this.target = target;

    View view;
    target.mDateView = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDateView'", TextView.class);
    target.mFromView = Utils.findRequiredViewAsType(source, R.id.from, "field 'mFromView'", TextView.class);
    target.mRecipientsView = Utils.findRequiredViewAsType(source, R.id.recipients, "field 'mRecipientsView'", TextView.class);
    target.mSubjectView = Utils.findRequiredViewAsType(source, R.id.subject, "field 'mSubjectView'", TextView.class);
    target.mBodyView = Utils.findRequiredViewAsType(source, R.id.body, "field 'mBodyView'", TextView.class);
    // One lookup serves both the field and the click binding, and the description names both for
    // the error message.
    view = Utils.findRequiredView(source, R.id.more_toggle, "field 'mMoreToggle' and method 'onSeeMoreClicked'");
    target.mMoreToggle = Utils.castView(view, R.id.more_toggle, "field 'mMoreToggle'", TextView.class);
    moreToggleView = view;
    // Uses ButterKnife's debouncing listener, so a quick burst of taps calls onSeeMoreClicked once
    // instead of toggling several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeeMoreClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EmailDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateView = null;
    target.mFromView = null;
    target.mRecipientsView = null;
    target.mSubjectView = null;
    target.mBodyView = null;
    target.mMoreToggle = null;

    // Removing the listener stops it from holding a reference to the fragment after unbind.
    moreToggleView.setOnClickListener(null);
    moreToggleView = null;
  }
}
