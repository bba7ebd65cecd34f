/*
 * Mutable record of an invitation to join a team: invite, user and member ids, an address, a name,
 * notes and a status from a three-value enum. Some getters are aliases that read the same fields
 * as others.
 */
package com.calbetor.android_calbetor.domain.model;

public class TeamMemberInvite {

    private String inviteId;
    private String userId;
    private String memberId;
    private String address;
    private String firstName;
    private String lastName;
    private String notes;
    private InviteStatus status;

    public String getInviteId() {
        return inviteId;
    }

    /**
     * Same value as getInviteId.
     */
    public String getId() {
        return inviteId;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getUserId() {
        return userId;
    }

    public void setInviteId(String inviteId) {
        this.inviteId = inviteId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * Returns the memberId field, the same value as getMemberId.
     */
    public String getMobile() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public InviteStatus getStatus() {
        return status;
    }

    public void setStatus(InviteStatus status) {
        this.status = status;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * ACCEPTED, PENDING and RESEND are the only states; status stays null until setStatus is
     * called.
     */
    public enum InviteStatus {ACCEPTED, PENDING, RESEND}

}
