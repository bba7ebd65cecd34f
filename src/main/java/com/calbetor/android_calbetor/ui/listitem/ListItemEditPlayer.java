/*
 * Shows one player or open invite in an editable roster list: a name, a jersey-and-position line
 * or a pending label, and an avatar. bind stores the listener, player, team, highlight flag and
 * pending label, then redraws. updateViews draws nothing unless both player and team are set, so
 * with either null the views keep their earlier content. A tap on the touchable area hands the
 * stored player back through OnPlayerClickListener. The getters read the text on screen, not the
 * bound model.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.Rosterable;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.LogUtils;

public class ListItemEditPlayer extends RelativeLayout {

  public interface OnPlayerClickListener {

    void onPlayerClicked(Rosterable player);
  }

  @BindView(R.id.list_item_edit_roster_player_jersey)
  TextView mJerseyTextView;
  @BindView(R.id.list_item_edit_roster_player_open_invite)
  TextView mPendingLabelTextView;
  @BindView(R.id.list_item_edit_roster_player_profile_image)
  ImageView mProfileImageView;
  @BindView(R.id.list_item_edit_roster_player_name)
  TextView mNameTextView;
  @BindView(R.id.list_item_edit_roster_player_container)
  View mContainer;

  private OnPlayerClickListener listener;

  private Rosterable player;
  private Team team;
  private boolean highlighted;
  private String pendingLabel;

  public ListItemEditPlayer(Context context) {
    super(context);
  }

  public ListItemEditPlayer(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ListItemEditPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public ListItemEditPlayer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  /**
   * The views must already be bound, since updateViews writes straight to the bound fields.
   */
  public void bind(
      final OnPlayerClickListener listener,
      final Rosterable player,
      final boolean highlighted,
      final Team team,
      String pendingLabel) {
    this.listener = listener;
    this.player = player;
    this.team = team;
    this.highlighted = highlighted;
    this.pendingLabel = pendingLabel;
    updateViews();
  }

  private void updateViews() {
    // team is only checked for null here and is not otherwise used in drawing.
    if (player != null && team != null) {
      mContainer.setBackgroundColor(highlighted
          ? ContextCompat.getColor(getContext(), R.color.light_grey_background)
          : ContextCompat.getColor(getContext(), R.color.white));
      mNameTextView.setText(player.getName());

      // The pending label and the jersey line are toggled together, so a recycled row never shows
      // both.
      if (player.isPending()) {
        mPendingLabelTextView.setVisibility(VISIBLE);
        mJerseyTextView.setVisibility(GONE);
        mPendingLabelTextView.setText(pendingLabel);
      } else {
        mPendingLabelTextView.setVisibility(GONE);
        mJerseyTextView.setVisibility(VISIBLE);
        String finalString = "";
        // Jersey 7 with position Forward gives "#7 Forward". A jersey alone gives "#7 " with a
        // trailing space, a position alone gives just the position, and neither gives empty text.
        if (!TextUtils.isEmpty(player.getJerseyNumber())) {
          finalString = "#" + player.getJerseyNumber() + " ";
        }
        if (!TextUtils.isEmpty(player.getPosition())) {
          finalString += player.getPosition();
        }
        mJerseyTextView.setText(finalString);
      }
      LogUtils.logDebug(String.format("Trying to load %s -> %s", player.getName(), player.getImageUrl()));
      if (!TextUtils.isEmpty(player.getImageUrl())) {
        Glide.with(getContext())
            .load(player.getImageUrl())
            .into(mProfileImageView);
      } else {
        Glide.with(getContext()).clear(mProfileImageView);
        // Without an image URL the avatar falls back to a gender drawable. Open invites carry no
        // gender, which is switched on as "null" and gets the default.
        switch (String.valueOf(player.getGender())) {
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
      }
    }
  }

  /**
   * Each getter returns the text last drawn, which comes from the last bind that passed the null
   * checks.
   */
  public String getName() {
    return mNameTextView.getText().toString();
  }

  public String getPendingLabel() {
    return mPendingLabelTextView.getText().toString();
  }

  public String getDescription() {
    return mJerseyTextView.getText().toString();
  }

  /**
   * bind must have stored a listener before the first click. The stored player is passed as it is,
   * even when null.
   */
  @OnClick(R.id.list_item_edit_roster_player_toucheable)
  void onWholeItemClicked() {
    listener.onPlayerClicked(player);
  }
}
