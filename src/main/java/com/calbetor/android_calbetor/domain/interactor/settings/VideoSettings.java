/*
 * Declares loading video settings with a success or error callback, plus FlagWriter and FlagReader
 * bridges that route boolean and int flags into the application data store. The two bridges use
 * the same data store with the caller's context and key, so what the writer puts under a key is
 * what the reader asks for under that key.
 */
package com.calbetor.android_calbetor.domain.interactor.settings;

import android.content.Context;

import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.common.swrve.storage.FlagReader;
import com.calbetor.common.swrve.storage.FlagWriter;

public interface VideoSettings {

    void loadVideoSettings(VideoSettingsCallback callback);

    /**
     * Passes the caller's context and key straight to the data store's put methods; no key prefix
     * or conversion is added.
     */
    public static class SwrveWriterBridge implements FlagWriter {
        @Override
        public void writeBoolean(Context context, String key, boolean value) {
            SipApplication.getInstance().getDataStore().putBoolean(context, key, value);
        }

        @Override
        public void writeInt(Context context, String key, int value) {
            SipApplication.getInstance().getDataStore().putInt(context, key, value);
        }
    }

    /**
     * Reads go to the data store's getBoolean and getInt with the same context and key given,
     * matching the writer bridge above.
     */
    public static class SwrveReaderBridge implements FlagReader {
        @Override
        public boolean readBoolean(Context context, String key) {
            return SipApplication.getInstance().getDataStore().getBoolean(context, key);
        }

        @Override
        public int readInt(Context context, String key) {
            return SipApplication.getInstance().getDataStore().getInt(context, key);
        }
    }

    interface VideoSettingsCallback {
        void onSuccess();
        void onError(String error);
    }
}
