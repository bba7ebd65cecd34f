/*
 * Connects the album picker fragment's list, background and card fields to views in its layout and
 * sends background taps to onBackgroundClick, undoing both on unbind.
 */
package com.calbetor.android_calbetor.ui.mediapicker;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class AlbumPickerFragment_ViewBinding implements Unbinder {
  private AlbumPickerFragment target;

  private View backgroundView;

  public AlbumPickerFragment_ViewBinding(final AlbumPickerFragment target, View source) {
    this.target = target;

    View view;
    target.mAlbumList = Utils.findRequiredViewAsType(source, R.id.album_picker_list, "field 'mAlbumList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.background, "field 'mBackground' and method 'onBackgroundClick'");
    target.mBackground = view;
    // Kept apart so unbind can still remove the click listener after target's fields are cleared.
    backgroundView = view;
    // The debouncing listener drops a tap that follows another too closely, so one tap starts one
    // hide animation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackgroundClick();
      }
    });
    target.mCardView = Utils.findRequiredView(source, R.id.card_view, "field 'mCardView'");
  }

  @Override
  public void unbind() {
    AlbumPickerFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAlbumList = null;
    target.mBackground = null;
    target.mCardView = null;

    backgroundView.setOnClickListener(null);
    backgroundView = null;
  }
}
