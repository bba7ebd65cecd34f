/*
 * In-app variant of the roster-creation headline and body. It has the same structure as the
 * first-run class and differs only in its two "_inapp" keys. Its fields are bound through the
 * feature flags in initValues and returned by the overridden BaseTextValues getters.
 */
package com.calbetor.android_calbetor.helper;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.common.swrve.annotation.StringFlag;

public class InAppRosterStrings extends BaseTextValues {

    @StringFlag(namespace = "standalone_strings", key = InAppRosterStrings.HEADLINE, defaultTextRes = R.string.create_roster_title)
    String headline;
    @StringFlag(namespace = "standalone_strings", key = InAppRosterStrings.BODY, defaultTextRes = R.string.create_roster_description)
    String body;

    private static final String HEADLINE = "AddTeamMembers_Headline_inapp.text";
    private static final String BODY = "AddTeamMembers_Body_inapp.text";


    /**
     * Binding happens during construction, after super(), so the getters return bound values as
     * soon as the object exists.
     */
    public InAppRosterStrings() {
        super();
        initValues();
    }

    @Override
    public void initValues() {
        super.initValues();
        SipApplication.getInstance().getFeatureFlags().bindViews(SipApplication.getAppContext(), this, null);
    }

    @Override
    public String getCreateRosterTitle() {
        return headline;
    }

    @Override
    public String getCreateRosterDescription() {
        return body;
    }
}
