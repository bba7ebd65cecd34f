/*
 * Display callbacks the posting presenter invokes to show teams, today's events, an event, a
 * roster player, media wrappers or an error, and to end the posting flow.
 */
package com.calbetor.android_calbetor.ui.simpleposting;

import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.RosterPlayer;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.MediaWrapper;
import com.calbetor.android_calbetor.ui.base.view.BaseView;

import java.util.List;

public interface PostingView extends BaseView {
    void showEvents(List<Event> todays);

    void showTeams(List<Team> filterTeams);

    void showError(String message);

    void showAllTeams(List<Team> allTeams);

    void finishPosting();

    void showMedia(List<MediaWrapper> wrappers);

    void showEvent(Event event);

    void showPlayer(RosterPlayer player);
}
