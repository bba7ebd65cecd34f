/*
 * Holds six add-team-member form labels, each a package-visible String field whose StringFlag
 * annotation pairs it with a key in the "standalone_strings" namespace and a default string
 * resource. The constructor runs loadStrings, so the feature flags' bindViews receives this object
 * as soon as it is created, and package code then reads the fields directly because there are no
 * getters.
 */
package com.calbetor.android_calbetor.helper;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.common.swrve.annotation.StringFlag;

public class AddTeamMembersStrings {

    @StringFlag(namespace = "standalone_strings", key = AddTeamMembersStrings.FIRST_NAME, defaultTextRes = R.string.create_roster_hint_first_name)
    String firstNameLabel;

    @StringFlag(namespace = "standalone_strings", key = AddTeamMembersStrings.LAST_NAME, defaultTextRes = R.string.create_roster_hint_last_name)
    String lastNameLabel;

    @StringFlag(namespace = "standalone_strings", key = AddTeamMembersStrings.ROLE, defaultTextRes = R.string.player_invite_role)
    String roleLabel;

    @StringFlag(namespace = "standalone_strings", key = AddTeamMembersStrings.EMAIL, defaultTextRes = R.string.create_roster_hint_email)
    String emailLabel;

    @StringFlag(namespace = "standalone_strings", key = AddTeamMembersStrings.YOUTH_EMAIL, defaultTextRes = R.string.create_roster_parent_email)
    String youthEmailLabel;

    @StringFlag(namespace = "standalone_strings", key = AddTeamMembersStrings.ADD_ONE, defaultTextRes = R.string.create_roster_add_invite_btn)
    String addOneLabel;


    /**
     * The keys are compile-time constants, which is what lets the annotations above use them even
     * though they are private and declared after the fields.
     */
    private static final String FIRST_NAME = "AddTeamMembers_First.text";
    private static final String LAST_NAME = "AddTeamMembers_Last.text";
    private static final String ROLE = "AddTeamMembers_Role.text";
    private static final String EMAIL = "AddTeamMembers_Email.text";
    private static final String YOUTH_EMAIL = "AddTeamMembers_YouthEmail.text";
    private static final String ADD_ONE = "AddTeamMembers_AddOne.text";

    public AddTeamMembersStrings() {
        loadStrings();
    }

    /**
     * Can be called again after creation to rerun bindViews on this object; it always uses the
     * application context and passes null as the third argument.
     */
    public void loadStrings() {
        SipApplication.getInstance().getFeatureFlags().bindViews(SipApplication.getAppContext(), this, null);
    }

}
