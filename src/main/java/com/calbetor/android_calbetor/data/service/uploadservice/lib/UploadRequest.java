/*
 * Builder for a single raw-body upload. The caller sets the headers, file, retries, notification
 * and delegate. startUpload then validates the body, registers the delegate by id and starts
 * UploadService with the request parcelled into the intent. On the service side the request is
 * rebuilt from the parcel without a context, and UploadTask asks it for the body length, headers
 * and body bytes on every attempt. Subclasses can replace checkBody, getRequestHeaders,
 * getBodyLength and writeBody to send another kind of body.
 */
package com.calbetor.android_calbetor.data.service.uploadservice.lib;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.calbetor.android_calbetor.data.service.uploadservice.lib.http.HttpConnection;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * An upload that sends one file as the raw request body (set with setFileToUpload). The request
 * travels to the upload service inside an intent, so everything but the context and the delegate
 * is parcelled.
 */
public class UploadRequest implements Parcelable {

    private static final String TAG = UploadRequest.class.getSimpleName();

    /**
     * Null in a copy rebuilt from a parcel, so the methods that UploadTask calls must not rely on
     * it.
     */
    protected final transient Context context;
    /**
     * Not parcelled; it reaches the service only through UploadService's static registry, keyed by
     * id.
     */
    private UploadDelegate delegate;

    /**
     * This id is also the key for the service's task and delegate maps and the source of the
     * notification id, so a second request with a running id is refused by the service.
     */
    private final String id;
    private final String serverUrl;
    /**
     * Private with no setter, so every request of this class is sent as POST.
     */
    private String method = "POST";
    private final ArrayList<NameValue> headers = new ArrayList<>();
    private int maxRetries = 0;
    private UploadNotificationConfig notificationConfig;
    private String filePath;

    public UploadRequest(Context context, String serverUrl) {
        this(context, null, serverUrl);
    }

    /**
     * An empty or null uploadId gets a random one. The URL must be an http or https one.
     */
    public UploadRequest(Context context, String uploadId, String serverUrl) {
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null");
        }
        if (serverUrl == null || !(serverUrl.startsWith("http://") || serverUrl.startsWith("https://"))) {
            throw new IllegalArgumentException("Specify either http:// or https:// as protocol: " + serverUrl);
        }
        this.context = context;
        this.id = uploadId == null || uploadId.isEmpty() ? UUID.randomUUID().toString() : uploadId;
        this.serverUrl = serverUrl;
    }

    public UploadRequest addHeader(String name, String value) {
        headers.add(new NameValue(name, value));
        return this;
    }

    public UploadRequest setFileToUpload(String path) throws FileNotFoundException {
        File file = new File(path);
        // Checked when the file is set, not when it is sent. If the file disappears before the
        // upload runs, opening it during the upload throws.
        if (!file.exists() || !file.isFile()) {
            throw new FileNotFoundException("Could not find file at path: " + path);
        }
        // The absolute path is what gets parcelled and later opened by writeFile.
        filePath = file.getAbsolutePath();
        return this;
    }

    public UploadRequest setNotificationConfig(UploadNotificationConfig config) {
        this.notificationConfig = config;
        return this;
    }

    public UploadRequest setMaxRetries(int maxRetries) {
        // Negative values are clamped to 0, which means a single attempt with no retry.
        this.maxRetries = Math.max(0, maxRetries);
        return this;
    }

    public UploadRequest setDelegate(UploadDelegate delegate) {
        this.delegate = delegate;
        return this;
    }

    /**
     * Hands the request to the upload service, which sends it in the background and reports to
     * the delegate and to every registered UploadListener. Returns the upload id.
     */
    public String startUpload() {
        // Fails here, on the caller's thread, if no file was set, before anything is registered or
        // sent.
        checkBody();
        if (delegate != null) {
            // Registered before the service starts, so the task finds the delegate at its first
            // report. With no delegate, only the broadcasts and the notification report progress.
            UploadService.setUploadDelegate(id, delegate);
        }
        UploadServiceConfig.logDebug(TAG, "Starting upload " + id + " to " + serverUrl);
        // The config also travels as a separate extra, and the service copies it back onto its
        // rebuilt request.
        context.startService(UploadService.createIntent(UploadService.class, context, this, notificationConfig));
        return id;
    }

    public String getId() {
        return id;
    }

    public UploadNotificationConfig getConfig() {
        return notificationConfig;
    }

    String getServerUrl() {
        return serverUrl;
    }

    String getMethod() {
        return method;
    }

    int getMaxRetries() {
        return maxRetries;
    }

    protected void checkBody() {
        if (filePath == null) {
            throw new IllegalArgumentException("Set the file to be used in the request body first!");
        }
    }

    /** The headers sent with the body; a subclass may add its own. */
    protected List<NameValue> getRequestHeaders() {
        // Returns a copy, so additions made by a subclass or caller do not change the stored
        // headers.
        return new ArrayList<>(headers);
    }

    protected long getBodyLength() throws IOException {
        // Measured again on every attempt, so a file that changed size since setFileToUpload is
        // measured anew.
        return new File(filePath).length();
    }

    protected void writeBody(HttpConnection connection, UploadTask task) throws IOException {
        writeFile(filePath, connection, task);
    }

    /** Streams one file into the body, telling the task each chunk written. */
    protected static void writeFile(String path, HttpConnection connection, UploadTask task) throws IOException {
        InputStream stream = new FileInputStream(path);
        try {
            byte[] buffer = new byte[UploadConstants.BUFFER_SIZE];
            int read;
            // read returns -1 at end of file, so stopping on any value that is not positive ends
            // the loop.
            while ((read = stream.read(buffer, 0, buffer.length)) > 0) {
                connection.writeBodyPart(buffer, read);
                // May throw once the task has been replaced, which aborts the write; the finally
                // block still closes the file.
                task.onBytesWritten(read);
            }
        } finally {
            stream.close();
        }
    }

    protected UploadRequest(Parcel in) {
        // A context cannot be parcelled, so the copy on the service side has none.
        context = null;
        id = in.readString();
        serverUrl = in.readString();
        method = in.readString();
        // Reads must follow writeToParcel's order exactly; the headers list is already initialized
        // by its field initializer.
        in.readTypedList(headers, NameValue.CREATOR);
        maxRetries = in.readInt();
        notificationConfig = in.readParcelable(UploadNotificationConfig.class.getClassLoader());
        filePath = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(serverUrl);
        dest.writeString(method);
        dest.writeTypedList(headers);
        dest.writeInt(maxRetries);
        // Writes a null marker when there is no config, which readParcelable turns back into null.
        dest.writeParcelable(notificationConfig, flags);
        dest.writeString(filePath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UploadRequest> CREATOR = new Creator<UploadRequest>() {
        @Override
        public UploadRequest createFromParcel(Parcel in) {
            return new UploadRequest(in);
        }

        @Override
        public UploadRequest[] newArray(int size) {
            return new UploadRequest[size];
        }
    };
}
