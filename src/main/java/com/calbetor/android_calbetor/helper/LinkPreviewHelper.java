/*
 * Two static helpers share this class: a process-wide preview store guarded by the class lock, and
 * the mapping from base types to feed view types that parseInt builds on.
 */
package com.calbetor.android_calbetor.helper;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the link previews already fetched for feed posts, keyed by the post text, so a recycled
 * row shows them again without a new fetch. Also maps a feed item's base type to the view type
 * the feed lists use for it: 1 for "event", 0 for anything else (a generic post).
 */
public final class LinkPreviewHelper {

    /**
     * Shared by every caller and only added to here, so it grows by one entry per distinct key.
     */
    private static final Map<String, LinkPreview> previews = new HashMap<>();

    private LinkPreviewHelper() {
    }

    /**
     * The preview saved for this post text, or null.
     */
    public static synchronized LinkPreview getPreview(String url) {
        return url == null ? null : previews.get(url);
    }

    /**
     * Saves a fetched preview under the post text; a null text is ignored.
     */
    public static synchronized void savePreview(String imageUrl, String title, String description, String url) {
        if (url == null) {
            return;
        }
        // The argument order differs from LinkPreview's constructor: imageUrl comes first here and
        // last there. A later save under the same key replaces the earlier preview.
        previews.put(url, new LinkPreview(title, description, imageUrl));
    }

    public static int viewTypeFor(String baseType) {
        return "event".equals(baseType) ? 1 : 0;
    }

    /**
     * Reads a base type given as a number or as its name ("generic", "event"); a missing value
     * counts as a generic post.
     */
    public static int parseInt(String value) {
        if (value == null || value.trim().isEmpty()) {
            return 0;
        }
        try {
            // Example: " 1 " gives 1, "event" gives 1, "generic" or any other word gives 0, and a
            // blank string gives 0.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return viewTypeFor(value.trim());
        }
    }

    public static class LinkPreview {
        public final String title;
        public final String description;
        public final String imageUrl;

        public LinkPreview(String title, String description, String imageUrl) {
            this.title = title;
            this.description = description;
            this.imageUrl = imageUrl;
        }
    }
}
