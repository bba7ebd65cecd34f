/*
 * Builds a multipart/form-data upload body from form fields and files added through the chained
 * add methods. One boundary is made per request and appears both in the Content-Type header and
 * between parts. writeBody streams every parameter part, then every file part (header, contents
 * and closing line break), then the closing boundary, and reports each chunk to the task.
 * getBodyLength adds up the same pieces without writing them. The whole request, boundary
 * included, can be written to a Parcel and rebuilt from it.
 */
package com.calbetor.android_calbetor.data.service.uploadservice.lib;

import android.content.Context;
import android.os.Parcel;
import android.webkit.MimeTypeMap;

import com.calbetor.android_calbetor.data.service.uploadservice.lib.http.HttpConnection;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * An upload sent as multipart/form-data: form fields first, then the files, each in its own part.
 */
public class MultipartUploadRequest extends UploadRequest {

    private static final Charset US_ASCII = Charset.forName("US-ASCII");
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * CRLF, the line break multipart bodies use between headers and content.
     */
    private static final String NEW_LINE = "\r\n";

    /**
     * Kept for the request's lifetime and written to the Parcel, so a rebuilt request uses the
     * same boundary in header and body.
     */
    private final String boundary;
    private final ArrayList<NameValue> parameters = new ArrayList<>();
    private final ArrayList<FilePart> files = new ArrayList<>();

    public MultipartUploadRequest(Context context, String serverUrl) {
        this(context, null, serverUrl);
    }

    public MultipartUploadRequest(Context context, String uploadId, String serverUrl) {
        super(context, uploadId, serverUrl);
        // System.nanoTime makes the boundary differ from one request to the next.
        boundary = "-------UploadServiceBoundary" + System.nanoTime();
    }

    /**
     * Parameters keep the order they were added, and all of them are written before any file,
     * whatever order the add calls came in.
     */
    public MultipartUploadRequest addParameter(String name, String value) {
        parameters.add(new NameValue(name, value));
        return this;
    }

    /** Each value goes in its own part, all under the same name. */
    public MultipartUploadRequest addArrayParameter(String name, List<String> values) {
        // A null list throws NullPointerException; an empty list adds nothing.
        for (String value : values) {
            parameters.add(new NameValue(name, value));
        }
        return this;
    }

    public MultipartUploadRequest addFileToUpload(String path, String parameterName, String fileName)
            throws FileNotFoundException {
        return addFileToUpload(path, parameterName, fileName, null);
    }

    /** A null content type is guessed from the file name. */
    public MultipartUploadRequest addFileToUpload(String path, String parameterName, String fileName,
                                                  String contentType) throws FileNotFoundException {
        File file = new File(path);
        // Checked when the file is added; its size is read from disk again when the body length is
        // computed, and its contents when the body is written.
        if (!file.exists() || !file.isFile()) {
            throw new FileNotFoundException("Could not find file at path: " + path);
        }
        if (fileName == null || fileName.isEmpty()) {
            // A null or empty file name falls back to the file's own name, so
            // "/sdcard/a/photo.jpg" gives "photo.jpg".
            fileName = file.getName();
        }
        if (contentType == null || contentType.isEmpty()) {
            contentType = guessContentType(fileName);
        }
        // Stores the absolute path, so the part does not depend on the working directory when the
        // body is written.
        files.add(new FilePart(file.getAbsolutePath(), parameterName, fileName, contentType));
        return this;
    }

    private static String guessContentType(String fileName) {
        String type = null;
        // lastIndexOf takes the last extension, so "backup.tar.GZ" is looked up as "gz"; a name
        // with no dot skips the MimeTypeMap lookup.
        int dot = fileName.lastIndexOf('.');
        if (dot >= 0) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.substring(dot + 1).toLowerCase());
        }
        if (type == null) {
            // URLConnection's name table is the second try, and application/octet-stream the last
            // resort.
            type = URLConnection.guessContentTypeFromName(fileName);
        }
        return type == null ? "application/octet-stream" : type;
    }

    @Override
    protected void checkBody() {
        // Fields alone make a valid multipart body.
    }

    @Override
    protected List<NameValue> getRequestHeaders() {
        List<NameValue> headers = super.getRequestHeaders();
        // This is the boundary the body uses; the two must match for the server to split the
        // parts.
        headers.add(new NameValue("Content-Type", "multipart/form-data; boundary=" + boundary));
        return headers;
    }

    private byte[] boundaryLine() {
        return ("--" + boundary + NEW_LINE).getBytes(US_ASCII);
    }

    private byte[] trailer() {
        return ("--" + boundary + "--" + NEW_LINE).getBytes(US_ASCII);
    }

    /**
     * Encoded as UTF-8, so the length counts bytes: a field named "a" with value "b" makes a
     * 47-byte part.
     */
    private static byte[] parameterPart(NameValue parameter) {
        return ("Content-Disposition: form-data; name=\"" + parameter.getName() + "\"" + NEW_LINE + NEW_LINE
                + parameter.getValue() + NEW_LINE).getBytes(UTF_8);
    }

    /**
     * Ends with a blank line, so the file bytes written next begin the part's content.
     */
    private static byte[] fileHeader(FilePart file) {
        return ("Content-Disposition: form-data; name=\"" + file.parameterName + "\"; filename=\""
                + file.fileName + "\"" + NEW_LINE + "Content-Type: " + file.contentType + NEW_LINE + NEW_LINE)
                .getBytes(UTF_8);
    }

    @Override
    protected long getBodyLength() throws IOException {
        // Must count exactly what writeBody writes, in the same pieces: a boundary line and a part
        // per parameter; a boundary line, header, file size and 2-byte CRLF per file; then the
        // trailer.
        long length = 0;
        long boundaryLength = boundaryLine().length;
        for (NameValue parameter : parameters) {
            length += boundaryLength + parameterPart(parameter).length;
        }
        for (FilePart file : files) {
            // NEW_LINE.length() counts chars, which equals its byte count because CRLF is ASCII.
            length += boundaryLength + fileHeader(file).length + new File(file.path).length() + NEW_LINE.length();
        }
        return length + trailer().length;
    }

    @Override
    protected void writeBody(HttpConnection connection, UploadTask task) throws IOException {
        // Built once and reused for every part.
        byte[] boundaryLine = boundaryLine();
        for (NameValue parameter : parameters) {
            write(connection, task, boundaryLine);
            write(connection, task, parameterPart(parameter));
        }
        for (FilePart file : files) {
            write(connection, task, boundaryLine);
            write(connection, task, fileHeader(file));
            writeFile(file.path, connection, task);
            // Closes the file content before the next boundary line; getBodyLength counts these
            // two bytes.
            write(connection, task, NEW_LINE.getBytes(US_ASCII));
        }
        write(connection, task, trailer());
    }

    private static void write(HttpConnection connection, UploadTask task, byte[] bytes) throws IOException {
        connection.writeBody(bytes);
        // Reports each chunk's size after it is written, so the task's count tracks the bytes
        // passed to the connection.
        task.onBytesWritten(bytes.length);
    }

    /**
     * One file part; it is parcelled as four strings in field order.
     */
    private static final class FilePart {
        final String path;
        final String parameterName;
        final String fileName;
        final String contentType;

        FilePart(String path, String parameterName, String fileName, String contentType) {
            this.path = path;
            this.parameterName = parameterName;
            this.fileName = fileName;
            this.contentType = contentType;
        }
    }

    protected MultipartUploadRequest(Parcel in) {
        // Reads in the order writeToParcel writes, after the superclass's own fields; changing one
        // order without the other breaks rebuilding.
        super(in);
        boundary = in.readString();
        in.readTypedList(parameters, NameValue.CREATOR);
        // Files come as a count followed by four strings each: path, parameter name, file name,
        // content type.
        int count = in.readInt();
        for (int i = 0; i < count; i++) {
            files.add(new FilePart(in.readString(), in.readString(), in.readString(), in.readString()));
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(boundary);
        dest.writeTypedList(parameters);
        dest.writeInt(files.size());
        for (FilePart file : files) {
            dest.writeString(file.path);
            dest.writeString(file.parameterName);
            dest.writeString(file.fileName);
            dest.writeString(file.contentType);
        }
    }

    /**
     * Lets Android rebuild the request from a Parcel through the protected constructor.
     */
    public static final Creator<MultipartUploadRequest> CREATOR = new Creator<MultipartUploadRequest>() {
        @Override
        public MultipartUploadRequest createFromParcel(Parcel in) {
            return new MultipartUploadRequest(in);
        }

        @Override
        public MultipartUploadRequest[] newArray(int size) {
            return new MultipartUploadRequest[size];
        }
    };
}
