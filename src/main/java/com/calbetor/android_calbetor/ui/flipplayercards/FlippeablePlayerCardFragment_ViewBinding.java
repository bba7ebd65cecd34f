/*
 * Fills mBlackOverlayBackground on the target fragment from the inflated view and clears it again
 * on unbind. A second unbind throws, because the first call nulls target.
 */
package com.calbetor.android_calbetor.ui.flipplayercards;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class FlippeablePlayerCardFragment_ViewBinding implements Unbinder {
  private FlippeablePlayerCardFragment target;

  public FlippeablePlayerCardFragment_ViewBinding(FlippeablePlayerCardFragment target,
      View source) {
    this.target = target;

    // Throws if the layout has no fragment_card_flip_background view, so onCreateAnimation can
    // rely on the field being set.
    target.mBlackOverlayBackground = Utils.findRequiredView(source, R.id.fragment_card_flip_background, "field 'mBlackOverlayBackground'");
  }

  @Override
  public void unbind() {
    FlippeablePlayerCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBlackOverlayBackground = null;
  }
}
