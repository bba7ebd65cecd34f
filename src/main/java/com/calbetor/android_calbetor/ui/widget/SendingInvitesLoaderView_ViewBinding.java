/*
 * Copies eight required views out of an inflated view tree into a SendingInvitesLoaderView and
 * later clears them; after unbind the loader's animation methods would meet null fields, so they
 * must not run then.
 */
package com.calbetor.android_calbetor.ui.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class SendingInvitesLoaderView_ViewBinding implements Unbinder {
  private SendingInvitesLoaderView target;

  public SendingInvitesLoaderView_ViewBinding(SendingInvitesLoaderView target, View source) {
    this.target = target;

    // Plain View lookups with no type check; each throws at once if the layout lacks the id,
    // naming the field in its message.
    target.mRingView = Utils.findRequiredView(source, R.id.ring, "field 'mRingView'");
    target.mCardContainer1 = Utils.findRequiredView(source, R.id.card_container_1, "field 'mCardContainer1'");
    target.mMotion1 = Utils.findRequiredView(source, R.id.motion_1, "field 'mMotion1'");
    target.mCardContainer2 = Utils.findRequiredView(source, R.id.card_container_2, "field 'mCardContainer2'");
    target.mMotion2 = Utils.findRequiredView(source, R.id.motion_2, "field 'mMotion2'");
    target.mCardContainer3 = Utils.findRequiredView(source, R.id.card_container_3, "field 'mCardContainer3'");
    target.mMotion3 = Utils.findRequiredView(source, R.id.motion_3, "field 'mMotion3'");
    target.mCardsContainer = Utils.findRequiredView(source, R.id.cards_container, "field 'mCardsContainer'");
  }

  @Override
  public void unbind() {
    SendingInvitesLoaderView target = this.target;
    // Clearing target first makes a repeated unbind fail here rather than pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRingView = null;
    target.mCardContainer1 = null;
    target.mMotion1 = null;
    target.mCardContainer2 = null;
    target.mMotion2 = null;
    target.mCardContainer3 = null;
    target.mMotion3 = null;
    // All eight fields are cleared, matching the constructor one for one, so the target keeps no
    // reference into the view tree.
    target.mCardsContainer = null;
  }
}
