/*
 * Turns analytics calls into an event name plus a string attribute map passed to an.a. getInstance
 * lazily creates one instance and injects its team cache on first use. Each map-based method
 * builds a fresh map with Action always put and other keys added only when their argument is
 * present. trackInviteFamily first loads the cached teams on an IO thread to add their ids before
 * sending.
 */
package com.calbetor.android_calbetor.domain.analytics;

import android.text.TextUtils;

import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.data.cache.composite.CompositeTeamCache;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.LogUtils;
import com.calbetor.android_calbetor.helper.TeamUtils;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;
import com.swrve.sdk.an;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.schedulers.Schedulers;

public class EventTracker {

    private static EventTracker instance;

    @Inject
    CompositeTeamCache teamRepository;

    /**
     * Creates and injects the single instance on the first call; every later call returns that
     * same object.
     */
    public static EventTracker getInstance() {

        if (instance == null) {
            instance = new EventTracker();
            SipApplication.getInstance().createComponent().injectEventTracker(instance);
        }

        return instance;
    }

    public void trackTutorial(String tutorialName) {
        // The event name is tutorial. followed by the given name, for example tutorial.intro, with
        // no attributes.
        an.a("tutorial." + tutorialName);
    }

    public void trackEvent(String name, String action, String label) {
        // Passes an empty value and a null email, so neither Value nor Email is added.
        trackEventWithStringValue(name, action, label, "", null);
    }

    public void trackFullEvent(String name, String action, String label, Integer value, String email, String players) {
        Map<String, String> eventAttributes = new HashMap<>();

        eventAttributes.put("Action", action);

        // TextUtils.isEmpty drops both null and empty labels, whereas email and players are
        // checked only for null, so an empty email is still sent.
        if (!TextUtils.isEmpty(label)) {
            eventAttributes.put("Label", label);
        }

        // The Integer is converted with String.valueOf, so 3 becomes "3"; null leaves out the
        // Value key.
        if (value != null) {
            eventAttributes.put("Value", String.valueOf(value));
        }

        if (email != null) {
            eventAttributes.put("Email", email);
        }

        if (players != null) {
            eventAttributes.put("Players", players);
        }

        an.a(name, eventAttributes);

    }

    public void trackEventWithValue(String name, String action, String label, Integer value, String email) {
        Map<String, String> eventAttributes = new HashMap<>();

        eventAttributes.put("Action", action);

        if (!TextUtils.isEmpty(label)) {
            eventAttributes.put("Label", label);
        }

        if (value != null) {
            eventAttributes.put("Value", String.valueOf(value));
        }

        if (email != null) {
            eventAttributes.put("Email", email);
        }

        an.a(name, eventAttributes);

    }

    public void trackEventWithStringValue(String name, String action, String label, String value, String email) {
        Map<String, String> eventAttributes = new HashMap<>();

        eventAttributes.put("Action", action);

        if (!TextUtils.isEmpty(label)) {
            eventAttributes.put("Label", label);
        }

        // Unlike the Integer variants, this method also treats an empty value string as absent.
        if (!TextUtils.isEmpty(value)) {
            eventAttributes.put("Value", value);
        }

        if (email != null) {
            eventAttributes.put("Email", email);
        }

        an.a(name, eventAttributes);

    }

    public void trackTeamEvent(String name, String action, String label, String teams) {
        Map<String, String> eventAttributes = new HashMap<>();

        eventAttributes.put("Action", action);

        if (!TextUtils.isEmpty(label)) {
            eventAttributes.put("Label", label);
        }

        if (teams != null) {
            eventAttributes.put("Teams", teams);
        }

        an.a(name, eventAttributes);

    }

    public void trackPlayersTeamsEvent(String name, String action, String value, String players, String teams) {
        Map<String, String> eventAttributes = new HashMap<>();

        // This method adds no Label key; the value goes under Value, alongside Players and Teams.
        eventAttributes.put("Action", action);

        if (!TextUtils.isEmpty(value)) {
            eventAttributes.put("Value", value);
        }

        if (players != null) {
            eventAttributes.put("Players", players);
        }

        if (teams != null) {
            eventAttributes.put("Teams", teams);
        }

        an.a(name, eventAttributes);
    }

    public void trackInviteFamily(final String action, final String label, final String value) {

        // Filled before the asynchronous team load and completed inside the callback, which is why
        // it is final.
        final Map map = new HashMap<>();

        map.put("Action", action);

        if (!TextUtils.isEmpty(label)) {
            map.put("Label", label);
        }

        if (!TextUtils.isEmpty(value)) {
            map.put("Value", value);
        }

        // Both subscription and observation use the IO scheduler, so the callbacks and the final
        // an.a call run off the main thread.
        teamRepository.loadTeams()
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultSubscriber<List<Team>>() {
                    @Override
                    protected void onAnyResult(List<Team> result) {
                        LogUtils.logSeparator();
                        LogUtils.logDebug("Printing ABEventManager Teams:");
                        LogUtils.logSeparator();
                        LogUtils.logTeams(result);

                        // Teams holds TeamUtils.joinTeamIds of the loaded list. On error the same
                        // event is still sent, just without Teams.
                        map.put("Teams", TeamUtils.joinTeamIds(result));
                        an.a("Invite.Family", map);

                    }

                    @Override
                    protected void onAnyError(Throwable error) {
                        LogUtils.logSeparator();
                        LogUtils.logDebug("Error while trying to get the cached teams in ABEventManager");
                        LogUtils.logSeparator();
                        an.a("Invite.Family", map);
                    }
                });

    }

    public void trackEventData(EventData data) {
        Map map = new HashMap<>();

        map.put("Action", data.action);

        if (!TextUtils.isEmpty(data.label)) {
            map.put("Label", data.label);
        }

        if (!TextUtils.isEmpty(data.email)) {
            // This method uses the lowercase key email, whereas the other methods use Email.
            map.put("email", data.email);
        }

        if (!TextUtils.isEmpty(data.value)) {
            map.put("Value", data.value);
        }

        if (!TextUtils.isEmpty(data.team)) {
            map.put("Team", data.team);
        }

        if (!TextUtils.isEmpty(data.players)) {
            map.put("Players", data.players);
        }

        // Attributes become attr1, attr2 and so on in list order, so [a, b] gives attr1=a and
        // attr2=b; a null list adds none.
        if (data.attributes != null) {
            int i = 1;
            for(String attribute: data.attributes) {
                map.put("attr" + String.valueOf(i), attribute);
                i++;
            }
        }

        an.a(data.eventName, map);
    }
}
