/*
 * Shows one event as a header row: a status label on a colored strip, the home team on top and the
 * away team below with logos, scores and tinted names, the start date, and an overflow button.
 * setEvent stores the event and the overflow flag, then updateViews fills every view from them.
 * updateViews does nothing until the views are bound and an event is set, so a setEvent call made
 * before binding draws nothing until setEvent is called again. A click on the overflow button
 * hands the stored event and the button view to the listener given to setmActionsListener.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.helper.DateUtils;
import com.calbetor.android_calbetor.helper.TeamUtils;
import com.calbetor.android_calbetor.ui.eventdetail.live.feed.LiveFeedAdapter;
import com.calbetor.android_calbetor.ui.widget.TeamLogoView;

import java.util.Locale;

public class ListItemLiveHeader extends RelativeLayout {

    @BindView(R.id.status) TextView mStatus;
    @BindView(R.id.top_team) TextView mTopTeam;
    @BindView(R.id.bottom_team) TextView mBottomTeam;
    @BindView(R.id.date) TextView mDate;
    @BindView(R.id.top_team_score) TextView mTopTeamScore;
    @BindView(R.id.bottom_team_score) TextView mBottomTeamScore;
    @BindView(R.id.bottom_team_logo) TeamLogoView mBottomTeamLogo;
    @BindView(R.id.top_team_logo) TeamLogoView mTopTeamLogo;
    @BindView(R.id.status_container) View mStatusContainer;
    @BindView(R.id.overflow_actions) View mOverflowActions;

    /**
     * Receives overflow clicks; may stay null, in which case clicks are ignored.
     */
    private LiveFeedAdapter.VideoActionsListener actionsListener;
    private Event event;
    private boolean allowOverflow;

    public ListItemLiveHeader(Context context) {
        super(context);
    }

    public ListItemLiveHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The flag only allows the overflow button; updateViews still hides it for events that have
     * not started.
     */
    public void setEvent(Event item, boolean allowOverflow) {
        this.event = item;
        this.allowOverflow = allowOverflow;
        updateViews();
    }

    private void updateViews() {
        // mDate stands in for all bound views: it is null before binding and after unbind, and the
        // method then returns without touching any view.
        if (mDate == null || event == null) return;

        // The button shows only when allowed and the start is already in the past; an event
        // starting in an hour keeps it hidden even with allowOverflow true.
        if(allowOverflow && event.getParsedStartDate().before(DateUtils.getNow())) {
            mOverflowActions.setVisibility(VISIBLE);
        }else {
            mOverflowActions.setVisibility(GONE);
        }

        String statusText = event.getGameStatus(DateUtils.getNow());

        // The status is matched against the localized strings, and only the live and cancelled
        // cases recolor the strip; any other status leaves the container's current background
        // unchanged.
        if(statusText.equals(getContext().getString(R.string.live_game))) {
            mStatusContainer.setBackgroundColor(getResources().getColor(R.color.accent));
        }else if (statusText.equals(getContext().getString(R.string.cancelled))){
            mStatusContainer.setBackgroundColor(getResources().getColor(R.color.feed_event_canceled));
        }

        mStatus.setText(statusText);
        // Locale.US keeps the upper-casing independent of the device language. A null name leaves
        // whatever text the view already had.
        if (event.getHomeTeamName() != null) mTopTeam.setText(event.getHomeTeamName().toUpperCase(Locale.US));
        if (event.getAwayTeamName() != null) mBottomTeam.setText(event.getAwayTeamName().toUpperCase(Locale.US));

        mTopTeamLogo.setVisibility(VISIBLE);
        mTopTeamLogo.setColor(TeamUtils.getTeamColor(getContext(), event.getHomeTeamName(), event.getHomeTeamPrimaryColor(), false));
        mTopTeamLogo.setTeamData(event.getHomeTeamLogoUrl(), event.getHomeTeamLabel(), event.getHomeTeamPrimaryColor(), event.getHomeTeamSecondaryColor());

        // A missing score is written as empty text so no earlier value remains in the view.
        if(event.getHomeScore() != null) mTopTeamScore.setText(String.valueOf(event.getHomeScore().getValue()));
        else mTopTeamScore.setText("");

        mBottomTeamLogo.setVisibility(VISIBLE);
        mBottomTeamLogo.setColor(TeamUtils.getTeamColor(getContext(), event.getAwayTeamName(), event.getAwayTeamPrimaryColor(), false));
        mBottomTeamLogo.setTeamData(event.getAwayTeamLogoUrl(), event.getAwayTeamLabel(), event.getAwayTeamPrimaryColor(), event.getAwayTeamSecondaryColor());

        if(event.getAwayScore() != null) mBottomTeamScore.setText(String.valueOf(event.getAwayScore().getValue()));
        else mBottomTeamScore.setText("");
        mDate.setText(event.getFormattedStartWeekdayDateTime());

        // Name colors come from each team's primary color, with TeamUtils supplying its fallback
        // when that color is unusable.
        mBottomTeam.setTextColor(TeamUtils.getColorOrDefault(getContext(), event.getAwayTeamPrimaryColor()));
        mTopTeam.setTextColor(TeamUtils.getColorOrDefault(getContext(), event.getHomeTeamPrimaryColor()));
    }

    public void setmActionsListener(LiveFeedAdapter.VideoActionsListener listener) {
        this.actionsListener = listener;
    }

    @OnClick(R.id.overflow_actions)
    void onOverflowActionsClicked() {
        // The event passed is the one from the last setEvent call, or null if none was made.
        if(actionsListener != null) actionsListener.onVideoClicked(event, mOverflowActions);
    }
}
