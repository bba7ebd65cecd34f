/*
 * Extends the generic binding for ListItemFamilyMember. The superclass constructor binds the
 * shared views first. This constructor then fills the four name fields and attaches a focus
 * listener and an after-text watcher to each name editor. It keeps each editor and watcher in
 * view2131296804, view2131296806 and their TextWatcher fields. unbind releases these member-only
 * references and then calls the superclass unbind, so the shared views are released last.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class ListItemFamilyMember_ViewBinding extends ListItemFamilyGeneric_ViewBinding {
  /**
   * Kept separately because the superclass's target field is private and typed as
   * ListItemFamilyGeneric; this one reaches the member-only fields and handlers.
   */
  private ListItemFamilyMember target;

  private View view2131296804;

  private TextWatcher view2131296804TextWatcher;

  private View view2131296806;

  private TextWatcher view2131296806TextWatcher;

  @UiThread
  public ListItemFamilyMember_ViewBinding(final ListItemFamilyMember target, View source) {
    // Runs first, so the shared fields and the email watcher exist before the name watchers are
    // attached.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.family_child_enter_first_name_layout, "field 'mEnterFirstNameLayout'");
    target.mEnterFirstNameLayout = Utils.castView(view, R.id.family_child_enter_first_name_layout, "field 'mEnterFirstNameLayout'", LinearLayout.class);
    // The first-name editor gets a focus handler and a text handler, matching its two annotated
    // methods.
    view = Utils.findRequiredView(source, R.id.family_child_enter_first_name, "field 'mEnterFirstNameEdit', method 'onFirstNameFocusChanged', and method 'onFirstNameTextChanged'");
    target.mEnterFirstNameEdit = Utils.castView(view, R.id.family_child_enter_first_name, "field 'mEnterFirstNameEdit'", EditText.class);
    view2131296804 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFirstNameFocusChanged(p0, p1);
      }
    });
    // Only afterTextChanged forwards, matching AFTER_TEXT_CHANGED on onFirstNameTextChanged; the
    // instance is kept so unbind can remove it.
    view2131296804TextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onFirstNameTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(view2131296804TextWatcher);
    view = Utils.findRequiredView(source, R.id.family_child_enter_last_name_layout, "field 'mEnterLastNameLayout'");
    target.mEnterLastNameLayout = Utils.castView(view, R.id.family_child_enter_last_name_layout, "field 'mEnterLastNameLayout'", LinearLayout.class);
    // Same wiring as the first-name editor, sending to the last-name handlers.
    view = Utils.findRequiredView(source, R.id.family_child_enter_last_name, "field 'mEnterLastNameEdit', method 'onLastNameFocusChanged', and method 'onLastNameTextChanged'");
    target.mEnterLastNameEdit = Utils.castView(view, R.id.family_child_enter_last_name, "field 'mEnterLastNameEdit'", EditText.class);
    view2131296806 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onLastNameFocusChanged(p0, p1);
      }
    });
    view2131296806TextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onLastNameTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(view2131296806TextWatcher);
  }

  @Override
  public void unbind() {
    ListItemFamilyMember target = this.target;
    // Checked against this class's own target, so a repeated unbind throws here before
    // super.unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEnterFirstNameLayout = null;
    target.mEnterFirstNameEdit = null;
    target.mEnterLastNameLayout = null;
    target.mEnterLastNameEdit = null;

    // Removes the same watcher instance that was added; a newly built TextWatcher would not match
    // and would stay attached.
    view2131296804.setOnFocusChangeListener(null);
    ((TextView) view2131296804).removeTextChangedListener(view2131296804TextWatcher);
    view2131296804TextWatcher = null;
    view2131296804 = null;
    view2131296806.setOnFocusChangeListener(null);
    ((TextView) view2131296806).removeTextChangedListener(view2131296806TextWatcher);
    view2131296806TextWatcher = null;
    view2131296806 = null;

    // Called last, after the member-only references are cleared; the superclass then clears the
    // shared fields and listeners.
    super.unbind();
  }
}
