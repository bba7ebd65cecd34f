/*
 * Presenter for the posting screen. It loads all teams and shows the favorites, looks up an event,
 * roster player or today's team events for an album, prepares media with roster context, and hands
 * finished articles or posts to PostArticlesService. Loader results come back through callbacks
 * and reach the PostingView only while one is attached, since detachView nulls the stored view.
 * prepareMedia runs its loaders one after another through a list of Step objects; each step
 * removes and runs the next one when its callback succeeds.
 */
package com.calbetor.android_calbetor.ui.simpleposting;

import android.content.Context;

import com.calbetor.android_calbetor.data.service.PostArticlesService;
import com.calbetor.android_calbetor.domain.assets.AssetDataConverter;
import com.calbetor.android_calbetor.domain.assets.AssetDataSaver;
import com.calbetor.android_calbetor.domain.event.EventsLoader;
import com.calbetor.android_calbetor.domain.interactor.player.RosterPlayerLoader;
import com.calbetor.android_calbetor.domain.team.GetAllTeams;
import com.calbetor.android_calbetor.domain.team.SmartTeamInteractor;
import com.calbetor.android_calbetor.domain.model.Album;
import com.calbetor.android_calbetor.domain.model.Article;
import com.calbetor.android_calbetor.domain.model.AssetData;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.GenericPost;
import com.calbetor.android_calbetor.domain.model.Media;
import com.calbetor.android_calbetor.domain.model.RosterPlayer;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.DateUtils;
import com.calbetor.android_calbetor.helper.MediaWrapper;
import com.calbetor.android_calbetor.helper.TeamBundle;
import com.calbetor.android_calbetor.ui.assets.MediaQueryHelper;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SimplePostingPresenter extends BasePresenter implements AssetDataSaver.AssetDataCallback, GetAllTeams.GetAllTeamsCallback, PostingPresenter {

    /**
     * One link in prepareMedia's chain. A step finishes by removing the head of the shared list
     * and running it.
     */
    public interface Step {
        void execute();
    }

    private GetAllTeams teamManager;
    private AssetDataSaver articleManager;
    private AssetDataConverter rosterManager;
    /**
     * Null while detached; every callback checks isViewAttached before using it.
     */
    private PostingView view;
    private RosterPlayerLoader playerLoader;
    private EventsLoader eventManager;
    private SmartTeamInteractor teamLoader;


    public SimplePostingPresenter(Context context,
                                  GetAllTeams teamManager,
                                  EventsLoader eventManager,
                                  AssetDataConverter rosterManager,
                                  SmartTeamInteractor teamLoader,
                                  AssetDataSaver manager,
                                  RosterPlayerLoader loader) {
        super(context);
        this.teamManager = teamManager;
        this.eventManager = eventManager;
        this.rosterManager = rosterManager;
        this.teamLoader = teamLoader;
        this.articleManager = manager;
        this.playerLoader = loader;
    }

    @Override
    public void onSaved(List<AssetData> data) {
        // no-op
    }

    @Override
    public void publishArticle(List<String> selectedTeams, Article article, List<MediaWrapper> media, Album album, List<Team> allTeams) {
        // Hands the article with allTeams, the media wrappers and the album to the service.
        // finishPosting follows as soon as send() returns, without waiting for any upload result.
        new PostArticlesService.PostArticleBuilder(context)
                .setArticleAndTeams(article, allTeams)
                .setMedia(media)
                .setAlbum(album)
                .send();
        if (isViewAttached(view)) {
            view.finishPosting();
        }

    }

    @Override
    public void publishPost(List<Team> teams, Article article, List<Media> media, List<MediaWrapper> item, GenericPost post) {
        // Local paths of the picked files, used to tell which Media already match a wrapper.
        Set<String> urls = new HashSet<>();
        // A null wrapper list is treated as empty; media must be non-null.
        if (item == null) {
            item = new ArrayList<>();
        }
        for (MediaWrapper w : item) {
            urls.add(w.getFileEntry().path);
        }
        List<String> guidList = new ArrayList<>();
        // For example, wrappers with paths a and b, plus media with URL a (asset X) and URL c,
        // give guidList [X] and leave only b in item. So only unmatched files are sent as new
        // media.
        for (Media m : media) {
            if (urls.contains(m.getmUrl()) && m.getmAsset() != null) {
                guidList.add(m.getmAsset().getId());
                // Only the first matching wrapper gives its caption and tags and is removed.
                // Removal by index after the loop avoids changing the list during iteration. A
                // list passed in by the caller is changed in place.
                boolean found = false;
                int i = 0;
                for (MediaWrapper w : item) {
                    if (w.getFileEntry().path.equals(m.getmUrl())) {
                        m.getmAsset().setCaption(w.getCaption());
                        m.getmAsset().setTags(w.getTags());
                        found = true;
                        break;
                    }
                    i++;
                }
                if (found) {
                    item.remove(i);
                }
            }
        }
        // The article's photo GUIDs are replaced by just the assets matched above.
        article.setPhotoGuids(guidList);
        post.setMediaList(media);
        new PostArticlesService.PostArticleBuilder(context)
                .setArticleAndTeams(article, teams)
                .setMedia(item)
                .setGenericPost(post)
                .send();
        if (isViewAttached(view)) {
            view.finishPosting();
        }
    }

    @Override
    public void prepareMedia(List<Media> media, final String teamGuid) {
        // The queue is shared by all steps. Order: plain wrappers, asset conversion, team fetch,
        // event refresh, then the roster-aware display. An error callback runs no further step, so
        // the chain stops and only the plain wrappers stay shown.
        final List<Step> steps = new ArrayList<>();
        final TeamBundle teamBundle = new TeamBundle();
        Step firstStep = new Step() {
            @Override
            public void execute() {
                // The next step starts before the plain wrappers are shown.
                List<MediaWrapper> mediaWrappers = MediaQueryHelper.toMediaWrappers(media);
                steps.remove(0).execute();
                if (isViewAttached(view)) {
                    view.showMedia(mediaWrappers);
                }
            }
        };
        final Step assetStep = new Step() {
            @Override
            public void execute() {
                rosterManager.convertMediaToAssetData(media, new AssetDataConverter.AssetDataCallback() {
                    @Override
                    public void onAssetData(List<AssetData> assetData) {
                        // lastStep reads the assets from the bundle, so this must be set before
                        // the chain moves on.
                        teamBundle.assets = assetData;
                        steps.remove(0).execute();
                    }

                    @Override
                    public void onError(String message) {
                        // no-op
                    }
                });
            }
        };
        final Step teamStep = new Step() {
            @Override
            public void execute() {
                teamLoader.fetchSmartTeam(teamGuid,
                        new SmartTeamInteractor.SmartTeamCallback() {
                            @Override
                            public void onTeam(Team team) {
                                teamBundle.team = team;
                                steps.remove(0).execute();
                            }

                            @Override
                            public void onSmartTeamError(String message) {
                            }
                        }
                );
            }
        };
        final Step eventStep = new Step() {
            @Override
            public void execute() {
                // Only onEventsRefreshed moves the chain on; an initial onEventsLoaded result is
                // ignored.
                eventManager.loadEvents(new EventsLoader.LoadEventsCallback() {
                    @Override
                    public void onEventsLoaded(List<Event> events) {
                        // no-op
                    }

                    @Override
                    public void onEventsRefreshed(List<Event> events) {
                        teamBundle.events = events;
                        steps.remove(0).execute();
                    }

                    @Override
                    public void onEventsLoadFailed(String message) {
                    }

                    @Override
                    public void onEventsRefreshFailed(String message) {
                    }
                }, true);
            }
        };
        final Step lastStep = new Step() {
            @Override
            public void execute() {
                if (isViewAttached(view)) {
                    // Runs last, after assets, team and events have been stored in teamBundle.
                    view.showMedia(MediaQueryHelper.toMediaWrappersWithRosters(teamBundle, media));
                }
            }
        };
        // The order matters because each later step depends on bundle fields filled by the ones
        // before it.
        steps.add(firstStep);
        steps.add(assetStep);
        steps.add(teamStep);
        steps.add(eventStep);
        steps.add(lastStep);
        steps.remove(0).execute();
    }

    @Override
    public void submitWithAlbum(List<String> teamGuids, Album album) {
        // Dispatch order: a null album goes to today's team events. A non-null cover URL is used
        // as an event GUID and wins over the type. Otherwise a non-null type is used as a roster
        // id. An album with neither falls back to today's team events.
        if (album == null) {
            loadEventsByIds(teamGuids);
        } else if (album.getCoverUrl() != null) {
            loadEvent(album.getCoverUrl());
        } else if (album.getType() != null) {
            loadPlayer(album.getType());
        } else {
            loadEventsByIds(teamGuids);
        }
    }

    private void loadPlayer(String rosterId) {
        playerLoader.loadRosterPlayer(rosterId, new RosterPlayerLoader.RosterPlayerCallback() {
            @Override
            public void onLoaded(RosterPlayer player) {
                if (isViewAttached(view)) {
                    view.showPlayer(player);
                }
            }

            @Override
            public void onError(String message) {
                // no-op
            }
        });
    }

    private void loadEvent(String eventGuid) {
        eventManager.loadEvent(eventGuid, new EventsLoader.LoadEventCallback() {
            @Override
            public void onEventFetched(Event event) {
                if (isViewAttached(view)) {
                    view.showEvent(event);
                }
            }

            @Override
            public void onEventLoadFailed(String message) {
            }
        });
    }

    public void loadEventsByIds(final List<String> teamGuids) {
        // Used as a set of team GUIDs, so duplicates collapse. A null list throws.
        final Map<String, Boolean> guidMap = new HashMap<>();
        for (String guid : teamGuids) {
            guidMap.put(guid, true);
        }
        eventManager.loadEvents(new EventsLoader.LoadEventsCallback() {
            @Override
            public void onEventsLoaded(List<Event> events) {
                // no-op
            }

            @Override
            public void onEventsRefreshed(List<Event> events) {
                // Only refreshed events are filtered and shown; the first-load and failure
                // callbacks show nothing.
                List<Event> todays = filterEvents(events, guidMap);
                if (isViewAttached(view)) {
                    view.showEvents(todays);
                }
            }

            @Override
            public void onEventsLoadFailed(String message) {
                // no-op
            }

            @Override
            public void onEventsRefreshFailed(String message) {
                // no-op
            }
        }, true);
    }

    /**
     * Keeps events whose team id is in guidMap and whose start date string parses as epoch
     * milliseconds on the same day as now. Events for other teams or with an unparsable start date
     * are dropped.
     */
    private List<Event> filterEvents(List<Event> events, Map<String, Boolean> guidMap) {
        List<Event> todays = new ArrayList<>();
        //Iterate through the list
        for (Event event : events) {
            if (guidMap.containsKey(event.getTeamId())) {
                //Check if date is today
                Date eventDate = null;
                try {
                    // Long.parseLong throws NumberFormatException on null or non-numeric text, so
                    // those events fall into the catch and are skipped.
                    eventDate = new Date(Long.parseLong(event.getStartDateString()));
                    if (DateUtils.isSameDay(DateUtils.getNow(), eventDate)) {
                        todays.add(event);
                    }
                } catch (NumberFormatException nfe) {
                    // events without a numeric start date are skipped
                }
            }
        }
        return todays;
    }

    @Override
    public void load() {
        // This presenter is the callback, so results arrive in onTeamsLoaded or onError.
        teamManager.execute(this);
    }

    @Override
    public void detachView() {
        // After detaching, pending loader callbacks drop their results.
        view = null;
    }

    @Override
    public void attachView(PostingView view) {
        this.view = view;
    }

    @Override
    public void onTeamsLoaded(List<Team> teams) {
        // The full list goes to showAllTeams and the favorites to showTeams; both are skipped
        // while detached.
        if (isViewAttached(view)) {
            view.showAllTeams(teams);
            List<Team> filtered = filterTeams(teams);
            view.showTeams(filtered);
        }
    }

    /**
     * Both error callbacks forward the message to showError.
     */
    public void onArticleError(String errorMessage) {
        if (isViewAttached(view)) {
            view.showError(errorMessage);
        }
    }

    @Override
    public void onError(String message) {
        if (isViewAttached(view)) {
            view.showError(message);
        }
    }

    /**
     * A null list gives an empty result. Favorite teams keep their original order.
     */
    private List<Team> filterTeams(List<Team> allTeams) {
        List<Team> displayableTeams = new ArrayList<>();
        if (allTeams != null) {
            for (Team team : allTeams) {
                if (team.isFavorite()) {
                    displayableTeams.add(team);
                }
            }
        }
        return displayableTeams;
    }

}
