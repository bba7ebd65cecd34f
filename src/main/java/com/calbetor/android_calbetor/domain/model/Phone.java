/*
 * Models a contact phone number with its type and its preferred, SMS and sharing flags, and
 * carries it through a Parcel. The nested PhoneType maps numeric codes and localized labels onto
 * four types. The parcel stores the type by its enum position, not by its code.
 */
package com.calbetor.android_calbetor.domain.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;

import java.util.Locale;

public class Phone implements Parcelable {
    private boolean preferred;
    private boolean smsEnabled;
    private boolean sharingEnabled;
    private PhoneType type;
    private String value;

    public Phone(boolean preferred, boolean smsEnabled, boolean sharingEnabled, PhoneType type, String value) {
        this.preferred = preferred;
        this.smsEnabled = smsEnabled;
        this.sharingEnabled = sharingEnabled;
        this.type = type;
        this.value = value;
    }

    public Phone() {
    }

    public Phone(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public PhoneType getType() {
        return type;
    }

    public void setType(PhoneType type) {
        this.type = type;
    }

    /**
     * False when the type is null; true only for MOBILE.
     */
    public boolean isMobile() {
        return getType() != null && getType().isMobile();
    }

    public void setSmsEnabled(boolean smsEnabled) {
        this.smsEnabled = smsEnabled;
    }

    public boolean isPreferred() {
        return preferred;
    }

    public boolean isSharingEnabled() {
        return sharingEnabled;
    }

    public void setSharingEnabled(boolean sharingEnabled) {
        this.sharingEnabled = sharingEnabled;
    }

    public void setPreferred(boolean preferred) {
        this.preferred = preferred;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.preferred ? (byte) 1 : (byte) 0);
        dest.writeByte(this.smsEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.sharingEnabled ? (byte) 1 : (byte) 0);
        // A null type is written as -1 and any other type as its enum position, so reordering the
        // PhoneType constants changes how existing parcels read back.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeString(this.value);
    }

    protected Phone(Parcel in) {
        this.preferred = in.readByte() != 0;
        this.smsEnabled = in.readByte() != 0;
        this.sharingEnabled = in.readByte() != 0;
        int tmpType = in.readInt();
        // Turns the -1 marker back into null; any other value indexes values() directly.
        this.type = tmpType == -1 ? null : PhoneType.values()[tmpType];
        this.value = in.readString();
    }

    public static final Parcelable.Creator<Phone> CREATOR = new Parcelable.Creator<Phone>() {
        @Override
        public Phone createFromParcel(Parcel source) {
            return new Phone(source);
        }

        @Override
        public Phone[] newArray(int size) {
            return new Phone[size];
        }
    };

    public enum PhoneType {
        /**
         * code is the number fromCode matches on, and labelResId points at the display string.
         */
        HOME(1, R.string.phone_picker_home),
        WORK(2, R.string.phone_picker_work),
        MOBILE(3, R.string.phone_picker_mobile),
        OTHER(4, R.string.phone_picker_other);

        private int code;
        private int labelResId;

        PhoneType(int code, int labelResId) {
            this.code = code;
            this.labelResId = labelResId;
        }

        public int getCode() {
            return code;
        }

        /**
         * Resolves the text through the application context on each call, so it follows the
         * current resources.
         */
        public String getLabel() {
            return SipApplication.getAppContext().getResources().getString(labelResId);
        }

        public boolean isMobile() {
            return code == 3;
        }

        /**
         * Compares against each type's localized label, ignoring case under the default locale, so
         * "mobile" matches a label of "Mobile". Null or empty input returns null, and so does a
         * label that matches no type.
         */
        public static PhoneType fromLabel(String label) {
            if (!TextUtils.isEmpty(label)) {
                for (PhoneType type : values()) {
                    if (type.getLabel().toUpperCase(Locale.getDefault()).equals(label.toUpperCase(Locale.getDefault()))) {
                        return type;
                    }
                }
            }
            return null;
        }

        /**
         * Returns null for any code other than 1 to 4.
         */
        public static PhoneType fromCode(int code) {
            for (PhoneType type : values()) {
                if (type.getCode() == code) {
                    return type;
                }
            }
            return null;
        }
    }
}
