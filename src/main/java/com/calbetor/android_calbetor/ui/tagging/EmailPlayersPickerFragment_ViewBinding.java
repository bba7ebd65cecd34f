/*
 * Wires EmailPlayersPickerFragment's four extra views and its three handlers on top of the parent
 * picker's binding. The constructor first lets the parent bind its own views. It then assigns the
 * fields, attaches a text watcher that forwards only after-change events to onFilterTextChanged,
 * and attaches debounced click listeners that call onClearFilterClicked and
 * onSelectAllPlayersChecked. The listened-to views are kept so that unbind can detach exactly
 * those listeners before handing off to the parent's unbind.
 */
package com.calbetor.android_calbetor.ui.tagging;

import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.tagging.playerpicker.TeamPlayersPickerFragment_ViewBinding;

public class EmailPlayersPickerFragment_ViewBinding extends TeamPlayersPickerFragment_ViewBinding {
  /**
   * This subclass keeps its own reference because the parent binding holds and clears its own
   * target.
   */
  private EmailPlayersPickerFragment target;

  /**
   * These views and the watcher are kept only so that unbind can remove the listeners it attached.
   */
  private View tagFilterView;
  private TextWatcher tagFilterTextWatcher;
  private View tagFilterClearButtonView;
  private View selectAllButtonView;

  @UiThread
  public EmailPlayersPickerFragment_ViewBinding(final EmailPlayersPickerFragment target, View source) {
    // Binds the parent picker's views and handlers first, before this class's own views.
    super(target, source);

    this.target = target;

    View view;
    // The lookup text names both the field and the handler, so a missing view reports both in the
    // error.
    view = Utils.findRequiredView(source, R.id.tag_filter, "field 'mTagFilter' and method 'onFilterTextChanged'");
    target.mTagFilter = Utils.castView(view, R.id.tag_filter, "field 'mTagFilter'", EditText.class);
    tagFilterView = view;
    // Only afterTextChanged forwards, matching AFTER_TEXT_CHANGED on the fragment's annotation.
    // The other two methods exist only to satisfy the TextWatcher interface.
    tagFilterTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onFilterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(tagFilterTextWatcher);
    view = Utils.findRequiredView(source, R.id.tag_filter_clear_button, "field 'mTagClearButton' and method 'onClearFilterClicked'");
    target.mTagClearButton = Utils.castView(view, R.id.tag_filter_clear_button, "field 'mTagClearButton'", ImageView.class);
    tagFilterClearButtonView = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks, so the handler runs once per
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearFilterClicked();
      }
    });
    // The subject view has no handler, so it needs no stored view for unbinding.
    target.mSubjectTextView = Utils.findRequiredViewAsType(source, R.id.fragment_email_pick_recipients_subjects, "field 'mSubjectTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_email_pick_recipients_selectall, "field 'mSelectAllButton' and method 'onSelectAllPlayersChecked'");
    target.mSelectAllButton = Utils.castView(view, R.id.fragment_email_pick_recipients_selectall, "field 'mSelectAllButton'", Button.class);
    selectAllButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectAllPlayersChecked();
      }
    });
  }

  @Override
  public void unbind() {
    EmailPlayersPickerFragment target = this.target;
    // Guards against a double unbind: the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTagFilter = null;
    target.mTagClearButton = null;
    target.mSubjectTextView = null;
    target.mSelectAllButton = null;

    ((TextView) tagFilterView).removeTextChangedListener(tagFilterTextWatcher);
    tagFilterTextWatcher = null;
    tagFilterView = null;
    tagFilterClearButtonView.setOnClickListener(null);
    tagFilterClearButtonView = null;
    selectAllButtonView.setOnClickListener(null);
    selectAllButtonView = null;

    // The parent's unbind runs last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
