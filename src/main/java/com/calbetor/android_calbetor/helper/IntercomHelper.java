/*
 * Connects the app's users and teams to the Intercom messaging SDK through static calls on its
 * shared client. initIntercom must run before the other methods, which all go through
 * Intercom.client(); resetIntercom repeats reset, initialize and anonymous registration in that
 * order. registerUser identifies the signed-in user by an id and the email kept in the app's data
 * store. updateTeamAttributes and setPushMessagingEnabled then push custom attributes onto the
 * current user.
 */
package com.calbetor.android_calbetor.helper;

import android.app.Application;
import android.content.Context;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.domain.model.User;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.UserAttributes;
import io.intercom.android.sdk.identity.Registration;

import java.util.List;

public class IntercomHelper {

    public static void initIntercom() {
        Context context = SipApplication.getAppContext();

        // The cast requires the application context to be an Application instance; the key and app
        // id come from string resources.
        Intercom.initialize((Application) context,
                context.getString(R.string.intercom_api_key),
                context.getString(R.string.intercom_app_id));

        // In-app messages are hidden, so Intercom content appears only when one of the open
        // methods is called.
        Intercom.client().setInAppMessageVisibility(Intercom.Visibility.GONE);
    }

    public static void openIntercomSupport() {

        // With unread messages the user lands on the conversation list; otherwise a new message
        // composer opens.
        if (Intercom.client().getUnreadConversationCount() > 0) {
            openConversations();
        } else {
            Intercom.client().displayMessageComposer();
        }
    }
     public static void openConversations() {
        Intercom.client().displayConversationsList();
    }

    public static void registerUser(String userId, User user) {

        String email = SipApplication.getInstance().getDataStore().getString(SipApplication.getAppContext(), "email");
        // The error reporter receives an MD5 hash of the email instead of the address itself.
        SipApplication.getErrorReporter().setKey("User", HashUtils.md5(email));

        Registration registration = Registration.create();
        registration.withUserId(userId);
        registration.withEmail(email);

        // Without a User the registration carries only the id and email; with one, the display
        // name is first and last name joined by a space.
        if (user != null) {

            UserAttributes attributes = new UserAttributes.Builder()
                    .withName(user.getFirstName() + " " + user.getLastName())
                    .withEmail(email)
                    .build();

            registration.withUserAttributes(attributes);
        }
        Intercom.client().registerIdentifiedUser(registration);
    }

    public static void updateTeamAttributes(List<Team> teams) {
        String teamNames = "";
        String sportNames = "";
        String platformNames = "";
        String leagueNames = "";

        UserAttributes.Builder builder = new UserAttributes.Builder();

        // The first team's fields are copied with null checks, and each later team is appended
        // after a ";" separator. For teams A, B and C in leagues East, East and West this gives
        // Teams "A;B;C" and League Names "East;West".
        if (teams != null && teams.size() > 0) {

            if (teams.get(0).getName() != null) {
                teamNames = teams.get(0).getName();
            }

            if (teams.get(0).getGenderId() != null) {
                sportNames = teams.get(0).getGenderId();
            }

            if (teams.get(0).getPlatform() != null) {
                platformNames = teams.get(0).getPlatform();
            }

            if (teams.get(0).getLeagueName() != null) {
                leagueNames = teams.get(0).getLeagueName();
            }

            for (int i = 1; i < teams.size(); i++) {
                Team team = teams.get(i);

                teamNames = teamNames + ";" + team.getName();
                sportNames = sportNames + ";" + team.getGenderId();
                platformNames = platformNames + ";" + team.getPlatform();

                // The league test is a substring match on the whole joined string, so a league
                // whose name already occurs inside the list is not added again.
                if (!leagueNames.contains(String.valueOf(team.getLeagueName()))) {
                    leagueNames = leagueNames + ";" + team.getLeagueName();
                }
            }
        }

        builder.withCustomAttribute("Teams", teamNames);
        builder.withCustomAttribute("Sports", sportNames);
        builder.withCustomAttribute("Platforms", platformNames);

        // league names of 255 characters or more are spread over numbered attributes
        if (leagueNames.length() < 255) {
            builder.withCustomAttribute("League Names", leagueNames);
        } else {
            // Chunks are numbered from 1 in the order groupTokens returns them, giving "League
            // Names 1", "League Names 2" and so on.
            int k = 1;
            for (String chunk : RichTextHelper.groupTokens(leagueNames, ";", 250)) {
                builder.withCustomAttribute("League Names " + k, chunk);
                k++;
            }
        }

        Intercom.client().updateUser(builder.build());
    }

    public static void registerUnidentifiedUser() {
        Intercom.client().registerUnidentifiedUser();
    }

    /**
     * Reset clears the current user; the client is then initialized again and left registered as
     * an anonymous user.
     */
    public static void resetIntercom() {
        Intercom.client().reset();
        initIntercom();
        registerUnidentifiedUser();
    }

    public static void setPushMessagingEnabled(boolean enable) {
        UserAttributes.Builder builder = new UserAttributes.Builder();

        // The flag is sent to the current user as a boolean custom attribute.
        builder.withCustomAttribute("Enabled Push Messaging", enable);

        Intercom.client().updateUser(builder.build());
    }

}
