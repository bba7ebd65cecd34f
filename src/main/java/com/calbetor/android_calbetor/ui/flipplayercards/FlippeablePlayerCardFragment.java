/*
 * Shows a player card as a front and a back child fragment and flips between them with a pair of
 * 3D animators. Arguments and saved state go to an injected FlippeablePlayerCardPresenter, which
 * holds the player, team and ownership flags. The fragment reads these back to fill both halves
 * and receives later results through the PlayerCardsView callbacks. Clicks on either half arrive
 * through the two listener interfaces and lead to flips, edits, invites, image changes or closing.
 * The edit and invite screens report back through onActivityResult, which updates the presenter
 * and rebinds both halves.
 */
package com.calbetor.android_calbetor.ui.flipplayercards;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorInflater;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.analytics.GaTracker;
import com.calbetor.android_calbetor.domain.model.Asset;
import com.calbetor.android_calbetor.domain.model.OpenInvite;
import com.calbetor.android_calbetor.domain.model.PlayerHistory;
import com.calbetor.android_calbetor.domain.model.RosterPlayer;
import com.calbetor.android_calbetor.domain.model.Rosterable;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.domain.model.TeamMemberInvite;
import com.calbetor.android_calbetor.helper.ImageUtils;
import com.calbetor.android_calbetor.ui.assets.assetgroups.playerassets.PlayerAlbumsActivity;
import com.calbetor.android_calbetor.ui.base.fragment.AttachImageFragment;
import com.calbetor.android_calbetor.ui.dialogs.ResendInvitationDialog;
import com.calbetor.android_calbetor.ui.editopeninvite.EditOpenInviteActivity;
import com.calbetor.android_calbetor.ui.editplayer.PlayerSettingsActivity;
import com.calbetor.android_calbetor.ui.familyinvites.InviteFamilyActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * Hosts the front and back child fragments of a player card and flips between them. It is the view
 * for playerCardPresenter and the listener for both halves. hasTeam decides whether close buttons show
 * and whether close pops the back stack.
 */
public class FlippeablePlayerCardFragment extends AttachImageFragment implements
    FlippeablePlayerCardBackFragment.FlipListener, FlippeablePlayerCardFrontFragment.FlipCardListener,
        PlayerCardsView {

  /**
   * Read by both bind methods and by onCloseRequested, so it must be settled in onCreate before
   * the view is created.
   */
  private boolean hasTeam;
  /**
   * Both animators are loaded once in onCreate and reused for every flip in either direction.
   * animateFlip retargets them on each call.
   */
  private Animator flipInAnimator;
  private Animator flipOutAnimator;

  @BindView(R.id.fragment_card_flip_background)
  View mBlackOverlayBackground;

  private FlippeablePlayerCardBackFragment backFragment;
  private FlippeablePlayerCardFrontFragment frontFragment;
  /**
   * Injected in onCreate. Every other method that touches the presenter assumes onCreate has
   * already run.
   */
  @Inject
  FlippeablePlayerCardPresenter playerCardPresenter;

  /**
   * The player and team go into the arguments as "player" and "team". onCreate hands the whole
   * bundle to playerCardPresenter.onCreate.
   */
  public static FlippeablePlayerCardFragment newInstance(Rosterable rosterable, Team team){
    FlippeablePlayerCardFragment cardFragment = new FlippeablePlayerCardFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable("player", rosterable);
    bundle.putParcelable("team", team);
    cardFragment.setArguments(bundle);
    return cardFragment;
  }

  /**
   * Same as newInstance, but also stores the "isOwnTeam" boolean. The flag reaches the presenter
   * only through the bundle handed to its onCreate.
   */
  public static FlippeablePlayerCardFragment newOwnTeamInstance(Rosterable rosterable,
      Team team, boolean own){
    FlippeablePlayerCardFragment cardFragment = new FlippeablePlayerCardFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable("player", rosterable);
    bundle.putParcelable("team", team);
    bundle.putBoolean("isOwnTeam", own);
    cardFragment.setArguments(bundle);
    return cardFragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    flipInAnimator = AnimatorInflater.loadAnimator(getContext(), R.animator.card_flip_in);
    flipOutAnimator = AnimatorInflater.loadAnimator(getContext(), R.animator.card_flip_out);
    // Injection has to come before restoreState, which dereferences playerCardPresenter.
    SipApplication.getInstance().createComponent().inject(this);

    Bundle arguments = getArguments();
    if (arguments != null){
      restoreState(arguments);
    }
  }

  @Override
  public void onViewStateRestored(Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);
    // Null on first creation, so this does nothing then. After recreation, playerCardPresenter.onCreate
    // receives what onSaveInstanceState wrote, on top of the arguments applied in onCreate.
    if (savedInstanceState != null){
      restoreState(savedInstanceState);
    }
  }

  /**
   * hasTeam is only ever set to true, never back to false. It becomes true once playerCardPresenter
   * reports a team.
   */
  public void restoreState(Bundle arguments){
    playerCardPresenter.onCreate(arguments);
    if (playerCardPresenter.getTeam() != null){
      hasTeam = true;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_card_flip, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ButterKnife.bind(this, view);

    // Move the camera far away so the 3D flip rotation is not distorted
    float distance = 80000;
    // Scaling by screen density keeps the perceived depth the same across screens. For example, at
    // density 2.0 the camera distance becomes 160000.
    float scale = getActivity().getResources().getDisplayMetrics().density * distance;

    view.setCameraDistance(scale);

    // Both halves must already exist in the child fragment manager under these ids when the view
    // is created. The casts fail if another fragment type sits there.
    frontFragment = (FlippeablePlayerCardFrontFragment) getChildFragmentManager().findFragmentById(R.id.fragment_card_flip_front);
    backFragment = (FlippeablePlayerCardBackFragment) getChildFragmentManager().findFragmentById(R.id.fragment_card_flip_back);

    // Both listeners and both fields are set before attachView. Any presenter callback that runs
    // during attach or loading then finds the halves in place instead of skipping them through the
    // null checks.
    backFragment.setListener(this);
    frontFragment.setListener(this);

    playerCardPresenter.attachView(this);

    // applyOwnTeam writes the flag back into the presenter and adjusts the invite and edit
    // controls before details load and the halves are bound.
    boolean isOwnTeam = playerCardPresenter.isOwnTeam();
    applyOwnTeam(isOwnTeam);
    playerCardPresenter.loadPlayerDetails();

    bindFrontFragment();

    bindBackFragment();
  }

  /**
   * Runs on view creation and again after an edit result, and re-applies all back-side state from
   * playerCardPresenter. The change-profile control always starts out GONE; only setChangeProfileVisibility
   * shows it again.
   */
  private void bindBackFragment() {
    if (playerCardPresenter.getPlayerHistory() != null){
      backFragment.setPlayerHistory(playerCardPresenter.getPlayerHistory());
    }
    if (!playerCardPresenter.isFamilyAccountsEnabled()){
      backFragment.hideFamilyMembers();
    }
    backFragment.setShowCloseButton(hasTeam);
    backFragment.setChangeProfileVisibility(View.GONE);
    backFragment.setPlayer(playerCardPresenter.getPlayer(), playerCardPresenter.getTeam());
  }

  private void bindFrontFragment() {
    frontFragment.setInviteVisible(playerCardPresenter.isInviteVisible());
    frontFragment.setCloseButtonVisible(hasTeam);
    frontFragment.setPlayer(playerCardPresenter.getPlayer(), playerCardPresenter.getTeam());

  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    playerCardPresenter.onSaveInstanceState(outState);
  }


  /**
   * This check and the ones in the callbacks below drop results that arrive before the view exists
   * or after the fragment is detached, instead of touching views that are not there.
   */
  @Override
  public void setChangeProfileVisibility(int visibility) {
    if (backFragment != null && isAdded()){
      backFragment.setChangeProfileVisibility(visibility);
    }
  }

  @Override
  public void setEditCardVisibility(int visibility) {
    if (backFragment != null && isAdded()){
      backFragment.setEditCardVisibility(visibility);
    }
  }

  @Override
  public void showPlayer(Rosterable rosterable, Team team) {
    if (backFragment != null && isAdded()){
      backFragment.setPlayer(rosterable, team);
      // frontFragment is assigned in the same step as backFragment in onViewCreated, so checking
      // the back half covers the front as well.
      frontFragment.setPlayer(rosterable, team);
    }
  }

  @Override
  public void showHistory(PlayerHistory playerHistory) {
    if (backFragment != null && isAdded()){
      backFragment.setPlayerHistory(playerHistory);
    }
  }

  @Override
  public void showPendingInvites(List<TeamMemberInvite> teamMemberInviteList) {
    if (backFragment != null && isAdded()){
      backFragment.setPendingInvites(teamMemberInviteList);
    }
  }

  @Override
  public void showFamilyContacts(List<TeamMemberInvite> teamMemberInviteList) {
    if (backFragment != null && isAdded()){
      backFragment.setFamilyContacts(teamMemberInviteList);
    }
  }

  @Override
  public void setEditable(boolean canEdit) {
    if (backFragment != null && isAdded()){
      // Example: canEdit true for an open invite still gives GONE. Only a player who is not an
      // open invite, with canEdit true, shows the add-family control.
      boolean canShow = canEdit && !playerCardPresenter.getPlayer().isOpenInvite();
      backFragment.setAddFamilyMemberVisibility(canShow ? View.VISIBLE : View.GONE);
    }
  }

  @Override
  public void showAssets(List<Asset> assets) {
    if (backFragment != null && isAdded()){
      backFragment.setRecentAssets(assets);
    }
  }


  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Pairs with attachView in onViewCreated, so each recreated view attaches itself again while
    // the presenter lives on with the fragment.
    playerCardPresenter.detachView();
  }

  @Override
  public void showError(String message) {
    // Snackbar needs an anchor view, so this is meant for calls made while the fragment's view
    // exists.
    Snackbar.make(getView(), message, Snackbar.LENGTH_LONG).show();
  }

  /**
   * The flag is passed straight to showImageSourceDialog. onChangeImageRequested always passes
   * false.
   */
  public void setCardFlipped(boolean flipped) {
    showImageSourceDialog(flipped);
  }

  /**
   * These request codes route onActivityResult. Invites reload only on RESULT_OK, while edit
   * results are handled whatever the result code.
   */
  private static final int INVITE_REQUEST = 40;
  private static final int EDIT_REQUEST = 41;

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == Activity.RESULT_OK && requestCode == INVITE_REQUEST){
      playerCardPresenter.reloadInvites();
    }
    // A removed player closes the card. Otherwise the returned data is applied, and if the edit
    // screen returned no data, handleEditResult does nothing.
    if (requestCode == EDIT_REQUEST){
      if (playerCardPresenter.isPlayerRemoved()){
        onPlayerEdited();
      }else {
        handleEditResult(data);
      }
    }
  }

  public void onPlayerEdited() {
    dismiss();
  }

  public void handleEditResult(Intent data) {
    // The two extras are checked separately. If both are present, the presenter is updated twice
    // and the open invite is applied last. Each update reloads details before rebinding, so both
    // halves show the new values.
    if (data != null && data.hasExtra("player")){
      RosterPlayer rosterPlayer = data.getParcelableExtra("player");
      playerCardPresenter.updatePlayer(rosterPlayer);
      playerCardPresenter.loadPlayerDetails();
      bindBackFragment();
      bindFrontFragment();
    }
    if (data != null && data.hasExtra("openInvite")){
      OpenInvite openInvite = data.getParcelableExtra("openInvite");
      playerCardPresenter.updatePlayer(openInvite);
      playerCardPresenter.loadPlayerDetails();
      bindBackFragment();
      bindFrontFragment();
    }
  }


  @Override
  protected void onImageReady(Bitmap photo) {
    // Both halves show the new bitmap before the upload starts, so the card changes without
    // waiting for the server.
    super.onImageReady(photo);
    if (backFragment != null){
      backFragment.setPlayerImage(photo);
    }
    if (frontFragment != null){
      frontFragment.setPlayerImage(photo);
    }
    // The temporary file is named from the bitmap's hash code, and the presenter uploads from the
    // returned path.
    String path = ImageUtils.saveTempImage(String.valueOf(photo.hashCode()), photo, 512, 512);
    playerCardPresenter.uploadPhoto(path);
    Snackbar.make(getView(), getString(R.string.your_image_is_being_uploaded), Snackbar.LENGTH_LONG).show();
  }

  @Override
  public void showInviteSent() {
    if (frontFragment != null){
      frontFragment.showInviteSent();
    }
  }

  @Override
  public void showInvitationResent(String inviteId, String statusText) {
    Snackbar.make(getView(), getString(R.string.fa_invitation_resent), Snackbar.LENGTH_LONG).show();
    if (backFragment != null){
      // Clears the status that refreshInviteStatus set when the resend began, then writes
      // statusText for that invite id.
      backFragment.resetInviteStatus(inviteId);
      backFragment.setInviteText(inviteId, statusText);
    }
  }

  public void dismiss() {
    // commitAllowingStateLoss lets this run from onActivityResult even after the activity has
    // saved its state, where a plain commit would throw.
    getActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
  }

  @Override
  public void showResendError(String inviteId, String error) {
    Snackbar.make(getView(), error, Snackbar.LENGTH_LONG).show();
    if (backFragment != null){
      backFragment.resetInviteStatus(inviteId);
    }

  }


  public void applyOwnTeam(boolean isOwn) {
    playerCardPresenter.setOwnTeam(isOwn);

    if (frontFragment != null){
      // Example: on the own team, an open invite still hides the invite button. Only an own-team
      // player who is not an open invite shows it.
      frontFragment.setInviteVisible(isOwn && !playerCardPresenter.getPlayer().isOpenInvite());
    }
    if (backFragment != null){
      backFragment.setEditable(isOwn);
      // Details are reloaded only when the back half exists. A call made before onViewCreated just
      // records the flag in the presenter.
      playerCardPresenter.loadPlayerDetails();
    }
  }

  @Override
  public void showInviteError(String errorMessage) {
    showError(errorMessage);
    if (frontFragment != null){
      frontFragment.hideInviteProgress();
    }
  }


  @Override
  public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
    Animation animation = super.onCreateAnimation(transit, enter, nextAnim);
    // Falls back to loading nextAnim directly when the superclass returns nothing. With no
    // animation at all, the overlay is left alone.
    if (animation == null && nextAnim != 0) {
      animation = AnimationUtils.loadAnimation(getActivity(), nextAnim);
    }
    // Fade the dark overlay along with the fragment transition
    if (animation != null){
      // The dark overlay fades in over 800 ms when the card enters and fades out over 300 ms when
      // it leaves.
      if (enter){
        AlphaAnimation alphaInAnimation = new AlphaAnimation(0.f, 1.f);
        alphaInAnimation.setFillAfter(true);
        // Filling before and after keeps the overlay at its start alpha until the fade begins and
        // at its end alpha afterwards.
        alphaInAnimation.setFillBefore(true);
        alphaInAnimation.setDuration(800);
        mBlackOverlayBackground.startAnimation(alphaInAnimation);
      }else {
        AlphaAnimation alphaInAnimation = new AlphaAnimation(1.f, 0.f);
        alphaInAnimation.setFillAfter(true);
        alphaInAnimation.setFillBefore(true);
        alphaInAnimation.setDuration(300);
        mBlackOverlayBackground.startAnimation(alphaInAnimation);
      }
    }
    return animation;
  }

  public void animateFlip(final View from, final View to){
    // The shared animators from onCreate get new targets on every call, which lets one pair serve
    // both flip directions.
    flipOutAnimator.setTarget(from);
    flipInAnimator.setTarget(to);

    // Hardware layers let each frame of the rotation draw from a cached texture instead of
    // redrawing the view contents.
    to.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    from.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    AnimatorSet animationSet = new AnimatorSet();
    animationSet.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationStart(Animator animation) {
        // Both sides stay visible during the rotation. At the end only `to` remains visible, and
        // INVISIBLE keeps the hidden half's layout space while it stops drawing.
        to.setVisibility(View.VISIBLE);
        from.setVisibility(View.VISIBLE);
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        to.setVisibility(View.VISIBLE);
        from.setVisibility(View.INVISIBLE);
      }
    });
    animationSet.playTogether(flipOutAnimator, flipInAnimator);
    animationSet.start();
  }

  public void popBackStack() {
    if (getFragmentManager() != null){
      // popBackStackImmediate pops right away rather than scheduling the pop for later.
      getFragmentManager().popBackStackImmediate();
    }
  }

  @Override
  public void onCloseRequested() {
    // Without a team, a close request is ignored. The bind methods also pass hasTeam to both
    // halves' close-button setters.
    if (hasTeam){
      popBackStack();
    }
  }

  @Override
  public void onFlipClicked() {
    SipApplication.getInstance().getDomainManager().trackEventWithStringValue("RosterPlayer",
            "Flip",
            playerCardPresenter.getPlayer().getTrackingLabel(), "", null);
    // Called from the back half: the back rotates out and the front rotates in. onFlipRequested
    // below does the reverse and also records a screen view.
    animateFlip(backFragment.getView(), frontFragment.getView());
  }

  @Override
  public void onFlipRequested() {
    SipApplication.getInstance().getDomainManager().trackEventWithStringValue("RosterPlayer",
            "Flip",
            playerCardPresenter.getPlayer().getTrackingLabel(), "", null);
    animateFlip(frontFragment.getView(), backFragment.getView());
    GaTracker.fromFragment(this).trackScreen("Roster Member Detail");
  }

  @Override
  public void onInviteRequested(Rosterable rosterable) {
    playerCardPresenter.invitePlayer(rosterable);
  }

  @Override
  public void onEditRequested(Rosterable player, Team team) {
    Intent intent;
    // isOpenInvite decides both the edit screen and the cast. Both screens report back under
    // EDIT_REQUEST.
    if (player.isOpenInvite()){
      intent = EditOpenInviteActivity.createIntent(getContext(), (OpenInvite) player, team);
    }else {
      intent = PlayerSettingsActivity.newIntent(getContext(), (RosterPlayer) player, team);
    }
    startActivityForResult(intent, EDIT_REQUEST);
    getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
  }

  @Override
  public void onAddFamilyRequested() {
    SipApplication.getInstance().getDomainManager().trackInviteFamily("start", null, null);
    Intent intent = new Intent(getContext(), InviteFamilyActivity.class);
    // Using INVITE_REQUEST makes a successful result reload the invites in onActivityResult.
    startActivityForResult(intent, INVITE_REQUEST);
    getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
  }

  @Override
  public void onChangeImageRequested() {
    setCardFlipped(false);
  }

  @Override
  public void onViewAllRequested() {
    // Started without a request code, so returning from the albums screen triggers no reload here.
    Intent photoIntent = PlayerAlbumsActivity.createIntent(getActivity(), (RosterPlayer) playerCardPresenter.getPlayer(), playerCardPresenter.getTeam());
    startActivity(photoIntent);
    getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
  }

  /**
   * This overload takes an existing TeamMemberInvite and offers to resend it, while the Rosterable
   * overload asks the presenter to invite the player.
   */
  @Override
  public void onInviteRequested(final TeamMemberInvite teamMemberInvite) {
    ResendInvitationDialog dialog = ResendInvitationDialog.newInstance(teamMemberInvite);
    dialog.setListener(new ResendInvitationDialog.ResendListener() {
      @Override
      public void onResend(String inviteId, String email) {
        playerCardPresenter.resendInvite(inviteId, email);
        // The invite is marked as in progress right away. showInvitationResent and showResendError
        // both clear that state by invite id.
        if (backFragment != null){
          backFragment.refreshInviteStatus(teamMemberInvite.getInviteId());
        }
      }
    });
    dialog.show(getChildFragmentManager(), "invitations");
  }

}
