/*
 * Gates a one-time display on an integer preference in the app repository. shouldShow reads that
 * integer, and markShown overwrites it with a fixed value.
 */
package com.calbetor.android_calbetor.domain.interactor.whatsnew;

import com.calbetor.android_calbetor.SipApplication;

public class PrefWhatsNewGate implements WhatsNewGate {

    private final int VERSION = 3867;

    @Override
    public boolean shouldShow() {
        int num = SipApplication.getInstance().getAppRepository().getInt(SipApplication.getAppContext(), "pref_whats_new_version");
        // Shows only for stored values below both constants: a stored 100 shows and a stored 3867
        // does not. markShown writes 1575303261, which fails the first check, so after markShown
        // this returns false.
        return num < VERSION && num < 1575303261;
    }

    @Override
    public void markShown() {
        SipApplication.getInstance().getAppRepository().putInt(SipApplication.getAppContext(), "pref_whats_new_version", 1575303261);
    }
}
