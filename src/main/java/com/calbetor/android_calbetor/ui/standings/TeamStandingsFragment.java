/*
 * Fragment that shows a team's league standings as a table with fixed headers, driven by
 * TeamStandingsPresenter. It reads the Team from arguments or saved state, attaches itself to the
 * presenter and reloads on pull-to-refresh or when hideContent is called. When standings arrive,
 * the contact list becomes the header row, each result row is mapped into columns by key, and the
 * row whose team name matches this team is highlighted in the team's colour.
 */
package com.calbetor.android_calbetor.ui.standings;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.ImportResult;
import com.calbetor.android_calbetor.domain.model.PlayerContact;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.TeamUtils;
import com.calbetor.android_calbetor.ui.adapter.StandingsAdapter;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;
import com.calbetor.android_calbetor.ui.main.tabWrappers.TabWrapperCallbacks;
import com.calbetor.android_calbetor.ui.util.ViewUtils;
import com.calbetor.common.ui.tableFixedHeaders.TableFixHeaders;

import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

public class TeamStandingsFragment extends BaseFragment implements TabWrapperCallbacks, TeamStandingsView {

    private static final String TAG = "TeamStandingsFragment";

    @BindView(R.id.ptr_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.table)
    TableFixHeaders mTable;

    @BindView(R.id.loader)
    View mLoader;

    @Inject
    TeamStandingsPresenter presenter;

    private Team team;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injecting here guarantees presenter is set before onViewCreated attaches to it.
        SipApplication.getInstance().createComponent()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_standings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        if (savedInstanceState != null) {
            team = savedInstanceState.getParcelable("team");
        }

        // Arguments are read after saved state, so when both are present the argument's team wins.
        if (getArguments() != null) {
            team = getArguments().getParcelable("team");
        }

        // Placeholder 2x2 table of empty strings shown until data arrives; -1 means no row is
        // highlighted.
        StandingsAdapter adapter =
                new StandingsAdapter(getActivity(), new String[][]{{"", ""}, {"", ""}}, -1);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadStandings(team.getTeamId());
            }
        });

        mSwipeRefreshLayout.setColorSchemeResources(R.color.accent);
        mTable.setAdapter(adapter);
        // Attaching after the views are bound makes later presenter callbacks safe to touch
        // mSwipeRefreshLayout, mTable and mLoader.
        presenter.attachView(this);

        ViewUtils.setupBannerAd(view, R.id.banner_ad, TAG);
    }

    @Override
    public void showError(String errorMessage) {
        hideLoading();
        // Stops the pull-to-refresh spinner as well as the loader; the message itself is not
        // displayed.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showLoading() {
        mLoader.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        mLoader.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Detaching stops late results from reaching views that are about to be unbound.
        presenter.detachView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelable("team", team);
    }

    @Override
    public void showStandings(ImportResult result) {
        hideLoading();
        mSwipeRefreshLayout.setRefreshing(false);

        // Any missing part leaves the previous table on screen, though both spinners are already
        // stopped.
        if (result == null) return;
        if (result.getRows() == null) return;
        if (result.getContacts() == null) return;

        // One extra row holds the headers and one extra column holds team names: 5 rows and 2
        // contacts give a 6x3 matrix.
        String[][] items = new String[result.getRows().size() + 1][result.getContacts().size() + 1];
        String[] columns = new String[result.getContacts().size() + 1];
        int currentTeam = -1;

        items[0][0] = getString(R.string.team_name);
        columns[0] = "";
        int i = 0;
        // Pre-increment fills columns 1..n, keeping column 0 for team names; columns records each
        // contact's key so row entries can be matched to it.
        for (PlayerContact contactName : result.getContacts()) {
            items[0][++i] = contactName.getDisplayName();
            columns[i] = contactName.getKey();
        }
        i = 1;
        // Data rows start at index 1 in items because row 0 is the header.
        for (Map<String, String> row : result.getRows()) {
            Iterator<Map.Entry<String, String>> iter = row.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, String> item = iter.next();
                // Each entry is removed as it is read, so the row maps in result are empty
                // afterwards.
                iter.remove();
                if (item.getKey().equals("TeamName")) {
                    items[i][0] = item.getValue();
                    // Case-insensitive with a fixed locale. currentTeam counts data rows from 0: a
                    // match on the third data row (i = 3) gives 2.
                    if (item.getValue().toLowerCase(Locale.US).equals(team.getName().toLowerCase(Locale.US)))
                        currentTeam = i - 1;
                } else {
                    int position = -1;
                    // Linear search for the column whose key equals the entry key. Keys with no
                    // matching contact are dropped, and cells nobody fills stay null.
                    for (int j = 0; j < result.getContacts().size() + 1; j++) {
                        if (columns[j].equals(item.getKey())) {
                            position = j;
                            break;
                        }
                    }
                    if (position != -1)
                        items[i][position] = item.getValue();
                }
            }
            i++;
        }

        StandingsAdapter adapter = new StandingsAdapter(getActivity(), items, currentTeam);
        // The highlight colour comes from the team's id and primary colour.
        adapter.setHighlightRow(
                TeamUtils.getTeamColor(
                        getContext(), team.getTeamId(), team.getPrimaryColor()
                )
        );
        mTable.setAdapter(adapter);
    }

    @Override
    public void hideContent() {
        // Calling hideContent triggers a fresh standings load for the current team.
        presenter.loadStandings(team.getTeamId());
    }

    @Override
    public void showContent() {
    }
}
