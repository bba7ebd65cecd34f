/*
 * Feed post model that extends BaseFeedItem with body, caption, url, image url, encoded rich text,
 * an extra string, a media list and two flags, and carries them across Android parcels.
 * writeToParcel and the Parcel constructor both handle the base fields first, then this class's
 * fields in one fixed order. The media helpers scan mediaList front to back to pick a thumbnail,
 * pick a video url, count entries or check for a video. Several getters expose the same field
 * under a second name, such as caption as headline, extra as category and hidden as preview.
 */
package com.calbetor.android_calbetor.domain.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.calbetor.android_calbetor.helper.RichTextHelper;

import java.util.ArrayList;
import java.util.List;

public class GenericPost extends BaseFeedItem implements Parcelable {

    private String body;
    private String caption;
    private String url;
    private String imageUrl;
    /**
     * Rich text from which getLinkUrl pulls the first url through RichTextHelper.
     */
    private String encodedText;
    private String extra;
    /**
     * Read by both isHidden and isPreview. Only setHidden or a parcel read sets it, so every other
     * constructor leaves it false.
     */
    private boolean hidden;
    /**
     * Starts empty, but setMediaList, the full constructor and a parcel read can all replace it,
     * including with null.
     */
    private List<Media> mediaList = new ArrayList<>();
    /**
     * Team news flag behind isTeamNews and setTeamNews; it also makes hasTeam true.
     */
    private boolean pinned2;

    public GenericPost() {
        mBaseType = "generic";
    }

    /**
     * Reads the base item first, then each field in exactly the order writeToParcel writes it; any
     * mismatch shifts every later read.
     */
    protected GenericPost(Parcel in) {
        super(in);
        body = in.readString();
        caption = in.readString();
        url = in.readString();
        imageUrl = in.readString();
        encodedText = in.readString();
        extra = in.readString();
        hidden = in.readByte() != 0;
        mediaList = in.createTypedArrayList(Media.CREATOR);
        pinned2 = in.readByte() != 0;
    }

    public static final Creator<GenericPost> CREATOR = new Creator<GenericPost>() {
        @Override
        public GenericPost createFromParcel(Parcel in) {
            return new GenericPost(in);
        }

        @Override
        public GenericPost[] newArray(int size) {
            return new GenericPost[size];
        }
    };

    /**
     * Copies each field from another post except hidden, which keeps its default false. mediaList
     * is assigned the other post's list itself, so adding or removing media on one post shows on
     * the other.
     */
    public GenericPost(GenericPost genericPost) {
        super(genericPost);
        this.pinned2 = genericPost.isTeamNews();
        this.encodedText = genericPost.getEncodedText();
        this.body = genericPost.getBody();
        this.imageUrl = genericPost.getImageUrl();
        this.caption = genericPost.getCaption();
        this.mediaList = genericPost.getMediaList();
        this.extra = genericPost.getExtra();
        this.url = genericPost.getUrl();
    }

    /**
     * Fills the base item, then sets extra to "" and assigns mBaseType "generic" after super, so
     * mBaseType ends as "generic" whatever baseType was passed; pinned2 and hidden start false.
     */
    public GenericPost(String baseType, String type, String guid, String title, String parentId, String teamId, long dateCreated, int likes,
                       int boosts, boolean boosted, boolean liked, boolean pinned, SimpleTeam team, User creator, String body,
                       String caption, String url, String imageUrl, String encodedText, List<Media> mediaList) {
        super(baseType, type, guid, title, parentId, teamId, dateCreated, likes, boosts, boosted, liked, pinned, team, creator);
        this.body = body;
        this.caption = caption;
        this.url = url;
        this.imageUrl = imageUrl;
        this.encodedText = encodedText;
        this.mediaList = mediaList;
        this.extra = "";
        this.mBaseType = "generic";
    }

    /**
     * Accessors under the names DbGenericPostDTO and the posting screens use. The values sit where
     * the GenericPost constructor puts the stored columns: the game guid in title, the player guid
     * in summary, the high-five count in priority, the comment count in sort order, the own
     * high-five in active, the edit and delete rights in visible and pinned, the headline in
     * caption and the url in encodedText. A post not yet uploaded is hidden: it is a preview.
     */
    public String getId() {
        return getGuid();
    }

    public String getPostId() {
        return getGuid();
    }

    public void setPostId(String postId) {
        setGuid(postId);
    }

    public String getGameGuid() {
        return getTitle();
    }

    public String getPlayerGuid() {
        return getSummary();
    }

    public long getTimeStamp() {
        return getTimestamp();
    }

    public int getHigh5Count() {
        return getPriority();
    }

    public int getCommentCount() {
        return getSortOrder();
    }

    public boolean getHigh5Me() {
        return isActive();
    }

    public boolean isHigh5Me() {
        return isActive();
    }

    public boolean getCanEdit() {
        return isCanEdit();
    }

    public boolean getCanDelete() {
        return isCanDelete();
    }

    public User getCreatedByUser() {
        return getUser();
    }

    public String getHeadline() {
        return caption;
    }

    public void setHeadline(String headline) {
        this.caption = headline;
    }

    public String getEncodedText() {
        return encodedText;
    }

    public List<Media> getMedia() {
        return mediaList;
    }

    /**
     * The guids of the uploaded assets among the media, in media order.
     */
    public List<String> getPhotoGuids() {
        // Walks every media entry of any type and keeps the asset guid wherever both the asset and
        // its guid are non-null. A null mediaList gives an empty list, never null.
        List<String> guids = new ArrayList<>();
        if (mediaList != null) {
            for (Media media : mediaList) {
                if (media.getmAsset() != null && media.getmAsset().getGuid() != null) {
                    guids.add(media.getmAsset().getGuid());
                }
            }
        }
        return guids;
    }

    public String getCategory() {
        return extra;
    }

    public String getVisibility() {
        return getSubType();
    }

    public boolean isPreview() {
        return hidden;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLinkUrl() {
        // A null or empty encodedText is returned as it is, so null stays null; otherwise the
        // first url found in it is returned.
        return TextUtils.isEmpty(encodedText) ? encodedText : RichTextHelper.firstUrl(this.encodedText);
    }

    public void setEncodedText(String text) {
        encodedText = text;
    }

    public List<Media> getMediaList() {
        return mediaList;
    }

    public boolean hasVideo() {
        // True when any entry's media type equals the video type. The type is compared by calling
        // equals on it, so each entry needs a non-null type.
        for (Media media : mediaList) {
            if (media.getmMediaType().equals(Media.MEDIA_TYPE_VIDEO)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Prefers the url of the first thumbnail entry. Failing that, the first video entry that has
     * an asset supplies that asset's first thumb url, and videos with no asset are passed over.
     * With neither, the result is "" rather than null.
     */
    public String getThumbnailUrl() {
        for (Media media : mediaList) {
            if (media.getmMediaType().equals(Media.MEDIA_TYPE_THUMB)) {
                return media.getmUrl();
            }
        }
        for (Media media : mediaList) {
            if (media.getmMediaType().equals(Media.MEDIA_TYPE_VIDEO)) {
                if (media.getmAsset() != null) {
                    return media.getmAsset().getFirstThumbUrl();
                }
            }
        }
        return "";
    }

    /**
     * Only the first video entry is used. It yields its asset's url for preferredFormat when that
     * is non-empty, else the entry's own url. With no video entry the result is "".
     */
    public String getVideoUrl(String preferredFormat) {
        for (Media media : mediaList) {
            if (media.getmMediaType().equals(Media.MEDIA_TYPE_VIDEO)) {
                if (media.getmAsset() != null) {
                    String format = media.getmAsset().getUrlByFormat(preferredFormat);
                    return TextUtils.isEmpty(format) ? media.getmUrl() : format;
                } else {
                    return media.getmUrl();
                }
            }
        }
        return "";
    }

    public boolean isTeamNews() {
        return pinned2;
    }

    public void setTeamNews(boolean teamNews) {
        this.pinned2 = teamNews;
    }

    public int getMediaCount() {
        // Counts every entry that is not a thumbnail, so [thumbnail, video, photo] gives 2; a null
        // list gives 0.
        int count = 0;
        if (mediaList != null) {
            for (Media media : this.mediaList) {
                if (!media.getmMediaType().equals(Media.MEDIA_TYPE_THUMB)) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * True only if a video sits among the first howManyItems entries. With howManyItems 2, [photo,
     * video] passes because the video is seen with passed at 1. [photo, photo, video] fails
     * because passed reaches 3 > 2 on the third entry. A value of 0 or less, or an empty list,
     * gives false.
     */
    public boolean hasVideoWithin(int howManyItems) {
        int passed = 0;
        for (Media mediaItem : this.mediaList) {
            if (mediaItem.getmMediaType().equals(Media.MEDIA_TYPE_VIDEO) && passed < howManyItems) {
                return true;
            } else {
                if (++passed > howManyItems) {
                    return false;
                }
            }
        }
        return false;
    }

    public void setMediaList(List<Media> mediaList) {
        this.mediaList = mediaList;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public boolean hasImageUrl() {
        return imageUrl != null && !imageUrl.isEmpty();
    }

    public boolean hasCaption() {
        return caption != null && !caption.isEmpty();
    }

    public boolean hasUrl() {
        return url != null && !url.isEmpty();
    }

    @Override
    public boolean hasTeam() {
        // A team news post reports a team even when the base item has none.
        return super.hasTeam() || isTeamNews();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Super's fields go first, and this order is the one the Parcel constructor reads back; a
        // new field must be added at the same spot in both.
        super.writeToParcel(dest, flags);
        dest.writeString(body);
        dest.writeString(caption);
        dest.writeString(url);
        dest.writeString(imageUrl);
        dest.writeString(encodedText);
        dest.writeString(extra);
        dest.writeByte((byte) (hidden ? 1 : 0));
        dest.writeTypedList(mediaList);
        dest.writeByte((byte) (pinned2 ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
