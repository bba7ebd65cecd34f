/*
 * Sends a post's media to the server as a multipart upload, by one of two routes. createPost takes
 * a PendingPost, gathers its media not yet uploaded, builds a request through
 * UploadFileRequestBuilder with album, tags and captions, and reports each returned file reference
 * and then success or failure to a PostCreateCallback. uploadPost is the older route: it fills the
 * shared uploadRequest field step by step through private helpers, compressing images first, adds
 * team, game, player and caption parameters, and starts the upload with two retries. Those helpers
 * and the deprecated intent builders all read uploadRequest, so setupUploadService must run before
 * any of them.
 */
package com.calbetor.android_calbetor.domain.assets;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.data.api.model.ApiFileRef;
import com.calbetor.android_calbetor.data.service.PostArticlesService;
import com.calbetor.android_calbetor.data.service.SipUploadService;
import com.calbetor.android_calbetor.data.service.uploadservice.lib.Logger;
import com.calbetor.android_calbetor.data.service.uploadservice.lib.MultipartUploadRequest;
import com.calbetor.android_calbetor.data.service.uploadservice.lib.NotificationAction;
import com.calbetor.android_calbetor.data.service.uploadservice.lib.ServerResponse;
import com.calbetor.android_calbetor.data.service.uploadservice.lib.UploadInfo;
import com.calbetor.android_calbetor.data.service.uploadservice.lib.UploadNotificationConfig;
import com.calbetor.android_calbetor.data.service.uploadservice.lib.UploadStatusDelegate;
import com.calbetor.android_calbetor.domain.interactor.StringHolder;
import com.calbetor.android_calbetor.domain.model.Article;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.PendingMedia;
import com.calbetor.android_calbetor.domain.model.PendingPost;
import com.calbetor.android_calbetor.domain.model.RosterPlayer;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.ImageCompressor;
import com.calbetor.android_calbetor.helper.MediaWrapper;
import com.calbetor.android_calbetor.helper.UploadFileRequestBuilder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * createPost keeps nothing in fields, but each uploadPost call overwrites uploadRequest and
 * notificationConfig, so overlapping uploadPost calls on one instance would share them.
 */
public class PostUploader implements PostCreator {
	public static final String TAG = "x";

	private final StringHolder authProvider;
	private final Context context;
	/**
	 * Null until the first uploadPost; setupUploadService replaces it on every call and the add
	 * helpers then fill it in.
	 */
	private MultipartUploadRequest uploadRequest;
	/**
	 * Assigned in uploadPost before the deprecated intent builders run, because
	 * createArticleIntent and createUploadServiceIntent hand it to SipUploadService.
	 */
	private UploadNotificationConfig notificationConfig;
	private final Gson gson;

	public PostUploader(Gson gson, StringHolder authProvider, Context context) {
		this.authProvider = authProvider;
		this.context = context;
		this.gson = gson;
	}

	@Override
	public void createPost(PendingPost post, List<Team> teams, final PostCreateCallback onDemand) {
		// The catch only logs, so a failure while collecting files or building the request never
		// reaches onDemand.
		try {
			String authToken = authProvider.getValue();
			List<UploadFileRequestBuilder.File> files = collectUploadFiles(post);
			// Album posts go up with sub-type "album"; every other post goes up as "article".
			String subType = post.isAlbum() ? "album": "article";
			
			UploadNotificationConfig config = buildNotificationConfig(post);

			// Regular tags and extra tags pass through the same addTags call, one after the other;
			// nothing is uploaded until start() is called at the end of the chain.
			new UploadFileRequestBuilder(subType, authToken, post.getUploadId())
					.addFiles(files)
					.setNotificationConfig(config)
					.addAlbum(post.getAlbum())
					.addTeamTags(post.getTeamTags())
					.addTags(post.getTags())
					.addTags(post.getExtraTags())
					.addCaptions(post.getCaptions())
					.setDelegate(new UploadStatusDelegate() {
						// Progress is ignored; only completion and error reach onDemand.
						@Override
						public void onProgress(UploadInfo uploadInfo) {
						}

						@Override
						public void onCompleted(UploadInfo uploadInfo, ServerResponse response) {
							// The body is expected to be a JSON array of ApiFileRef entries.
							String responseBody = response.getBodyAsString();

							String temp;
							String assetId;
							String uploadType;

							try {
								// A TypeToken is needed because the element type of
								// List<ApiFileRef> is erased at runtime and Gson needs it to build
								// the entries.
								Type collectionType = new TypeToken<List<ApiFileRef>>(){}.getType();

								// each entry's file name has the form "uploadType:id"
								for ( ApiFileRef it : (List<ApiFileRef>)gson.fromJson(responseBody, collectionType)) {
									temp = it.fileName;
									// For example, a file name of "pic:7" gives uploadType "pic"
									// and assetId "7", passed on together with the server's own
									// it.assetId.
									uploadType = temp.split(":")[0];
									assetId = temp.split(":")[1];

									// onCreated fires once per returned entry, in response order,
									// before the single onSuccess.
									onDemand.onCreated(uploadType, assetId, it.assetId);
								}

								// Reached only if every entry parsed; an empty array gives
								// onSuccess with no onCreated calls.
								onDemand.onSuccess();
							}
							catch (Exception e)
							{
								// Any parse failure lands here, including a name without ':' or a
								// JSON null body; onCreated calls already made are not undone. The
								// upload id's text before the first ':' is reported as the type,
								// or the whole id if it has no ':'.
								uploadType = uploadInfo.getUploadId().split(":")[0];
								onDemand.onFailure(uploadType, e);
							}
						}

						@Override
						public void onError(UploadInfo uploadInfo, Exception exception) {
							// Same derivation as the parse failure path: the part of the upload id
							// before the first ':' is reported as the upload type.
							String temp = uploadInfo.getUploadId();
							String uploadType = temp.split(":")[0];
							onDemand.onFailure(uploadType, exception);
						}

						@Override
						public void onCancelled(UploadInfo uploadInfo) {
							// A cancellation is only logged and reported to Crashlytics; onDemand
							// gets no call, so the caller hears neither success nor failure.
							Log.w(TAG,"For some reason the task was cancelled!");
							Crashlytics.logException(new RuntimeException("Unexpected cancelled download"));
						}
					}).start();
		} catch (Exception e) {
			Log.e(TAG, e.getMessage(), e);
		}
	}

	/**
	 * Only retryable posts get RETRY and CANCEL actions, which start PostArticlesService to
	 * restart or flush failing posts; other posts get a config with no actions.
	 */
	public UploadNotificationConfig buildNotificationConfig(PendingPost post) {
		UploadNotificationConfig config = new UploadNotificationConfig();
	
		if (post.isRetryable()) {
			config.setClearOnAction(true);
			config.addNotificationAction(new NotificationAction(R.drawable.ic_refresh_black_24dp, "RETRY", createRetryIntent()));
			config.addNotificationAction(new NotificationAction(R.drawable.ic_cancel_black_24dp, "CANCEL", createCancelIntent()));
		}
	
		return config;
	}

	/**
	 * Media already marked uploaded is skipped, so a retried post resends only what is left; the
	 * list is empty when everything was uploaded.
	 */
	public List<UploadFileRequestBuilder.File> collectUploadFiles(PendingPost post) {
		List<UploadFileRequestBuilder.File> result = new ArrayList<>();

		for (PendingMedia media : post.getMedia()) {
			if (!media.isUploaded()) {
				result.add(new UploadFileRequestBuilder.File(media.getPath(),media.getMimeType(),media.getName()));
			}
		}
		return result;
	}

	@Override
	public void uploadPost(String subType, List<String> teams, String game, String player, String opinionMaker, List<MediaWrapper> mediaItems, final String seshId) {
		// The library log level is raised to DEBUG on every call.
		Logger.setLogLevel(Logger.LogLevel.DEBUG);
		try {
			// Must come first: it creates the uploadRequest that every later step adds to.
			setupUploadService(subType, seshId);
			addMediaFiles(mediaItems, seshId);
			addTeams(teams);
			// Each optional value is added only when non-null; opinionMaker is sent under the key
			// "processor".
			if (game != null) uploadRequest.addParameter("game", game);
			if (player != null) uploadRequest.addParameter("player", player);
			if (opinionMaker != null) uploadRequest.addParameter("processor", opinionMaker);
			// These three use the media item's position in mediaItems as the key suffix, so their
			// keys line up with the file order.
			addGames(mediaItems);
			addPlayers(mediaItems);
			addCaptions(mediaItems);
			// A new config is made per call. Both actions are built after uploadRequest and
			// notificationConfig are set, since the deprecated builders pass both fields to
			// SipUploadService.
			notificationConfig = new UploadNotificationConfig();
			notificationConfig.addNotificationAction(new NotificationAction(R.drawable.ic_refresh_black_24dp, "RETRY", createUploadServiceIntent()));
			notificationConfig.addNotificationAction(new NotificationAction(R.drawable.ic_cancel_black_24dp, "CANCEL", createArticleIntent(seshId, null, teams)));
			uploadRequest
					.setNotificationConfig(notificationConfig)
					.setMaxRetries(2);

			uploadRequest.startUpload();
		} catch (Exception exc) {
			// Failures, including image compression errors, are only logged and the upload is not
			// started.
			Log.e("AndroidUploadService", exc.getMessage(), exc);
		}
	}

	private void setupUploadService(String subType, String seshId) {
		// "assets" is appended with no separator, so any trailing '/' must already be part of the
		// middleware URL.
		final String postUrl = SipApplication.getInstance().getMiddlewareUrl() + "assets";
		final String authToken = authProvider.getValue();

		// With a seshId that id is given to the request; without one the constructor that takes no
		// id is used.
		if (seshId == null) {
			uploadRequest = new MultipartUploadRequest(SipApplication.getAppContext(), postUrl);
		} else {
			uploadRequest = new MultipartUploadRequest(SipApplication.getAppContext(), seshId, postUrl);
		}

		uploadRequest.addHeader("Authentication-Token", authToken);
		uploadRequest.addParameter("asset_sub_type", subType);
	}

	private void addMediaFiles(List<MediaWrapper> mediaItems, String seshId) throws Exception {
		ImageCompressor imageCompressor = new ImageCompressor(seshId);

		for (MediaWrapper item : mediaItems) {
			// Videos are sent as they are under field "vid"; images are compressed first and sent
			// under "pic" with the original entry's mime type. The file name is the last path
			// segment, e.g. "/sdcard/DCIM/a.jpg" gives "a.jpg".
			if (item.isVideo()) {
				uploadRequest.addFileToUpload(item.getUrl(), "vid", lastPathSegment(item.getUrl()));
			} else {
				String compressedImage = imageCompressor.compressImage(item.getUrl());
				uploadRequest.addFileToUpload(compressedImage, "pic", lastPathSegment(compressedImage), item.getFileEntry().mimeType);
			}
		}
	}

	/**
	 * More than one team becomes an array parameter, exactly one a plain "team" parameter, and
	 * null or empty adds nothing.
	 */
	private void addTeams(List<String> teams) {
		if (teams != null) {
			if (teams.size() > 1) {
				uploadRequest.addArrayParameter("team", teams);
			} else if (!teams.isEmpty()) {
				uploadRequest.addParameter("team", teams.get(0));
			}
		}
	}

	/**
	 * The index counts every item, skipped or not, so "caption.2" always belongs to the third
	 * item. A caption is sent only when that item's events list is non-null.
	 */
	private void addCaptions(List<MediaWrapper> mediaItems) {
		int i = 0;

		for (MediaWrapper wrapper : mediaItems) {
			if (wrapper.getEvents() != null) {
				String key = "caption." + i;
				uploadRequest.addParameter(key, wrapper.getCaption());
			}
			i++;
		}
	}

	/**
	 * Every event of item i is added under the same key "game.i"; an item 0 with two events yields
	 * two "game.0" parameters.
	 */
	private void addGames(List<MediaWrapper> mediaItems) {
		int i = 0;

		for (MediaWrapper wrapper : mediaItems) {
			if (wrapper.getEvents() != null) {
				for (Event event : wrapper.getEvents()) {
					String key = "game." + i;

					uploadRequest.addParameter(key, event.getSipId());
				}
			}

			i++;
		}
	}

	/**
	 * All players from every team of item i go under "player.i"; a null map or a null player list
	 * adds nothing.
	 */
	private void addPlayers(List<MediaWrapper> mediaItems) {
		int i = 0;

		for (MediaWrapper wrapper : mediaItems) {
			if (wrapper.getPlayersByTeam() != null) {
				for (Map.Entry<String, List<RosterPlayer>> entry : wrapper.getPlayersByTeam().entrySet()) {
					if (entry.getValue() != null) {
						for (RosterPlayer player : entry.getValue()) {
							String key = "player." + i;

							uploadRequest.addParameter(key, player.getPlayerId());
						}
					}
				}
			}

			i++;
		}
	}

	/**
	 * Request codes 1 here and 2 for retry keep the two PendingIntents apart; FLAG_UPDATE_CURRENT
	 * refreshes the extras of an existing one.
	 */
	private PendingIntent createCancelIntent() {
		Intent intent = PostArticlesService.buildFlushFailingPostsIntent(context);

		return PendingIntent.getService(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	}

	private PendingIntent createRetryIntent() {
		Intent intent = PostArticlesService.buildRestartFailingPostsIntent(context);

		return PendingIntent.getService(context, 2, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	}

	@Deprecated
	private PendingIntent createArticleIntent(String uploadId, Article article, List<String> teams) {
		Intent cancelIntent = SipUploadService.createCancelIntent(context, uploadRequest, notificationConfig, uploadId, article, teams);
		return PendingIntent.getService(context, 0, cancelIntent, PendingIntent.FLAG_CANCEL_CURRENT);
	}

	@Deprecated
	private PendingIntent createUploadServiceIntent() {
		Intent cancelIntent = SipUploadService.createResumeIntent(context, uploadRequest, notificationConfig);
		return PendingIntent.getService(context, 345, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT);
	}

	/**
	 * Returns null for null input; otherwise the text after the last '/', or the whole string when
	 * there is none.
	 */
	private String lastPathSegment(String url) {
		if (url == null) return null;

		String[] parts = url.split("/");

		return parts[parts.length - 1];
	}
}
