/*
 * Connects MediaPickerFragment's toolbar, grid, Done label and folder name fields to views in its
 * layout, and sends taps on done, cancel and folder-select to the fragment's three click methods.
 * The three clicked views are kept in fields of their own because unbind clears target's fields
 * first and then still needs them to detach the listeners.
 */
package com.calbetor.android_calbetor.ui.mediapicker;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class MediaPickerFragment_ViewBinding implements Unbinder {
  private MediaPickerFragment target;

  private View doneButtonView;

  private View cancelButtonView;

  private View selectFolderView;

  public MediaPickerFragment_ViewBinding(final MediaPickerFragment target, View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    // done_button is both a field and a click target, so one lookup serves both, and the view is
    // then cast to TextView, which throws if it is another type.
    view = Utils.findRequiredView(source, R.id.done_button, "field 'mDoneButton' and method 'onDoneClicked'");
    target.mDoneButton = Utils.castView(view, R.id.done_button, "field 'mDoneButton'", TextView.class);
    doneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDoneClicked();
      }
    });
    target.mFolderNameText = Utils.findRequiredViewAsType(source, R.id.media_select_folder_name, "field 'mFolderNameText'", TextView.class);
    // cancel_button and media_select_folder only take clicks, so no target field is written for
    // them.
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onCancelClicked'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.media_select_folder, "method 'onSelectFolderClicked'");
    selectFolderView = view;
    // Debouncing drops a tap that comes too soon after another, so one tap cannot open two album
    // pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSelectFolderClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MediaPickerFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mRecyclerView = null;
    target.mDoneButton = null;
    target.mFolderNameText = null;

    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    selectFolderView.setOnClickListener(null);
    selectFolderView = null;
  }
}
