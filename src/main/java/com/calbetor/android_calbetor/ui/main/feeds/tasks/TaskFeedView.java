package com.calbetor.android_calbetor.ui.main.feeds.tasks;

import android.net.Uri;

import com.calbetor.android_calbetor.domain.model.Task;
import com.calbetor.android_calbetor.ui.main.feeds.base.FeedView;

import java.util.List;

/**
 * The calls the task presenter makes on its view. The presenter makes each one only while a view
 * is attached.
 */
interface TaskFeedView extends FeedView {
    /**
     * TaskFeedPresenterImpl passes the team GUID and the store id, in that order.
     */
    void openStore(String storeGuid, String storeName);

    void openTeamInvite(String teamGuid, String teamName);

    void openFamilyInvite();

    void openDigitalPasses(String teamGuid);

    void showLoading();

    void hideLoading();

    void decodeAndSend(Uri uri);

    void dispatchMedia(List<Task> list);

    void reloadTasks();
}
