/*
 * Presents the edit-post screen: it turns selected media into wrappers for the attached view and
 * sends the finished post. loadPostAssets runs a chain of steps that share one list and one
 * TeamBundle, and each step starts the next from its success callback. Asset, team and event data
 * are therefore gathered in order before a roster-aware list is dispatched. postWithMediaTags
 * splits the media into stored assets, whose tags go to the asset saver, and remaining files,
 * which go to the post service.
 */
package com.calbetor.android_calbetor.ui.editevent;

import android.content.Context;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.data.service.PostArticlesService;
import com.calbetor.android_calbetor.domain.assets.AssetDataConverter;
import com.calbetor.android_calbetor.domain.assets.AssetDataSaver;
import com.calbetor.android_calbetor.domain.event.EventsLoader;
import com.calbetor.android_calbetor.domain.team.SmartTeamInteractor;
import com.calbetor.android_calbetor.domain.model.AssetData;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.Media;
import com.calbetor.android_calbetor.domain.model.MetaLiveEventItem;
import com.calbetor.android_calbetor.domain.model.RosterPlayer;
import com.calbetor.android_calbetor.domain.model.Tag;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.MediaWrapper;
import com.calbetor.android_calbetor.helper.TeamBundle;
import com.calbetor.android_calbetor.ui.assets.MediaQueryHelper;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;
import com.calbetor.android_calbetor.ui.simpleposting.SimplePostingPresenter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EditEventPostPresenterImpl extends BasePresenter implements AssetDataSaver.AssetDataCallback, EditEventPostPresenter {

    private AssetDataSaver assetTagger;
    private AssetDataConverter assetUploader;
    private EventsLoader eventLoader;
    private SmartTeamInteractor teamLoader;
    /**
     * Set by attachView and nulled by detachView. Callbacks that run later check it with
     * isViewAttached before calling it.
     */
    private EditEventPostView view;

    public EditEventPostPresenterImpl(Context context, SmartTeamInteractor localTeamLoader,
                               EventsLoader localEventLoader, AssetDataConverter localAssetUploader,
                               AssetDataSaver localAssetTagger) {
        super(context);
        this.teamLoader = localTeamLoader;
        this.eventLoader = localEventLoader;
        this.assetUploader = localAssetUploader;
        this.assetTagger = localAssetTagger;
    }

    /**
     * Gets the list of media data wrapped.
     * @param media List of media
     * @param teamId id of the team
     */
    @Override
    public void loadPostAssets(final List<Media> media, final String teamId) {
        // Queue shared by every step. Each step removes and runs the head, so the add order below
        // fixes the sequence: dispatch, assets, team, events, roster dispatch.
        final List<SimplePostingPresenter.Step> steps = new ArrayList();
        final TeamBundle bundle = new TeamBundle();
        SimplePostingPresenter.Step dispatchStep = new SimplePostingPresenter.Step() {
            @Override
            public void execute() {
                List<MediaWrapper> mediaWrappers = MediaQueryHelper.toMediaWrappers(media);
                // Starts the rest of the chain, then gives the view wrappers built from the media
                // alone, without team or event data.
                steps.remove(0).execute();
                if (isViewAttached(view)) {
                    view.dispatchMedia(mediaWrappers);
                    return;
                }
            }
        };
        SimplePostingPresenter.Step assetStep = new SimplePostingPresenter.Step() {
            @Override
            public void execute() {
                // Every error callback in this chain is empty. A failure at any step leaves the
                // remaining steps unrun, so the roster list is never dispatched.
                assetUploader.convertMediaToAssetData(media, new AssetDataConverter.AssetDataCallback() {
                    @Override
                    public void onError(String error) {
                    }

                    @Override
                    public void onAssetData(List<AssetData> assetData) {
                        // Results build up in the shared bundle, which the final step passes to
                        // toMediaWrappersWithRosters.
                        bundle.assets = assetData;
                        steps.remove(0).execute();
                    }
                });
            }
        };
        SimplePostingPresenter.Step teamsStep = new SimplePostingPresenter.Step() {
            @Override
            public void execute() {
                teamLoader.fetchSmartTeam(teamId, new SmartTeamInteractor.SmartTeamCallback() {
                    @Override
                    public void onTeam(Team teams) {
                        bundle.team = teams;
                        steps.remove(0).execute();
                    }

                    @Override
                    public void onSmartTeamError(String error) {
                    }
                });
            }
        };
        SimplePostingPresenter.Step eventsStep = new SimplePostingPresenter.Step() {
            @Override
            public void execute() {
                // Only onEventsRefreshed advances the chain; onEventsLoaded stores nothing and
                // starts no step.
                eventLoader.loadEvents(new EventsLoader.LoadEventsCallback() {
                    @Override
                    public void onEventsLoadFailed(String error) {
                    }

                    @Override
                    public void onEventsLoaded(List<Event> events) {
                    }

                    @Override
                    public void onEventsRefreshed(List<Event> events) {
                        bundle.events = events;
                        steps.remove(0).execute();
                    }

                    @Override
                    public void onEventsRefreshFailed(String error) {
                    }
                }, true);
            }
        };
        // The last step has assets, team and events in the bundle. It dispatches the media again
        // through the roster-aware conversion and starts no further step.
        SimplePostingPresenter.Step dispatchRosterStep = new SimplePostingPresenter.Step() {
            @Override
            public void execute() {
                if (isViewAttached(view)) {
                    view.dispatchMedia(MediaQueryHelper.
                            toMediaWrappersWithRosters(bundle, media));
                    return;
                }
            }
        };
        steps.add(dispatchStep);
        steps.add(assetStep);
        steps.add(teamsStep);
        steps.add(eventsStep);
        steps.add(dispatchRosterStep);
        // Running the head here leaves four steps queued for the callbacks above.
        steps.remove(0).execute();
    }

    @Override
    public void onSaved(List<AssetData> list) {

    }

    /**
     * Also receives failures from saveAssetData, because postWithMediaTags passes this presenter
     * as the saver callback.
     */
    @Override
    public void onError(String error) {
        if (isViewAttached(view)) {
            view.showError(error);
        }
    }

    @Override
    public void postWithMediaTags(MetaLiveEventItem event, List<MediaWrapper> filteredMedia, List<Media> uris) {
        // Holds the paths of the wrappers still selected. A Media item is tagged only if its URL
        // is among them and it already has an asset.
        Set<String> urls = new HashSet();
        // A null list becomes empty, so no URL matches, nothing is tagged and an empty media list
        // is posted.
        if (filteredMedia == null) {
            filteredMedia = new ArrayList();
        }
        for (MediaWrapper wrapper : filteredMedia) {
            urls.add(wrapper.getFileEntry().path);
        }
        List<String> assetIds = new ArrayList();
        List<AssetData> assetDatas = new ArrayList();
        for (Media uri : uris) {
            if (urls.contains(uri.getmUrl()) && uri.getmAsset() != null) {
                assetIds.add(uri.getmAsset().getId());
                boolean found = false;
                // i counts the wrappers before the match, so once found is set it is the index of
                // the first wrapper with this URL.
                int i = 0;
                for (MediaWrapper wrapper : filteredMedia) {
                    if (wrapper.getFileEntry().path.equals(uri.getmUrl())) {
                        AssetData assetData = new AssetData();
                        List<Tag> tags = new ArrayList();
                        assetData.setId(uri.getmAsset().getId());
                        assetData.setName(wrapper.getCaption());
                        // Each asset gets one team tag from the event description, one game tag
                        // per event chosen in the wrapper, and one player tag per roster player
                        // across every team.
                        tags.add(new Tag("team", event.getDescription()));
                        for (Event taggedEvent : wrapper.getEvents()) {
                            Tag tag = new Tag();
                            tag.groupName = "game";
                            tag.groupId = taggedEvent.getSipId();
                            tags.add(tag);
                        }
                        for (Map.Entry<String, List<RosterPlayer>> team : wrapper.getPlayersByTeam().entrySet()) {
                            for (RosterPlayer player : team.getValue()) {
                                tags.add(new Tag("player", player.getSipId()));
                            }
                        }
                        assetData.setTags(tags);
                        assetDatas.add(assetData);
                        found = true;
                        break;
                    } else {
                        i++;
                    }
                }
                // The matched wrapper is removed so the post service receives only files without a
                // stored asset. Example: with wrappers a, b, c, Media a has an asset and c has
                // none, so a is tagged and removed while b and c are sent. A second Media with URL
                // a still adds its asset id but finds no wrapper left.
                if (found) {
                    filteredMedia.remove(i);
                }
            }
        }
        // Replaces the event's tags with the matched asset ids, even when none matched.
        event.setTags(assetIds);
        // Saving is skipped when nothing matched. Results come back through onSaved, which does
        // nothing, or through onError.
        if (!assetDatas.isEmpty()) {
            assetTagger.saveAssetData(assetDatas, this);
        }
        // The post goes out right after the tag save is started, regardless of its outcome.
        new PostArticlesService.PostArticleBuilder(context).setLiveEvent(event).setMedia(filteredMedia).send();
        if (isViewAttached(view)) {
            view.onPostComplete();
        }
    }

    @Override
    public void postComment(MetaLiveEventItem event, List<MediaWrapper> imageUris) {
        // With no media, a comment whose title is empty is rejected with an error and nothing is
        // sent. With media, the title is not checked.
        if (imageUris == null) {
            if (event.getTitle().isEmpty()) {
                if (isViewAttached(view)) {
                    view.showError(context.getString(R.string.error_empty_reply));
                }
                return;
            }
            new PostArticlesService.PostArticleBuilder(context).setLiveEvent(event).send();
            view.onPostComplete();
        } else {
            new PostArticlesService.PostArticleBuilder(context).setLiveEvent(event).setMedia(imageUris).send();
            view.onPostComplete();
        }
    }

    @Override
    public void attachView(EditEventPostView localView) {
        view = localView;
    }

    @Override
    public void detachView() {
        view = null;
    }
}
