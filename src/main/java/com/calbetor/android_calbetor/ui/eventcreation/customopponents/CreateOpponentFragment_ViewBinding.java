/*
 * Connects CreateOpponentFragment's annotated fields to views found under the given root. A
 * missing view, or one of the wrong type, fails with an error naming the field. The create button
 * is looked up once and serves both as the field and as the source of clicks. unbind nulls every
 * field, removes the click listener and may run only once.
 */
package com.calbetor.android_calbetor.ui.eventcreation.customopponents;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.calbetor.android_calbetor.R;

public class CreateOpponentFragment_ViewBinding implements Unbinder {
  private CreateOpponentFragment target;

  private View createButtonView;

  public CreateOpponentFragment_ViewBinding(final CreateOpponentFragment target, View source) {
    this.target = target;

    target.mLoader = Utils.findRequiredView(source, R.id.create_opponent_loader, "field 'mLoader'");
    View view;
    view = Utils.findRequiredView(source, R.id.create_opponent_create_btn, "field 'mCreateOpponentBtn' and method 'onCreateOpponentClicked'");
    target.mCreateOpponentBtn = Utils.castView(view, R.id.create_opponent_create_btn, "field 'mCreateOpponentBtn'", Button.class);
    // Kept so that unbind can remove the click listener.
    createButtonView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls
    // onCreateOpponentClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateOpponentClicked();
      }
    });
    target.mTeamNameEditText = Utils.findRequiredViewAsType(source, R.id.create_opponent_team_name, "field 'mTeamNameEditText'", MaterialEditText.class);
    target.mContactNameEditText = Utils.findRequiredViewAsType(source, R.id.create_opponent_contact_name, "field 'mContactNameEditText'", MaterialEditText.class);
    target.mContactEmailEditText = Utils.findRequiredViewAsType(source, R.id.create_opponent_contact_email, "field 'mContactEmailEditText'", MaterialEditText.class);
    target.mContactPhoneEditText = Utils.findRequiredViewAsType(source, R.id.create_opponent_contact_phone, "field 'mContactPhoneEditText'", MaterialEditText.class);
  }

  @Override
  public void unbind() {
    CreateOpponentFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoader = null;
    target.mCreateOpponentBtn = null;
    target.mTeamNameEditText = null;
    target.mContactNameEditText = null;
    target.mContactEmailEditText = null;
    target.mContactPhoneEditText = null;

    createButtonView.setOnClickListener(null);
    createButtonView = null;
  }
}
