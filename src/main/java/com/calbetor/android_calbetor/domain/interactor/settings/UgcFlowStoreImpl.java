/*
 * Stores the UGC flow name as a string in the app data store under "ugc_flow_start", returning
 * "UGC.feed" when nothing usable is stored.
 */
package com.calbetor.android_calbetor.domain.interactor.settings;

import android.text.TextUtils;

import com.calbetor.android_calbetor.SipApplication;

public class UgcFlowStoreImpl implements UgcFlowStore {
    private final String flowKey = "ugc_flow_start";

    @Override
    public String getFlowName() {
        String flow = SipApplication.getInstance().getDataStore().getString(SipApplication.getAppContext(), flowKey);
        // TextUtils.isEmpty is true for both null and "", so either gives "UGC.feed"; a value of
        // only spaces is returned as stored.
        return TextUtils.isEmpty(flow) ? "UGC.feed" : flow;
    }

    @Override
    public void setFlowName(String flowName) {
        SipApplication.getInstance().getDataStore().putString(SipApplication.getAppContext(), flowKey, flowName);
    }
}
