/*
 * Binds the extra views of ListItemDigitalPassFullPlayer on top of the compact binding. The
 * constructor first lets the parent binding assign the shared fields. It then looks up each
 * full-card id under the same source view, failing through Utils if any view is missing or has the
 * wrong type. unbind clears these fields and then calls the parent's unbind, so one call releases
 * both sets.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.widget.TeamLogoView;

public class ListItemDigitalPassFullPlayer_ViewBinding extends ListItemDigitalPassCompactPlayer_ViewBinding {
  /**
   * This is held apart from the parent's target with the subclass type so the extra fields can be
   * assigned. Each binding class nulls its own copy on unbind.
   */
  private ListItemDigitalPassFullPlayer target;

  public ListItemDigitalPassFullPlayer_ViewBinding(ListItemDigitalPassFullPlayer target, View source) {
    // The compact fields are bound into the same target first. A missing compact view throws
    // before any full-card lookup runs.
    super(target, source);

    this.target = target;

    // These four are bound as plain Views without a cast, since the card uses them only for
    // visibility, layer type and background colour.
    target.mCardContainer = Utils.findRequiredView(source, R.id.view_dp_touchable, "field 'mCardContainer'");
    target.mDobTextView = Utils.findRequiredViewAsType(source, R.id.view_dp_dob, "field 'mDobTextView'", TextView.class);
    target.mProfileImageView = Utils.findRequiredViewAsType(source, R.id.view_dp_profile_image, "field 'mProfileImageView'", ImageView.class);
    target.mDivisionTextView = Utils.findRequiredViewAsType(source, R.id.view_dp_division, "field 'mDivisionTextView'", TextView.class);
    target.mElegibilityExpiresTextView = Utils.findRequiredViewAsType(source, R.id.view_dp_elegibility_expire_date, "field 'mElegibilityExpiresTextView'", TextView.class);
    target.mTeamLogoImageView = Utils.findRequiredViewAsType(source, R.id.view_dp_teamlogo, "field 'mTeamLogoImageView'", TeamLogoView.class);
    target.mTeamNameTextView = Utils.findRequiredViewAsType(source, R.id.view_dp_team_name, "field 'mTeamNameTextView'", TextView.class);
    target.mLeagueNameTextView = Utils.findRequiredViewAsType(source, R.id.view_dp_league_name, "field 'mLeagueNameTextView'", TextView.class);
    target.mNgbTextView = Utils.findRequiredViewAsType(source, R.id.view_dp_ngb, "field 'mNgbTextView'", TextView.class);
    target.mDivisionContainer = Utils.findRequiredView(source, R.id.view_dp_division_container, "field 'mDivisionContainer'");
    target.mDivisionFemale = Utils.findRequiredViewAsType(source, R.id.view_dp_division_female, "field 'mDivisionFemale'", ImageView.class);
    target.mDivisionMale = Utils.findRequiredViewAsType(source, R.id.view_dp_division_male, "field 'mDivisionMale'", ImageView.class);
    target.mLowerCardSection = Utils.findRequiredView(source, R.id.view_dp_lower_section, "field 'mLowerCardSection'");
    target.mExpiredOverlay = Utils.findRequiredView(source, R.id.view_dp_expired_overlay, "field 'mExpiredOverlay'");
    target.mJerseyTextView = Utils.findRequiredViewAsType(source, R.id.view_dp_jersey, "field 'mJerseyTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ListItemDigitalPassFullPlayer target = this.target;
    // This class checks its own target before touching the parent, so a second call throws here
    // and never reaches super.unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardContainer = null;
    target.mDobTextView = null;
    target.mProfileImageView = null;
    target.mDivisionTextView = null;
    target.mElegibilityExpiresTextView = null;
    target.mTeamLogoImageView = null;
    target.mTeamNameTextView = null;
    target.mLeagueNameTextView = null;
    target.mNgbTextView = null;
    target.mDivisionContainer = null;
    target.mDivisionFemale = null;
    target.mDivisionMale = null;
    target.mLowerCardSection = null;
    target.mExpiredOverlay = null;
    target.mJerseyTextView = null;

    // The compact fields are cleared last. The parent binding keeps its own target reference and
    // its own already-cleared check.
    super.unbind();
  }
}
