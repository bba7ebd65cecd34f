/*
 * Gives a team an open store whose URL points at the stub server, taps the shop button on the team
 * page, and follows the started intent into StoreDetailActivity. There it checks that the web view
 * was handed exactly that URL and that the loading text is shown. It then checks that the
 * toolbar's back button finishes the screen.
 */
package com.calbetor.android_calbetor.ui.storedetail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.main.MainActivity;
import com.calbetor.android_calbetor.ui.main.favoriteteams.FavoriteTeamFragment;
import com.calbetor.android_calbetor.ui.settings.SignedInTestBase;
import com.calbetor.stubs.server.State;

import org.junit.Test;

/** The team store: the shop button of a team's page opens the store page in the app. */
public class StoreTest extends SignedInTestBase {

    @Test
    public void shopButtonOpensTheTeamStore() throws Exception {
        State.User coach = newUser("Sky");
        State.Team team = backend.addTeam("Store Storks", coach);
        team.storeStatus = "OPEN";
        // The URL sits on the stub server, so no outside host is needed; the WebView assertion
        // below compares against this exact string.
        team.storeUrl = backend.getBaseUrl() + "store/storks";
        MainActivity main = startMain(coach);

        FavoriteTeamFragment page = openTeamPage(main, team.name);
        final View shop = page.getView().findViewById(R.id.shop_button);
        // A disabled view takes no click, so tapping too early would start nothing and nextStarted
        // would fail.
        waitUntil(shop::isEnabled);
        tap(shop);
        Intent next = nextStarted(main);
        // Checks the target class before opening, so a wrong screen fails here rather than inside
        // open.
        assertEquals(StoreDetailActivity.class.getName(), next.getComponent().getClassName());
        StoreDetailActivity store = open(StoreDetailActivity.class, next);

        StoreViewFragment view = waitForFragment(store.getSupportFragmentManager(), StoreViewFragment.class);
        WebView web = (WebView) view.getView().findViewById(R.id.web_view);
        // Robolectric's WebView shadow records the last URL handed to it; nothing is fetched.
        assertEquals(team.storeUrl, shadowOf(web).getLastLoadedUrl());
        // The initializing text is checked after the URL has been handed over.
        assertShown(view.getView(), store.getString(R.string.initializing_store));
        Toolbar bar = (Toolbar) view.getView().findViewById(R.id.toolbar);
        // Toolbar exposes no direct getter for its navigation view, so it is found among the
        // children.
        tap(viewWithNavigation(bar));
        assertEquals(true, store.isFinishing());
    }

    /** The toolbar's back (navigation) button. */
    private static View viewWithNavigation(Toolbar bar) {
        // Returns the first direct child that is an ImageButton, so another ImageButton placed
        // before the navigation button would be picked instead.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof android.widget.ImageButton) {
                return bar.getChildAt(i);
            }
        }
        // Fails loudly when the toolbar has no navigation button.
        throw new AssertionError("no back button");
    }
}
