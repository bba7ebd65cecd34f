/*
 * Uploads a new team photo in the background, then points the team's photo field at the uploaded
 * asset. createIntent packs the team and the image path. onHandleIntent stores the image locally,
 * announces the change on EventBus, registers the upload callback adapter and starts the upload
 * under a fresh guid. onCompleted unregisters the adapter, parses the response into a file
 * reference and sends its asset id to the team updater. The team field is shared by both steps.
 */
package com.calbetor.android_calbetor.data.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.data.api.model.ApiFileRef;
import com.calbetor.android_calbetor.data.cache.composite.CompositeTeamCache;
import com.calbetor.android_calbetor.di.DaggerAppComponent;
import com.calbetor.android_calbetor.domain.events.EventMessages;
import com.calbetor.android_calbetor.domain.assets.PostCreator;
import com.calbetor.android_calbetor.domain.team.TeamUpdater;
import com.calbetor.android_calbetor.domain.model.MediaFileEntry;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.MediaWrapper;
import com.calbetor.android_calbetor.helper.UploadCallbackAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import de.greenrobot.event.EventBus;

public class UpdateTeamAssetsService extends IntentService implements UploadCallbackAdapter.UploadCallback {

	@Inject
	PostCreator mediaUploader;
	@Inject
	TeamUpdater teamRepository;
	@Inject
	CompositeTeamCache localTeamImageStore;

	private Team team;
	private final UploadCallbackAdapter uploadManager = new UploadCallbackAdapter();

	public UpdateTeamAssetsService() {
		super("UpdateTeamAssetsService");
		// Injection runs without a guard, so the application instance must exist when the service
		// is created.
		DaggerAppComponent.builder().appComponent(SipApplication.getInstance().getAppComponent()).build().injectUpdateTeamAssetsService(this);


	}

	@Override
	protected void onHandleIntent(Intent intent) {
		uploadManager.register(getApplicationContext());
		team = intent.getExtras().getParcelable("team");
		List<String> teamIds = new ArrayList<>();
		teamIds.add(team.getTeamId());
		String image = intent.getExtras().getString("image");

		String guid = UUID.randomUUID().toString();
		// The image is saved locally and announced before the upload starts, so listeners see it
		// whether or not the upload later succeeds.
		localTeamImageStore.saveActiveTeamField(team.getTeamId(), image);
		EventBus.getDefault().post(new EventMessages.KeyHolder(team.getTeamId()));

		// The same guid is given both to the adapter and to uploadPost.
		uploadManager.setUploadId(guid);
		uploadManager.setCallback(this);

		List<MediaWrapper> mediaWrappers = new ArrayList<>();
		mediaWrappers.add(new MediaWrapper(new MediaFileEntry(image)));

		mediaUploader.uploadPost("teamphoto", teamIds, null, null, null, mediaWrappers, guid);
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onCompleted(int responseCode, byte[] response) {
		uploadManager.unregister(getApplicationContext());
		String str = new String(response);

		try {
			// only parse responses that are valid JSON
			new JSONObject(str);
			ApiFileRef fileRef = new Gson().fromJson(str, ApiFileRef.class);

			if (fileRef != null) {
				// Only the photo field is changed, to the uploaded asset id; both update outcomes
				// are ignored.
				teamRepository.updateTeam(team.getTeamId(), "photo", fileRef.assetId, new TeamUpdater.TeamUpdateCallback() {
					@Override
					public void onSuccess() {

					}

					@Override
					public void onError(String error) {

					}
				});
			}


		} catch (JSONException e) {
			//do nothing
		}
	}

	@Override
	public void onError(Exception exception) {

	}

	@Override
	public void onProgress(int progress) {

	}

	public static Intent createIntent(Context context, Team t, String image) {
		Intent intent = new Intent(context, UpdateTeamAssetsService.class);
		Bundle bundle = new Bundle();
		bundle.putString("image", image);
		bundle.putParcelable("team", t);
		intent.putExtras(bundle);
		return intent;
	}
}
