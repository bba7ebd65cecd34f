/*
 * Renders one feed row for a scheduled event and passes the row's clicks to a listener. setmItem
 * stores the event, and applyEventState picks one show method from the event type ("Game",
 * "Practice" or "Other") and the status string. Each show method first calls bindDetails to reset
 * the shared views and fill in location, teams, scores, logos, time and date. For practices and
 * other events it then calls bindUserTeam to put the row's own team in the top slot. Each show
 * method then sets its own colours, labels and icon, and for some statuses a sub status, new
 * location text, overlay or note.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.helper.TeamUtils;
import com.calbetor.android_calbetor.ui.adapter.FeedAdapter;
import com.calbetor.android_calbetor.ui.widget.TeamLogoView;

import java.util.Locale;

/**
 * A row shows two stacked team slots (top and bottom), each with a name, logo and score. Around
 * them are a time strip, a type strip, a status line, location, notes and a cancelled overlay. The
 * show methods change these views in place, so a row that is bound again must reset what an
 * earlier status changed.
 */
public class ListItemFeedEvent extends RelativeLayout {

    /**
     * ButterKnife injects these fields. Until that happens they are null, which is why
     * applyEventState checks mTypeContainer before it touches any view.
     */
    @BindView(R.id.status)
    TextView mStatus;
    @BindView(R.id.date)
    TextView mDate;
    /**
     * Gets a background colour for the event type (game, practice or event). The show methods set
     * it.
     */
    @BindView(R.id.time_container)
    View mTimeContainer;
    @BindView(R.id.status_icon)
    ImageView mStatusIcon;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.type)
    TextView mType;
    /**
     * Gets the status colour: the same colour as the time strip for "added" and "scored", the
     * changed colour for changes, and the cancelled colour for cancellations.
     */
    @BindView(R.id.type_container)
    View mTypeContainer;
    @BindView(R.id.overflow_actions)
    View mOverflowMenu;
    /**
     * For games the away team is on top and the home team below. For other types the home team is
     * on top at first, then bindUserTeam may replace it and the show method replaces the bottom
     * slot.
     */
    @BindView(R.id.top_team)
    TextView mTopTeam;
    @BindView(R.id.top_team_logo)
    TeamLogoView mTopTeamLogo;
    @BindView(R.id.top_team_score)
    TextView mTopTeamScore;
    @BindView(R.id.bottom_team)
    TextView mBottomTeam;
    @BindView(R.id.bottom_team_logo)
    TeamLogoView mBottomTeamLogo;
    @BindView(R.id.bottom_team_score)
    TextView mBottomTeamScore;
    @BindView(R.id.view_game_info)
    TextView mViewDetailButton;
    @BindView(R.id.location)
    TextView mLocation;
    @BindView(R.id.notes)
    TextView mNote;
    /**
     * Gets the same text as mNote but is made INVISIBLE rather than VISIBLE, so it takes up the
     * note's space in the layout without being drawn.
     */
    @BindView(R.id.notes_invisible)
    TextView mNoteInvisible;
    @BindView(R.id.sub_status)
    TextView mSubStatus;
    /**
     * Made visible only by the three cancelled paths. bindDetails hides it again on each rebind.
     */
    @BindView(R.id.cancelled_overlay)
    View mCancelledOverlay;

    /**
     * The event currently bound to this row. The click handlers pass it to the listener unchanged.
     */
    private Event item;
    /**
     * Read at click time, so it can be set before or after setmItem. While it is null, clicks do
     * nothing.
     */
    private FeedAdapter.FeedActionsListener actionsListener;

    public ListItemFeedEvent(Context context) {
        super(context);
    }

    public ListItemFeedEvent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Storing the item and redrawing at once means a recycled row shows the new event straight
     * away. Calling this again with the same event simply redraws it.
     */
    public void setmItem(Event item) {
        this.item = item;
        applyEventState();
    }

    /**
     * Choosing a show method goes by exact, case-sensitive string matches. An event type other
     * than "Game", "Practice" or "Other" matches no branch, so the views keep whatever they showed
     * before.
     */
    private void applyEventState() {
        // Both conditions must hold: the views must be bound (mTypeContainer stands in for all of
        // them) and an item must be set. Otherwise the call does nothing, and the row is drawn on
        // a later setmItem.
        if (mTypeContainer != null && item != null) {
            // Because only these three known types get past here, bindDetails can call
            // getEventType().equals(...) without checking for null.
            if (("Game").equals(item.getEventType())) {
                mViewDetailButton.setText(getContext().getString(R.string.view_game_detail));

                if (("Created").equals(item.getStatus())) {
                    showGameAdded();
                } else if (("Cancelled").equals(item.getStatus()) || ("Canceled").equals(item.getStatus())) {
                    showGameCancelled();
                } else if (("Other").equals(item.getStatus()) || ("OtherChanged").equals(item.getStatus())) {
                    showGameChanged();
                } else if (("TimeChanged").equals(item.getStatus())) {
                    showGameTimeChanged();
                } else if (("LocationChanged").equals(item.getStatus())) {
                    showGameLocationChanged();
                } else if (("TimeAndLocationChanged").equals(item.getStatus())) {
                    showGameTimeAndLocationChanged();
                } else if (("Scored").equals(item.getStatus())) {
                    showGameScored();
                } else {
                    showGameChanged();
                }

            } else if (("Practice").equals(item.getEventType())) {
                mViewDetailButton.setText(getContext().getString(R.string.view_detail));
                // The practice status mapping is the same as the game one except that it has no
                // "Scored" case.
                if (("Created").equals(item.getStatus())) {
                    showPracticeAdded();
                } else if (("Cancelled").equals(item.getStatus()) || ("Canceled").equals(item.getStatus())) {
                    showPracticeCancelled();
                } else if (("Other").equals(item.getStatus()) || ("OtherChanged").equals(item.getStatus())) {
                    showPracticeChanged();
                } else if (("TimeChanged").equals(item.getStatus())) {
                    showPracticeTimeChanged();
                } else if (("LocationChanged").equals(item.getStatus())) {
                    showPracticeLocationChanged();
                } else if (("TimeAndLocationChanged").equals(item.getStatus())) {
                    showPracticeTimeAndLocationChanged();
                } else {
                    showPracticeChanged();
                }
            } else if (("Other").equals(item.getEventType())) {
                // Events of type "Other" use the same detail label as practices.
                mViewDetailButton.setText(getContext().getString(R.string.view_detail));
                if (("Created").equals(item.getStatus())) {
                    showEventAdded();
                } else if (("Cancelled").equals(item.getStatus()) || ("Canceled").equals(item.getStatus())) {
                    showEventCancelled();
                } else if (("Other").equals(item.getStatus()) || ("OtherChanged").equals(item.getStatus())) {
                    showEventChanged();
                } else if (("TimeChanged").equals(item.getStatus())) {
                    showEventTimeChanged();
                } else if (("LocationChanged").equals(item.getStatus())) {
                    showEventLocationChanged();
                } else if (("TimeAndLocationChanged").equals(item.getStatus())) {
                    showEventTimeAndLocationChanged();
                } else {
                    showEventChanged();
                }
            }
        }
    }

    private void bindDetails() { //this is the default event layout
        // The overlay and both notes are hidden first because the view may be reused. Only the
        // cancelled paths turn them on again, through showNote.
        mCancelledOverlay.setVisibility(GONE);
        mNote.setVisibility(GONE);
        mNoteInvisible.setVisibility(GONE);
        // Resets the location colour, since the location-changed paths set it to the accent
        // colour.
        mLocation.setTextColor(getResources().getColor(R.color.primary_dark));
        // A null venue and an empty venue both show the "location not available" text.
        if (item.getVenueName() == null) {
            mLocation.setText(getResources().getString(R.string.location_not_available));
        } else if (item.getVenueName().isEmpty()) {
            mLocation.setText(getResources().getString(R.string.location_not_available));
        } else {
            mLocation.setText(item.getVenueName());
        }
        // Sub status starts hidden. Only the time-changed paths make it visible again.
        mSubStatus.setVisibility(GONE);

        // In the game layout the away team is on top and the home team is on the bottom. The else
        // branch reverses this.
        if (item.getEventType().equals("Game")) {

            // Team names are set only when they are not null. A null name leaves whatever text the
            // view held from an earlier bind.
            if (item.getHomeTeamName() != null) {
                mBottomTeam.setText(item.getHomeTeamName().toUpperCase(Locale.US));
            }
            if (item.getAwayTeamName() != null) {
                mTopTeam.setText(item.getAwayTeamName().toUpperCase(Locale.US));
            }
            // A missing score uses INVISIBLE rather than GONE, so the score column keeps its width
            // and rows with and without scores line up. For example, a home score value of 3 shows
            // "3".
            if (item.getHomeScore() != null) {
                mBottomTeamScore.setVisibility(View.VISIBLE);
                mBottomTeamScore.setText(String.valueOf(item.getHomeScore().getValue()));
            } else {
                mBottomTeamScore.setVisibility(View.INVISIBLE);
            }
            if (item.getAwayScore() != null) {
                mTopTeamScore.setVisibility(View.VISIBLE);
                mTopTeamScore.setText(String.valueOf(item.getAwayScore().getValue()));
            } else {
                mTopTeamScore.setVisibility(View.INVISIBLE);
            }

            // The logo colour comes from TeamUtils.getTeamColor, using the row's team id and this
            // team's primary colour. The logo itself is drawn from the URL, label and both
            // colours.
            mBottomTeamLogo.setVisibility(VISIBLE);
            mBottomTeamLogo.setColor(TeamUtils.getTeamColor(getContext(), item.getTeamId(),
                    item.getHomeTeamPrimaryColor(), false));
            mBottomTeamLogo.setTeamData(item.getHomeTeamLogoUrl(), item.getHomeTeamLabel(),
                    item.getHomeTeamPrimaryColor(), item.getHomeTeamSecondaryColor());


            mTopTeamLogo.setVisibility(VISIBLE);
            mTopTeamLogo.setColor(TeamUtils.getTeamColor(getContext(), item.getTeamId(),
                    item.getAwayTeamPrimaryColor(), false));
            mTopTeamLogo.setTeamData(item.getAwayTeamLogoUrl(), item.getAwayTeamLabel(),
                    item.getAwayTeamPrimaryColor(), item.getAwayTeamSecondaryColor());

            // The name text colour comes from the team's primary colour through
            // TeamUtils.getColorOrDefault.
            mTopTeam.setTextColor(TeamUtils.getColorOrDefault(getContext(), item.getAwayTeamPrimaryColor()));
            mBottomTeam.setTextColor(TeamUtils.getColorOrDefault(getContext(), item.getHomeTeamPrimaryColor()));

        } else {

            // For practices and other events the home team goes on top and the away team below.
            // The show methods then usually overwrite the top with the user's team and the bottom
            // with a label.
            if (item.getHomeTeamName() != null) {
                mTopTeam.setText(item.getHomeTeamName().toUpperCase(Locale.US));
            }
            if (item.getAwayTeamName() != null) {
                mBottomTeam.setText(item.getAwayTeamName().toUpperCase(Locale.US));
            }
            if (item.getAwayScore() != null) {
                mTopTeamScore.setVisibility(View.VISIBLE);
                mTopTeamScore.setText(String.valueOf(item.getAwayScore().getValue()));
            } else {
                mTopTeamScore.setVisibility(View.INVISIBLE);
            }
            if (item.getHomeScore() != null) {
                mBottomTeamScore.setVisibility(View.VISIBLE);
                mBottomTeamScore.setText(String.valueOf(item.getHomeScore().getValue()));
            } else {
                mBottomTeamScore.setVisibility(View.INVISIBLE);
            }

            mTopTeamLogo.setVisibility(VISIBLE);
            mTopTeamLogo.setColor(TeamUtils.getTeamColor(getContext(), item.getTeamId(),
                    item.getHomeTeamPrimaryColor(), false));
            mTopTeamLogo.setTeamData(item.getHomeTeamLogoUrl(), item.getHomeTeamLabel(),
                    item.getHomeTeamPrimaryColor(), item.getHomeTeamSecondaryColor());


            mBottomTeamLogo.setVisibility(VISIBLE);
            mBottomTeamLogo.setColor(TeamUtils.getTeamColor(getContext(), item.getTeamId(),
                    item.getAwayTeamPrimaryColor(), false));
            mBottomTeamLogo.setTeamData(item.getAwayTeamLogoUrl(), item.getAwayTeamLabel(),
                    item.getAwayTeamPrimaryColor(), item.getAwayTeamSecondaryColor());

            mBottomTeam.setTextColor(TeamUtils.getColorOrDefault(getContext(), item.getAwayTeamPrimaryColor()));
            mTopTeam.setTextColor(TeamUtils.getColorOrDefault(getContext(), item.getHomeTeamPrimaryColor()));
        }

        // All-day events show the all-day label instead of a start time.
        if (item.isAllDay()) {
            mTime.setText(getContext().getString(R.string.all_day));
        } else {
            mTime.setText(item.getFormattedStartTime());
        }

        // Splits the start date at spaces: the first token is drawn in the light colour and the
        // rest in the dark colour. For example, "Saturday May 4, 2024" becomes "SATURDAY" plus
        // "MAY 4, 2024 ", so mDate reads "SATURDAY MAY 4, 2024 ". A single token leaves timeTemp
        // empty. An empty string still splits into one empty token, so timeStrings[0] always
        // exists.
        String timeTemp = "";
        String[] timeStrings = item.getFormattedStartDate().split(" ");
        String timeValue = timeStrings[0];
        for (int x = 1; x < timeStrings.length; x++) {
            timeTemp += timeStrings[x] + " ";
        }

        // Locale.US uppercasing gives the same result whatever the device locale is, avoiding
        // language-specific case rules.
        timeValue = timeValue.toUpperCase(Locale.US);
        timeTemp = timeTemp.toUpperCase(Locale.US);

        // Each part gets one ForegroundColorSpan over its whole length, so the date line can mix
        // the light and dark colours in one TextView.
        Spannable spanText = new SpannableString(timeValue);
        spanText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_light)), 0, spanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mDate.setText(spanText);
        // timeValue has no trailing space, so this space separates it from the dark part. Because
        // timeTemp ends in a space itself, the text also ends with one.
        mDate.append(" ");

        Spannable spanTime = new SpannableString(timeTemp);
        spanTime.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_dark)), 0, spanTime.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mDate.append(spanTime);

    }


    /**
     * A newly added game uses the game-added colour on both strips and the pennant icon.
     */
    private void showGameAdded() {
        bindDetails();
        mTimeContainer.setBackgroundColor(getResources().getColor(R.color.feed_game_added));
        mTypeContainer.setBackgroundColor(getResources().getColor(R.color.feed_game_added));
        mType.setText(getResources().getString(R.string.type_game));
        mStatus.setText(getResources().getString(R.string.game_added));
        mStatusIcon.setImageResource(R.drawable.game_icon_pennant);
    }

    /**
     * The time strip keeps the game colour while the type strip takes the cancelled colour. The
     * overlay and note are shown after bindDetails has hidden them.
     */
    private void showGameCancelled() {
        bindDetails();
        mTimeContainer.setBackgroundColor(getResources().getColor(R.color.feed_game_added));
        mTypeContainer.setBackgroundColor(getResources().getColor(R.color.feed_event_canceled));
        mType.setText(getResources().getString(R.string.type_game));
        mStatus.setText(getResources().getString(R.string.game_cancelled));
        mStatusIcon.setImageResource(R.drawable.alert_icon);
        mCancelledOverlay.setVisibility(VISIBLE);
        showNote();
    }

    /**
     * A scored game uses the scored colour on both strips. The scores themselves were already
     * filled in by bindDetails.
     */
    private void showGameScored() {
        bindDetails();
        mType.setText(getResources().getString(R.string.type_game));
        mTimeContainer.setBackgroundColor(getResources().getColor(R.color.feed_game_scored));
        mTypeContainer.setBackgroundColor(getResources().getColor(R.color.feed_game_scored));
        mStatus.setText(getResources().getString(R.string.final_score_updated));
        mStatusIcon.setImageResource(R.drawable.alert_icon);
    }

    /**
     * Shared by "Other", "OtherChanged" and unknown game statuses.
     */
    private void showGameChanged() {
        bindDetails();
        mType.setText(getResources().getString(R.string.type_game));
        mTimeContainer.setBackgroundColor(getResources().getColor(R.color.feed_game_added));
        mTypeContainer.setBackgroundColor(getResources().getColor(R.color.feed_event_changed));
        mStatus.setText(getResources().getString(R.string.game_changed));
        mStatusIcon.setImageResource(R.drawable.alert_icon);
    }

    /**
     * Only the status and sub status differ from the generic changed view. The sub status joins
     * the new-time label, a space and the short date-time.
     */
    private void showGameTimeChanged() {
        bindDetails();
        mTimeContainer.setBackgroundColor(getResources().getColor(R.color.feed_game_added));
        mTypeContainer.setBackgroundColor(getResources().getColor(R.color.feed_event_changed));
        mType.setText(getResources().getString(R.string.type_game));
        mStatus.setText(getResources().getString(R.string.time_changed));
        mStatusIcon.setImageResource(R.drawable.alert_icon);
        mSubStatus.setVisibility(View.VISIBLE);
        String dateFormatted = getResources().getString(R.string.new_time) + " " + item.getFormattedStartShortDateTime();
        mSubStatus.setText(dateFormatted);
    }

    /**
     * Must run after bindDetails because it overwrites the location text and colour that
     * bindDetails set. The venue name is shown after the new-location label and highlighted in the
     * accent colour.
     */
    private void showGameLocationChanged() {
        bindDetails();
        mTimeContainer.setBackgroundColor(getResources().getColor(R.color.feed_game_added));
        mTypeContainer.setBackgroundColor(getResources().getColor(R.color.feed_event_changed));
        mType.setText(getResources().getString(R.string.type_game));
        mStatus.setText(getResources().getString(R.string.location_changed));
        mStatusIcon.setImageResource(R.drawable.alert_icon);
        mSubStatus.setVisibility(GONE);

        String locationFormatted = getResources().getString(R.string.new_location) + " " + item.getVenueName();
        mLocation.setText(locationFormatted);
        mLocation.setTextColor(getResources().getColor(R.color.accent));
    }

    /**
     * Combines the time-changed sub status with the location-changed location text, both written
     * over what bindDetails set.
     */
    private void showGameTimeAndLocationChanged() {
        bindDetails();
        mTimeContainer.setBackgroundColor(getResources().getColor(R.color.feed_game_added));
        mTypeContainer.setBackgroundColor(getResources().getColor(R.color.feed_event_changed));
        mStatus.setText(getResources().getString(R.string.time_and_location_changed));
        mStatusIcon.setImageResource(R.drawable.alert_icon);
        mType.setText(getResources().getString(R.string.type_game));
        mSubStatus.setVisibility(View.VISIBLE);
        String dateFormatted = getResources().getString(R.string.new_time) + " " + item.getFormattedStartShortDateTime();
        mSubStatus.setText(dateFormatted);

        String locationFormatted = getResources().getString(R.string.new_location) + " " + item.getVenueName();
        mLocation.setText(locationFormatted);
        mLocation.setTextColor(getResources().getColor(R.color.accent));
    }

    /**
     * Puts the event's own team (the one whose id matches getTeamId) in the top slot. It returns
     * without changes when the event has no team id.
     */
    private void bindUserTeam() {
        if (item.getTeamId() == null) {
            return;
        }
        // Ids are compared with equals, and the home team is checked first, so a team id that
        // matches both sides shows the home team. If neither matches, the top slot keeps what
        // bindDetails put there.
        if (item.getHomeTeamId() != null && item.getTeamId().equals(item.getHomeTeamId())) {

            if (item.getHomeTeamName() != null) {
                mTopTeam.setText(item.getHomeTeamName().toUpperCase(Locale.US));
            }
            mTopTeamLogo.setVisibility(VISIBLE);
            mTopTeamLogo.setColor(TeamUtils.getTeamColor(getContext(), item.getTeamId(),
                    item.getHomeTeamPrimaryColor(), false));
            mTopTeamLogo.setTeamData(item.getHomeTeamLogoUrl(), item.getHomeTeamLabel(),
                    item.getHomeTeamPrimaryColor(), item.getHomeTeamSecondaryColor());

            mTopTeam.setTextColor(TeamUtils.getColorOrDefault(getContext(), item.getHomeTeamPrimaryColor()));

        } else if (item.getAwayTeamId() != null && item.getTeamId().equals(item.getAwayTeamId())) {
            if (item.getAwayTeamName() != null) {
                mTopTeam.setText(item.getAwayTeamName().toUpperCase(Locale.US));
            }
            mTopTeamLogo.setVisibility(VISIBLE);
            mTopTeamLogo.setColor(TeamUtils.getTeamColor(getContext(), item.getTeamId(),
                    item.getAwayTeamPrimaryColor(), false));
            mTopTeamLogo.setTeamData(item.getAwayTeamLogoUrl(), item.getAwayTeamLabel(),
                    item.getAwayTeamPrimaryColor(), item.getAwayTeamSecondaryColor());
            mTopTeam.setTextColor(TeamUtils.getColorOrDefault(getContext(), item.getAwayTeamPrimaryColor()));
        }
    }

    /**
     * The order matters: bindDetails fills both slots, bindUserTeam may replace the top slot, and
     * the lines below replace the bottom slot with a practice label and hide its logo.
     */
    private void showPracticeAdded() {

        bindDetails();
        bindUserTeam();
        mTimeContainer.setBackgroundColor(getResources().getColor(R.color.feed_practice_added));
        mTypeContainer.setBackgroundColor(getResources().getColor(R.color.feed_practice_added));
        mType.setText(getResources().getString(R.string.type_practice));
        mStatus.setText(getResources().getString(R.string.practice_added));
        mStatusIcon.setImageResource(R.drawable.practice_icon_bullhorn);
        // The bottom slot shows a label instead of an opponent. INVISIBLE keeps the logo's space
        // so the text stays aligned with game rows.
        mBottomTeam.setText(getResources().getString(R.string.practice));
        mBottomTeam.setTextColor(getResources().getColor(R.color.text_light));
        mBottomTeamLogo.setVisibility(INVISIBLE);
    }

    /**
     * Same as a practice being added, but the type strip uses the cancelled colour, the alert icon
     * is shown, and the overlay and note are turned on.
     */
    private void showPracticeCancelled() {

        bindDetails();
        bindUserTeam();
        mTimeContainer.setBackgroundColor(getResources().getColor(R.color.feed_practice_added));
        mTypeContainer.setBackgroundColor(getResources().getColor(R.color.feed_event_canceled));
        mType.setText(getResources().getString(R.string.type_practice));
        mStatus.setText(getResources().getString(R.string.practice_cancelled));
        mStatusIcon.setImageResource(R.drawable.alert_icon);
        mCancelledOverlay.setVisibility(VISIBLE);
        mBottomTeam.setText(getResources().getString(R.string.practice));
        mBottomTeam.setTextColor(getResources().getColor(R.color.text_light));
        mBottomTeamLogo.setVisibility(INVISIBLE);
        showNote();
    }

    /**
     * Used for "Other", "OtherChanged" and any unmatched practice status.
     */
    private void showPracticeChanged() {

        bindDetails();
        bindUserTeam();
        mTimeContainer.setBackgroundColor(getResources().getColor(R.color.feed_practice_added));
        mTypeContainer.setBackgroundColor(getResources().getColor(R.color.feed_event_changed));
        mType.setText(getResources().getString(R.string.type_practice));
        mStatus.setText(getResources().getString(R.string.practice_changed));
        mStatusIcon.setImageResource(R.drawable.alert_icon);
        mBottomTeam.setText(getResources().getString(R.string.practice));
        mBottomTeam.setTextColor(getResources().getColor(R.color.text_light));
        mBottomTeamLogo.setVisibility(INVISIBLE);
    }

    /**
     * Adds the new-time sub status to the practice layout.
     */
    private void showPracticeTimeChanged() {

        bindDetails();
        bindUserTeam();
        mTimeContainer.setBackgroundColor(getResources().getColor(R.color.feed_practice_added));
        mTypeContainer.setBackgroundColor(getResources().getColor(R.color.feed_event_changed));
        mType.setText(getResources().getString(R.string.type_practice));
        mStatus.setText(getResources().getString(R.string.time_changed));
        mStatusIcon.setImageResource(R.drawable.alert_icon);
        mSubStatus.setVisibility(View.VISIBLE);
        String dateFormatted = getResources().getString(R.string.new_time) + " " + item.getFormattedStartShortDateTime();
        mSubStatus.setText(dateFormatted);
        mBottomTeam.setText(getResources().getString(R.string.practice));
        mBottomTeam.setTextColor(getResources().getColor(R.color.text_light));
        mBottomTeamLogo.setVisibility(INVISIBLE);
    }

    /**
     * Shows the new location in the accent colour over the bindDetails location text. Sub status
     * stays hidden.
     */
    private void showPracticeLocationChanged() {

        bindDetails();
        bindUserTeam();
        mTimeContainer.setBackgroundColor(getResources().getColor(R.color.feed_practice_added));
        mTypeContainer.setBackgroundColor(getResources().getColor(R.color.feed_event_changed));
        mType.setText(getResources().getString(R.string.type_practice));
        mStatus.setText(getResources().getString(R.string.location_changed));
        mStatusIcon.setImageResource(R.drawable.alert_icon);
        mSubStatus.setVisibility(GONE);
        String locationFormatted = getResources().getString(R.string.new_location) + " " + item.getVenueName();
        mLocation.setText(locationFormatted);
        mLocation.setTextColor(getResources().getColor(R.color.accent));
        mBottomTeam.setText(getResources().getString(R.string.practice));
        mBottomTeam.setTextColor(getResources().getColor(R.color.text_light));
        mBottomTeamLogo.setVisibility(INVISIBLE);
    }

    /**
     * Shows both the new-time sub status and the new-location text on the practice layout.
     */
    private void showPracticeTimeAndLocationChanged() {

        bindDetails();
        bindUserTeam();
        mTimeContainer.setBackgroundColor(getResources().getColor(R.color.feed_practice_added));
        mTypeContainer.setBackgroundColor(getResources().getColor(R.color.feed_event_changed));
        mType.setText(getResources().getString(R.string.type_practice));
        mStatus.setText(getResources().getString(R.string.time_and_location_changed));
        mStatusIcon.setImageResource(R.drawable.alert_icon);
        mSubStatus.setVisibility(View.VISIBLE);
        String dateFormatted = getResources().getString(R.string.new_time) + " " + item.getFormattedStartShortDateTime();
        mSubStatus.setText(dateFormatted);

        String locationFormatted = getResources().getString(R.string.new_location) + " " + item.getVenueName();
        mLocation.setText(locationFormatted);
        mLocation.setTextColor(getResources().getColor(R.color.accent));
        mBottomTeam.setText(getResources().getString(R.string.practice));
        mBottomTeam.setTextColor(getResources().getColor(R.color.text_light));
        mBottomTeamLogo.setVisibility(INVISIBLE);
    }

    /**
     * The bottom slot shows the event name in upper case instead of a label. getName must not be
     * null here, because it is uppercased without a check.
     */
    private void showEventAdded() {

        bindDetails();
        bindUserTeam();
        mTimeContainer.setBackgroundColor(getResources().getColor(R.color.feed_event_added));
        mTypeContainer.setBackgroundColor(getResources().getColor(R.color.feed_event_added));
        mType.setText(getResources().getString(R.string.type_event));
        mStatus.setText(getResources().getString(R.string.event_added));
        mStatusIcon.setImageResource(R.drawable.event_icon_finger);
        mBottomTeam.setText(item.getName().toUpperCase(Locale.US));
        mBottomTeam.setTextColor(getResources().getColor(R.color.text_light));
        mBottomTeamLogo.setVisibility(INVISIBLE);
    }

    /**
     * Cancelled events show the overlay and, when there is a description, the note.
     */
    private void showEventCancelled() {

        bindDetails();
        bindUserTeam();
        mTimeContainer.setBackgroundColor(getResources().getColor(R.color.feed_event_added));
        mTypeContainer.setBackgroundColor(getResources().getColor(R.color.feed_event_canceled));
        mType.setText(getResources().getString(R.string.type_event));
        mStatus.setText(getResources().getString(R.string.event_cancelled));
        mStatusIcon.setImageResource(R.drawable.alert_icon);
        mBottomTeam.setText(item.getName().toUpperCase(Locale.US));
        mBottomTeam.setTextColor(getResources().getColor(R.color.text_light));
        mBottomTeamLogo.setVisibility(INVISIBLE);
        mCancelledOverlay.setVisibility(VISIBLE);
        showNote();
    }

    /**
     * Used for "Other", "OtherChanged" and any unmatched status of an "Other" event.
     */
    private void showEventChanged() {

        bindDetails();
        bindUserTeam();
        mTimeContainer.setBackgroundColor(getResources().getColor(R.color.feed_event_added));
        mTypeContainer.setBackgroundColor(getResources().getColor(R.color.feed_event_changed));
        mType.setText(getResources().getString(R.string.type_event));
        mStatus.setText(getResources().getString(R.string.event_changed));
        mStatusIcon.setImageResource(R.drawable.alert_icon);
        mBottomTeam.setText(item.getName().toUpperCase(Locale.US));
        mBottomTeam.setTextColor(getResources().getColor(R.color.text_light));
        mBottomTeamLogo.setVisibility(INVISIBLE);
    }

    /**
     * Adds the new-time sub status to the event layout.
     */
    private void showEventTimeChanged() {

        bindDetails();
        bindUserTeam();
        mTimeContainer.setBackgroundColor(getResources().getColor(R.color.feed_event_added));
        mTypeContainer.setBackgroundColor(getResources().getColor(R.color.feed_event_changed));
        mType.setText(getResources().getString(R.string.type_event));
        mStatus.setText(getResources().getString(R.string.time_changed));
        mStatusIcon.setImageResource(R.drawable.alert_icon);
        mSubStatus.setVisibility(View.VISIBLE);
        String dateFormatted = getResources().getString(R.string.new_time) + " " + item.getFormattedStartShortDateTime();
        mSubStatus.setText(dateFormatted);
        mBottomTeam.setText(item.getName().toUpperCase(Locale.US));
        mBottomTeam.setTextColor(getResources().getColor(R.color.text_light));
        mBottomTeamLogo.setVisibility(INVISIBLE);
    }

    /**
     * Writes the new-location text and accent colour over the location set by bindDetails.
     */
    private void showEventLocationChanged() {

        bindDetails();
        bindUserTeam();
        mTimeContainer.setBackgroundColor(getResources().getColor(R.color.feed_event_added));
        mTypeContainer.setBackgroundColor(getResources().getColor(R.color.feed_event_changed));
        mType.setText(getResources().getString(R.string.type_event));
        mStatus.setText(getResources().getString(R.string.location_changed));
        mStatusIcon.setImageResource(R.drawable.alert_icon);
        mSubStatus.setVisibility(GONE);
        String locationFormatted = getResources().getString(R.string.new_location) + " " + item.getVenueName();
        mLocation.setText(locationFormatted);
        mLocation.setTextColor(getResources().getColor(R.color.accent));
        mBottomTeam.setText(item.getName().toUpperCase(Locale.US));
        mBottomTeam.setTextColor(getResources().getColor(R.color.text_light));
        mBottomTeamLogo.setVisibility(INVISIBLE);
    }

    /**
     * Sets both the sub status and the location text. All its steps come after bindDetails, so
     * they are not overwritten.
     */
    private void showEventTimeAndLocationChanged() {

        bindDetails();
        bindUserTeam();
        mTimeContainer.setBackgroundColor(getResources().getColor(R.color.feed_event_added));
        mTypeContainer.setBackgroundColor(getResources().getColor(R.color.feed_event_changed));
        mType.setText(getResources().getString(R.string.type_event));
        mStatus.setText(getResources().getString(R.string.time_and_location_changed));
        mStatusIcon.setImageResource(R.drawable.alert_icon);
        mSubStatus.setVisibility(View.VISIBLE);
        String dateFormatted = getResources().getString(R.string.new_time) + " " + item.getFormattedStartShortDateTime();
        mSubStatus.setText(dateFormatted);
        String locationFormatted = getResources().getString(R.string.new_location) + " " + item.getVenueName();
        mLocation.setText(locationFormatted);
        mLocation.setTextColor(getResources().getColor(R.color.accent));
        mBottomTeam.setText(item.getName().toUpperCase(Locale.US));
        mBottomTeam.setTextColor(getResources().getColor(R.color.text_light));
        mBottomTeamLogo.setVisibility(INVISIBLE);
    }

    /**
     * Depends on bindDetails having already hidden both note views. With a null or empty
     * description they stay GONE, so a cancelled row without a description shows no note area.
     */
    private void showNote() {
        if (item.getDescription() != null && !item.getDescription().isEmpty()) {
            mNote.setVisibility(VISIBLE);
            // The hidden copy has the same text, so it measures the same height as the visible
            // note.
            mNoteInvisible.setVisibility(INVISIBLE);
            mNote.setText(item.getDescription());
            mNoteInvisible.setText(item.getDescription());
        }
    }

    /**
     * The overflow view is passed as the second argument, unlike the other two handlers, which
     * pass null there.
     */
    @OnClick(R.id.overflow_actions)
    void onOverflowClicked() {
        if (actionsListener != null) {
            actionsListener.onItemActionClicked(item, mOverflowMenu);
        }
    }

    /**
     * The detail button and the whole-row click send the same call, with null in place of the
     * anchor view.
     */
    @OnClick(R.id.view_game_info)
    void onViewGameInfoClicked() {
        if (actionsListener != null) {
            actionsListener.onItemActionClicked(item, null);
        }
    }

    @OnClick(R.id.item_holder)
    void onItemSelected() {
        if (actionsListener != null) {
            actionsListener.onItemActionClicked(item, null);
        }
    }

    /**
     * Replaces any earlier listener. Passing null turns off all three click handlers.
     */
    public void setmActionsListener(FeedAdapter.FeedActionsListener actionsListener) {
        this.actionsListener = actionsListener;
    }

    /**
     * Exposes the bound views so outside code can read or change them. Changes made there are
     * overwritten on the next setmItem.
     */
    public TextView getmStatus() {
        return mStatus;
    }

    public TextView getmTime() {
        return mTime;
    }

    public TextView getmTopTeam() {
        return mTopTeam;
    }

    public TextView getmBottomTeam() {
        return mBottomTeam;
    }
}
