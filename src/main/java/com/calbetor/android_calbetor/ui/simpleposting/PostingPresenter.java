/*
 * Contract for the posting screen's presenter, bound to a PostingView: load teams, look up context
 * for an album, prepare media for display, and publish an article or a post.
 */
package com.calbetor.android_calbetor.ui.simpleposting;

import com.calbetor.android_calbetor.domain.model.Album;
import com.calbetor.android_calbetor.domain.model.Article;
import com.calbetor.android_calbetor.domain.model.GenericPost;
import com.calbetor.android_calbetor.domain.model.Media;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.MediaWrapper;
import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

import java.util.List;

public interface PostingPresenter extends Presenter<PostingView> {
    void submitWithAlbum(List<String> teamGuids, Album album);

    void load();

    void publishArticle(List<String> selectedTeams, Article article, List<MediaWrapper> media, Album album, List<Team> allTeams);

    void publishPost(List<Team> teams, Article article, List<Media> media, List<MediaWrapper> item, GenericPost post);

    /**
     * The implementation treats the second argument as a team GUID when it fetches the team.
     */
    void prepareMedia(List<Media> media, String tag);
}
