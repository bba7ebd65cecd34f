/*
 * Presenter contract for editing an event post: turning media into display wrappers, and sending
 * the post either as a plain comment with media or with tagged assets.
 */
package com.calbetor.android_calbetor.ui.editevent;

import com.calbetor.android_calbetor.domain.model.Media;
import com.calbetor.android_calbetor.domain.model.MetaLiveEventItem;
import com.calbetor.android_calbetor.helper.MediaWrapper;
import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

import java.util.List;

public interface EditEventPostPresenter extends Presenter<EditEventPostView> {
    void loadPostAssets(final List<Media> media, final String teamId);
    void postWithMediaTags(MetaLiveEventItem item, List<MediaWrapper> filteredMedia, List<Media> data);
    void postComment(MetaLiveEventItem event, List<MediaWrapper> media);
}
