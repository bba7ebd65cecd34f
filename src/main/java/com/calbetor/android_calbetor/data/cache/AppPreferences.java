/*
 * Subtype of PreferenceStore that declares no methods of its own.
 */
package com.calbetor.android_calbetor.data.cache;

public interface AppPreferences extends com.calbetor.android_calbetor.data.cache.PreferenceStore {

}
