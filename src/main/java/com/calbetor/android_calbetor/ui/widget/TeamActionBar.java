/*
 * Inflates a team header bar, binds its child views, and starts with every optional control hidden
 * and disabled. Public show and hide methods then slide each control in or out. The Team passed to
 * setTeam supplies the name and background colour, and showInvites, showStoreBanner and the click
 * handlers read it without null checks, so setTeam must run before them. Taps go to one
 * ActionsListener, and album filter selections from the embedded AlbumFilterView go to an
 * AlbumFilterChangeListener. Show methods return early when the control is already visible, and
 * most animated hide methods change visibility only when the slide-out animation ends.
 */
package com.calbetor.android_calbetor.ui.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.TeamUtils;

/**
 * Action bar showing the team name and the team related actions.
 */
public class TeamActionBar extends RelativeLayout implements AlbumFilterView.AlbumFilterListener
{
	/**
	 * Receives filter changes relayed by selectPage; while null, selections are silently dropped.
	 */
	private AlbumFilterChangeListener albumFilterListener;
	/**
	 * Receives every tap from the bound controls; it is never null-checked, so it must be set
	 * before the user can tap anything.
	 */
	private ActionsListener actionsListener;

	/**
	 * When true, showInvites also slides in the digital pass icon; defaults to false until
	 * setShowDigitalPasses is called.
	 */
	private boolean showDigitalPasses;

	@BindView(R.id.team_name)
	TextView mTeamName;

	/**
	 * Shop button.
	 */
	@BindView(R.id.shop_button)
	Button mShopButton;

	@BindView(R.id.digital_pass_layout)
	View mDpLayout;

	@BindView(R.id.digital_pass_icon)
	View mDpIcon;

	@BindView(R.id.store_layout)
	View mStoreLayout;

	@BindView(R.id.action_bar)
	View mActionBar;

	@BindView(R.id.refresh_schedule_button)
	View mRefreshScheduleButton;

	@BindView(R.id.calendar_icon)
	TextView mCalendarIcon;

	@BindView(R.id.refresh_schedule_loader)
	View mRefreshScheduleLoader;

	@BindView(R.id.refresh_schedule)
	View mRefreshScheduleContainer;

	@BindView(R.id.invite_button)
	View mInviteButton;

	@BindView(R.id.album_filter_view)
	AlbumFilterView mAlbumFilter;

	@BindView(R.id.invites_badges)
	TextView mInvitesBadge;

	/**
	 * Only updateTeamInfo guards against this being null; showInvites, showStoreBanner,
	 * onShopClicked and onDigitalPassClicked dereference it directly.
	 */
	private Team team;

	/**
	 * Default constructor.
	 *
	 * @param context  The context.
	 */
	public TeamActionBar(Context context)
	{
		super(context);
		// Both constructors funnel into init, so the layout is inflated and bound whether the view
		// is built in code or from XML.
		init(context, null);
	}

	/**
	 * Default constructor.
	 *
	 * @param context  The context.
	 * @param attrs    The attributes.
	 */
	public TeamActionBar(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context, attrs);
	}

	/**
	 * Inflates the view layout.
	 *
	 * @param context  The context.
	 * @param attrs    The attributes.
	 */
	private void init(Context context, AttributeSet attrs)
	{
		LayoutInflater inflater = (LayoutInflater)context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Attaching to this view makes it the parent of the inflated children, so ButterKnife can
		// look up their ids on this.
		inflater.inflate(R.layout.view_team_action_bar, this, true);
		// Binding must follow inflation, otherwise the @BindView ids are not yet in the hierarchy.
		ButterKnife.bind(this, this);

		SipApplication application = SipApplication.getInstance();
		// Feature-flag bindings are applied before hideAllViews, so the hidden start state set
		// below is applied after them.
		application.getFeatureFlags().bindViews(getContext(), this, null);

		hideAllViews();
	}

	/**
	 * The show and hide guards compare against exact constants (VISIBLE, INVISIBLE or GONE), so
	 * the start value chosen here for each view decides whether the first show or hide call
	 * animates.
	 */
	private void hideAllViews() {
		mTeamName.setVisibility(INVISIBLE);

		mInviteButton.setVisibility(INVISIBLE);
		mInviteButton.setEnabled(false);

		mStoreLayout.setVisibility(GONE);
		mShopButton.setEnabled(false);

		mRefreshScheduleContainer.setVisibility(GONE);
		mRefreshScheduleButton.setEnabled(false);
		mRefreshScheduleLoader.setVisibility(INVISIBLE);

		mCalendarIcon.setEnabled(false);
		mCalendarIcon.setVisibility(INVISIBLE);

		mDpLayout.setVisibility(GONE);
		mDpIcon.setVisibility(GONE);

		// Registering here lets the filter view's selections reach selectPage and from there the
		// external listener.
		mAlbumFilter.setAlbumFilterListener(this);
	}

	/**
	 * Updates the team name and team background color.
	 */
	public void updateTeamInfo()
	{
		// With no team set, the bar keeps whatever name and colour it had.
		if (mTeamName != null && team != null)
		{
			mTeamName.setText(team.getName());

			// Only the exact lowercase string "ffffff" gets light grey; for example "FFFFFF" or
			// "#ffffff" still go through TeamUtils.getTeamColor.
			if("ffffff".equals(team.getPrimaryColor()))
			{
				mActionBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_light));
			}
			else
			{
				mActionBar.setBackgroundColor(TeamUtils.getTeamColor(getContext(),
						team.getTeamId(), team.getPrimaryColor()));
			}
		}
	}

	/**
	 * Shows the schedule refresh icon if it is hidden.
	 */
	public void showRefreshSchedule()
	{
		// Already shown, will not animate the view in or out
		if (mRefreshScheduleContainer.getVisibility() == View.VISIBLE)
		{
			return;
		}

		Animation animation = AnimationUtils.loadAnimation(getContext(),
				R.anim.show_from_right);

		// The container is made visible and the button enabled at once, while the animation only
		// plays the slide-in.
		mRefreshScheduleContainer.setVisibility(View.VISIBLE);
		mRefreshScheduleButton.setEnabled(true);
		mRefreshScheduleContainer.startAnimation(animation);
	}

	/**
	 * Hides the schedule refresh icon if it is shown.
	 */
	public void hideRefreshSchedule()
	{
		// Already hidden, will not animate the view in or out
		if (mRefreshScheduleContainer.getVisibility() == View.GONE)
		{
			return;
		}

		Animation animation = AnimationUtils.loadAnimation(getContext(),
				R.anim.hide_to_right);

		// Hiding and disabling wait for the animation end, so the container stays VISIBLE while
		// sliding out; a showRefreshSchedule call during that time returns early and the container
		// still ends up GONE.
		animation.setAnimationListener(new Animation.AnimationListener()
		{
			@Override
			public void onAnimationStart(Animation animation)
			{

			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{

			}

			@Override
			public void onAnimationEnd(Animation animation)
			{
				mRefreshScheduleContainer.setVisibility(View.GONE);
				mRefreshScheduleButton.setEnabled(false);
			}
		});

		mRefreshScheduleContainer.startAnimation(animation);
	}

	/**
	 * Shows the schedule icon if it is hidden.
	 */
	public void showCalendarIcon()
	{
		// Already shown, will not animate the view in or out
		if (mCalendarIcon.getVisibility() == View.VISIBLE)
		{
			return;
		}

		Animation animation = AnimationUtils.loadAnimation(getContext(),
				R.anim.show_from_left);

		mCalendarIcon.setVisibility(View.VISIBLE);
		mCalendarIcon.setEnabled(true);
		mCalendarIcon.startAnimation(animation);
	}

	/**
	 * Hides the schedule icon.
	 */
	public void hideCalendarIcon()
	{
		// The calendar icon uses INVISIBLE rather than GONE, so it keeps its space in the layout
		// while hidden.
		if (mCalendarIcon.getVisibility() == View.INVISIBLE)
		{
			return;
		}

		Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.hide_to_left);

		animation.setAnimationListener(new Animation.AnimationListener()
		{
			@Override
			public void onAnimationStart(Animation animation)
			{

			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{

			}

			@Override
			public void onAnimationEnd(Animation animation)
			{
				mCalendarIcon.setVisibility(View.INVISIBLE);
				mCalendarIcon.setEnabled(false);
			}
		});

		mCalendarIcon.startAnimation(animation);
	}

	public void setShowDigitalPasses(boolean showDigitalPasses) {
		this.showDigitalPasses = showDigitalPasses;
	}

	/**
	 * Displays the invite button with the open invite count, and the digital pass icon when enabled.
	 */
	public void showInvites()
	{
		// Open invites are roster size minus reserved count; a roster of 12 with 9 reserved shows
		// a badge of "3", while 9 reserved out of 9 takes the else branch and hides both button
		// and badge.
		if (team.getRosterSize()>team.getReservedCount())
		{
			int count = team.getRosterSize()-team.getReservedCount();
			mInvitesBadge.setText(String.valueOf(count));
			mInvitesBadge.setVisibility(View.VISIBLE);

			// The badge is updated before this guard, so an already visible button gets the new
			// count without replaying its animation.
			if (mInviteButton.getVisibility() == View.VISIBLE)
			{
				return;
			}

			Animation animation = AnimationUtils.loadAnimation(getContext(),
					R.anim.show_from_right);

			mInviteButton.setVisibility(View.VISIBLE);
			mInviteButton.setEnabled(true);
			mInviteButton.startAnimation(animation);
		} else {
			// Hidden immediately with no animation, and the button's enabled state is left
			// unchanged.
			mInviteButton.setVisibility(INVISIBLE);
			mInvitesBadge.setVisibility(INVISIBLE);
		}

		// Reached only when the invite button was not already visible, because the early return
		// above exits the method; once reached, the icon replays its slide-in on every call since
		// there is no visibility guard.
		if (showDigitalPasses) {
			Animation animation = AnimationUtils.loadAnimation(getContext(),
					R.anim.show_from_left);
			mDpIcon.setVisibility(View.VISIBLE);
			mDpIcon.startAnimation(animation);
		}
	}

	public void hideInvites(boolean animate) {
		// Without animation, the icon and button are hidden at once; the badge is left as it was.
		if (!animate) {
			mDpIcon.setVisibility(View.GONE);
			mInviteButton.setVisibility(INVISIBLE);
			mInviteButton.setEnabled(false);
		} else {
			// Returning here also skips hiding the digital pass icon.
			if (mInviteButton.getVisibility() == View.INVISIBLE)
			{
				return;
			}

			Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.hide_to_right);

			animation.setAnimationListener(new Animation.AnimationListener()
			{
				@Override
				public void onAnimationStart(Animation animation)
				{

				}

				@Override
				public void onAnimationRepeat(Animation animation)
				{

				}

				@Override
				public void onAnimationEnd(Animation animation)
				{
					mInviteButton.setVisibility(View.INVISIBLE);
					mInviteButton.setEnabled(false);
				}
			});

			mInviteButton.startAnimation(animation);
			// The icon disappears at once while the invite button is still sliding out.
			mDpIcon.setVisibility(View.GONE);
		}
	}

	/**
	 * Displays the Store banner to the user.
	 */
	public void showStoreBanner()
	{
		// The banner appears only when the flag is on, the league is exactly "OPEN" and the season
		// is non-empty; in any other case the method changes nothing.
		if (!SipApplication.getInstance().getFeatureFlags().getBoolean("team_store.bannerEnabled.bool"))
		{
			return;
		}

		if (!"OPEN".equals(team.getLeague()) || TextUtils.isEmpty(team.getSeason()))
		{
			return;
		}

		// Enabled before the visibility guard, so an already visible banner is still made
		// tappable.
		mShopButton.setEnabled(true);

		if (mStoreLayout.getVisibility() == View.VISIBLE)
		{
			return;
		}

		Animation animation = AnimationUtils.loadAnimation(getContext(),
				R.anim.show_from_left);

		mStoreLayout.setVisibility(View.VISIBLE);
		mStoreLayout.startAnimation(animation);
	}

	/**
	 * Removes the Store banner to the user.
	 */
	public void hideStoreBanner()
	{
		// With the flag off, the method returns before disabling the shop button.
		if (!SipApplication.getInstance().getFeatureFlags().getBoolean("team_store.bannerEnabled.bool"))
		{
			return;
		}

		mShopButton.setEnabled(false);

		if (mStoreLayout.getVisibility() == View.INVISIBLE)
		{
			return;
		}

		Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.hide_to_left);

		animation.setAnimationListener(new Animation.AnimationListener()
		{
			@Override
			public void onAnimationStart(Animation animation)
			{

			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{

			}

			@Override
			public void onAnimationEnd(Animation animation)
			{
				// The layout ends INVISIBLE after sliding out, so it keeps its space in the
				// layout.
				mStoreLayout.setVisibility(View.INVISIBLE);
			}
		});

		mStoreLayout.startAnimation(animation);
	}

	/**
	 * Displays/Animates the team Title if it is not currently being displayed.
	 */
	public void showTeamName()
	{
		if (mTeamName.getVisibility() == View.VISIBLE)
		{
			return;
		}

		Animation animation = AnimationUtils.loadAnimation(getContext(),
				R.anim.show_from_left);

		mTeamName.setVisibility(View.VISIBLE);
		mTeamName.startAnimation(animation);
	}

	/**
	 * Removes/Animates the team name if it is being displayed to the user.
	 */
	public void hideTeamName()
	{
		if (mTeamName.getVisibility() == View.INVISIBLE)
		{
			return;
		}

		Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.hide_to_left);

		animation.setAnimationListener(new Animation.AnimationListener()
		{
			@Override
			public void onAnimationStart(Animation animation)
			{

			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{

			}

			@Override
			public void onAnimationEnd(Animation animation)
			{
				mTeamName.setVisibility(View.INVISIBLE);
			}
		});

		mTeamName.startAnimation(animation);
	}

	/**
	 * Show the loader image while refreshing the schedule.
	 */
	public void showRefreshLoader()
	{

		// The loader replaces the refresh button; the button is disabled and removed from layout
		// while the refresh runs.
		if (mRefreshScheduleLoader.getVisibility() == View.VISIBLE)
		{
			return;
		}

		mRefreshScheduleButton.setEnabled(false);
		mRefreshScheduleLoader.setVisibility(View.VISIBLE);
		mRefreshScheduleButton.setVisibility(View.GONE);
	}

	/**
	 * Hide the loader image once schedule has finished refreshing.
	 */
	public void hideRefreshLoader()
	{
		// The guard checks the button rather than the loader, since the button is the view this
		// method brings back.
		if (mRefreshScheduleButton.getVisibility() == View.VISIBLE)
		{
			return;
		}

		mRefreshScheduleButton.setEnabled(true);
		mRefreshScheduleLoader.setVisibility(View.GONE);
		mRefreshScheduleButton.setVisibility(View.VISIBLE);
	}

	public void showAlbumFilter()
	{
		// No visibility guard, so the slide-in animation replays on every call.
		Animation animation = AnimationUtils.loadAnimation(getContext(),
				R.anim.show_from_right);

		mAlbumFilter.setVisibility(View.VISIBLE);
		mAlbumFilter.startAnimation(animation);
	}

	public void hideAlbumFilter()
	{
		// Hidden immediately, without an animation.
		mAlbumFilter.setVisibility(View.GONE);
	}

	public void showDigitalPassLayout()
	{
		if(mDpLayout.getVisibility() == View.VISIBLE)
		{
			return;
		}

		Animation animation = AnimationUtils.loadAnimation(getContext(),
				R.anim.show_from_right);

		mDpLayout.setVisibility(View.VISIBLE);
		mDpLayout.startAnimation(animation);
	}

	public void setTeam(Team team) {
		// Name and colour refresh at once; whether the name is shown is controlled separately by
		// showTeamName and hideTeamName.
		this.team = team;
		updateTeamInfo();
	}

	public void setOnCalendarClicked(OnClickListener calendarClickListener)
	{
		// This is the calendar icon's own handler; a tap on the bar itself instead reaches
		// onCalendarTapped through onActionBarClicked.
		mCalendarIcon.setOnClickListener(calendarClickListener);
	}

	@OnClick(R.id.shop_button)
	void onShopClicked()
	{
		// The tracking event is sent before the listener is notified.
		SipApplication.getInstance().getDomainManager().trackEventWithStringValue("Store", "Shop.TeamBanner", team.getTeamId(),
				"", null);
		actionsListener.onShopTapped();
	}

	@OnClick(R.id.refresh_schedule_button)
	void onRefreshScheduleClicked() {
		// The loader is shown before notifying the listener, and it stays until the caller invokes
		// hideRefreshLoader.
		showRefreshLoader();
		actionsListener.onRefreshTapped();
	}

	@OnClick(R.id.invite_button)
	void onInvitesClicked() {
		actionsListener.onInvitesTapped();
	}

	@OnClick(R.id.action_bar)
	void onActionBarClicked() {
		actionsListener.onCalendarTapped();
	}

	/**
	 * The banner layout and the small icon share one handler, so both report the same tracking
	 * event and callback.
	 */
	@OnClick({R.id.digital_pass_layout, R.id.digital_pass_icon})
	void onDigitalPassClicked() {
		SipApplication.getInstance().getDomainManager().trackTeamEvent(
				"DigitalPass", "Tap",
				"DigitalPass.TeamBanner",
				team.getTeamId());
		actionsListener.onDigitalPassTapped();
	}

	/**
	 * Forwards the filter value from AlbumFilterView unchanged.
	 */
	@Override
	public void selectPage(int filter)
	{
		if (albumFilterListener != null)
			albumFilterListener.onFilterChanged(filter);

	}

	public void setOnAlbumFilterChanged(AlbumFilterChangeListener albumFilterListener) {
		this.albumFilterListener = albumFilterListener;
	}

	public void setActionsListener(ActionsListener actionsListener)
	{
		this.actionsListener = actionsListener;
	}

	/**
	 * Gives direct access to the embedded filter view instead of the listener relay.
	 */
	@Deprecated
	public AlbumFilterView getAlbumFilterView()
	{
		return mAlbumFilter;
	}

	/**
	 * Receives the filter value chosen in the embedded AlbumFilterView.
	 */
	public interface AlbumFilterChangeListener
	{
		void onFilterChanged(int filter);
	}

	/**
	 * Callbacks for taps on the shop button, action bar, invite button, refresh button and digital
	 * pass views.
	 */
	public interface ActionsListener
	{
		void onShopTapped();

		void onCalendarTapped();

		void onInvitesTapped();

		void onRefreshTapped();

		void onDigitalPassTapped();
	}
}
