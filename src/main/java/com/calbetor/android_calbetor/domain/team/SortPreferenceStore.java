/*
 * Reads and writes the digital-pass sort choice as an int under the dp_sort_pref key of the app
 * repository reached through SipApplication.
 */
package com.calbetor.android_calbetor.domain.team;

import com.calbetor.android_calbetor.SipApplication;

/**
 * An implementation of the SortPreferenceGateway that loads
 * and saves from Prefs
 */
public class SortPreferenceStore implements SortPreferenceGateway {

    @Override
    public void loadSortPreference(SortPreferenceCallback callback) {
        int sortType = SipApplication.getInstance().getAppRepository().getInt(SipApplication.getAppContext(),
                "dp_sort_pref");
        int viewType = SipApplication.getInstance().getAppRepository()
                .getInt(SipApplication.getAppContext(), "dp_view_pref");

        // Only positive stored values reach the callback; with zero or a negative value the
        // callback is never called.
        if (sortType > 0) {
            callback.onSortPreferenceLoaded(sortType);
        }
    }

    @Override
    public void saveSortPreference(int sortValue) {
        SipApplication.getInstance().getAppRepository().putInt(SipApplication.getAppContext(),
                "dp_sort_pref", sortValue);
    }
}
