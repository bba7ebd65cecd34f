/*
 * Turns a MetaEvent into an EventRequest and sends it with EventApi.createEvent, reporting bare
 * success or the error's localized message. The mapping runs in fixed stages: identity and type,
 * resource or custom location, notification audience, home and away teams with an optional repeat
 * rule for practices, then time, duration and description. Several absent values are sent as empty
 * strings rather than null.
 */
package com.calbetor.android_calbetor.domain.event;

import com.calbetor.android_calbetor.data.api.postObject.CustomLocation;
import com.calbetor.android_calbetor.data.api.postObject.EventRequest;
import com.calbetor.android_calbetor.data.api.postObject.RepeatRule;
import com.calbetor.android_calbetor.data.service2.EventApi;
import com.calbetor.android_calbetor.domain.model.MetaEvent;
import com.calbetor.android_calbetor.helper.DateUtils;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import java.util.ArrayList;
import java.util.List;

public class MetaEventSaverImpl implements MetaEventSaver {

    private final EventApi remoteStore;

    public MetaEventSaverImpl(EventApi remoteStore) {
        this.remoteStore = remoteStore;
    }

    @Override
    public void saveMetaEvent(MetaEvent metaEvent, final SaveMetaEventCallback callback) {
        EventRequest eventRequest = new EventRequest();
        eventRequest.isPrivate = metaEvent.isAllDay();
        eventRequest.type = metaEvent.getEventType();
        // A null event id becomes an empty eventGuid, so that field is never null in the request.
        if (metaEvent.getEventId() == null) {
            eventRequest.eventGuid = "";
        } else eventRequest.eventGuid = metaEvent.getEventId();
        // Notes take priority: when present they fill resourceId, and neither customResourceName
        // nor customLocation is set. Without notes the location decides: none sends the
        // description as customResourceName, otherwise a custom location is built.
        if (metaEvent.getNotes() != null) {
            eventRequest.resourceId = metaEvent.getNotes();
        } else if (metaEvent.getLocation() == null) {
            eventRequest.resourceId = "";
            eventRequest.customResourceName = metaEvent.getDescription();
        } else {
            eventRequest.resourceId = "";
            eventRequest.customResourceName = "";
            // The request gets its own CustomLocation built from the location's getters, not the
            // model's location object. CustomLocationCreationPresenterImpl fills the address parts: the
            // address line in number, the locality in street, the admin area in city, the country
            // in state and the postal code in district.
            CustomLocation customLocation = new CustomLocation();
            // Request fields take values from differently named getters: isCustom from isVerified,
            // city from getStreet, country from getState, state from getCity, street from
            // getNumber and zip from getDistrict; changing either side means keeping this mapping
            // in step.
            customLocation.isCustom = metaEvent.getLocation().isVerified();
            customLocation.name = metaEvent.getLocation().getName();
            customLocation.details = metaEvent.getLocation().getDetails();
            customLocation.city = metaEvent.getLocation().getStreet();
            customLocation.country = metaEvent.getLocation().getState();
            customLocation.latitude = metaEvent.getLocation().getLatitude();
            customLocation.longitude = metaEvent.getLocation().getLongitude();
            customLocation.state = metaEvent.getLocation().getCity();
            customLocation.street = metaEvent.getLocation().getNumber();
            customLocation.zip = metaEvent.getLocation().getDistrict();
            eventRequest.customLocation = customLocation;
        }
        eventRequest.teamGuid = metaEvent.getTeamId();
        if (metaEvent.getCustomType() == null) {
            eventRequest.eventName = "";
        } else eventRequest.eventName = metaEvent.getCustomType();
        // League games send an explicit audience list and leave sendNotification unset; other
        // events send sendNotification from isPublished and no recipients. Roles are checked in
        // the fixed order COACHES, MEMBERS, OFFICIALS and added only when present and true:
        // {COACHES=true, OFFICIALS=false} gives ["COACHES"], and an empty map gives an empty list.
        // A role mapped to null throws when its value is unboxed.
        if (metaEvent.isLeagueGame()) {
            List<String> recipients = new ArrayList<>();
            if (metaEvent.getRoleVisibility().containsKey(MetaEvent.Recipient.COACHES) && metaEvent.getRoleVisibility().get(MetaEvent.Recipient.COACHES)) {
                recipients.add("COACHES");
            }
            if (metaEvent.getRoleVisibility().containsKey(MetaEvent.Recipient.MEMBERS) && metaEvent.getRoleVisibility().get(MetaEvent.Recipient.MEMBERS)) {
                recipients.add("MEMBERS");
            }
            if (metaEvent.getRoleVisibility().containsKey(MetaEvent.Recipient.OFFICIALS) && metaEvent.getRoleVisibility().get(MetaEvent.Recipient.OFFICIALS)) {
                recipients.add("OFFICIALS");
            }
            eventRequest.recipients = recipients;
        } else eventRequest.sendNotification = metaEvent.isPublished();
        // A null event type throws here. Only the exact, case-sensitive strings "Game" and
        // "Practice" get special handling; every other type, and practices that are league games
        // or have no recurrence, fall to the last branch.
        if (metaEvent.getEventType().equals("Game")) {
            // isHome decides which side receives getTeamId and getHomeTeam. The else branch puts
            // the same four values on the opposite sides.
            if (metaEvent.isHome()) {
                eventRequest.homeTeamGuid = metaEvent.getTeamId();
                eventRequest.homeTeamName = metaEvent.getHomeTeam();
                eventRequest.awayTeamGuid = metaEvent.getAwayTeam();
                eventRequest.awayTeamName = metaEvent.getOpponent();
            } else {
                eventRequest.awayTeamGuid = metaEvent.getTeamId();
                eventRequest.awayTeamName = metaEvent.getHomeTeam();
                eventRequest.homeTeamGuid = metaEvent.getAwayTeam();
                eventRequest.homeTeamName = metaEvent.getOpponent();
            }
            // opponentId is set only for a non-null title; otherwise the request keeps its
            // default.
            if (metaEvent.getTitle() != null) eventRequest.opponentId = metaEvent.getTitle();
        } else if (metaEvent.getEventType().equals("Practice") && !metaEvent.isLeagueGame() && metaEvent.getRecurrence() != null) {
            RepeatRule repeatRule = new RepeatRule();
            // everyWeeks copies the recurrence type; the day list and end date are filled only
            // when it is above zero, so a type of 0 sends a repeat rule holding only everyWeeks.
            repeatRule.everyWeeks = metaEvent.getRecurrence().getRecurrenceType();
            if (metaEvent.getRecurrence().getRecurrenceType() > 0) {
                List<Boolean> r = new ArrayList<>();
                // Days are listed Monday first through Sunday, each looked up by its DayOfWeek
                // index, so Monday and Thursday selected give [true, false, false, true, false,
                // false, false].
                r.add(metaEvent.getRecurrence().getDaysOfWeek().get(DateUtils.DayOfWeek.MONDAY.index));
                r.add(metaEvent.getRecurrence().getDaysOfWeek().get(DateUtils.DayOfWeek.TUESDAY.index));
                r.add(metaEvent.getRecurrence().getDaysOfWeek().get(DateUtils.DayOfWeek.WEDNESDAY.index));
                r.add(metaEvent.getRecurrence().getDaysOfWeek().get(DateUtils.DayOfWeek.THURSDAY.index));
                r.add(metaEvent.getRecurrence().getDaysOfWeek().get(DateUtils.DayOfWeek.FRIDAY.index));
                r.add(metaEvent.getRecurrence().getDaysOfWeek().get(DateUtils.DayOfWeek.SATURDAY.index));
                r.add(metaEvent.getRecurrence().getDaysOfWeek().get(DateUtils.DayOfWeek.SUNDAY.index));
                repeatRule.days = r;
                // A null recurrence end date throws here.
                repeatRule.endDate = metaEvent.getRecurrence().getRecurrenceEndDate().getTime();
            }
            eventRequest.repeats = repeatRule;
            // Practices keep their own team as home and send empty away fields, as the final
            // branch does.
            eventRequest.homeTeamGuid = metaEvent.getTeamId();
            eventRequest.homeTeamName = metaEvent.getHomeTeam();
            eventRequest.awayTeamGuid = "";
            eventRequest.awayTeamName = "";
        } else {
            eventRequest.homeTeamGuid = metaEvent.getTeamId();
            eventRequest.homeTeamName = metaEvent.getHomeTeam();
            eventRequest.awayTeamGuid = "";
            eventRequest.awayTeamName = "";
        }
        // Start time, duration and venue apply to every event type; a null venue becomes an empty
        // description.
        eventRequest.startTs = metaEvent.getStartTimeMillis();
        eventRequest.durationMinutes = metaEvent.getDurationMinutes();
        if (metaEvent.getVenue() == null) eventRequest.description = "";
        else eventRequest.description = metaEvent.getVenue();
        // Nothing from the server response reaches the caller; success is signalled without data,
        // on whatever thread createEvent emits on.
        remoteStore.createEvent(eventRequest).subscribe(new ResultSubscriber<Object>() {
            @Override
            protected void onAnyError(Throwable throwable) {
                callback.onMetaEventSaveFailed(throwable.getLocalizedMessage());
            }

            @Override
            protected void onAnyResult(Object result) {
                callback.onMetaEventSaved();
            }
        });
    }
}
