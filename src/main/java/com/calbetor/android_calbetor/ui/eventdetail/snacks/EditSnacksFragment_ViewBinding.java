/*
 * Wires the seven view fields of EditSnacksFragment to views in its inflated layout and routes
 * save_button clicks to onSaveTask. Each lookup fails if the id is absent or, for typed fields,
 * the view is of another class. unbind nulls every field and removes the click listener; calling
 * it a second time throws IllegalStateException.
 */
package com.calbetor.android_calbetor.ui.eventdetail.snacks;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class EditSnacksFragment_ViewBinding implements Unbinder {
  private EditSnacksFragment target;

  /**
   * Kept apart from target.mSaveButton, which unbind nulls before the listener is removed.
   */
  private View saveButtonView;

  public EditSnacksFragment_ViewBinding(final EditSnacksFragment target, View source) {
    this.target = target;

    View view;
    target.mWhatSnackView = Utils.findRequiredViewAsType(source, R.id.what_snack, "field 'mWhatSnackView'", EditText.class);
    target.mNotesView = Utils.findRequiredViewAsType(source, R.id.notes, "field 'mNotesView'", EditText.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    target.mContainer = Utils.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mSaveLoader = Utils.findRequiredView(source, R.id.save_loader, "field 'mSaveLoader'");
    view = Utils.findRequiredView(source, R.id.save_button, "field 'mSaveButton' and method 'onSaveTask'");
    target.mSaveButton = view;
    saveButtonView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so a quick double tap triggers one onSaveTask.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveTask();
      }
    });
  }

  @Override
  public void unbind() {
    EditSnacksFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWhatSnackView = null;
    target.mNotesView = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mContainer = null;
    target.mSaveLoader = null;
    target.mSaveButton = null;

    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
