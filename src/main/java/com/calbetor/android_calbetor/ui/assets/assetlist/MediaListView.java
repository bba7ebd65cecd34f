/*
 * Declares the four calls the presenter uses to drive the media list screen: show a list, show an
 * error, drop one item and show progress.
 */
package com.calbetor.android_calbetor.ui.assets.assetlist;

import com.calbetor.android_calbetor.domain.model.Media;
import com.calbetor.android_calbetor.ui.base.view.BaseView;

import java.util.List;

/**
 * Screen contract for the media list.
 */
public interface MediaListView extends BaseView {

    /**
     * Position is the index the presenter holds as the current image.
     */
    void showMediaList(List<Media> mediaList, int position);

    void showError(String error);

    /**
     * The first argument is the entry to drop from the display; the second is the presenter's list
     * at that moment.
     */
    void updateMedia(Media mediaFile, List<Media> media);

    void showProgress();
}
