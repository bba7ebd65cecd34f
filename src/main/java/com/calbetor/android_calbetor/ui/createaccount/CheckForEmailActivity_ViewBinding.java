/*
 * Connects CheckForEmailActivity's annotated fields and click handlers to views found under a
 * source view, and undoes this in unbind. ButterKnife.bind in the activity reaches this class
 * through its name.
 */
package com.calbetor.android_calbetor.ui.createaccount;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.calbetor.android_calbetor.R;

public class CheckForEmailActivity_ViewBinding implements Unbinder {
  private CheckForEmailActivity target;

  /**
   * Kept so that unbind can remove the click listeners installed here.
   */
  private View resendConfirmationView;

  private View doneView;

  public CheckForEmailActivity_ViewBinding(final CheckForEmailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so layout
    // changes show up at bind time.
    target.mEmailView = Utils.findRequiredViewAsType(source, R.id.check_for_email_email, "field 'mEmailView'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", RelativeLayout.class);
    target.mLoaderLayout = Utils.findRequiredViewAsType(source, R.id.re_send_confirmation_loader, "field 'mLoaderLayout'", RelativeLayout.class);
    target.mProgressWheel = Utils.findRequiredViewAsType(source, R.id.re_send_confirmation_progress_wheel, "field 'mProgressWheel'", ProgressWheel.class);
    // The resend button is fetched once as a plain View to receive the listener, then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.re_send_confirmation_button, "field 'mConfirmationButton' and method 'onResend'");
    target.mConfirmationButton = Utils.castView(view, R.id.re_send_confirmation_button, "field 'mConfirmationButton'", TextView.class);
    resendConfirmationView = view;
    // The debouncing listener ignores further clicks until the previous one has been handled,
    // which limits duplicate resend requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResend();
      }
    });
    view = Utils.findRequiredView(source, R.id.check_for_email_done, "method 'onDone'");
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDone();
      }
    });
  }

  @Override
  public void unbind() {
    CheckForEmailActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmailView = null;
    target.mContainer = null;
    target.mLoaderLayout = null;
    target.mProgressWheel = null;
    target.mConfirmationButton = null;

    resendConfirmationView.setOnClickListener(null);
    resendConfirmationView = null;
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
