/*
 * Adds three server texts to Task. The two button texts become the positive and negative labels,
 * and confirmButtonCta is returned by getPath. All three are set through setters after
 * construction and travel after the Task fields in the parcel.
 */
package com.calbetor.android_calbetor.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Generic task, type "generic": the server supplies the card's button texts, and the confirm
 * button opens the path in confirmButtonCta.
 */
public class TaskGeneric extends Task implements Parcelable {
    private String confirmButtonText;
    private String dismissButtonText;
    private String confirmButtonCta;

    public TaskGeneric() {
        super();
        type = "generic";
    }

    public TaskGeneric(Parcel parcel) {
        readFromParcel(parcel);
    }

    public void setConfirmButtonText(String confirmButtonText) {
        this.confirmButtonText = confirmButtonText;
    }

    public void setDismissButtonText(String dismissButtonText) {
        this.dismissButtonText = dismissButtonText;
    }

    public void setConfirmButtonCta(String confirmButtonCta) {
        this.confirmButtonCta = confirmButtonCta;
    }

    /**
     * Returns the call-to-action text unchanged, or null when none was set.
     */
    public String getPath() {
        return confirmButtonCta;
    }

    @Override
    public String getPositiveLabel() {
        // Overrides Task's null label, so getPositiveText also returns the server's text;
        // getNegativeLabel does the same for the dismiss text.
        return confirmButtonText;
    }

    @Override
    public String getNegativeLabel() {
        return dismissButtonText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public TaskGeneric createFromParcel(Parcel parcel) {
            return new TaskGeneric(parcel);
        }

        @Override
        public TaskGeneric[] newArray(int size) {
            return new TaskGeneric[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes the Task fields first, then these three in the order readFromParcel reads them
        // back.
        super.writeToParcel(parcel, i);
        parcel.writeString(confirmButtonText);
        parcel.writeString(dismissButtonText);
        parcel.writeString(confirmButtonCta);
    }

    @Override
    protected void readFromParcel(Parcel parcel) {
        super.readFromParcel(parcel);
        confirmButtonText = parcel.readString();
        dismissButtonText = parcel.readString();
        confirmButtonCta = parcel.readString();
    }
}
