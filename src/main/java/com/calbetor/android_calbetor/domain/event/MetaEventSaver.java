/*
 * Declares saving of a MetaEvent, with success or a failure message arriving through
 * SaveMetaEventCallback.
 */
package com.calbetor.android_calbetor.domain.event;

import com.calbetor.android_calbetor.domain.model.MetaEvent;

public interface MetaEventSaver {

    public interface SaveMetaEventCallback {

        void onMetaEventSaved();

        void onMetaEventSaveFailed(String errorMessage);

    }

    void saveMetaEvent(MetaEvent metaEvent, SaveMetaEventCallback callback);

}
