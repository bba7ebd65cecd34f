/*
 * Plays one video inside a session-checked activity. The launching intent supplies the URL, a
 * fallback URL and a start position in milliseconds. The first onResume builds the media
 * controller and listeners and starts playback, and later resumes only call resume on the view. If
 * the primary source fails, the error listener installs a new controller and loads the fallback
 * URL at the same position. Both prepared listeners show the loader view while buffering and hide
 * it when buffering ends. onDestroy stops playback and drops the view and controller references.
 */
package com.calbetor.android_calbetor.ui.base;

import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.base.activity.AuthenticatedActivity;

public class VideoPlaybackActivity extends AuthenticatedActivity {

    private VideoView videoView;
    private MediaController mediaController;
    /**
     * Buffering indicator, made invisible on each resume; the info listeners show it on buffering
     * start and hide it (GONE) on buffering end.
     */
    View loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads the "video", "video_fallback" and "progress" extras; getInt gives 0 when
        // "progress" is absent, so playback then starts at the beginning.
        String video = getIntent().getExtras().getString("video");
        String video_fallback = getIntent().getExtras().getString("video_fallback");
        int progress = getIntent().getExtras().getInt("progress");
        Uri videoUri;
        // Views are looked up again on every resume, so the fields always point at the current
        // layout.
        videoView = (VideoView) findViewById(R.id.video_view);
        loader = findViewById(R.id.video_loader);
        loader.setVisibility(View.INVISIBLE);

        try {
            // A null controller means setup has not run yet, or was cleared by onRefresh;
            // otherwise the player is already configured and only needs resume.
            if(mediaController == null){
                mediaController = new MediaController(this);
                mediaController.setAnchorView(videoView);
                mediaController.setMediaPlayer(videoView);
                videoView.setMediaController(mediaController);
                videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // The info listener is attached inside onPrepared because the MediaPlayer
                        // instance is only handed over at that point.
                        mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                            @Override
                            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                                if(what==MediaPlayer.MEDIA_INFO_BUFFERING_START){
                                    loader.setVisibility(View.VISIBLE);
                                }
                                if(what==MediaPlayer.MEDIA_INFO_BUFFERING_END){
                                    loader.setVisibility(View.GONE);
                                }
                                return false;
                            }
                        });
                    }
                });
                // Only spaces are percent-encoded before parsing, e.g. "clip one.mp4" becomes
                // "clip%20one.mp4"; the fallback URL is parsed without this step.
                videoUri = Uri.parse(video.replace(" ","%20"));
                videoView.setVideoURI(videoUri);
                videoView.requestFocus();
                // The seek is issued before start so playback begins at the passed position rather
                // than at zero.
                videoView.seekTo(progress);
                videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        // The old controller is dropped and a new one is bound to the same view
                        // before the fallback source is loaded.
                        if(mediaController != null){
                            mediaController = null;
                        }
                        mediaController = new MediaController(VideoPlaybackActivity.this);
                        mediaController.setAnchorView(videoView);
                        mediaController.setMediaPlayer(videoView);
                        videoView.setMediaController(mediaController);
                        Uri videoUri = Uri.parse(video_fallback);
                        videoView.setVideoURI(videoUri);
                        // The fallback resumes from the original start position, not from where
                        // the primary source failed.
                        videoView.seekTo(progress);
                        videoView.start();
                        // Re-registers the buffering indicator listener for the fallback source,
                        // the same as for the primary.
                        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                                    @Override
                                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                                        if(what==MediaPlayer.MEDIA_INFO_BUFFERING_START){
                                            loader.setVisibility(View.VISIBLE);
                                        }
                                        if(what==MediaPlayer.MEDIA_INFO_BUFFERING_END){
                                            loader.setVisibility(View.GONE);
                                        }
                                        return false;
                                    }
                                });
                            }
                        });
                        // Replacing this error listener means a failure of the fallback does not
                        // trigger a second fallback attempt; returning false leaves that error to
                        // the view's default handling.
                        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                            @Override
                            public boolean onError(MediaPlayer mp, int what, int extra) {
                                return false;
                            }
                        });
                        // Returning true marks the primary source's error as handled.
                        return true;
                    }
                });
                videoView.start();
            }else{
                videoView.resume();
            }

        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases playback after the superclass teardown.
        onRefresh();
    }

    /**
     * Stops playback only if it is running, then clears both references so nothing holds the view
     * after destruction.
     */
    private void onRefresh() {
        if(videoView != null) {
            if (videoView.isPlaying()) {
                videoView.stopPlayback();
            }
            videoView = null;
        }
        if(mediaController != null) {
            mediaController = null;
        }
    }
}
