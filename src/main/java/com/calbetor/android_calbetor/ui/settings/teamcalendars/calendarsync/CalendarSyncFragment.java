/*
 * Shows calendar-sync instructions and a link for one team, with the layout picked by
 * isLeagueTeam. onCreate injects the presenter and reads the team from the arguments that
 * newInstance sets. onCreateView inflates and binds the layout, attaches the fragment to the
 * presenter, and requests the link, which comes back through showLink. Tapping the link opens its
 * text as a URI with ACTION_VIEW.
 */
package com.calbetor.android_calbetor.ui.settings.teamcalendars.calendarsync;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;

import javax.inject.Inject;

public class CalendarSyncFragment extends BaseFragment implements CalendarSyncView {

    @BindView(R.id.calendar_sync_instructions) TextView mInstructionsTextView;
    @BindView(R.id.calendar_sync_link) TextView mLinkTextView;

    @Inject
    CalendarSyncPresenter presenter;

    private Team team;

    public static CalendarSyncFragment newInstance(Team team) {
        CalendarSyncFragment fragment = new CalendarSyncFragment();
        Bundle args = new Bundle();
        args.putParcelable("team", team);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SipApplication) getActivity().getApplication()).createComponent().inject(this);
        // Without the key, team stays null, and onCreateView then calls isLeagueTeam on it;
        // newInstance always writes the key.
        if (getArguments().containsKey("team")) {
            team = getArguments().getParcelable("team");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // League teams get the _la layout and all other teams the _ssu layout, matching the URL
        // choice in the presenter.
        ViewGroup root = (ViewGroup) inflater.inflate(team.isLeagueTeam() ?
                R.layout.fragment_calendar_sync_la : R.layout.fragment_calendar_sync_ssu, container, false);
        ButterKnife.bind(this, root);
        // Attaching comes first because loadLink only calls showLink while a view is attached.
        presenter.attachView(this);
        presenter.loadLink(team);
        return root;
    }

    @Override
    public void showLink(String link) {
        mLinkTextView.setText(link);
    }

    @OnClick(R.id.calendar_sync_link) void onCalendarLinkClicked() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The URI is whatever text showLink last placed in the view.
        intent.setData(Uri.parse(mLinkTextView.getText().toString()));
        startActivity(intent);
    }

}
