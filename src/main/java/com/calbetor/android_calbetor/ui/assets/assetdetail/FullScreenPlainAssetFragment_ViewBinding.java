/*
 * Finds the loader view and the PhotoView of a FullScreenPlainAssetFragment by id on construction,
 * failing on a missing or wrongly typed view, and clears both fields on unbind. unbind works once:
 * a second call throws because target is already null.
 */
package com.calbetor.android_calbetor.ui.assets.assetdetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.calbetor.android_calbetor.R;

public class FullScreenPlainAssetFragment_ViewBinding implements Unbinder {
  private FullScreenPlainAssetFragment target;

  public FullScreenPlainAssetFragment_ViewBinding(FullScreenPlainAssetFragment target, View source) {
    this.target = target;

    target.mLoader = Utils.findRequiredView(source, R.id.loader, "field 'mLoader'");
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageView'", PhotoView.class);
  }

  @Override
  public void unbind() {
    FullScreenPlainAssetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoader = null;
    target.mImageView = null;
  }
}
