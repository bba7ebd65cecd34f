/*
 * Shows the front of a flippable player card: names, number, team, role, photo and team colors,
 * plus a grayscale look and an invite prompt for players who are not registered yet. The host
 * passes data through setPlayer and display options through the setters, and receives user actions
 * through a FlipCardListener. refreshViews redraws everything from the stored player, team and
 * flags, but only once the views are bound and both player and team are set. Pressing the invite
 * button logs a tracking event and asks the listener to invite; the host then ends the flow with
 * hideInviteProgress or showInviteSent.
 */
package com.calbetor.android_calbetor.ui.flipplayercards;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.Rosterable;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.RichTextHelper;
import com.calbetor.android_calbetor.helper.TeamMemberUtils;
import com.calbetor.android_calbetor.helper.TeamUtils;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;
import com.calbetor.android_calbetor.ui.widget.CardScrimView;
import com.calbetor.common.swrve.annotation.StringFlag;
import com.calbetor.common.ui.ProgressButton;

public class FlippeablePlayerCardFrontFragment extends BaseFragment {

  /**
   * A tap anywhere on the card and the flip button both produce onFlipRequested; onInviteRequested
   * receives the player currently shown.
   */
  public interface FlipCardListener {

    void onFlipRequested();

    void onCloseRequested();

    void onInviteRequested(Rosterable player);
  }

  private FlipCardListener listener;

  /**
   * Consulted only for unregistered players; for registered players the invite container is hidden
   * whatever this holds.
   */
  private boolean inviteVisible = true;

  /**
   * refreshViews draws nothing until both player and team are non-null.
   */
  private Rosterable player;
  private Team team;

  @BindView(R.id.main_layout)  ViewGroup  mMainLayout;
  @BindView(R.id.image)        ImageView  mPlayerImageView;
  @BindView(R.id.fragment_card_flip_front_closebtn) ImageView mCloseView;
  @BindView(R.id.scrim)        CardScrimView mScrimView;
  @BindView(R.id.first_name)   TextView   mFirstNameView;
  @BindView(R.id.last_name)    TextView   mLastNameView;
  @BindView(R.id.volunteer_role)
  TextView   mVolunteerRoleView;
  @BindView(R.id.team)         TextView   mTeamNameView;
  @BindView(R.id.number)       TextView   mPlayerNumberView;
  @BindView(R.id.invite_container)
  View       mSendInviteContainer;
  @BindView(R.id.invite_text)  TextView   mInviteText;
  @BindView(R.id.invite_sent_label)
  View       mInviteSentIndicator;

  @BindView(R.id.send_invite_button)
  ProgressButton mSendInviteButton;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_player_card_front, container, false);
  }

  @OnClick(R.id.fragment_card_flip_front_flipbtn)
  void onFlipButtonClicked() {
    listener.onFlipRequested();
  }


  @OnClick(R.id.fragment_card_flip_front_closebtn)
  void onCloseButtonClicked() {
    listener.onCloseRequested();
  }


  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Every @BindView field stays null until this bind, so it must run before any view is touched
    // below.
    ButterKnife.bind(this, view);
    // Runs before inviteButtonTitle is read on the next lines and before refreshViews reads
    // invitePlayerCardMessage.
    SipApplication.getInstance().getFeatureFlags().bindViews(getActivity(), this, view);

    mSendInviteButton.setOnProgressButtonClicked(new ProgressButton.OnProgressButtonClickListener() {
      @Override
      public void onClicked(ProgressButton target) {
        sendInvite();
      }
    });

    mSendInviteButton.setButtonText(inviteButtonTitle);

    // Scaling by density keeps the camera distance the same on every screen; at density 2.0 it
    // becomes 160000 pixels.
    float scale = getActivity().getResources().getDisplayMetrics().density;
    view.setCameraDistance(80000 * scale);

    SipApplication.getInstance().getFeatureFlags().bindViews(SipApplication.getAppContext(), FlippeablePlayerCardFrontFragment.this, view);

    // Set fonts
    Typeface baseFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/DINEngschriftStd.otf");
    mFirstNameView    .setTypeface(baseFont);
    mLastNameView     .setTypeface(baseFont);
    mTeamNameView     .setTypeface(baseFont);
    mVolunteerRoleView.setTypeface(baseFont);
    mPlayerNumberView .setTypeface(baseFont);

    // Saturation 0 turns anything drawn through grayPaint gray; refreshViews applies it as the
    // hardware-layer paint of the whole card.
    ColorMatrix cm = new ColorMatrix();
    cm.setSaturation(0);
    grayPaint.setColorFilter(new ColorMatrixColorFilter(cm));

    // INVISIBLE rather than GONE keeps the label's space reserved, so showInviteSent later does
    // not shift the layout.
    mInviteSentIndicator.setVisibility(View.INVISIBLE);

    refreshViews();
  }

  /**
   * Works before or after the view exists: before, refreshViews returns early and onViewCreated
   * draws the card; after, the card is redrawn at once.
   */
  public void setPlayer(Rosterable player, Team team) {
    this.player = player;
    this.team = team;
    refreshViews();
  }

  private void refreshViews() {
    if (player == null) return;
    // A null mFirstNameView means the views are not bound yet, or were cleared by unbind.
    if (mFirstNameView == null) return;
    if (team == null) return;

    // Clearing the layer type removes the gray paint that an earlier refresh may have applied.
    if (player.isRegistered()) {
      mMainLayout.setLayerType(View.LAYER_TYPE_NONE, null);
      mSendInviteContainer.setVisibility(View.GONE);
    } else {
      // Not yet registered: show the card in grayscale
      mMainLayout.setLayerType(View.LAYER_TYPE_HARDWARE, grayPaint);
      if (inviteVisible) {
        mSendInviteContainer.setVisibility(View.VISIBLE);
        // The flag text is parsed as HTML and converted back to a string, then {playerName} is
        // replaced with the player's first name, paragraph tags are stripped, and the result is
        // parsed as HTML again for display.
        String html = toSpanned(invitePlayerCardMessage).toString();
        html = html.replace("{playerName}", player.getFirstName());
        html = RichTextHelper.stripParagraphTags(html);
        mInviteText.setText(toSpanned(html));
      } else {
        mSendInviteContainer.setVisibility(View.GONE);
      }
    }

    // The comparison is exact and case-sensitive, so "FFFFFF" does not switch the names to
    // primary_dark.
    if ("ffffff".equals(team.getPrimaryColor())) {
      mFirstNameView.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_dark));
      mLastNameView.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_dark));
    }

    mFirstNameView.setText(player.getFirstName());
    mLastNameView.setText(player.getLastName());
    // Player role codes never show a role label; other codes show it only when non-empty.
    if (TeamMemberUtils.isPlayerType(player.getRoleCode())) {
      mVolunteerRoleView.setVisibility(View.GONE);
    } else {
      mVolunteerRoleView.setVisibility(TextUtils.isEmpty(player.getRoleCode()) ? View.GONE : View.VISIBLE);
      mVolunteerRoleView.setText(player.getRoleCode());
    }
    mPlayerNumberView.setText(player.getNumber());
    mTeamNameView.setText(team.getName());

// Glide with Resize
    if (player.getImageUrl() != null && !player.getImageUrl().isEmpty() ) {
      Glide.with(getContext())
              .asBitmap()
              .load(player.getImageUrl())
              .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).override(1024,1024))
              .into(mPlayerImageView);
    } else {
      mPlayerImageView.setImageResource(TeamMemberUtils.getDefaultAvatarRes(player.getAvatarType(), TeamMemberUtils.AvatarStyle.CARD));
    }

    // Read only here, so a change through setCloseButtonVisible appears on the next refresh.
    if (closeButtonVisible) {
      mCloseView.setVisibility(View.VISIBLE);
    } else {
      mCloseView.setVisibility(View.GONE);
    }
    // Background and scrim get the same color, derived from the team id and its primary color.
    mMainLayout.setBackgroundColor(TeamUtils.getTeamColor(getContext(), team.getTeamId(), team.getPrimaryColor()));
    mScrimView.setColor(TeamUtils.getTeamColor(getContext(), team.getTeamId(), team.getPrimaryColor()));
  }

  /**
   * Each flag names a key and a namespace, with a string resource as its default text.
   */
  @StringFlag(key = "invite_text_label.text",  namespace = "roster_card", defaultTextRes = R.string.send_invite_player_card)
  String invitePlayerCardMessage;

  @StringFlag(key = "sendInvite_button.title",  namespace = "roster_card", defaultTextRes = R.string.send_invite)
  String inviteButtonTitle;

  /**
   * On API 24 and later the legacy mode flag is passed explicitly; older versions use the
   * single-argument form.
   */
  public static Spanned toSpanned(String strHtml) {
    Spanned result;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      result = Html.fromHtml(strHtml, Html.FROM_HTML_MODE_LEGACY);
    } else {
      result = Html.fromHtml(strHtml);
    }
    return result;
  }

  /**
   * Unlike the flip button, this handler checks the listener, so taps before setListener are
   * ignored.
   */
  @OnClick(R.id.main_layout)
  void onWholeCardClicked() {
    if (listener != null) {
      listener.onFlipRequested();
    }
  }

  private boolean closeButtonVisible = true;

  private final Paint grayPaint = new Paint();

  /**
   * The tracking event is logged even without a listener; the loader starts only when there is a
   * listener to handle the invite, and it keeps spinning until hideInviteProgress is called.
   */
  void sendInvite() {
    SipApplication.getInstance().getDomainManager().trackFullEvent("Invite","SendSingle",team.getTeamId(), null,null, player.getMemberId());

    if(listener!=null) {
      mSendInviteButton.showLoader();
      listener.onInviteRequested(player);
    }
  }

  /**
   * A later refreshViews replaces this bitmap with the Glide load or the default avatar.
   */
  public void setPlayerImage(Bitmap bm) {
    if(mPlayerImageView!=null) {
      mPlayerImageView.setImageBitmap(bm);
    }
  }

  public void setCloseButtonVisible(boolean visible) {
    this.closeButtonVisible = visible;
  }

  public void setInviteVisible(boolean visible) {
    this.inviteVisible = visible;
    refreshViews();
  }

  public void hideInviteProgress() {
    mSendInviteButton.hideLoader();
  }

  /**
   * The early return keeps a repeated call from replaying the animation. The button is removed so
   * that only the sent label remains.
   */
  public void showInviteSent() {
    if (mInviteSentIndicator.getVisibility() == View.VISIBLE) return;
    mSendInviteButton.setVisibility(View.GONE);
    Animation showAnim = AnimationUtils.loadAnimation(getContext(), R.anim.show_from_right);
    mInviteSentIndicator.setVisibility(View.VISIBLE);
    mInviteSentIndicator.startAnimation(showAnim);
  }

  public void setListener(FlipCardListener listener) {
    this.listener = listener;
  }
}
