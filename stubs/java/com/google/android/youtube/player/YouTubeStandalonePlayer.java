// Stand-in for the YouTube Android Player API (not on Maven Central): the intent that plays a video outside the app, here a plain view of its watch page.
package com.google.android.youtube.player;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class YouTubeStandalonePlayer {

    private YouTubeStandalonePlayer() {
    }

    public static Intent createVideoIntent(Activity activity, String developerKey, String videoId,
                                           int timeMillis, boolean autoplay, boolean lightboxMode) {
        // Ignores the key and the autoplay and lightbox flags; the real intent opens the YouTube
        // app's player.
        return new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.youtube.com/watch?v=" + videoId + "&t=" + (timeMillis / 1000)));
    }
}
