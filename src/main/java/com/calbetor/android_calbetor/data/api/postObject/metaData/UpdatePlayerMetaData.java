/*
 * Collects the edits to one roster player, keyed by team and player id, so they can be sent to the
 * server and copied onto a local player. Each edit field starts out null, and null means the field
 * is unchanged; only its setter fills it. toPostObject turns the edits into a PlayerProfile
 * request body, and applyTo copies the fields that are set onto a RosterPlayer. As a Parcelable
 * the object can pass between Android components, so writeToParcel and the Parcel constructor must
 * keep the same field order.
 */
package com.calbetor.android_calbetor.data.api.postObject.metaData;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbetor.android_calbetor.data.api.postObject.Address2;
import com.calbetor.android_calbetor.data.api.postObject.PlayerProfile;
import com.calbetor.android_calbetor.domain.mapper.PhoneMapper;
import com.calbetor.android_calbetor.domain.model.Phone;
import com.calbetor.android_calbetor.domain.model.RosterPlayer;
import com.calbetor.android_calbetor.helper.DateUtils;
import com.calbetor.android_calbetor.helper.TeamMemberUtils;

import java.util.Date;
import java.util.List;

public class UpdatePlayerMetaData implements Parcelable{
    /**
     * teamId and playerId are fixed by the constructor and have no setters. Neither toPostObject
     * nor applyTo reads them, so they travel only through the parcel.
     */
    private String teamId;
    private String playerId;
    private String firstName;
    private String lastName;
    private String jerseyNumber;
    private String position;
    private String nickName;
    private String editedGender;
    private String email;
    /**
     * Boxed so that "not set" (null) stays distinct from false. birthday below is boxed for the
     * same reason.
     */
    private Boolean active;
    private String gender;
    /**
     * The four address parts reach the server only together (see hasFullAddress), but applyTo
     * copies each one onto a RosterPlayer on its own.
     */
    private String address;
    private String city;
    private String state;
    private String zipCode;
    /**
     * Kept as domain Phone objects; PhoneMapper converts them only when toPostObject builds the
     * request body.
     */
    private List<Phone> phones;
    /**
     * Milliseconds since the epoch, since applyTo builds a java.util.Date from it. A value of 0 is
     * still sent by toPostObject, which checks only for null, but applyTo skips it.
     */
    private Long birthday;


    public UpdatePlayerMetaData(String teamId, String playerId) {
        this.teamId = teamId;
        this.playerId = playerId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setJerseyNumber(String jerseyNumber) {
        this.jerseyNumber = jerseyNumber;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setEditedGender(String editedGender) {
        this.editedGender = editedGender;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * The flag is autoboxed into active, so after one call no setter can return it to the not-set
     * null state.
     */
    public void setActive(boolean active) {
        this.active = active;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public void setPhones(List<Phone> phones) {
        this.phones = phones;
    }

    /**
     * As with setActive, no setter can set birthday back to null.
     */
    public void setBirthday(long value) {
        this.birthday = value;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public String getLastName() {
        return this.lastName;
    }

    public String getPosition() {
        return this.position;
    }

    /**
     * All four parts must be non-null. If, say, zipCode alone is missing, toPostObject sends no
     * address at all rather than a partial one. An empty string still counts as present.
     */
    private boolean hasFullAddress() {
        return address != null && city != null && state != null && zipCode != null;
    }

    /**
     * Builds the PlayerProfile body for the update call. active and birthday are copied only
     * when set, so otherwise the profile keeps its own defaults.
     */
    public PlayerProfile toPostObject() {
        PlayerProfile value = new PlayerProfile();
        value.firstName = firstName;
        value.lastName = lastName;
        value.jerseyNumber = jerseyNumber;
        value.role = position;
        value.nickName = nickName;
        value.birthDate = editedGender;
        value.email = email;
        if (active != null) {
            value.active = active;
        }
        value.gender = gender;
        if (birthday != null) {
            value.birthdate = birthday;
        }

        if (hasFullAddress()) {
            Address2 address2 = new Address2();
            address2.street = address;
            address2.city = city;
            address2.state = state;
            address2.zip = zipCode;
            value.address = address2;
        }

        value.phones = PhoneMapper.toPostPhones(phones);

        return value;
    }

    /**
     * Copies every edit that is set onto the given RosterPlayer and leaves fields with a null edit
     * untouched, so only the changed values overwrite what the player already holds.
     */
    public void applyTo(RosterPlayer item) {
        if (firstName != null) {
            item.setFirstName(firstName);
        }
        if (lastName != null) {
            item.setLastName(lastName);
        }
        if (jerseyNumber != null) {
            item.setJerseyNumber(jerseyNumber);
        }
        if (position != null) {
            item.setPosition(position);
        }
        if (nickName != null) {
            item.setNickname(nickName);
        }
        if (active != null) {
            item.setActive(active);
        }
        // editedGender is converted by TeamMemberUtils.toGenderCode before it is stored, unlike
        // gender below.
        if (editedGender != null) {
            item.setGender(TeamMemberUtils.toGenderCode(editedGender));
        }
        if (email != null) {
            item.setEmail(email);
        }
        // This runs after the editedGender step, so when both are set the raw gender value
        // overwrites the converted code.
        if (gender != null) {
            item.setGender(gender);
        }
        if (address != null) {
            item.setAddress(address);
        }
        if (city != null) {
            item.setCity(city);
        }
        if (state != null) {
            item.setState(state);
        }
        if (zipCode != null) {
            item.setZipCode(zipCode);
        }
        if (phones != null) {
            item.setPhones(phones);
        }
        // Both null and 0 are skipped, so a birthday of 0 ms never reaches the player. Any other
        // value is wrapped in a Date and stored as the string DateUtils.formatIso returns for it.
        if (birthday != null && birthday != 0) {
            item.setBirthDate(DateUtils.formatIso(new Date(birthday)));
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.teamId);
        dest.writeString(this.playerId);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.jerseyNumber);
        dest.writeString(this.position);
        dest.writeString(this.nickName);
        dest.writeString(this.editedGender);
        dest.writeString(this.email);
        dest.writeValue(this.active);
        dest.writeString(this.gender);
        dest.writeString(this.address);
        dest.writeString(this.city);
        dest.writeString(this.state);
        dest.writeString(this.zipCode);
        // Paired with createTypedArrayList(Phone.CREATOR) on the read side, so Phone must be
        // Parcelable itself.
        dest.writeTypedList(phones);
        dest.writeValue(this.birthday);
    }

    /**
     * The read order mirrors writeToParcel field for field. One step out of place would shift
     * every later value into the wrong field.
     */
    protected UpdatePlayerMetaData(Parcel in) {
        this.teamId = in.readString();
        this.playerId = in.readString();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.jerseyNumber = in.readString();
        this.position = in.readString();
        this.nickName = in.readString();
        this.editedGender = in.readString();
        this.email = in.readString();
        this.active = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.gender = in.readString();
        this.address = in.readString();
        this.city = in.readString();
        this.state = in.readString();
        this.zipCode = in.readString();
        this.phones = in.createTypedArrayList(Phone.CREATOR);
        this.birthday = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Android uses this CREATOR to rebuild instances, and arrays of them, from a Parcel.
     */
    public static final Creator<UpdatePlayerMetaData> CREATOR = new Creator<UpdatePlayerMetaData>() {
        @Override
        public UpdatePlayerMetaData createFromParcel(Parcel source) {
            return new UpdatePlayerMetaData(source);
        }

        @Override
        public UpdatePlayerMetaData[] newArray(int size) {
            return new UpdatePlayerMetaData[size];
        }
    };
}
