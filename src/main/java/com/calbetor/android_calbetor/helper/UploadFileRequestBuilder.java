/*
 * Builds and starts a multipart upload to the middleware's assets endpoint. The constructor
 * creates the request with the auth header and asset_sub_type. The add methods append file parts
 * and form parameters and return the builder for chaining. setNotificationConfig and setDelegate
 * configure the request, and start sends it, so every add and set call must come before start.
 * File is a Parcelable description of one file to upload, with its path, its type and a per-file
 * tag.
 */
package com.calbetor.android_calbetor.helper;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.data.service.uploadservice.lib.MultipartUploadRequest;
import com.calbetor.android_calbetor.data.service.uploadservice.lib.UploadDelegate;
import com.calbetor.android_calbetor.data.service.uploadservice.lib.UploadNotificationConfig;
import com.calbetor.android_calbetor.domain.model.Album;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.List;

public class UploadFileRequestBuilder {

  private MultipartUploadRequest uploadRequest;
  private final String tag;

  public static class File implements Parcelable {
    private String path;
    private String type;
    private String tag;

    public File(String path, String type, String tag) {
      this.path = path;
      this.type = type;
      this.tag = tag;
    }

    public String getTag() {
      return tag;
    }

    public String getPath() {
      return path;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    /**
     * Writes path, type and tag in the order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
      parcel.writeString(path);
      parcel.writeString(type);
      parcel.writeString(tag);
    }

    public static final Parcelable.Creator<File> CREATOR
        = new Parcelable.Creator<File>() {
      @Override
      public File createFromParcel(Parcel parcel) {
        return fromParcel(parcel);
      }

      @Override
      public File[] newArray(int i) {
        return newTypedArray(i);
      }

      public File fromParcel(Parcel parcel) {
        return new File(parcel);
      }

      public File[] newTypedArray(int i) {
        return new File[i];
      }
    };

    protected File(Parcel parcel) {
      path = parcel.readString();
      type = parcel.readString();
      tag = parcel.readString();
    }

    /**
     * Only the exact type "video" counts as video; every other type is treated as a picture, and a
     * null type throws.
     */
    public boolean isVideo() {
      return type.equals("video");
    }
  }

  /**
   * A null tag creates the request without a tag; otherwise the tag is passed on to the request.
   * The userId is sent as the Authentication-Token header.
   */
  public UploadFileRequestBuilder(String assetSubType, String userId, String tag) {
    String url = SipApplication.getInstance().getMiddlewareUrl() + "assets";
    this.tag = tag;
    if (this.tag == null)
      uploadRequest = new MultipartUploadRequest(SipApplication.getAppContext(), url);
    else
      uploadRequest = new MultipartUploadRequest(SipApplication.getAppContext(), this.tag, url);
    uploadRequest.addHeader("Authentication-Token", userId);
    uploadRequest.addParameter("asset_sub_type", assetSubType);
  }

  /**
   * Videos are added unchanged under the part name "vid". Pictures are first compressed by
   * ImageCompressor and then added under "pic". Each file's upload name is the builder tag, a
   * colon and the file tag, so a null builder tag gives names that start with "null:". An
   * IOException leaves the files added so far on the request.
   */
  public com.calbetor.android_calbetor.helper.UploadFileRequestBuilder addFiles(List<File> files) throws IOException {
    ImageCompressor imageCompressor = new ImageCompressor(tag);
    for (File file : files) {
      if (file.isVideo()) {
        uploadRequest.addFileToUpload(file.getPath(), "vid", tag + ":" + file.getTag());
        LogUtils.logDebug(String.format("Adding video file to the asset request: %s", file.getPath()));
      }
      else {
        String filePathCompressed = imageCompressor.compressImage(file.getPath());
        uploadRequest.addFileToUpload(filePathCompressed, "pic", tag + ":" + file.getTag());
        LogUtils.logDebug(String.format("Adding picture file to the asset request: %s", filePathCompressed));
      }
    }
    return this;
  }

  /**
   * A null album adds nothing, and each null album field is skipped. Each non-null field is sent
   * under its own fixed parameter name.
   */
  public UploadFileRequestBuilder addAlbum(Album album) {
    if (album != null) {
      if (album.getId() != null) {
        uploadRequest.addParameter("album", album.getId());
      }
      if (album.getCoverUrl() != null) {
        uploadRequest.addParameter("game", album.getCoverUrl());
      }
      if (album.getType() != null) {
        uploadRequest.addParameter("player", album.getType());
      }
    }
    return this;
  }

  public UploadFileRequestBuilder addTeamTags(Pair<String, List<String>> teamTags) {
    LogUtils.logDebug(String.format("Adding team tags parameters %s", teamTags == null ? null : teamTags.second));
    // Repeats one parameter name for every value. Example: ("team", ["a","b"]) adds team=a and
    // team=b. A null pair or an empty list adds nothing.
    if (teamTags != null && !teamTags.second.isEmpty()) {
      for (String str : teamTags.second) {
        uploadRequest.addParameter(teamTags.first, str);
      }
    }
    return this;
  }

  /**
   * tagsMap must not be null, because it is logged before the emptiness check. Each key is
   * repeated once for each of its values.
   */
  public UploadFileRequestBuilder addTags(HashMap<String, List<String>> tagsMap) {
    LogUtils.logDebug(String.format("Adding tags parameters %s", tagsMap.toString()));

    if (!tagsMap.isEmpty()) {
      for (String tagKey: tagsMap.keySet())
        for (String tag: tagsMap.get(tagKey))
          uploadRequest.addParameter(tagKey, tag);
    }
    return this;
  }

  /**
   * Parameter names use the list index, so skipped empty captions leave gaps. Example: ["x", "",
   * "z"] gives caption.0 and caption.2. The local tag hides the field of the same name.
   */
  public UploadFileRequestBuilder addCaptions(List<String> captions) {
    for (int i = 0; i < captions.size(); i++) {
      String caption = captions.get(i);
      String tag = "caption." + i;
      if (!TextUtils.isEmpty(caption)) {
        uploadRequest.addParameter(tag, caption);
        LogUtils.logDebug(String.format("Adding caption parameter %s = %s", tag, caption));
      }
    }

    return this;
  }

  public UploadFileRequestBuilder setNotificationConfig(UploadNotificationConfig config) {
    // Setting the notification config also sets the maximum retries to 2.
    uploadRequest.setNotificationConfig(config).setMaxRetries(2);

    return this;
  }

  public void start() throws MalformedURLException {
    uploadRequest.startUpload();
  }

  public UploadFileRequestBuilder setDelegate(UploadDelegate delegate) {
    uploadRequest.setDelegate(delegate);

    return this;
  }

}
