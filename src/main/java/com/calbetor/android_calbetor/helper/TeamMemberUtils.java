/*
 * Static helpers that turn team-member data into display values: initials from names, role checks
 * by age group, gender icons, labels and default avatars, and a normalizer that maps picker labels
 * or letters to gender codes. The role and gender-code checks compare against localized strings
 * from the application singleton, so they need app resources to be available.
 */
package com.calbetor.android_calbetor.helper;

import android.content.Context;
import android.text.TextUtils;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.domain.model.TeamRole;

public class TeamMemberUtils {
    /**
     * Takes the first character of each non-empty name and upper-cases the result; e.g. "ann" with
     * a null last name gives "A", and two null or two empty names give "".
     */
    public static String buildInitials(String firstName, String lastName) {
        String initials = "";

        if(firstName == null && lastName == null) {
            return initials;
        }

        if(firstName != null && !firstName.isEmpty()) {
            initials += firstName.substring(0, 1);
        }

        if(lastName != null && !lastName.isEmpty()) {
            initials += lastName.substring(0, 1);
        }

        return initials.toUpperCase();
    }

    /**
     * Adult teams allow any role, youth teams allow only roles that isNonPlayerRole accepts, and
     * any other age group gets false; a null ageGroup makes the switch throw.
     */
    public static boolean isRoleAllowed(TeamRole role, Team.AgeGroup ageGroup) {
        boolean allowed = false;

        switch (ageGroup) {
            case ADULT:
                allowed = true;
                break;
            case YOUTH:
                if (isNonPlayerRole(role)) {
                    allowed = true;
                }
                break;
            default:
                allowed = false;
                break;
        }

        return allowed;
    }

    public static boolean isNonPlayerRole(TeamRole role) {
        // Compares the role code to the localized player role string, ignoring case; a null role
        // or an empty code returns false.
        return role != null && !TextUtils.isEmpty(role.getRoleCode()) && !role.getRoleCode().toLowerCase().equals(
                SipApplication.getInstance().getString(R.string.sa_role_player)
                        .toLowerCase()
        );
    }

    public static boolean isPlayerType(String type) {
        // The value is upper-cased before the comparison, so "player" and "Player" both match.
        return type != null && "PLAYER".equals(type.toUpperCase());
    }

    public static int getGenderIconRes(Context context, String gender) {
        int res;

        // A switch on a null String throws NullPointerException, and the context parameter is not
        // used; any code other than "M" or "F" gets the no-gender icon.
        switch (gender) {
            case "M": // male
                res = R.drawable.ic_profile_male;
                break;
            case "F": // female
                res = R.drawable.ic_profile_female;
                break;
            default:
                res = R.drawable.ic_profile_nogender;
        }

        return res;
    }

    public static String getGenderLabel(Context context, String gender) {
        String label;

        // A null gender throws here as well; any code other than "M" or "F" gets the unspecified
        // label.
        switch (gender) {
            case "M": // male
                label = context.getString(R.string.sa_team_gender_picker_male);
                break;
            case "F": // female
                label = context.getString(R.string.sa_team_gender_picker_female);
                break;
            default:
                label = context.getString(R.string.sa_team_gender_picker_unspecified);
        }

        return label;
    }

    public static int getDefaultAvatarRes(String gender, AvatarStyle style) {
        // default (no gender specified)
        int defaultAvatarId;

        int maleAvatarId;
        int femaleAvatarId;
        // CARD picks the card drawables and every other style picks the profile ones; in both
        // cases an unknown or null gender falls back to the male image.
        switch (style) {
            case CARD:
                maleAvatarId = R.drawable.maleprofile_card;
                femaleAvatarId = R.drawable.femaleprofile_card;
                defaultAvatarId = maleAvatarId;
                break;
            default:
                maleAvatarId = R.drawable.profile_def_male;
                femaleAvatarId = R.drawable.profile_def_female;
                defaultAvatarId = maleAvatarId;
                break;
        }

        // This guard is needed because the string switch below would throw on null.
        if (gender == null) {
            return defaultAvatarId;
        }

        switch (gender) {
            case "M":
                return maleAvatarId;
            case "F":
                return femaleAvatarId;
            default:
                return defaultAvatarId;
        }
    }

    /**
     * Accepts either the localized picker label or the raw letter, so picker selections and stored
     * codes give the same result; e.g. the female picker label gives "F", and null or any other
     * text gives "X".
     */
    public static String toGenderCode(String gender) {
        String genderCode = "X";

        if (gender == null) {
            genderCode = "X";
        } else if (gender.equals(SipApplication.getAppContext().getString(R.string.sa_team_gender_picker_female))) {
            genderCode = "F";
        } else if (gender.equals(SipApplication.getAppContext().getString(R.string.sa_team_gender_picker_male))) {
            genderCode = "M";
        } else if (gender.equals("M")) {
            genderCode = gender;
        } else if (gender.equals("F")) {
            genderCode = gender;
        }

        return genderCode;
    }

    /**
     * Chooses which drawable set getDefaultAvatarRes uses; only CARD is handled as its own case.
     */
    public enum AvatarStyle {
        PROFILE,
        CARD,
    }
}
