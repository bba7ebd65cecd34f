/*
 * Holds one roster player of a digital pass and carries it between Android components as a
 * Parcelable. The mapper fills it through the public constructor, which wraps a non-empty
 * ineligibility reason in a nested PlayerAvatarData. The Parcel constructor and writeToParcel move
 * every field, the nested reason included, in one fixed order. Several getters return the same
 * field under different names, and isExpired compares the expiration text with the current time
 * through DateUtils.
 */
package com.calbetor.android_calbetor.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.helper.DateUtils;

/**
 * One player on a digital pass. The expiration is a unix timestamp in milliseconds, as text. An
 * ineligible player carries the reason, shown as an avatar of its initial.
 */
public class DigitalPassesRosterPlayer implements Parcelable {
    private String jersey;
    private String gender;
    private String displayName;
    private String middleName;
    private String imageUrl;
    private String dob;
    private boolean eligible;
    /**
     * Kept as text and handed to DateUtils as is by isExpired.
     */
    private String expiration;
    private String firstName;
    private String lastName;
    private String playerId;
    private String role;
    private String email;
    /**
     * Null when no reason text was given; the avatar initial comes from this object's description.
     */
    private PlayerAvatarData reason;

    /**
     * The reason is the ineligibility reason text, or only its initial when rebuilt from a stored
     * row; null when there is none.
     */
    public DigitalPassesRosterPlayer(String jersey, String gender, String displayName, String middleName,
                                     String imageUrl, String dob, boolean eligible, String expiration,
                                     String firstName, String lastName, String playerId, String role,
                                     String reason) {
        this.jersey = jersey;
        this.gender = gender;
        this.displayName = displayName;
        this.middleName = middleName;
        this.imageUrl = imageUrl;
        this.dob = dob;
        this.eligible = eligible;
        this.expiration = expiration;
        this.firstName = firstName;
        this.lastName = lastName;
        this.playerId = playerId;
        this.role = role;
        // Example: "Suspended" gives an avatar with initial "S"; null and "" give no reason, so
        // getInitial is never reached with empty text.
        this.reason = reason == null || reason.isEmpty() ? null : new PlayerAvatarData(reason);
    }

    public String getJersey() {
        return jersey;
    }

    /**
     * Returns the same field as getJersey and getNumber, so all three always agree.
     */
    public String getJerseyNumber() {
        return jersey;
    }

    public String getNumber() {
        return jersey;
    }

    public String getGender() {
        return gender;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getName() {
        return displayName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPhotoUrl() {
        return imageUrl;
    }

    public String getDob() {
        return dob;
    }

    /**
     * Same value as isEligible under another spelling.
     */
    public boolean getElegible() {
        return eligible;
    }

    public boolean isEligible() {
        return eligible;
    }

    public String getExpiration() {
        return expiration;
    }

    public String getEligibilityExpireDate() {
        return expiration;
    }

    /**
     * True once the expiration lies in the past. A missing or non-numeric expiration never expires.
     */
    public boolean isExpired() {
        return DateUtils.isBefore(DateUtils.getNow(), expiration);
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getFullName() {
        // Plain concatenation, so a null part appears as the text "null": first name "Sam" with no
        // last name gives "Sam null".
        return firstName + " " + lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getPlayerGuid() {
        return playerId;
    }

    public String getId() {
        return playerId;
    }

    public String getRole() {
        return role;
    }

    /**
     * Returns the same object as getReason; null when no reason text was given.
     */
    public PlayerAvatarData getIneligibilityReason() {
        return reason;
    }

    public PlayerAvatarData getReason() {
        return reason;
    }

    /**
     * Why a player is not eligible: the reason text and the initial shown in its avatar.
     */
    public static class PlayerAvatarData implements Parcelable {
        private String description;

        public PlayerAvatarData(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }

        /**
         * Upper-cases the first character, so "late" gives "L"; the description must be non-empty,
         * which the outer constructor ensures for the reasons it builds.
         */
        public String getInitial() {
            return description.substring(0, 1).toUpperCase();
        }

        /**
         * The same single letter as getInitial, not two initials.
         */
        public String getInitials() {
            return getInitial();
        }

        /**
         * Every reason uses the same warning colour, whatever its text.
         */
        public int getColorRes() {
            return R.color.warning_default;
        }

        /**
         * Reads back the single string that writeToParcel writes.
         */
        protected PlayerAvatarData(Parcel in) {
            this.description = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.description);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<PlayerAvatarData> CREATOR = new Parcelable.Creator<PlayerAvatarData>() {
            @Override
            public PlayerAvatarData createFromParcel(Parcel source) {
                return new PlayerAvatarData(source);
            }

            @Override
            public PlayerAvatarData[] newArray(int size) {
                return new PlayerAvatarData[size];
            }
        };
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a new field must go at the
     * same position in both, or every later field shifts.
     */
    protected DigitalPassesRosterPlayer(Parcel in) {
        this.jersey = in.readString();
        this.gender = in.readString();
        this.displayName = in.readString();
        this.middleName = in.readString();
        this.imageUrl = in.readString();
        this.dob = in.readString();
        // eligible travels as a byte, 1 for true and 0 for false.
        this.eligible = in.readByte() != 0;
        this.expiration = in.readString();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.playerId = in.readString();
        this.role = in.readString();
        this.email = in.readString();
        // PlayerAvatarData's class loader lets the nested Parcelable be resolved; a reason written
        // as null comes back null.
        this.reason = in.readParcelable(PlayerAvatarData.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.jersey);
        dest.writeString(this.gender);
        dest.writeString(this.displayName);
        dest.writeString(this.middleName);
        dest.writeString(this.imageUrl);
        dest.writeString(this.dob);
        dest.writeByte(this.eligible ? (byte) 1 : (byte) 0);
        dest.writeString(this.expiration);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.playerId);
        dest.writeString(this.role);
        dest.writeString(this.email);
        // Written last, matching the final read in the Parcel constructor.
        dest.writeParcelable(this.reason, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DigitalPassesRosterPlayer> CREATOR = new Parcelable.Creator<DigitalPassesRosterPlayer>() {
        @Override
        public DigitalPassesRosterPlayer createFromParcel(Parcel source) {
            return new DigitalPassesRosterPlayer(source);
        }

        @Override
        public DigitalPassesRosterPlayer[] newArray(int size) {
            return new DigitalPassesRosterPlayer[size];
        }
    };
}
