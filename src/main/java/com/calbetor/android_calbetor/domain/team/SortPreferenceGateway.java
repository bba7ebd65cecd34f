package com.calbetor.android_calbetor.domain.team;

/**
 * Contract for accessing the sort preference for user digital passes
 */
public interface SortPreferenceGateway {

    void loadSortPreference(SortPreferenceCallback callback);

    void saveSortPreference(int sortValue);

    /**
     * Implementations may never call back, for example when no valid value is stored.
     */
    interface SortPreferenceCallback {
        void onSortPreferenceLoaded(int sortType);
    }
}
