/*
 * Both methods run the same trimmed input through one pattern, so a string isYoutubeUrl accepts
 * always yields an id from extractVideoId.
 */
package com.calbetor.android_calbetor.helper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Recognises YouTube links and pulls out their video id.
 */
public final class VideoUrlHelper {

    /**
     * youtube.com/watch?v=ID (and other query orders), youtu.be/ID, youtube.com/embed/ID,
     * youtube.com/v/ID and youtube.com/shorts/ID, with or without scheme and "www." or "m.".
     */
    private static final Pattern YOUTUBE = Pattern.compile(
            "^(?:https?://)?(?:www\\.|m\\.)?(?:youtube\\.com/(?:watch\\?(?:.*&)?v=|embed/|v/|shorts/)|youtu\\.be/)([A-Za-z0-9_-]{6,})",
            Pattern.CASE_INSENSITIVE);

    private VideoUrlHelper() {
    }

    public static boolean isYoutubeUrl(String url) {
        return url != null && YOUTUBE.matcher(url.trim()).find();
    }

    /**
     * The video id of a YouTube link, or null for anything else.
     */
    public static String extractVideoId(String url) {
        if (url == null) {
            return null;
        }
        Matcher matcher = YOUTUBE.matcher(url.trim());
        // The id is the first run of six or more letters, digits, underscores or hyphens, so
        // "youtu.be/abcdefghijk?t=10" gives "abcdefghijk"; the leading ^ means the link must start
        // the string.
        return matcher.find() ? matcher.group(1) : null;
    }
}
