/*
 * Contract for reading and writing the stored sipid.
 */
package com.calbetor.android_calbetor.domain.interactor;

public interface SipIdStore {
    String getSipId();
    void setSipId(String sipId);
}
