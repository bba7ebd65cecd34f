/*
 * Maps incoming deep-link URI strings to the screen, or the intent-building method, that should
 * handle them. A fixed table of DeepLinkEntry records pairs each URI template with a target
 * activity class. CLASS entries name only the class, while METHOD entries also name a method on
 * that class. parseUri walks the table in declaration order and returns the first entry that
 * matches, or null when none do; the caller of the library does the actual dispatch.
 */
package com.calbetor.android_calbetor.di.factories;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;
import com.calbetor.android_calbetor.ui.createpassword.CreatePasswordActivity;
import com.calbetor.android_calbetor.ui.createteam.CreateTeamActivity;
import com.calbetor.android_calbetor.ui.eventdetail.EventDetailActivity;
import com.calbetor.android_calbetor.ui.familyinvites.InviteFamilyActivity;
import com.calbetor.android_calbetor.ui.main.MainActivity;
import com.calbetor.android_calbetor.ui.main.feeds.feeddetail.ExpandedFeedActivity2;
import com.calbetor.android_calbetor.ui.manageroster.bulkinvites.DeepLinkBulkInvitesActivity;
import com.calbetor.android_calbetor.ui.manageroster.teaminvites.addteammates.AddTeammatesActivity;
import com.calbetor.android_calbetor.ui.resetpassword.ResetPasswordActivity;
import com.calbetor.android_calbetor.ui.signin.SignInActivity;
import com.calbetor.android_calbetor.ui.simpleposting.SimplePostingActivity;
import com.calbetor.android_calbetor.ui.webview.WebViewActivity;

import java.util.Arrays;
import java.util.List;

@SuppressWarnings("ALL")
final public class DeepLinkParser implements Parser {
    /**
     * Route table, built once when the class loads. Arrays.asList gives a fixed-size list, so
     * entries cannot be added or removed at run time. Several templates share a target: both
     * game/info and game/live open EventDetailActivity, and seven routes go through
     * MainActivity.buildDeeplinkIntent, so any difference in behaviour between those routes has to
     * come from that method. Placeholder names are spelled differently across entries, for example
     * teamguid in the team/ routes and teamGuid in addteammates and invite/team.
     */
    private static final List<DeepLinkEntry> ENTRIES =
            Arrays.asList(
                    new DeepLinkEntry("calbetor://createaccount/{token}", DeepLinkEntry.Type.CLASS, CreatePasswordActivity.class, null),
                    new DeepLinkEntry("calbetor://game/info/{gameguid}", DeepLinkEntry.Type.CLASS, EventDetailActivity.class, null),
                    new DeepLinkEntry("calbetor://game/live/{gameguid}", DeepLinkEntry.Type.CLASS, EventDetailActivity.class, null),
                    new DeepLinkEntry("calbetor://schedule", DeepLinkEntry.Type.METHOD, MainActivity.class, "buildDeeplinkIntent"),
                    new DeepLinkEntry("calbetor://ratetheapp", DeepLinkEntry.Type.METHOD, MainActivity.class, "buildDeeplinkIntent"),
                    new DeepLinkEntry("calbetor://messages/team/{teamguid}", DeepLinkEntry.Type.METHOD, MainActivity.class, "buildDeeplinkIntent"),
                    new DeepLinkEntry("calbetor://team/home/{teamguid}", DeepLinkEntry.Type.METHOD, MainActivity.class, "buildDeeplinkIntent"),
                    new DeepLinkEntry("calbetor://team/roster/{teamguid}", DeepLinkEntry.Type.METHOD, MainActivity.class, "buildDeeplinkIntent"),
                    new DeepLinkEntry("calbetor://team/schedule/{teamguid}", DeepLinkEntry.Type.METHOD, MainActivity.class, "buildDeeplinkIntent"),
                    new DeepLinkEntry("calbetor://team/standings/{teamguid}", DeepLinkEntry.Type.METHOD, MainActivity.class, "buildDeeplinkIntent"),
                    new DeepLinkEntry("calbetor://team/photos/{teamguid}", DeepLinkEntry.Type.METHOD, MainActivity.class, "buildDeeplinkIntent"),
                    new DeepLinkEntry("calbetor://addteammates/{teamGuid}", DeepLinkEntry.Type.METHOD, AddTeammatesActivity.class, "getStartIntentFromDeepLink"),
                    new DeepLinkEntry("calbetor://createteam", DeepLinkEntry.Type.CLASS, CreateTeamActivity.class, null),
                    new DeepLinkEntry("calbetor://passwordreset/{token}", DeepLinkEntry.Type.CLASS, ResetPasswordActivity.class, null),
                    new DeepLinkEntry("calbetor://post", DeepLinkEntry.Type.CLASS, SimplePostingActivity.class, null),
                    new DeepLinkEntry("calbetor://url/{escapedurl}", DeepLinkEntry.Type.CLASS, WebViewActivity.class, null),
                    new DeepLinkEntry("calbetor://expressregister/{magicguid}", DeepLinkEntry.Type.METHOD, SignInActivity.class, "intentForDeepLinkMethod"),
                    new DeepLinkEntry("calbetor://invite/team/{teamGuid}", DeepLinkEntry.Type.CLASS, DeepLinkBulkInvitesActivity.class, null),
                    new DeepLinkEntry("calbetor://feed/item/{feedguid}", DeepLinkEntry.Type.CLASS, ExpandedFeedActivity2.class, null),
                    new DeepLinkEntry("calbetor://invite/family", DeepLinkEntry.Type.CLASS, InviteFamilyActivity.class, null)
            );

    @Override
    public DeepLinkEntry parseUri(String uri) {
        for (DeepLinkEntry entry : ENTRIES) {
            if (entry.matches(uri)) {
                return entry;
            }
        }
        // No template matched, so callers receive null rather than an exception and must check for
        // it.
        return null;
    }
}
