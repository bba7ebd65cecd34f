/*
 * Renders one tagged event row in a list. bind stores an Event and a selection flag, then
 * updateContent picks a layout from the event's type string. Game rows show both teams. Practice
 * and Other rows first show both teams, then bindMatchingTeam redraws the top slot with the side
 * whose id matches the event's team id, and the bottom slot becomes a plain label with its logo
 * hidden. The selection flag lives in this view and is mirrored on the checkbox; taps on the row
 * or the checkbox both report the event to the listener given through setmListener.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.helper.TeamUtils;
import com.calbetor.android_calbetor.ui.widget.TeamLogoView;

import java.util.Locale;

public class ListItemTagEvent extends RelativeLayout
{
    @BindView(R.id.time_container)
    View mTimeContainer;
    @BindView(R.id.top_team)
    TextView mTopTeam;
    @BindView(R.id.bottom_team)
    TextView mBottomTeam;
    @BindView(R.id.bottom_team_logo)
    TeamLogoView mBottomTeamLogo;
    @BindView(R.id.top_team_logo)
    TeamLogoView mTopTeamLogo;
    @BindView(R.id.selected_checkbox)
    CheckBox mCheckbox;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.type)
    TextView mType;

    private Event event;
    /**
     * Backing value for the overridden isSelected and setSelected, kept here instead of in View's
     * own selected state.
     */
    private boolean selected = false;
    private EventSelectionListener listener;

    public ListItemTagEvent(Context context)
    {
        super(context);
    }

    public ListItemTagEvent(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * If the views are not bound yet, updateContent returns without drawing, so the stored event
     * is shown only when bind runs again after binding.
     */
    public void bind(Event event, boolean selected)
    {
        this.event = event;
        this.selected = selected;
        updateContent();
    }

    private void updateContent()
    {
        // mTimeContainer stands in for all bound views: it is null before binding and after unbind
        // clears the fields.
        if (mTimeContainer == null || event == null) {
            return;
        }

        // The match is exact and case-sensitive. A null or unlisted type skips every bind method,
        // so the row keeps the text and colors from whatever was drawn before and only the
        // checkbox is updated.
        if (event.getEventType() != null) {
            switch (event.getEventType()) {
                case "Game": {
                    bindGame();
                    break;
                }
                case "Practice": {
                    bindPractice();
                    break;
                }
                case "Other": {
                    bindEvent();
                    break;
                }
            }
        }
        if (mCheckbox != null) mCheckbox.setChecked(selected);
    }


    /**
     * Reads the local flag. The setSelected below does not call super, so View's own selected
     * drawable state is left as it was.
     */
    @Override
    public boolean isSelected()
    {
        return selected;
    }

    @Override
    public void setSelected(boolean selected)
    {
        this.selected = selected;
        if (mCheckbox != null) mCheckbox.setChecked(selected);
    }

    /**
     * Home team goes in the top slot and away in the bottom. Names are upper-cased with Locale.US
     * so the result does not depend on the device locale. A null name leaves the previous text in
     * place.
     */
    private void bindTeams()
    {
        if (event.getHomeTeamName() != null) mTopTeam.setText(event.getHomeTeamName().toUpperCase(Locale.US));
        if (event.getAwayTeamName() != null) mBottomTeam.setText(event.getAwayTeamName().toUpperCase(Locale.US));
        mTopTeamLogo.setVisibility(VISIBLE);
        mTopTeamLogo.setColor(TeamUtils.getTeamColor(getContext(), event.getTeamId(), event.getHomeTeamPrimaryColor(), false));
        mTopTeamLogo.setTeamData(event.getHomeTeamLogoUrl(), event.getHomeTeamLabel(), event.getHomeTeamPrimaryColor(), event.getHomeTeamSecondaryColor());
        // Practice and Other rows set this logo INVISIBLE, so every bind makes it visible again
        // before any later step hides it.
        mBottomTeamLogo.setVisibility(VISIBLE);
        mBottomTeamLogo.setColor(TeamUtils.getTeamColor(getContext(), event.getTeamId(), event.getAwayTeamSecondaryColor(), false));
        mBottomTeamLogo.setTeamData(event.getAwayTeamLogoUrl(), event.getAwayTeamLabel(), event.getAwayTeamSecondaryColor(), event.getHomeTeamSecondaryColor());

        // All-day events show the all_day string in place of a start time.
        if (event.isAllDay()) {
            mTime.setText(getContext().getString(R.string.all_day));
        }
        else {
            mTime.setText(event.getFormattedStartTime());
        }

        mBottomTeam.setTextColor(TeamUtils.getColorOrDefault(getContext(), event.getAwayTeamSecondaryColor()));
        mTopTeam.setTextColor(TeamUtils.getColorOrDefault(getContext(), event.getHomeTeamPrimaryColor()));
    }

    private void bindGame()
    {
        bindTeams();

        mTimeContainer.setBackgroundColor(getResources().getColor(R.color.feed_game_added));
        mType.setText(getResources().getString(R.string.type_game));
    }

    private void bindPractice()
    {
        bindTeams();
        // Runs after bindTeams so a matching team replaces the home team in the top slot. For
        // example, if teamId equals awayTeamId, the top slot shows the away name, logo and colors.
        bindMatchingTeam();

        mTimeContainer.setBackgroundColor(getResources().getColor(R.color.feed_practice_added));
        mType.setText(getResources().getString(R.string.type_practice));
        // Overwrites the away name that bindTeams just wrote, and resets the text color that
        // bindTeams took from the away team.
        mBottomTeam.setText(getResources().getString(R.string.practice));
        mBottomTeam.setTextColor(getResources().getColor(R.color.text_light));
        mBottomTeamLogo.setVisibility(INVISIBLE);
    }

    private void bindEvent()
    {
        bindTeams();
        bindMatchingTeam();

        mTimeContainer.setBackgroundColor(getResources().getColor(R.color.feed_event_added));
        mType.setText(getResources().getString(R.string.type_event));
        mBottomTeam.setText(event.getName().toUpperCase(Locale.US));
        mBottomTeam.setTextColor(getResources().getColor(R.color.text_light));
        mBottomTeamLogo.setVisibility(INVISIBLE);
    }

    /**
     * The home side is checked first, so if the team id equals both ids the home side wins. With
     * no match, the top slot stays as bindTeams set it.
     */
    private void bindMatchingTeam()
    {
        if (event.getTeamId() == null) return;

        if (event.getHomeTeamId() != null && event.getTeamId().equals(event.getHomeTeamId())) {
            if (event.getHomeTeamName() != null) mTopTeam.setText(event.getHomeTeamName().toUpperCase(Locale.US));
            mTopTeamLogo.setVisibility(VISIBLE);
            mTopTeamLogo.setColor(TeamUtils.getTeamColor(getContext(), event.getTeamId(), event.getHomeTeamPrimaryColor(), false));
            mTopTeamLogo.setTeamData(event.getHomeTeamLogoUrl(), event.getHomeTeamLabel(), event.getHomeTeamPrimaryColor(), event.getHomeTeamSecondaryColor());
            mTopTeam.setTextColor(TeamUtils.getColorOrDefault(getContext(), event.getHomeTeamPrimaryColor()));
        }
        else if (event.getAwayTeamId() != null && event.getTeamId().equals(event.getAwayTeamId())) {
            if (event.getAwayTeamName() != null) mTopTeam.setText(event.getAwayTeamName().toUpperCase(Locale.US));
            mTopTeamLogo.setVisibility(VISIBLE);
            mTopTeamLogo.setColor(TeamUtils.getTeamColor(getContext(), event.getTeamId(), event.getAwayTeamSecondaryColor(), false));
            mTopTeamLogo.setTeamData(event.getAwayTeamLogoUrl(), event.getAwayTeamLabel(), event.getAwayTeamSecondaryColor(), event.getHomeTeamSecondaryColor());
            mTopTeam.setTextColor(TeamUtils.getColorOrDefault(getContext(), event.getAwayTeamSecondaryColor()));
        }
    }

    /**
     * A tap toggles the CheckBox's own checked state, but the selected flag here changes only
     * through setSelected or bind.
     */
    @OnClick(R.id.selected_checkbox)
    void onCheckboxClicked()
    {
        listener.onEventSelected(event);
    }

    @OnClick(R.id.container)
    void onItemClicked()
    {
        listener.onEventSelected(event);
    }

    public void setmListener(EventSelectionListener listener)
    {
        this.listener = listener;
    }

    public interface EventSelectionListener
    {
        void onEventSelected(Event event);
    }


}
