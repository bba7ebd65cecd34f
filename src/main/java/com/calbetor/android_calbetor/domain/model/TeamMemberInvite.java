package com.calbetor.android_calbetor.domain.model;

/**
 * Mutable invite holder. Every field stays null until set, including status, which has no default.
 */
public class TeamMemberInvite {

    private String name;
    private String email;
    private String mobile;
    private String address;
    private String phone;
    private String fax;
    private String notes;
    private InviteStatus status;

    public String getName() {
        return name;
    }

    public String getId() {
        return name;
    }

    public String getMemberId() {
        return mobile;
    }

    public String getUserId() {
        return email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public enum InviteStatus {ACCEPTED, PENDING, RESEND}

}
