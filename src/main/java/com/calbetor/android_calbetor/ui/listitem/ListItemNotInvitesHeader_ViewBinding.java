/*
 * Binder for ListItemNotInvitesHeader. It assigns the loader, the resend button and both warning
 * TextViews, and sends resend clicks to onResendClicked. unbind nulls the four fields and detaches
 * that click listener.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class ListItemNotInvitesHeader_ViewBinding implements Unbinder {
  private ListItemNotInvitesHeader target;

  private View resendButtonView;

  public ListItemNotInvitesHeader_ViewBinding(final ListItemNotInvitesHeader target,
      View source) {
    this.target = target;

    View view;
    target.mLoader = Utils.findRequiredView(source, R.id.teammates_failed_invited_loader, "field 'mLoader'");
    // One lookup serves both the mResendButton field and the click handler. castView then checks
    // that the view is a Button and throws if it is not.
    view = Utils.findRequiredView(source, R.id.teammates_failed_invited_resend, "field 'mResendButton' and method 'onResendClicked'");
    target.mResendButton = Utils.castView(view, R.id.teammates_failed_invited_resend, "field 'mResendButton'", Button.class);
    resendButtonView = view;
    // Debouncing keeps a quick double tap from calling onResendClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResendClicked();
      }
    });
    // The warning views are looked up after the click wiring, so a missing id here throws even
    // though the listener is already set.
    target.mWarningTitleTextView = Utils.findRequiredViewAsType(source, R.id.warning_title, "field 'mWarningTitleTextView'", TextView.class);
    target.mWarningDescTextView = Utils.findRequiredViewAsType(source, R.id.warning_desc, "field 'mWarningDescTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ListItemNotInvitesHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoader = null;
    target.mResendButton = null;
    target.mWarningTitleTextView = null;
    target.mWarningDescTextView = null;

    // Detaching the listener drops the reference it holds to the header.
    resendButtonView.setOnClickListener(null);
    resendButtonView = null;
  }
}
