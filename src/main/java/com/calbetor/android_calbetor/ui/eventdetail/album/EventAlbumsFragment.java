/*
 * Event tab that shows two paged asset lists, event assets and player assets, under an album
 * filter tinted with the team color. The event must be given through setEvent, or restored from
 * saved state under "event", before onViewCreated, which reads it. The pages are built lazily: the
 * first onTabVisible call builds them, or onViewCreated does so right away when restoring. On
 * restore, pages that the fragment manager still holds are reused by their pager tags rather than
 * created again.
 */
package com.calbetor.android_calbetor.ui.eventdetail.album;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.Album;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.helper.TeamUtils;
import com.calbetor.android_calbetor.ui.assets.assetgroups.AlbumFragment;
import com.calbetor.android_calbetor.ui.assets.assetgroups.event.EventAssetsFragment;
import com.calbetor.android_calbetor.ui.assets.assetgroups.playerassets.PlayerAssetsFragment;
import com.calbetor.android_calbetor.ui.eventdetail.EventTab;
import com.calbetor.android_calbetor.ui.widget.AlbumFilterView;

public class EventAlbumsFragment extends AlbumFragment implements EventTab {

    private static final String TAG = "a";
    private Event event;
    private boolean loaded = false;

    public static EventAlbumsFragment newInstance() {
        return new EventAlbumsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            // This restores the event that onSaveInstanceState stored under the same key.
            event = savedInstanceState.getParcelable("event");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("event", event);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_event_albums, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AlbumFilterView filterView = view.findViewById(R.id.album_filter);
        setFilterView(filterView);

        // The team color is based on the event's team id and home primary color, so a null event
        // fails here.
        int teamColor = TeamUtils.getTeamColor(getContext(), event.getTeamId(),
                event.getHomeTeamPrimaryColor());
        this.filterView.setBackgroundColor(teamColor);

        // After recreation the pages are rebuilt at once and loaded is set, so a later
        // onTabVisible won't add them a second time.
        if (savedInstanceState != null) {
            loaded = true;
            restoreChildFragments();
        }
    }

    /**
     * Order matters: event assets go in first and player assets second, matching tag indices 0 and
     * 1. A page found by tag is reused as it is; a new one gets the current event.
     */
    private void restoreChildFragments() {
        Fragment eventAssets = getChildFragmentManager().findFragmentByTag(switcherTag(0));
        if (eventAssets != null) {
            pagerAdapter.addFragment(eventAssets);
        } else {
            EventAssetsFragment fragment = new EventAssetsFragment();
            fragment.setEvent(event);
            pagerAdapter.addFragment(fragment);
        }

        Fragment playerAssets = getChildFragmentManager().findFragmentByTag(switcherTag(1));
        if (playerAssets != null) {
            pagerAdapter.addFragment(playerAssets);
        } else {
            PlayerAssetsFragment fragment = new PlayerAssetsFragment();
            fragment.setEvent(event);
            pagerAdapter.addFragment(fragment);
        }
    }

    private String switcherTag(int i) {
        // This is the tag format "android:switcher:<pager view id>:<position>" that the support
        // library's FragmentPagerAdapter gives its pages, so the lookups above find those pages.
        return "android:switcher:" + R.id.albums_pager + ":" + i;
    }

    @Override
    protected String getUgcType() {
        return event.getTeamId();
    }

    @Override
    protected Album getAlbum() {
        // The synthetic album has id "all", its cover URL set to the event's sip id, and its name
        // set to the home team id.
        Album album = new Album();
        album.setId("all");
        album.setCoverUrl(event.getSipId());
        album.setName(event.getHomeTeamId());
        return album;
    }

    @Override
    public void setEvent(Event event) {
        this.event = event;
    }

    @Override
    public void onTabVisible() {
        // The pages are built once per fragment instance; later visibility calls return here.
        if (loaded) {
            return;
        }

        loaded = true;
        restoreChildFragments();
    }
}
