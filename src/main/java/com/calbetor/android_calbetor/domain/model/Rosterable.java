/*
 * Contract that lets roster lists treat players and invites alike, covering identity, name,
 * contact, address and status queries, and extending Parcelable so entries can be passed in a
 * Parcel. RosterItem answers all of it, and RosterPlayer overrides the parts it stores.
 */
package com.calbetor.android_calbetor.domain.model;

import android.os.Parcelable;

/**
 * Anything shown as a member of a team's roster: a roster player or an invite.
 */
public interface Rosterable extends Parcelable {
    String getId();

    String getGuid();

    String getPlayerId();

    /**
     * RosterItem answers with its id, RosterPlayer with its person id.
     */
    String getMemberId();

    /**
     * RosterItem returns null; RosterPlayer returns its stored user id.
     */
    String getUserId();

    String getFirstName();

    String getLastName();

    String getFullName();

    String getName();

    String getNickname();

    String getEmail();

    String getPhone();

    String getCallNumber();

    String getSmsNumber();

    String getGender();

    String getAvatarType();

    String getImageUrl();

    String getPhotoUrl();

    String getNumber();

    String getJerseyNumber();

    String getPosition();

    String getRoleCode();

    String getDateOfBirth();

    String getCity();

    String getState();

    String getStreetAddress();

    String getFullAddress();

    String getTrackingLabel();

    boolean hasContactInfo();

    boolean canEditSettings();

    boolean isRosterPlayer();

    boolean isOnRoster();

    boolean isOpenInvite();

    boolean isLocal();

    boolean isRegistered();

    boolean isInApp();

    boolean isJoined();

    boolean isPending();

    boolean hasPendingInvite();

    boolean isExcludedFromInvites();
}
