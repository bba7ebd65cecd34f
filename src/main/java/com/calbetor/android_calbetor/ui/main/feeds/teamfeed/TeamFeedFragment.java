/*
 * Shows the feed of one team inside a tab. The team is restored from fragment arguments or saved
 * state, and the fragment builds a TeamHomeAdapter whose header reports team actions back to it.
 * In onViewCreated the team is handed to the injected presenter before the first load. Presenter
 * results come back through TeamFeedView; for example, setTeam replaces the team in both the
 * fragment and the adapter. A header settings tap either opens team settings or starts an image
 * pick whose result is saved and passed to the presenter for upload, and the toolbar view starts
 * the posting screen for this team.
 */
package com.calbetor.android_calbetor.ui.main.feeds.teamfeed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.analytics.EventBuilder;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.ImageUtils;
import com.calbetor.android_calbetor.ui.adapter.FeedAdapter;
import com.calbetor.android_calbetor.ui.adapter.TeamHomeAdapter;
import com.calbetor.android_calbetor.ui.listitem.ListItemTeamHeader;
import com.calbetor.android_calbetor.ui.main.feeds.base.BaseFeedFragment2;
import com.calbetor.android_calbetor.ui.main.feeds.base.FeedPresenter;
import com.calbetor.android_calbetor.ui.main.tabWrappers.TabWrapperCallbacks;
import com.calbetor.android_calbetor.ui.simpleposting.SimplePostingActivity;
import com.calbetor.android_calbetor.ui.teamsettings.TeamSettingsActivity;

import javax.inject.Inject;

/**
 * Feed fragment of a single team.
 */

public class TeamFeedFragment extends BaseFeedFragment2
        implements ListItemTeamHeader.TeamActionsListener, TeamFeedView, TabWrapperCallbacks {

    /**
     * Team shown by this screen; null until onCreate finds one, and later replaced whenever the
     * presenter delivers a fresh copy through setTeam.
     */
    private Team team;
    /**
     * Set only in createAdapter, so setTeam can only run once the adapter has been created.
     */
    private TeamHomeAdapter adapter;
    @Inject
    TeamFeedPresenter presenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_base_team_feed;
    }

    @Override
    protected boolean isPaginationEnabled() {
        return false;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected FeedPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected FeedAdapter createAdapter() {
        adapter = new TeamHomeAdapter(getContext());
        adapter.setTeam(team);
        adapter.setAdListener((ListItemTeamHeader.TeamActionsListener) this);
        return adapter;
    }

    @Override
    protected void onRefreshRequested() {
        // A pull-to-refresh goes through loadFeed, which shows the progress indicator before
        // requesting the feed.
        presenter.loadFeed();
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        // Injection has to happen here, before onViewCreated uses presenter.
        SipApplication.getInstance().createComponent().inject(this);
        team = null;
        if (state != null && state.containsKey("team")) {
            team = state.getParcelable("team");
        }
        // Arguments are checked after saved state, so when both hold a team the argument one wins.
        // With neither, team stays null, and later calls that read its id would fail.
        if (getArguments() != null && getArguments().containsKey("team")) {
            team = getArguments().getParcelable("team");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets onCreate restore the team after the fragment is recreated, including any copy
        // received through setTeam.
        outState.putParcelable("team", team);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // The team must be handed over before onFirstLoad, because the presenter reads its id for
        // every request.
        presenter.attachView(this, team);
        onFirstLoad();
    }

    @Override
    public void setTeam(Team team) {
        this.team = team;
        adapter.setTeam(team);
    }

    @Override
    public void onTeamClicked(Team team) {
        //empty implementation
    }

    @Override
    public void onSettingsClicked(Team team) {
        // A standalone team opens its settings; any other team lets the user pick a new header image.
        if (team.isStandaloneTeam()) {
            //jump into the team settings
            openTeamSettings();
        } else {
            //replace with a new image
            showImagePicker();
        }
    }

    public void openTeamSettings() {
        SipApplication.getInstance().getDomainManager().trackEventData(new EventBuilder()
                .setEventName("Standalone")
                .setAction("tap.TeamSettings")
                .setLabel("Settings")
                .setTeam(team.getTeamId())
                .build());

        startActivity(TeamSettingsActivity.createIntent(getActivity(), team));
        getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
    }

    public void showImagePicker() {
        showImageSourceDialog(false);
    }

    @Override
    protected void onImageReady(Bitmap bitmap) {
        super.onImageReady(bitmap);
        // The bitmap is written to a temporary 1024 by 1024 image named after its hash code, and
        // the returned value is passed on as the upload url.
        presenter.uploadAssets(
                team.getTeamId(),
                ImageUtils.saveTempImage(String.valueOf(bitmap.hashCode()), bitmap, 1024, 1024)
        );
        Snackbar.make(getView(), getString(R.string.your_image_is_being_uploaded), Snackbar.LENGTH_LONG).show();
    }

    public View createToolbarView() {
        LayoutInflater inflater = (LayoutInflater) SipApplication
                .getAppContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with the application context and no parent, so whoever calls this must attach
        // the returned view.
        View v = inflater.inflate(R.layout.toolbar_team_home_items, null);

        v.findViewById(R.id.fragment_team_switcher_add_post).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.trackFeedStart();
                Intent intent = new Intent(getContext(), SimplePostingActivity.class);
                // The posting screen learns the target team only through the teamGuid extra.
                intent.putExtra("teamGuid", team.getTeamId());
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.show_from_bottom, android.R.anim.fade_out);
            }
        });

        return v;
    }

    @Override
    public void showContent() {
        // When the tab shows, the feed is requested through unloadFeed and the team itself is
        // reloaded through fetchFeed; hiding the tab calls loadFeed instead.
        presenter.unloadFeed();
        presenter.fetchFeed();
    }

    @Override
    public void hideContent() {
        presenter.loadFeed();
    }

}
