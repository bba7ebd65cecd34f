/*
 * Stores the status code, body bytes and ordered headers of a server reply and carries them
 * through a Parcel.
 */
package com.calbetor.android_calbetor.data.service.uploadservice.lib;

import android.os.Parcel;
import android.os.Parcelable;

import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What the server answered to an upload.
 */
public class ServerResponse implements Parcelable {

    private final int httpCode;
    private final byte[] body;
    private final LinkedHashMap<String, String> headers;

    public ServerResponse(int httpCode, byte[] body, LinkedHashMap<String, String> headers) {
        this.httpCode = httpCode;
        // A null body becomes an empty array and null headers an empty map, so writeToParcel can
        // always read the header count.
        this.body = body == null ? new byte[0] : body;
        this.headers = headers == null ? new LinkedHashMap<String, String>() : headers;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public byte[] getBody() {
        // Returns the stored array itself, so a caller's changes to it show in this response.
        return body;
    }

    public String getBodyAsString() {
        // Always decodes as UTF-8, whatever charset the headers name.
        return new String(body, Charset.forName("UTF-8"));
    }

    protected ServerResponse(Parcel in) {
        httpCode = in.readInt();
        body = in.createByteArray();
        headers = new LinkedHashMap<>();
        // Headers arrive as a count followed by key and value pairs, and the LinkedHashMap keeps
        // them in the order they were written.
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            headers.put(in.readString(), in.readString());
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(httpCode);
        dest.writeByteArray(body);
        // The count goes first so the reader knows how many pairs follow.
        dest.writeInt(headers.size());
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ServerResponse> CREATOR = new Creator<ServerResponse>() {
        @Override
        public ServerResponse createFromParcel(Parcel in) {
            return new ServerResponse(in);
        }

        @Override
        public ServerResponse[] newArray(int size) {
            return new ServerResponse[size];
        }
    };
}
