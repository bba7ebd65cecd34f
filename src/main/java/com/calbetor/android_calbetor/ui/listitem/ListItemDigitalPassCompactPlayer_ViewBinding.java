/*
 * Wires the views of a ListItemDigitalPassCompactPlayer to its fields by resource id, and clears
 * them again. The constructor looks up each id under the source view and assigns the result to the
 * matching field on the target. Required lookups fail through Utils when the view is missing or
 * has the wrong type. The two optional lookups leave their field null instead. unbind may run only
 * once after construction.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ListItemDigitalPassCompactPlayer_ViewBinding implements Unbinder {
  private ListItemDigitalPassCompactPlayer target;

  public ListItemDigitalPassCompactPlayer_ViewBinding(ListItemDigitalPassCompactPlayer target,
      View source) {
    this.target = target;

    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.view_dp_name, "field 'mNameTextView'", TextView.class);
    target.mPlayerIdTextView = Utils.findRequiredViewAsType(source, R.id.view_dp_player_id, "field 'mPlayerIdTextView'", TextView.class);
    // Optional lookups return null when the layout lacks the id, so code that reads
    // mCircleImageView or mEmptyImageView has to allow for null.
    target.mCircleImageView = Utils.findOptionalViewAsType(source, R.id.view_dp_profile_circle_image, "field 'mCircleImageView'", CircleImageView.class);
    target.mEmptyImageView = Utils.findOptionalViewAsType(source, R.id.view_dp_empty_image, "field 'mEmptyImageView'", ImageView.class);
    target.mContainer = Utils.findRequiredView(source, R.id.view_dp_container, "field 'mContainer'");
    target.mReasonLayout = Utils.findRequiredViewAsType(source, R.id.view_dp_reason_layout, "field 'mReasonLayout'", LinearLayout.class);
    target.mReasonImage = Utils.findRequiredViewAsType(source, R.id.view_dp_reason_image, "field 'mReasonImage'", ImageView.class);
    target.mReasonText = Utils.findRequiredViewAsType(source, R.id.view_dp_reason_text, "field 'mReasonText'", TextView.class);
  }

  @Override
  public void unbind() {
    ListItemDigitalPassCompactPlayer target = this.target;
    // The first call nulls target, so a second call throws here. The full-card binding reaches
    // this method through super.unbind() after clearing its own fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTextView = null;
    target.mPlayerIdTextView = null;
    target.mCircleImageView = null;
    target.mEmptyImageView = null;
    target.mContainer = null;
    target.mReasonLayout = null;
    target.mReasonImage = null;
    target.mReasonText = null;
  }
}
