/*
 * Binds AlbumFragment's pager and create button by id and sends clicks on the button to
 * onCreateAlbumClicked. unbind sets the fields to null and removes the click listener.
 */
package com.calbetor.android_calbetor.ui.assets.assetgroups;

import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class AlbumFragment_ViewBinding implements Unbinder {
  private AlbumFragment target;

  private View createAlbumView;

  @UiThread
  public AlbumFragment_ViewBinding(final AlbumFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.albums_pager, "field 'mViewPager'", ViewPager.class);
    View view;
    // The button view is looked up once, type-checked when it is assigned to the field, and kept
    // in createAlbumView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.create_album, "field 'mCreateAlbumButton' and method 'onCreateAlbumClicked'");
    target.mCreateAlbumButton = Utils.castView(view, R.id.create_album, "field 'mCreateAlbumButton'", FloatingActionButton.class);
    createAlbumView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap opens the
    // picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCreateAlbumClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AlbumFragment target = this.target;
    // The first call sets target to null, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mCreateAlbumButton = null;

    // Removing the listener drops the button's reference to the fragment through the click
    // handler.
    createAlbumView.setOnClickListener(null);
    createAlbumView = null;
  }
}
