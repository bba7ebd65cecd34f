/*
 * Reply of AccountService.getNotifications: a list of entries, each with a guid, a type and
 * subtype pair, a message, a data string, a status and a creation time.
 */
package com.calbetor.android_calbetor.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationList {
    @SerializedName("notifications")
    @Expose
    public List<NotificationItem2> notifications;

    /**
     * Non-static inner class; creating one by hand needs an enclosing NotificationList.
     */
    public class NotificationItem2 {
        @SerializedName("guid")
        @Expose
        public String guid;
        @SerializedName("type")
        @Expose
        public String type;
        @SerializedName("subtype")
        @Expose
        public String subtype;
        @SerializedName("message")
        @Expose
        public String message;
        /**
         * Data arrives as one string; any structure inside it is left to the caller.
         */
        @SerializedName("data")
        @Expose
        public String data;
        @SerializedName("status")
        @Expose
        public String status;
        /**
         * Reads as 0 when creationTimestamp is absent.
         */
        @SerializedName("creationTimestamp")
        @Expose
        public long creationTimestamp;

    }
}
