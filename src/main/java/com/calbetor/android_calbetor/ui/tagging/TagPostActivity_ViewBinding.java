/*
 * Wires TagPostActivity's views and handlers to layout ids, and later takes the wiring apart. The
 * constructor looks up each required view, assigns it to the activity's fields, and attaches a
 * text watcher plus click listeners that call the activity's handler methods. The views holding
 * listeners are kept so unbind can detach them and null every bound field.
 */
package com.calbetor.android_calbetor.ui.tagging;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class TagPostActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used to detect a second unbind.
   */
  private TagPostActivity target;

  private View filterView;
  private TextWatcher filterWatcher;
  private View clearButtonView;
  private View cancelButtonView;
  private View doneButtonView;

  public TagPostActivity_ViewBinding(final TagPostActivity target, View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    // findRequiredView throws if the id is absent. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tag_filter, "field 'mTagFilter' and method 'onFilterTextChanged'");
    target.mTagFilter = Utils.castView(view, R.id.tag_filter, "field 'mTagFilter'", EditText.class);
    filterView = view;
    // Only afterTextChanged forwards, matching the AFTER_TEXT_CHANGED callback declared on
    // onFilterTextChanged.
    filterWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onFilterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(filterWatcher);
    view = Utils.findRequiredView(source, R.id.tag_filter_clear_button, "field 'mTagClearButton' and method 'onClearFilterClicked'");
    target.mTagClearButton = Utils.castView(view, R.id.tag_filter_clear_button, "field 'mTagClearButton'", ImageView.class);
    clearButtonView = view;
    // A debouncing listener, so a quick repeated tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearFilterClicked();
      }
    });
    // Cancel and done have no activity field. Their views are kept only so their listeners can be
    // removed.
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onCancelClicked'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.done_button, "method 'onDondeClicked'");
    doneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDondeClicked();
      }
    });
  }

  /**
   * May run once: a second call throws IllegalStateException. target is cleared first, then every
   * view field is nulled and every listener detached, so the views stop reaching the activity.
   */
  @Override
  public void unbind() {
    TagPostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.mTagFilter = null;
    target.mTagClearButton = null;

    ((TextView) filterView).removeTextChangedListener(filterWatcher);
    filterWatcher = null;
    filterView = null;
    clearButtonView.setOnClickListener(null);
    clearButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
  }
}
