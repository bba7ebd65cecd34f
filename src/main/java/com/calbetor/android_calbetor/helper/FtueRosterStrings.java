/*
 * Roster-creation headline and body for the first-run flow. Two annotated fields are bound by the
 * feature flags in initValues, and the two BaseTextValues getters are overridden to return those
 * fields.
 */
package com.calbetor.android_calbetor.helper;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.common.swrve.annotation.StringFlag;

public class FtueRosterStrings extends BaseTextValues {

    @StringFlag(namespace = "standalone_strings", key = FtueRosterStrings.HEADLINE, defaultTextRes = R.string.create_roster_title)
    String headline;
    @StringFlag(namespace = "standalone_strings", key = FtueRosterStrings.BODY, defaultTextRes = R.string.create_roster_description)
    String body;

    private static final String HEADLINE = "AddTeamMembers_Headline_ftue.text";
    private static final String BODY = "AddTeamMembers_Body_ftue.text";


    /**
     * initValues is called here explicitly after super(), and it in turn calls super.initValues
     * before binding this object's fields.
     */
    public FtueRosterStrings() {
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
