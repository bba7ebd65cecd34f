/*
 * Wires an album row holder's four view fields to the views with matching ids inside the row, and
 * clears them again on unbind.
 */
package com.calbetor.android_calbetor.ui.mediapicker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class AlbumPickerAdapter$AlbumItemViewHolder_ViewBinding implements Unbinder {
  private AlbumPickerAdapter.AlbumItemViewHolder target;

  public AlbumPickerAdapter$AlbumItemViewHolder_ViewBinding(AlbumPickerAdapter.AlbumItemViewHolder target, View source) {
    this.target = target;
    // Each lookup throws at once if the id is absent from source or the view has another type, so
    // the row layout must carry all four ids.
    target.mCoverImage = Utils.findRequiredViewAsType(source, R.id.media_album_cover, "field 'mCoverImage'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.media_album_name, "field 'mName'", TextView.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.media_album_count, "field 'mCount'", TextView.class);
    target.mTouchable = Utils.findRequiredView(source, R.id.media_album_touchable, "field 'mTouchable'");
  }

  @Override
  public void unbind() {
    AlbumPickerAdapter.AlbumItemViewHolder target = this.target;
    // Unbind works only once, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoverImage = null;
    target.mName = null;
    target.mCount = null;
    target.mTouchable = null;
  }
}
