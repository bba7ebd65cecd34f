/*
 * Immutable snapshot of one upload. UploadTask builds a new one for every callback and broadcast,
 * and it is parcelled into intents so UploadListener can read it back.
 */
package com.calbetor.android_calbetor.data.service.uploadservice.lib;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Where an upload stands: its id and how many of its bytes have been sent.
 */
public class UploadInfo implements Parcelable {

    private final String uploadId;
    private final long uploadedBytes;
    private final long totalBytes;
    /**
     * The number of retries already made when the snapshot was taken.
     */
    private final int numberOfRetries;

    public UploadInfo(String uploadId, long uploadedBytes, long totalBytes, int numberOfRetries) {
        this.uploadId = uploadId;
        this.uploadedBytes = uploadedBytes;
        this.totalBytes = totalBytes;
        this.numberOfRetries = numberOfRetries;
    }

    public String getUploadId() {
        return uploadId;
    }

    /** 0 to 100; 0 while the size is unknown. */
    public int getProgressPercent() {
        // A zero or negative total would divide by zero or give a negative percentage, so the
        // method reports 0 instead.
        if (totalBytes <= 0) {
            return 0;
        }
        // Multiplying before dividing keeps integer precision: 250 of 1000 bytes gives 25000 /
        // 1000 = 25. The min caps the result at 100 when more bytes were counted than the total.
        return (int) Math.min(100, uploadedBytes * 100 / totalBytes);
    }

    /**
     * Reads the fields in the same order writeToParcel writes them; changing one order without the
     * other scrambles the values.
     */
    protected UploadInfo(Parcel in) {
        uploadId = in.readString();
        uploadedBytes = in.readLong();
        totalBytes = in.readLong();
        numberOfRetries = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uploadId);
        dest.writeLong(uploadedBytes);
        dest.writeLong(totalBytes);
        dest.writeInt(numberOfRetries);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UploadInfo> CREATOR = new Creator<UploadInfo>() {
        @Override
        public UploadInfo createFromParcel(Parcel in) {
            return new UploadInfo(in);
        }

        @Override
        public UploadInfo[] newArray(int size) {
            return new UploadInfo[size];
        }
    };
}
