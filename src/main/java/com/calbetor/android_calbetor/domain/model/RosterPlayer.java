/*
 * Extends the base roster entry with the server-side member fields and overrides the base getters
 * that return null or false. Through Rosterable, a RosterPlayer reports itself as on the roster
 * and never local, and it takes registered, inviteable and pending from its onSipApp and
 * canBeInvited flags. Many getters and setters are aliases over one field; e.g. number, street,
 * zip and dob each have two or more names. It is parceled with the base fields first and then its
 * own fields in a fixed order, and it is rebuilt through CREATOR.
 */
package com.calbetor.android_calbetor.domain.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.calbetor.android_calbetor.helper.TeamMemberUtils;

import java.util.List;

/**
 * A member of a team's roster. The id is the player id; the role is the member's role text, while
 * the player type tells players from the other members. Two roster players are equal when their
 * ids are equal.
 */
public class RosterPlayer extends RosterItem implements Parcelable {

    public enum PlayerRole {
        PLAYER,
        OTHER
    }

    private String leagueId;
    private String nickName;
    private String number;
    private String personId;
    private String role;
    private String roleId;
    private String rosterId;
    private String userId;
    private boolean onSipApp;
    private boolean canBeInvited;
    /**
     * Parceled as its enum ordinal, with -1 for null, so reordering the PlayerRole constants
     * changes which constant an ordinal decodes to.
     */
    private PlayerRole playerType;
    private String state;
    private String street;
    private String zip;
    private String country;
    private String fax;
    private String website;
    private boolean canEdit;
    private boolean canDelete;
    private boolean shareEmail;
    private String dob;
    private String position;
    private String status;
    private boolean active;
    private String lastUpdated;
    private String history;
    /**
     * When non-empty, takes priority over the base phone field in getPhone and getSmsNumber.
     */
    private List<Phone> phones;

    public RosterPlayer() {
    }

    /**
     * Leaves name, email, phone, adult, eligible, roleId, country, fax, website, position, status,
     * lastUpdated, history and active at their defaults, so getName falls back to the full name
     * and getPhone depends on the phones list.
     */
    public RosterPlayer(String firstName, String lastName, String gender, String id, String imageUrl,
                        String leagueId, String nickName, String number, String personId, String role,
                        String rosterId, String userId, boolean onSipApp, boolean canBeInvited,
                        PlayerRole playerType, String state, String city, String street, String zip,
                        boolean canEdit, boolean canDelete, boolean shareEmail, String dob, List<Phone> phones) {
        setFirstName(firstName);
        setLastName(lastName);
        setGender(gender);
        setId(id);
        setImageUrl(imageUrl);
        this.leagueId = leagueId;
        this.nickName = nickName;
        this.number = number;
        this.personId = personId;
        this.role = role;
        this.rosterId = rosterId;
        this.userId = userId;
        this.onSipApp = onSipApp;
        this.canBeInvited = canBeInvited;
        this.playerType = playerType;
        this.state = state;
        setCity(city);
        this.street = street;
        this.zip = zip;
        this.canEdit = canEdit;
        this.canDelete = canDelete;
        this.shareEmail = shareEmail;
        this.dob = dob;
        this.phones = phones;
    }

    /**
     * The base answers with the id, but here the member id is the person id, which can differ from
     * the player id.
     */
    @Override
    public String getMemberId() {
        return personId;
    }

    public String getPlayerGuid() {
        return getId();
    }

    /**
     * Returns the same id as getId, getPlayerGuid, getGuid and getPlayerId.
     */
    public String getSipId() {
        return getId();
    }

    @Override
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The full name built by the base; it ignores any name set through setName.
     */
    public String getDisplayName() {
        return getFullName();
    }

    public String getShortName() {
        return getFirstName();
    }

    /**
     * Converts the stored gender through TeamMemberUtils; the raw value is still available from
     * getGender.
     */
    public String getGenderCode() {
        return TeamMemberUtils.toGenderCode(getGender());
    }

    public void setProfileImage(String profileImage) {
        setImageUrl(profileImage);
    }

    public String getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public String getNickName() {
        return nickName;
    }

    @Override
    public String getNickname() {
        return nickName;
    }

    /**
     * Sets the field behind both getNickName and getNickname.
     */
    public void setNickname(String nickName) {
        this.nickName = nickName;
    }

    @Override
    public String getNumber() {
        return number;
    }

    public String getNumberText() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * Writes the same field as setNumber, which getNumber, getNumberText and the base
     * getJerseyNumber read.
     */
    public void setJerseyNumber(String jerseyNumber) {
        this.number = jerseyNumber;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public String getRole() {
        return role;
    }

    @Override
    public String getRoleCode() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    /**
     * Has the same effect as setRole, and setPosition also writes role.
     */
    public void setPlayerRole(String role) {
        this.role = role;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRosterId() {
        return rosterId;
    }

    public void setRosterId(String rosterId) {
        this.rosterId = rosterId;
    }

    public boolean isOnSipApp() {
        return onSipApp;
    }

    public void setSipUser(boolean sipUser) {
        this.onSipApp = sipUser;
    }

    public boolean canBeInvited() {
        return canBeInvited;
    }

    public void setInvitable(boolean invitable) {
        this.canBeInvited = invitable;
    }

    public PlayerRole getPlayerType() {
        return playerType;
    }

    public void setPlayerType(PlayerRole playerType) {
        this.playerType = playerType;
    }

    @Override
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStreet() {
        return street;
    }

    @Override
    public String getStreetAddress() {
        return street;
    }

    public String getAddress() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    /**
     * Writes street, the value getStreetAddress feeds into the base getFullAddress.
     */
    public void setAddress(String address) {
        this.street = address;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public void setZipCode(String zipCode) {
        this.zip = zipCode;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public boolean canEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    /**
     * Through Rosterable, settings editing follows the canEdit flag.
     */
    @Override
    public boolean canEditSettings() {
        return canEdit;
    }

    public boolean canDelete() {
        return canDelete;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public boolean isShareEmail() {
        return shareEmail;
    }

    public void setShareEmail(boolean shareEmail) {
        this.shareEmail = shareEmail;
    }

    /**
     * The date of birth as an ISO date string.
     */
    public String getDob() {
        return dob;
    }

    public String getBirthDate() {
        return dob;
    }

    public String getBirthday() {
        return dob;
    }

    @Override
    public String getDateOfBirth() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    /**
     * Writes the same field as setDob; getDob, getBirthDate, getBirthday and getDateOfBirth all
     * read it.
     */
    public void setBirthDate(String birthDate) {
        this.dob = birthDate;
    }

    @Override
    public String getPosition() {
        return role;
    }

    public void setPosition(String position) {
        this.role = position;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setHistory(String historyId) {
        this.history = historyId;
    }

    public List<Phone> getPhones() {
        return phones;
    }

    public void setPhones(List<Phone> phones) {
        this.phones = phones;
    }

    /**
     * The preferred phone, else the first one, else the single phone number set on the player.
     */
    @Override
    public String getPhone() {
        // A preferred entry anywhere in the list wins, else the list's first entry; e.g. [home,
        // mobile(preferred)] gives the mobile value. A null or empty list falls back to the base
        // phone field.
        if (phones != null && !phones.isEmpty()) {
            for (Phone phone : phones) {
                if (phone.isPreferred()) {
                    return phone.getValue();
                }
            }
            return phones.get(0).getValue();
        }
        return super.getPhone();
    }

    /**
     * The first mobile phone, else the phone number.
     */
    @Override
    public String getSmsNumber() {
        // Scans in list order and returns the first mobile, even when another entry is preferred;
        // with no mobile, including a null or empty list, it falls back to getPhone.
        if (phones != null) {
            for (Phone phone : phones) {
                if (phone.isMobile()) {
                    return phone.getValue();
                }
            }
        }
        return getPhone();
    }

    /**
     * Needs both the first and last name non-empty; null and empty count the same.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(getFirstName()) && !TextUtils.isEmpty(getLastName());
    }

    @Override
    public boolean isRosterPlayer() {
        return true;
    }

    @Override
    public boolean isOnRoster() {
        return true;
    }

    /**
     * Registration follows onSipApp alone, and through the base so do isInApp and isJoined.
     */
    @Override
    public boolean isRegistered() {
        return onSipApp;
    }

    /**
     * Also drives isExcludedFromInvites in the base, which returns the inverse.
     */
    @Override
    public boolean isInviteable() {
        return canBeInvited;
    }

    /**
     * Invited, but not on the app yet.
     */
    @Override
    public boolean isPending() {
        // Pending needs both flags false: onSipApp false with canBeInvited true is inviteable but
        // not pending, and onSipApp true is never pending. hasPendingInvite returns this too.
        return !onSipApp && !canBeInvited;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RosterPlayer)) return false;
        RosterPlayer that = (RosterPlayer) o;
        // A null id equals nothing but the same instance, so two new players without ids stay
        // distinct in sets and lists.
        return getId() != null && getId().equals(that.getId());
    }

    @Override
    public int hashCode() {
        // Uses the same id as equals so equal players hash alike; all players with a null id share
        // 0.
        return getId() != null ? getId().hashCode() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields go first because the Parcel constructor reads them through super(in)
        // before its own.
        super.writeToParcel(dest, flags);
        dest.writeString(this.leagueId);
        dest.writeString(this.nickName);
        dest.writeString(this.number);
        dest.writeString(this.personId);
        dest.writeString(this.role);
        dest.writeString(this.roleId);
        dest.writeString(this.rosterId);
        dest.writeString(this.userId);
        dest.writeByte(this.onSipApp ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canBeInvited ? (byte) 1 : (byte) 0);
        // -1 stands for a null player type, since ordinals start at 0.
        dest.writeInt(this.playerType == null ? -1 : this.playerType.ordinal());
        dest.writeString(this.state);
        dest.writeString(this.street);
        dest.writeString(this.zip);
        dest.writeString(this.country);
        dest.writeString(this.fax);
        dest.writeString(this.website);
        dest.writeByte(this.canEdit ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canDelete ? (byte) 1 : (byte) 0);
        dest.writeByte(this.shareEmail ? (byte) 1 : (byte) 0);
        dest.writeString(this.dob);
        dest.writeString(this.position);
        dest.writeString(this.status);
        dest.writeByte(this.active ? (byte) 1 : (byte) 0);
        dest.writeString(this.lastUpdated);
        dest.writeString(this.history);
        // Read back with Phone.CREATOR in the same order, which getPhone and getSmsNumber depend
        // on.
        dest.writeTypedList(this.phones);
    }

    protected RosterPlayer(Parcel in) {
        // Must run first so the reads below start where the base fields end.
        super(in);
        this.leagueId = in.readString();
        this.nickName = in.readString();
        this.number = in.readString();
        this.personId = in.readString();
        this.role = in.readString();
        this.roleId = in.readString();
        this.rosterId = in.readString();
        this.userId = in.readString();
        this.onSipApp = in.readByte() != 0;
        this.canBeInvited = in.readByte() != 0;
        int tmpPlayerType = in.readInt();
        // -1 restores null; any other value indexes PlayerRole.values(), so it must be an ordinal
        // written by writeToParcel.
        this.playerType = tmpPlayerType == -1 ? null : PlayerRole.values()[tmpPlayerType];
        this.state = in.readString();
        this.street = in.readString();
        this.zip = in.readString();
        this.country = in.readString();
        this.fax = in.readString();
        this.website = in.readString();
        this.canEdit = in.readByte() != 0;
        this.canDelete = in.readByte() != 0;
        this.shareEmail = in.readByte() != 0;
        this.dob = in.readString();
        this.position = in.readString();
        this.status = in.readString();
        this.active = in.readByte() != 0;
        this.lastUpdated = in.readString();
        this.history = in.readString();
        this.phones = in.createTypedArrayList(Phone.CREATOR);
    }

    /**
     * Lets Android rebuild a RosterPlayer from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<RosterPlayer> CREATOR = new Parcelable.Creator<RosterPlayer>() {
        @Override
        public RosterPlayer createFromParcel(Parcel source) {
            return new RosterPlayer(source);
        }

        @Override
        public RosterPlayer[] newArray(int size) {
            return new RosterPlayer[size];
        }
    };
}
