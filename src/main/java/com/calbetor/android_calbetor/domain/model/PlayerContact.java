package com.calbetor.android_calbetor.domain.model;

/**
 * nickname can be set, but this class exposes no getter for it.
 */
public class PlayerContact {
    private String firstName;
    private String lastName;
    private String nickname;

    /**
     * A standings column: its abbreviation is kept as last name and shown as the header; its
     * property name is kept as first name and keys the row values.
     */
    public String getDisplayName() {
        return lastName;
    }

    public String getKey() {
        return firstName;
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

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
