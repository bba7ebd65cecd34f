/*
 * Holds the fields every roster entry shares and answers the whole Rosterable interface from them,
 * mostly by forwarding one getter to another. A subclass that overrides a base getter such as
 * getPhone, getState or isAccepted therefore changes every alias built on it. The status checks
 * chain from isAccepted and isRosterPlayer, which are both false here. Parcel writing and reading
 * go field by field in one fixed order, which subclasses extend by handling the base fields first.
 */
package com.calbetor.android_calbetor.domain.model;

import android.os.Parcel;
import android.text.TextUtils;

/**
 * Base of the roster entries. On its own it is an invite: it has no address, number or role, it
 * is local until it is on the server roster, and it counts as registered once accepted.
 */
public abstract class RosterItem implements Rosterable {
    /**
     * Serves as the guid, player id, member id and tracking label unless a subclass overrides
     * those getters.
     */
    private String id;
    private String name;
    private String firstName;
    private String lastName;
    private String email;
    private String phone;
    private String gender;
    private String city;
    private String imageUrl;
    private boolean adult;
    private boolean eligible;

    public RosterItem() {
    }

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getGuid() {
        return getId();
    }

    @Override
    public String getPlayerId() {
        return getId();
    }

    @Override
    public String getMemberId() {
        return getId();
    }

    /**
     * Always null at this level; RosterPlayer returns its own user id.
     */
    @Override
    public String getUserId() {
        return null;
    }

    @Override
    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    @Override
    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * A null part becomes the text "null", e.g. "Ann null".
     */
    @Override
    public String getFullName() {
        return getFirstName() + " " + getLastName();
    }

    /**
     * The name set on the entry, or the full name when none is set.
     */
    @Override
    public String getName() {
        // The fallback runs on every call, so while name is null a later change to the first or
        // last name still changes the result; e.g. a null name with Ann and Lee gives "Ann Lee".
        return name != null ? name : getFullName();
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlayerName() {
        return getName();
    }

    @Override
    public String getNickname() {
        return null;
    }

    @Override
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * The contact email itself, even where a subclass gives getEmail another meaning.
     */
    public String getEmailAddress() {
        return email;
    }

    /**
     * Reads the same field as getEmailAddress and setEmailAddress.
     */
    public String getContactEmail() {
        return email;
    }

    public void setEmailAddress(String email) {
        this.email = email;
    }

    @Override
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public String getCallNumber() {
        return getPhone();
    }

    @Override
    public String getSmsNumber() {
        return getPhone();
    }

    @Override
    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    @Override
    public String getAvatarType() {
        return getGender();
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public String getPhotoUrl() {
        return getImageUrl();
    }

    /**
     * Writes the same field as setImageUrl, so getImageUrl and getPhotoUrl then both return it.
     */
    public void setPhotoUrl(String photoUrl) {
        setImageUrl(photoUrl);
    }

    /**
     * Number, position, role, birth date, state and street are all null here; RosterPlayer
     * overrides each of them with its own fields.
     */
    @Override
    public String getNumber() {
        return null;
    }

    @Override
    public String getJerseyNumber() {
        return getNumber();
    }

    @Override
    public String getPosition() {
        return null;
    }

    @Override
    public String getRoleCode() {
        return null;
    }

    @Override
    public String getDateOfBirth() {
        return null;
    }

    @Override
    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public String getState() {
        return null;
    }

    @Override
    public String getStreetAddress() {
        return null;
    }

    /**
     * The non-empty parts of street, city, state, joined with ", ".
     */
    @Override
    public String getFullAddress() {
        // Because getStreetAddress and getState are null here, a base entry yields only its city,
        // e.g. "Austin". A RosterPlayer with street "1 Main St", city "Austin" and an empty state
        // gives "1 Main St, Austin", and all parts empty give "".
        StringBuilder address = new StringBuilder();
        for (String part : new String[]{getStreetAddress(), getCity(), getState()}) {
            if (!TextUtils.isEmpty(part)) {
                // The separator goes before every kept part except the first, so skipped parts
                // never leave a doubled or trailing comma.
                if (address.length() > 0) {
                    address.append(", ");
                }
                address.append(part);
            }
        }
        return address.toString();
    }

    @Override
    public String getTrackingLabel() {
        return getId();
    }

    @Override
    public boolean hasContactInfo() {
        // Goes through the getters, so a subclass's phone list counts; an empty string counts as
        // missing, the same as null.
        return !TextUtils.isEmpty(getEmail()) || !TextUtils.isEmpty(getPhone());
    }

    @Override
    public boolean canEditSettings() {
        return false;
    }

    public boolean isAdult() {
        return adult;
    }

    public void setAdult(boolean adult) {
        this.adult = adult;
    }

    public boolean isEligible() {
        return eligible;
    }

    public void setEligible(boolean eligible) {
        this.eligible = eligible;
    }

    /**
     * Open, accepted and on-roster are false here, so a base entry is an invite that is
     * inviteable, pending and local, and is never registered, in app or joined.
     */
    public boolean isOpen() {
        return false;
    }

    public boolean isAccepted() {
        return false;
    }

    public boolean isInviteable() {
        return !isAccepted();
    }

    @Override
    public boolean isRosterPlayer() {
        return false;
    }

    @Override
    public boolean isOnRoster() {
        return false;
    }

    @Override
    public boolean isOpenInvite() {
        return isOpen();
    }

    /**
     * Only isRosterPlayer decides this, so a RosterPlayer, which returns true there, is never
     * local.
     */
    @Override
    public boolean isLocal() {
        return !isRosterPlayer();
    }

    @Override
    public boolean isRegistered() {
        return isAccepted();
    }

    /**
     * In app and joined both follow isRegistered, so a subclass that overrides isRegistered
     * changes all three.
     */
    @Override
    public boolean isInApp() {
        return isRegistered();
    }

    @Override
    public boolean isJoined() {
        return isRegistered();
    }

    @Override
    public boolean isPending() {
        return !isAccepted();
    }

    @Override
    public boolean hasPendingInvite() {
        return isPending();
    }

    /**
     * The inverse of isInviteable; RosterPlayer overrides isInviteable with its canBeInvited flag,
     * so this follows that flag too.
     */
    @Override
    public boolean isExcludedFromInvites() {
        return !isInviteable();
    }

    /**
     * Subclasses write their own fields after these; their Parcel constructors read these first
     * through super(in).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor below exactly, because a Parcel keeps
        // no field names; a new field has to go into the same spot in both.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.email);
        dest.writeString(this.phone);
        dest.writeString(this.gender);
        dest.writeString(this.city);
        dest.writeString(this.imageUrl);
        // Booleans travel as one byte, 1 for true and 0 for false, and reading treats any non-zero
        // byte as true.
        dest.writeByte(this.adult ? (byte) 1 : (byte) 0);
        dest.writeByte(this.eligible ? (byte) 1 : (byte) 0);
    }

    /**
     * Only subclass Parcel constructors call this, and they call it first, so the stream position
     * is right for their own fields.
     */
    protected RosterItem(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.email = in.readString();
        this.phone = in.readString();
        this.gender = in.readString();
        this.city = in.readString();
        this.imageUrl = in.readString();
        this.adult = in.readByte() != 0;
        this.eligible = in.readByte() != 0;
    }
}
