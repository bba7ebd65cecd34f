/*
 * Binds ListItemContact's nine view fields from source by id. It wires the SMS, phone, email and
 * expand buttons to their handlers through debouncing listeners, and keeps each button in its own
 * field here so unbind can detach it. A lookup fails if a view is missing or, for typed lookups,
 * of the wrong class. unbind nulls every target field and listener reference and throws if it is
 * called a second time.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class ListItemContact_ViewBinding implements Unbinder {
  private ListItemContact target;

  private View smsButtonView;

  private View phoneButtonView;

  private View emailButtonView;

  private View expandButtonView;

  /**
   * ButterKnife.bind(this, this) in ListItemContact.init builds this binder, so target and source
   * are the same row, and every id is looked up within its inflated layout.
   */
  public ListItemContact_ViewBinding(final ListItemContact target, View source) {
    this.target = target;

    View view;
    target.mProfileImage = Utils.findRequiredViewAsType(source, R.id.contact_image, "field 'mProfileImage'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'mName'", TextView.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.contact_email, "field 'mEmail'", TextView.class);
    target.mPhones = Utils.findRequiredViewAsType(source, R.id.contact_phones, "field 'mPhones'", ViewGroup.class);
    // Each button is both a target field, whose visibility updateView changes, and a click source,
    // so one lookup feeds the field and the local reference.
    view = Utils.findRequiredView(source, R.id.contact_sms_button, "field 'mSmsButton' and method 'onSmsButtonClick'");
    target.mSmsButton = view;
    smsButtonView = view;
    // Debouncing drops rapid repeat taps, so one burst does not open several dialogs or intents.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSmsButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_phone_button, "field 'mPhoneButton' and method 'onPhoneButtonClick'");
    target.mPhoneButton = view;
    phoneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPhoneButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_email_button, "field 'mEmailButton' and method 'onEmailButtonClick'");
    target.mEmailButton = view;
    emailButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onEmailButtonClick();
      }
    });
    // Both expand views are bound even while animationsEnabled is false, because updateView sets
    // mExpandButton's visibility and setupAnimators targets mExpandableContainer.
    target.mExpandableContainer = Utils.findRequiredViewAsType(source, R.id.expandeable_container, "field 'mExpandableContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.contact_expand_button, "field 'mExpandButton' and method 'onExpandableButtonClicked'");
    target.mExpandButton = view;
    expandButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onExpandableButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ListItemContact target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProfileImage = null;
    target.mName = null;
    target.mEmail = null;
    target.mPhones = null;
    target.mSmsButton = null;
    target.mPhoneButton = null;
    target.mEmailButton = null;
    target.mExpandableContainer = null;
    target.mExpandButton = null;

    // Detaching each listener stops later taps from calling into the released target, whose view
    // fields are already null.
    smsButtonView.setOnClickListener(null);
    smsButtonView = null;
    phoneButtonView.setOnClickListener(null);
    phoneButtonView = null;
    emailButtonView.setOnClickListener(null);
    emailButtonView = null;
    expandButtonView.setOnClickListener(null);
    expandButtonView = null;
  }
}
