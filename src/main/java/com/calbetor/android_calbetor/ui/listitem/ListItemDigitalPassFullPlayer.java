/*
 * Draws a digital pass as a full card on top of the compact player item, adding date of birth,
 * eligibility date, team, league, division, jersey and avatar views. The parent's updateNameAndId
 * hook is the entry point. After the parent runs, and only when a roster player is set, it fills
 * the player fields, then the team fields, toggles the gender icons and applies the expired look.
 * updateAvatar, updateBackground and updateReason override further parent hooks: the background
 * hook does nothing and the reason text is hidden. All of these write to @BindView fields, so the
 * views must be bound before any hook runs.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.DigitalPassesRosterPlayer;
import com.calbetor.android_calbetor.helper.DateUtils;
import com.calbetor.android_calbetor.helper.TeamUtils;
import com.calbetor.android_calbetor.ui.widget.TeamLogoView;

public class ListItemDigitalPassFullPlayer extends ListItemDigitalPassCompactPlayer {

  @BindView(R.id.view_dp_touchable)
  View mCardContainer;
  @BindView(R.id.view_dp_dob)
  TextView mDobTextView;
  @BindView(R.id.view_dp_profile_image)
  ImageView mProfileImageView;
  @BindView(R.id.view_dp_division)
  TextView mDivisionTextView;
  @BindView(R.id.view_dp_elegibility_expire_date)
  TextView mElegibilityExpiresTextView;
  @BindView(R.id.view_dp_teamlogo)
  TeamLogoView mTeamLogoImageView;
  @BindView(R.id.view_dp_team_name)
  TextView mTeamNameTextView;
  @BindView(R.id.view_dp_league_name)
  TextView mLeagueNameTextView;
  @BindView(R.id.view_dp_ngb)
  TextView mNgbTextView;
  @BindView(R.id.view_dp_division_container)
  View mDivisionContainer;
  @BindView(R.id.view_dp_division_female)
  ImageView mDivisionFemale;
  @BindView(R.id.view_dp_division_male)
  ImageView mDivisionMale;
  @BindView(R.id.view_dp_lower_section)
  View mLowerCardSection;
  @BindView(R.id.view_dp_expired_overlay)
  View mExpiredOverlay;
  @BindView(R.id.view_dp_jersey)
  TextView mJerseyTextView;

  public ListItemDigitalPassFullPlayer(Context context) {
    super(context);
  }

  public ListItemDigitalPassFullPlayer(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ListItemDigitalPassFullPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public ListItemDigitalPassFullPlayer(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  /**
   * The parent runs first, and bindPlayerInfo then sets the name text to the player's full name.
   * The size is given in COMPLEX_UNIT_PX because getDimension already returns pixels.
   */
  @Override
  protected void updateNameAndId() {
    super.updateNameAndId();

    if (getDigitalPassesRosterPlayer() != null) {
      bindPlayerInfo();
      bindTeamInfo();
      updateDivisionIcons();
      updateExpiredOverlay();
      mNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
          getResources().getDimension(R.dimen.digital_pass_card_name_size));
    }
  }

  /**
   * Greyscales a view by giving it a hardware layer whose Paint carries a zero-saturation colour
   * matrix, so the container and its children all draw without colour. Passing false removes the
   * layer and with it the filter.
   */
  public void setDesaturated(View container, boolean inGreyScale) {
    if (inGreyScale) {
      ColorMatrix matrix = new ColorMatrix();
      matrix.setSaturation(0);
      Paint forGreyscale = new Paint();
      forGreyscale.setColorFilter(new ColorMatrixColorFilter(matrix));
      container.setLayerType(View.LAYER_TYPE_HARDWARE, forGreyscale);
    } else {
      container.setLayerType(View.LAYER_TYPE_NONE, null);
    }
  }

  /**
   * Both branches set the layer and the overlay visibility, so a view that last showed an expired
   * pass is fully restored when it is bound to a valid one.
   */
  private void updateExpiredOverlay() {
    if (getDigitalPassesRosterPlayer().isExpired()) {
      setDesaturated(mCardContainer, true);
      mExpiredOverlay.setVisibility(VISIBLE);
    } else {
      setDesaturated(mCardContainer, false);
      mExpiredOverlay.setVisibility(GONE);
    }
  }

  /**
   * A null or empty gender hides the whole division container. "M" shows only the male icon, "F"
   * only the female icon, and any other value, such as "X", shows both.
   */
  private void updateDivisionIcons() {
    if (getDigitalPassesRosterPlayer().getGender() == null ||
        getDigitalPassesRosterPlayer().getGender().isEmpty()) {
      mDivisionContainer.setVisibility(GONE);
    } else {
      mDivisionContainer.setVisibility(VISIBLE);
      switch (getDigitalPassesRosterPlayer().getGender()) {
        case "M":
          mDivisionFemale.setVisibility(GONE);
          mDivisionMale.setVisibility(VISIBLE);
          break;
        case "F":
          mDivisionFemale.setVisibility(VISIBLE);
          mDivisionMale.setVisibility(GONE);
          break;
        default:
          mDivisionFemale.setVisibility(VISIBLE);
          mDivisionMale.setVisibility(VISIBLE);
          break;
      }
    }
  }

  /**
   * The empty body means the full card does nothing for this parent hook.
   */
  @Override
  protected void updateBackground() {
  }

  private void bindTeamInfo() {
    // The same resolved team colour is applied to the lower card section and to the logo. The logo
    // also receives the team logo value and the initials built from the team name.
    mLowerCardSection.setBackgroundColor(TeamUtils.getTeamColor(getContext(), getDigitalPass().getTeamColor(), null));
    mTeamLogoImageView.showSquareLogo();
    mTeamLogoImageView.setInitialTextSize(getResources().getDimensionPixelSize(R.dimen.text_logo_medium_size));
    mTeamLogoImageView.setColor(TeamUtils.getTeamColor(getContext(), getDigitalPass().getTeamColor(), null));
    mTeamLogoImageView.setTeamData(getDigitalPass().getTeamLogo(), TeamUtils.getInitials(getDigitalPass().getTeamName()), null, null);
    mTeamNameTextView.setText(getDigitalPass().getTeamName());
    mLeagueNameTextView.setText(getDigitalPass().getLeagueName());
    mNgbTextView.setText(getDigitalPass().getNgb());
    mDivisionTextView.setText(getDigitalPass().getDivision());
  }

  /**
   * Each text field is written in every case, with empty text when the data is blank, so text from
   * an earlier binding does not linger.
   */
  private void bindPlayerInfo() {
    DigitalPassesRosterPlayer player = getDigitalPassesRosterPlayer();

    // A non-empty date is passed through DateUtils.formatPaddedDate and placed into the
    // player_passes_elegibility_expires format string. The date of birth below is inserted as-is,
    // without formatting.
    if (player.getEligibilityExpireDate() != null && !player.getEligibilityExpireDate().isEmpty()) {
      mElegibilityExpiresTextView.setText(String.format(getContext().getString(
          R.string.player_passes_elegibility_expires), DateUtils.formatPaddedDate(player.getEligibilityExpireDate())));
    } else {
      mElegibilityExpiresTextView.setText("");
    }

    String dob = player.getDob();
    if (dob != null && !dob.isEmpty()) {
      mDobTextView.setText(String.format(getContext().getString(R.string.digital_passes_dob_expires), player.getDob()));
    } else {
      mDobTextView.setText("");
    }
    mNameTextView.setText(player.getFullName());

    // The role is compared case-insensitively by upper-casing it. For example, role "coach" shows
    // "COACH" in the non-player colour in place of the jersey. A null role, or "player", falls
    // through to the jersey branch.
    if (player.getRole() != null && !"PLAYER".equals(player.getRole().toUpperCase())) {
      mJerseyTextView.setText(player.getRole().toUpperCase());
      mJerseyTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.digital_not_player_jersey_color));
    } else {
      String finalJerseyNumber = "";

      // A jersey of "10" becomes "#10", and a null or empty jersey gives empty text. The colour is
      // reset to text_light in this branch, which matters when a recycled view last showed a role.
      if (player.getJersey() != null && !player.getJersey().isEmpty()) {
        if (!TextUtils.isEmpty(player.getJersey())) {
          finalJerseyNumber = "#" + player.getJersey();
        }
        mJerseyTextView.setText(finalJerseyNumber);
      } else {
        mJerseyTextView.setText("");
      }
      mJerseyTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_light));
    }

  }

  /**
   * A null gender is switched on as empty, because a switch on a null String throws. The gender
   * drawable is set first, so it shows when there is no photo URL.
   */
  @Override
  protected void updateAvatar() {
    // Clearing the view first cancels any earlier Glide request on it, so a slow older load cannot
    // replace the avatar set here.
    Glide.with(SipApplication.getAppContext()).clear(mProfileImageView);
    switch (getDigitalPassesRosterPlayer().getGender() != null
        ? getDigitalPassesRosterPlayer().getGender() : "") {
      case "M":
        mProfileImageView.setImageResource(R.drawable.ic_profile_male);
        break;
      case "F":
        mProfileImageView.setImageResource(R.drawable.ic_profile_female);
        break;
      default:
        mProfileImageView.setImageResource(R.drawable.ic_profile_nogender);
        break;
    }
    // A load starts only for a non-empty URL. While it loads, Glide shows the no-gender
    // placeholder in place of the gender drawable just set.
    if (getDigitalPassesRosterPlayer().getPhotoUrl() != null && !getDigitalPassesRosterPlayer().getPhotoUrl().isEmpty()) {
      mProfileImageView.setVisibility(VISIBLE);
      Glide.with(getContext())
          .load(getDigitalPassesRosterPlayer().getPhotoUrl())
          .apply(new RequestOptions()
          .placeholder(R.drawable.ic_profile_nogender))
          .into(mProfileImageView);
    }
  }

  /**
   * The parent's reason handling runs in full. Only the text is hidden afterwards, so the reason
   * layout and image keep the state the parent gave them.
   */
  @Override protected void updateReason() {
    super.updateReason();
    // We don't show the reason text.
    mReasonText.setVisibility(GONE);
  }
}
