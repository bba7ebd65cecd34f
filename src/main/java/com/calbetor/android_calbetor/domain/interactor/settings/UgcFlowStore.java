/*
 * Declares getting and setting the stored UGC flow name string.
 */
package com.calbetor.android_calbetor.domain.interactor.settings;

public interface UgcFlowStore {
    public String getFlowName();
    public void setFlowName(String flowName);
}
