package com.calbetor.android_calbetor.domain.family;

public interface FamilyAccountAction {

    /**
     * Links the account given by code to familyCode.
     */
    void perform(String code, String familyCode, ActionCallback callback);

    public interface ActionCallback {
        void onSuccess(String code, String familyCode);

        void onError(String code, String error);
    }
}
