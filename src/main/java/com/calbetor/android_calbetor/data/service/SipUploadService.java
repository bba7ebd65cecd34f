/*
 * Adds resume and cancel notification actions to the upload service, chosen by an action id
 * carried in the intent. createResumeIntent and createCancelIntent tag their intents with ids 100
 * and 101, and handleNotificationAction routes them back to resumeUpload or cancelUpload. Both
 * methods work on the inherited maps of running and pending uploads, keyed by the upload id in
 * task.params. Cancelling also posts the affected article or team ids on EventBus and clears the
 * image cache folder for that id.
 */
package com.calbetor.android_calbetor.data.service;

import android.content.Context;
import android.content.Intent;

import com.calbetor.android_calbetor.data.service.uploadservice.lib.MultipartUploadRequest;
import com.calbetor.android_calbetor.data.service.uploadservice.lib.NotificationAction;
import com.calbetor.android_calbetor.data.service.uploadservice.lib.UploadNotificationConfig;
import com.calbetor.android_calbetor.data.service.uploadservice.lib.UploadService;
import com.calbetor.android_calbetor.data.service.uploadservice.lib.UploadTask;
import com.calbetor.android_calbetor.domain.events.EventMessages;
import com.calbetor.android_calbetor.domain.model.Article;
import com.calbetor.android_calbetor.helper.ImageCompressor;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

public class SipUploadService extends UploadService {

    @Override
    public void handleNotificationAction(Intent intent, UploadTask task) {
        // Ids other than 100 and 101 fall through the switch and are ignored.
        int id = getNotificationActionId(intent);
        //Make sure we handle the correct action
        switch (id) {
            // resume action
            case 100:
                resumeUpload(intent, task);
                break;

            // cancel action
            case 101:
                cancelUpload(intent, task);
                break;
        }

    }

    /**
     * Resumes upload
     * @param intent intent
     * @param task task
     */
    private void resumeUpload(Intent intent, UploadTask task) {
        //Logic for handling the retry upload logic
	    if (tasks.containsKey(task.params.getId())) {
		    // If a task with this id is already tracked, its notification actions and progress are
		    // copied to the incoming task and the old entry is dropped before startUpload.
		    UploadTask currentTask = tasks.get(task.params.getId());
		    List<NotificationAction> actions = currentTask.params.getConfig().
				    getNotificationActions();
		    task.params.getConfig().setNotificationActions(actions);
		    tasks.remove(task.params.getId());
		    // Progress is first zeroed and then set to the tracked task's value, so the new task
		    // carries on from where the old one stopped.
		    task.setProgress(0L);
		    task.setProgress(currentTask.getProgress());
	    }

	    task.setResumed(true);
	    startUpload(task);
    }

    /**
     * Cancels upload
     * @param intent intent
     * @param task task
     */
    private void cancelUpload(Intent intent, UploadTask task) {
        String type = intent.getStringExtra("cancelType");
        String id = task.params.getId();

        // The id is dropped from the running map and, if it was queued, from both the pending map
        // and uploadIds.
        if (tasks.containsKey(id)) {
            tasks.remove(id);
        }

        if (pendingUploads.containsKey(id)) {
            pendingUploads.remove(id);
            uploadIds.remove(id);
        }


        // createCancelIntent always sets cancelType. An edited article reports its article guid,
        // while a new article reports one local id per team.
        if (type.equals("editedArticle")) {
	        String articleGuid = intent.getStringExtra("articleGuid");
	        EventBus.getDefault().post(new EventMessages.StringArray(articleGuid));
        } else if (type.equals("newArticle")) {
		    ArrayList<String> teamIds = intent.getStringArrayListExtra("teamGuids");
		    if (teamIds != null && teamIds.size() > 0) {
			    String[] localIds = new String[teamIds.size()];
			    for (int i = 0; i < teamIds.size(); i++) {
				    // Each local id joins the upload id and a team guid with a colon. For example,
				    // upload id abc with teams t1 and t2 gives abc:t1 and abc:t2.
				    localIds[i] = id + ":" + teamIds.get(i);
			    }
			    EventBus.getDefault().post(new EventMessages.StringArray(localIds));
		    }
	    }

        // The task is flagged as resumed and cancelled but is still handed to the executor. The
        // wake lock is acquired first if it exists and is not already held.
        task.setResumed(true);
        task.setCancelled(true);

        if (wakeLock != null && !wakeLock.isHeld()) wakeLock.acquire();
        executor.execute(task);

	    ImageCompressor.clearCacheFolder(id);
    }

    public static Intent createResumeIntent(Context context, MultipartUploadRequest request, UploadNotificationConfig config) {
        Intent intent = createIntent(SipUploadService.class, context, request, config);
        intent.putExtra("notificationActionId", 100);

        return intent;
    }

    public static Intent createCancelIntent(Context context, MultipartUploadRequest request, UploadNotificationConfig config, String localGuid, Article article, List<String> teamGuids) {
        Intent intent = createIntent(SipUploadService.class, context, request, config);
        intent.putExtra("notificationActionId", 101);
        // An article with an id counts as an edit. Otherwise the intent carries the team guids and
        // the local guid; teamGuids must be an ArrayList or null because of the cast.
        if (article != null && article.getId() != null) {
            intent.putExtra("cancelType", "editedArticle");
	        intent.putExtra("articleGuid", article.getId());
        } else {
            intent.putExtra("cancelType", "newArticle");
            intent.putStringArrayListExtra("teamGuids", (ArrayList<String>) teamGuids);
	        intent.putExtra("uploadId", localGuid);
        }

        intent.putExtra("cancelTask", true);

        return intent;
    }
}
