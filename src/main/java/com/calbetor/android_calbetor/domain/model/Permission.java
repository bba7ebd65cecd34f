/*
 * Immutable value for one permission: the name, type code and grant flag are fixed in the
 * constructor and only read back, so changing a grant means building a new Permission.
 */
package com.calbetor.android_calbetor.domain.model;

/**
 * One permission a member holds on a team: its name, its type code and whether it is granted.
 */
public class Permission {
    private String name;
    private int type;
    private boolean granted;

    public Permission(String name, int type, boolean granted) {
        this.name = name;
        this.type = type;
        this.granted = granted;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public boolean isGranted() {
        return granted;
    }
}
