/*
 * Binds the result screen's text view into the fragment and routes taps on the done button to
 * onDone. unbind clears both and may run only once. A lookup fails with an error naming the field
 * or method when the layout lacks the id or the view has another type.
 */
package com.calbetor.android_calbetor.ui.signin.magiclinks;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class SignInMagicResultFragment_ViewBinding implements Unbinder {
  private SignInMagicResultFragment target;

  private View doneView;

  public SignInMagicResultFragment_ViewBinding(final SignInMagicResultFragment target, View source) {
    this.target = target;

    View view;
    target.mSentEmailView = Utils.findRequiredViewAsType(source, R.id.sign_in_result_sent_email_text, "field 'mSentEmailView'", TextView.class);
    // The done button is needed only for its click, so no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.sign_in_result_temp_done_button, "method 'onDone'");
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
    SignInMagicResultFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSentEmailView = null;

    doneView.setOnClickListener(null);
    doneView = null;
  }
}
