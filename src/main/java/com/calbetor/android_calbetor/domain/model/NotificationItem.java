/*
 * Mutable holder for one notification, filled field by field through setters after the empty
 * constructor. Nothing is checked, so any string can stay null and the creation timestamp stays 0
 * until it is set. Type, subtype, data and guid are read back by their own getters, and the
 * message is read back only through getDescription.
 */
package com.calbetor.android_calbetor.domain.model;

/**
 * One schedule update notification. The message is its description; the guid identifies the
 * notification in the updates list.
 */
public class NotificationItem {
    private String guid;
    private String type;
    private String subtype;
    private String message;
    private String data;
    private String status;
    private long creationTimestamp;

    /**
     * Every field starts as null or 0.
     */
    public NotificationItem() {
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getGuid() {
        return guid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSubtype() {
        return subtype;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    public String getDescription() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCreationTimestamp(long creationTimestamp) {
        this.creationTimestamp = creationTimestamp;
    }
}
