/*
 * Connects a ListItemFamilyGeneric to the views inside source. Each view field is filled by
 * looking up its id, and findRequiredView and castView fail when a view is missing or has the
 * wrong type. Each annotated handler is attached as a listener on its view. Views that get
 * listeners are also kept in view2131296797, view2131296798, view2131296802 and view2131296812, so
 * unbind can detach exactly those listeners. unbind nulls the target's view fields and removes the
 * listeners; a second call throws IllegalStateException.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.widget.SmoothCheckBox;

import de.hdodenhof.circleimageview.CircleImageView;

public class ListItemFamilyGeneric_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; that null is how a repeated unbind is detected.
   */
  private ListItemFamilyGeneric target;

  private View view2131296797;

  private View view2131296798;

  private View view2131296802;

  private TextWatcher view2131296802TextWatcher;

  private View view2131296812;

  @UiThread
  public ListItemFamilyGeneric_ViewBinding(final ListItemFamilyGeneric target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mContainer = view;
    view = Utils.findRequiredView(source, R.id.family_child_profile_image, "field 'mProfileImage'");
    target.mProfileImage = Utils.castView(view, R.id.family_child_profile_image, "field 'mProfileImage'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.icon_empty_image, "field 'mEmptyImage'");
    target.mEmptyImage = Utils.castView(view, R.id.icon_empty_image, "field 'mEmptyImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.family_child_name, "field 'mNameView'");
    target.mNameView = Utils.castView(view, R.id.family_child_name, "field 'mNameView'", TextView.class);
    // The checkbox is both a field and a click target, so its view is stored for unbind.
    view = Utils.findRequiredView(source, R.id.family_child_checkbox, "field 'mCheckbox' and method 'onCheckBoxClicked'");
    target.mCheckbox = Utils.castView(view, R.id.family_child_checkbox, "field 'mCheckbox'", SmoothCheckBox.class);
    view2131296797 = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs its posted reset,
    // so a fast double tap calls onCheckBoxClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCheckBoxClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.family_child_email, "field 'mEmailTitleView'");
    target.mEmailTitleView = Utils.castView(view, R.id.family_child_email, "field 'mEmailTitleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.family_child_done_button, "field 'mDoneButton' and method 'onDone'");
    target.mDoneButton = Utils.castView(view, R.id.family_child_done_button, "field 'mDoneButton'", Button.class);
    view2131296798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onDone();
      }
    });
    view = Utils.findRequiredView(source, R.id.family_child_email_loader, "field 'mEmailLoader'");
    target.mEmailLoader = view;
    // The email editor carries a field, a focus handler and a text handler; the focus listener
    // passes both of its arguments through unchanged.
    view = Utils.findRequiredView(source, R.id.family_child_enter_email, "field 'mEnterEmailEdit', method 'onEnterEmailFocusChanged', and method 'onEmailTextChanged'");
    target.mEnterEmailEdit = Utils.castView(view, R.id.family_child_enter_email, "field 'mEnterEmailEdit'", EditText.class);
    view2131296802 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onEnterEmailFocusChanged(p0, p1);
      }
    });
    // Only afterTextChanged forwards, matching the AFTER_TEXT_CHANGED callback declared on
    // onEmailTextChanged. The watcher is kept so unbind can remove this exact instance.
    view2131296802TextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onEmailTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(view2131296802TextWatcher);
    view = Utils.findRequiredView(source, R.id.family_child_enter_email_layout, "field 'mEnterEmailLayout'");
    target.mEnterEmailLayout = Utils.castView(view, R.id.family_child_enter_email_layout, "field 'mEnterEmailLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.family_child_done_button_layout, "field 'mDoneButtonLayout'");
    target.mDoneButtonLayout = view;
    // This view has a handler but no field in target, so the stored reference is the only way
    // unbind can reach it.
    view = Utils.findRequiredView(source, R.id.family_generic_touchable, "method 'onItemClicked'");
    view2131296812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onItemClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ListItemFamilyGeneric target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any later bind, expand or collapse on target would throw
    // NullPointerException on the first view it touches.
    target.mContainer = null;
    target.mProfileImage = null;
    target.mEmptyImage = null;
    target.mNameView = null;
    target.mCheckbox = null;
    target.mEmailTitleView = null;
    target.mDoneButton = null;
    target.mEmailLoader = null;
    target.mEnterEmailEdit = null;
    target.mEnterEmailLayout = null;
    target.mDoneButtonLayout = null;

    // Listeners are removed through the stored views and not through target's fields, which are
    // already null at this point.
    view2131296797.setOnClickListener(null);
    view2131296797 = null;
    view2131296798.setOnClickListener(null);
    view2131296798 = null;
    view2131296802.setOnFocusChangeListener(null);
    ((TextView) view2131296802).removeTextChangedListener(view2131296802TextWatcher);
    view2131296802TextWatcher = null;
    view2131296802 = null;
    view2131296812.setOnClickListener(null);
    view2131296812 = null;
  }
}
