/*
 * Wires a ProfileFragment to its inflated layout. The constructor finds each bound view by id in
 * the source view and stores it in the fragment's fields. It also attaches click listeners that
 * call onEditProfileImageClicked and onRefreshAccountsClicked. unbind reverses all of this and may
 * run only once.
 */
package com.calbetor.android_calbetor.ui.settings.userprofile;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  /**
   * Kept only so unbind can remove the click listener again.
   */
  private View profileImageButton;

  private View refreshAccountsButton;

  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing or has the wrong type,
    // so a layout that drops one of these views fails as soon as it is bound.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mRefreshLoader = Utils.findRequiredView(source, R.id.refresh_loader, "field 'mRefreshLoader'");
    target.mEmailView = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmailView'", TextView.class);
    target.mFullName = Utils.findRequiredViewAsType(source, R.id.full_name, "field 'mFullName'", TextView.class);
    target.mViewContainer = Utils.findRequiredView(source, R.id.view_container, "field 'mViewContainer'");
    target.mRootView = Utils.findRequiredView(source, R.id.container, "field 'mRootView'");
    target.mProfileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'mProfileImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.profile_image_button, "method 'onEditProfileImageClicked'");
    profileImageButton = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditProfileImageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh_accounts, "method 'onRefreshAccountsClicked'");
    refreshAccountsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefreshAccountsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolBar = null;
    target.mRefreshLoader = null;
    target.mEmailView = null;
    target.mFullName = null;
    target.mViewContainer = null;
    target.mRootView = null;
    target.mProfileImage = null;

    // Listeners are cleared so the buttons no longer hold the fragment after unbinding.
    profileImageButton.setOnClickListener(null);
    profileImageButton = null;
    refreshAccountsButton.setOnClickListener(null);
    refreshAccountsButton = null;

    this.target = null;
  }
}
