/*
 * Connects BegForReviewsDialog to its inflated layout. The constructor looks up the three panel
 * layouts and assigns them to the dialog's fields, then finds the six buttons and attaches click
 * listeners that forward to the dialog's handler methods. Every lookup is required, so an id
 * missing from the layout throws instead of leaving a field null. unbind reverses all of this
 * once: it clears the panel fields, detaches each listener and drops the button references.
 */
package com.calbetor.android_calbetor.ui.dialogs;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class BegForReviewsDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call finds null and throws.
   */
  private BegForReviewsDialog target;

  /**
   * The button views are kept only so unbind can remove their listeners.
   */
  private View positiveButton;
  private View negativeButton;
  private View negativeAnswerPositiveButton;
  private View negativeAnswerNegativeButton;
  private View positiveAnswerPositiveButton;
  private View positiveAnswerNegativeButton;

  public BegForReviewsDialog_ViewBinding(final BegForReviewsDialog target, View source) {
    this.target = target;

    View view;
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.reviews_main, "field 'mainLayout'", RelativeLayout.class);
    target.negativeAnswerLayout = Utils.findRequiredViewAsType(source, R.id.reviews_negative_answer, "field 'negativeAnswerLayout'", RelativeLayout.class);
    target.positiveAnswerLayout = Utils.findRequiredViewAsType(source, R.id.reviews_positive_answer, "field 'positiveAnswerLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.reviews_positive_button, "method 'showPositiveViews'");
    positiveButton = view;
    // Each listener forwards to the matching handler. DebouncingOnClickListener drops a click that
    // arrives before the previous one has been handled, so a fast double tap runs the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPositiveViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reviews_negative_button, "method 'showNegativeViews'");
    negativeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showNegativeViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reviews_negative_answer_positive_button, "method 'onLaunchIntercom'");
    negativeAnswerPositiveButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLaunchIntercom(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reviews_negative_answer_negative_button, "method 'negativeDismissDialog'");
    negativeAnswerNegativeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.negativeDismissDialog(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reviews_positive_answer_positive_button, "method 'lauchRateApp'");
    positiveAnswerPositiveButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lauchRateApp(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reviews_positive_answer_negative_button, "method 'positiveDismissDialog'");
    positiveAnswerNegativeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.positiveDismissDialog(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BegForReviewsDialog target = this.target;
    // Guards against clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.negativeAnswerLayout = null;
    target.positiveAnswerLayout = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners that capture the dialog.
    positiveButton.setOnClickListener(null);
    positiveButton = null;
    negativeButton.setOnClickListener(null);
    negativeButton = null;
    negativeAnswerPositiveButton.setOnClickListener(null);
    negativeAnswerPositiveButton = null;
    negativeAnswerNegativeButton.setOnClickListener(null);
    negativeAnswerNegativeButton = null;
    positiveAnswerPositiveButton.setOnClickListener(null);
    positiveAnswerPositiveButton = null;
    positiveAnswerNegativeButton.setOnClickListener(null);
    positiveAnswerNegativeButton = null;
  }
}
