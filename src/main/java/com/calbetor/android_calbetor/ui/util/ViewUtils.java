/*
 * Static helpers that take a root view and a resource id; the banner pair always ends with the
 * slot hidden when it exists.
 */
package com.calbetor.android_calbetor.ui.util;

import android.util.Log;
import android.view.View;

/**
 * View helpers shared by screens.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Sets up the banner slot of a screen. The build has no ad network, so the slot stays hidden.
     */
    public static void setupBannerAd(View root, int bannerId, String tag) {
        // Behaves the same as loadBannerAd; the tag only labels the debug log line.
        loadBannerAd(root, bannerId, tag);
    }

    /**
     * Looks up the banner slot under root. A root without the slot is left as it is. The build has
     * no ad network, so a found slot is hidden rather than left empty.
     */
    public static void loadBannerAd(View root, int bannerId, String tag) {
        if (root == null) {
            return;
        }
        // findViewById searches root and all of its descendants.
        View banner = root.findViewById(bannerId);
        if (banner == null) {
            Log.d(tag, "No banner slot in this layout");
            return;
        }
        banner.setVisibility(View.GONE);
    }
}
