/*
 * Holds a post queued for upload as flat fields so it can travel in a Parcel: the article's
 * fields, an optional album's fields, the target teams and the pending media. The constructor
 * unpacks an Article and an Album into those fields. toArticle, toAlbum and toGenericPost rebuild
 * domain objects from them, with one GenericPost per team. The upload helpers read the media list
 * by index, so tag keys, captions and media positions line up. Identity rests on the part of
 * temporaryId before any ':', and that part is also the upload id.
 */
package com.calbetor.android_calbetor.domain.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PendingPost implements Parcelable {
    /**
     * May contain ':'; getTemporaryIdBase and equals ignore everything from the first ':' on.
     */
    private String temporaryId;
    /**
     * Starts at 0 in the main constructor; isMultiPart treats 2 and above as multi-part.
     */
    private int status;
    /**
     * Set once by the constructor from the media list; setMedias does not update it.
     */
    private boolean hasMedia;
    /**
     * True when the constructor received an album. toAlbum does not check this flag, so without an
     * album it returns an Album whose fields are all null.
     */
    private boolean hasAlbum;
    // Article fields
    private long timestamp;
    private String articleId;
    private String headline;
    private String subtitle;
    private String summary;
    private String lead; // Author
    // Album fields
    private String albumTitle; // id
    private String albumDescription; // name
    private String albumDate; // coverUrl
    private String albumCover; // type
    private String albumLocation; // date
    private String albumTag; // description
    private String albumFootnote; // ownerGuid
    // Teams and medias
    private List<Team> teams;
    private List<PendingMedia> medias;

    public PendingPost() {
    }

    /**
     * The article must not be null; album and medias may be. subtitle takes the article's summary
     * and summary takes its body. toArticle and toGenericPost read them back with the same
     * mapping, so a change here must be mirrored there.
     */
    public PendingPost(Article article, List<Team> teams, String temporaryId, List<PendingMedia> medias, long timestamp, Album album) {
        this.temporaryId = temporaryId;
        this.timestamp = timestamp;
        this.status = 0;
        // An empty list counts as no media: an empty ArrayList gives false, yet it is still stored
        // in medias.
        this.hasMedia = medias != null && !medias.isEmpty();
        this.medias = medias;
        this.teams = teams;

        this.articleId = article.getId();
        this.headline = article.getHeadline();
        this.subtitle = article.getSummary();
        this.summary = article.getBody();
        this.lead = article.getAuthor();

        this.hasAlbum = album != null;
        // Without an album the album fields stay null.
        if (album != null) {
            this.albumTitle = album.getId();
            this.albumDescription = album.getName();
            this.albumDate = album.getCoverUrl();
            this.albumCover = album.getType();
            this.albumLocation = album.getDate();
            this.albumTag = album.getDescription();
            this.albumFootnote = album.getOwnerGuid();
        }
    }

    /**
     * Reverses the constructor's album mapping field by field; the two must change together.
     */
    public Album toAlbum() {
        Album album = new Album();

        album.setId(this.albumTitle);
        album.setName(this.albumDescription);
        album.setCoverUrl(this.albumDate);
        album.setType(this.albumCover);
        album.setDate(this.albumLocation);
        album.setDescription(this.albumTag);
        album.setOwnerGuid(this.albumFootnote);

        return album;
    }

    public Article toArticle() {
        Article article = new Article();

        article.setId(this.articleId);
        article.setHeadline(this.headline);
        article.setSummary(this.subtitle);
        article.setBody(this.summary);
        article.setAuthor(this.lead);

        // Build Media-srvMediaId list
        List<Media> media = new ArrayList<>();
        List<String> photos = new ArrayList<>();
        // Both lists are filled in the same order, so the guid at index i belongs to the Media at
        // index i. With no media both lists are empty rather than null.
        if (this.medias != null) {
            for (PendingMedia pendingMedia : this.medias) {
                media.add(pendingMedia.toMedia());
                photos.add(pendingMedia.getServerAssetId());
            }
        }
        article.setMedia(media);
        article.addPhotoGuids(photos);

        return article;
    }

    /**
     * Builds one post per team, in the order of the teams list; teams must not be null.
     */
    public List<GenericPost> toGenericPosts() {
        List<GenericPost> posts = new ArrayList<>();

        for (Team team : this.teams) {
            posts.add(toGenericPost(team));
        }

        return posts;
    }

    /**
     * Matches on team id with equals, so a team with a null id ahead of the match throws
     * NullPointerException. When no team matches, this throws a RuntimeException instead of
     * returning null.
     */
    public GenericPost getPostForTeam(String teamId) {
        for (Team team : this.teams)
            if (team.getTeamId().equals(teamId)) return toGenericPost(team);

        throw new RuntimeException("Team not found. Database inconsistency.");
    }

    public GenericPost toGenericPost(Team team) {
        GenericPost post = new GenericPost();

        post.setHidden(true);
        post.setVisible(true);
        // Until the server article id is known, the guid is made per team: temporaryId "tmp42" and
        // team "T7" give "tmp42:T7", and getTemporaryIdBase turns that back into "tmp42". Once
        // articleId is set, every team's post shares it.
        post.setGuid(this.articleId == null ? this.temporaryId + ":" + team.getTeamId() : this.articleId);
        post.setPinned(true);
        post.setEncodedText(this.lead);
        post.setCaption(this.headline);
        post.setUrl(this.subtitle);
        post.setImageUrl(this.summary);
        post.setTeam(new SimpleTeam(team));
        post.setTeamGuid(team.getTeamId());
        // The body carries the timestamp as decimal text, so 1500 becomes "1500".
        post.setBody(String.valueOf(this.timestamp));
        post.setTimestamp(this.timestamp);

        // With null medias the post's media list is left unset; an empty list gives an empty media
        // list.
        if (this.medias != null) {
            List<Media> mList = new ArrayList<>();
            for (PendingMedia media : this.medias)
                mList.add(media.toMedia());
            post.setMediaList(mList);
        }

        return post;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getTemporaryId() {
        return temporaryId;
    }

    public void setTemporaryId(String temporaryId) {
        this.temporaryId = temporaryId;
    }

    @Override
    public boolean equals(Object o) {
        // Two posts are equal when their ids share a base, so "tmp42", "tmp42:T7" and "tmp42:T9"
        // are all equal. Both temporary ids must be non-null.
        if (o instanceof PendingPost) {
            PendingPost other = (PendingPost) o;
            return other.getTemporaryIdBase().equals(this.getTemporaryIdBase());
        } else
            return false;
    }

    public String getTemporaryIdBase() {
        String base = this.temporaryId;
        // split keeps only the text before the first ':', so "tmp42:T7:x" gives "tmp42".
        if (this.temporaryId.contains(":")) {
            base = this.temporaryId.split(":")[0];
        }

        return base;
    }

    /**
     * True when the media list is null or empty. Otherwise it returns false as soon as one item
     * reports that it is not uploaded.
     */
    public boolean isMediaReady() {
        if (this.medias == null)
            return true;

        for (PendingMedia media : this.medias)
            if (!media.isUploaded()) return false;

        return true;
    }

    /**
     * Keys are "game." followed by the media index.
     */
    public HashMap<String, List<String>> getEventTags() {
        return collectTags("game.", PendingMediaTag.TagType.EVENT);
    }

    /**
     * Reads only the first media's TEAM tags. The pair is keyed "team" and its list may be empty.
     * Returns null when there is no media.
     */
    public Pair<String, List<String>> getTeamTag() {
        if (this.medias != null && this.medias.size() > 0) {
            PendingMedia media = this.medias.get(0);
            List<String> tagList = new ArrayList<>();
            for (PendingMediaTag tag : media.getTags())
                if (tag.getType().equals(PendingMediaTag.TagType.TEAM))
                    tagList.add(tag.getId());
            return new Pair<>("team", tagList);
        }
        return null;
    }

    public HashMap<String, List<String>> getPlayerTags() {
        return collectTags("player.", PendingMediaTag.TagType.PLAYER);
    }

    /**
     * Each key is tagLabel followed by the media's index, and only media with at least one
     * matching tag get a key. With "player.", media 0 tagged p1 and p2, media 1 untagged and media
     * 2 tagged p3 give {"player.0": [p1, p2], "player.2": [p3]}. Each media's getTags must not be
     * null.
     */
    public HashMap<String, List<String>> collectTags(String tagLabel, PendingMediaTag.TagType tagType) {
        HashMap<String, List<String>> tags = new HashMap<>();
        if (this.medias != null) {
            for (int i = 0; i < this.medias.size(); i++) {
                PendingMedia media = this.medias.get(i);
                for (PendingMediaTag tag : media.getTags()) {
                    if (tag.getType().equals(tagType)) {
                        String key = tagLabel + i;
                        if (tags.containsKey(key)) {
                            List<String> tagList = tags.get(key);
                            tagList.add(tag.getId());
                            tags.put(key, tagList);
                        } else {
                            List<String> tagList = new ArrayList<>();
                            tagList.add(tag.getId());
                            tags.put(key, tagList);
                        }
                    }
                }
            }
        }
        return tags;
    }

    public List<String> getMediaCaptions() {
        // Adds one entry per media, null captions included, so index i matches media i and the tag
        // keys built from i.
        List<String> paths = new ArrayList<>();

        if (this.medias != null)
            for (int i = 0; i < this.medias.size(); i++)
                paths.add(this.medias.get(i).getCaption());

        return paths;
    }

    public boolean hasUploadingMedia() {
        if (this.medias != null) {
            for (PendingMedia media : this.medias) {
                // Putting the constant first keeps a null status from throwing; a null status
                // counts as not uploading.
                if ("uploading".equals(media.getStatus())) {
                    return true;
                }
            }

            return false;
        }
        return false;
    }

    @Override
    public String toString() {
        return "PendingPost{" +
                "mTemporaryId='" + temporaryId + '\'' +
                ", mHeadline='" + headline + '\'' +
                ", mMedias=" + (medias != null ? medias.toString() : "null") +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The protected Parcel constructor reads in exactly this order, so any added field must take
     * the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.temporaryId);
        dest.writeInt(this.status);
        dest.writeString(this.articleId);
        dest.writeString(this.headline);
        dest.writeString(this.subtitle);
        dest.writeString(this.summary);
        dest.writeString(this.lead);
        dest.writeLong(this.timestamp);
        dest.writeTypedList(this.teams);
        dest.writeByte(this.hasMedia ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.medias);
        dest.writeByte(this.hasAlbum ? (byte) 1 : (byte) 0);
        dest.writeString(this.albumTitle);
        dest.writeString(this.albumDescription);
        dest.writeString(this.albumDate);
        dest.writeString(this.albumCover);
        dest.writeString(this.albumLocation);
        dest.writeString(this.albumTag);
        dest.writeString(this.albumFootnote);
    }

    protected PendingPost(Parcel in) {
        this.temporaryId = in.readString();
        this.status = in.readInt();
        this.articleId = in.readString();
        this.headline = in.readString();
        this.subtitle = in.readString();
        this.summary = in.readString();
        this.lead = in.readString();
        this.timestamp = in.readLong();
        this.teams = in.createTypedArrayList(Team.CREATOR);
        this.hasMedia = in.readByte() != 0;
        this.medias = in.createTypedArrayList(PendingMedia.CREATOR);
        this.hasAlbum = in.readByte() != 0;
        this.albumTitle = in.readString();
        this.albumDescription = in.readString();
        this.albumDate = in.readString();
        this.albumCover = in.readString();
        this.albumLocation = in.readString();
        this.albumTag = in.readString();
        this.albumFootnote = in.readString();
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getLead() {
        return lead;
    }

    public void setLead(String lead) {
        this.lead = lead;
    }

    public List<Team> getTeams() {
        return teams;
    }

    public void setTeams(List<Team> teams) {
        this.teams = teams;
    }

    public boolean hasMediaFlag() {
        return hasMedia;
    }

    public void setHasMedia(boolean hasMedia) {
        this.hasMedia = hasMedia;
    }

    public List<PendingMedia> getMedias() {
        return medias;
    }

    public void setMedias(List<PendingMedia> medias) {
        this.medias = medias;
    }

    public boolean hasAlbumFlag() {
        return hasAlbum;
    }

    public void setHasAlbum(boolean hasAlbum) {
        this.hasAlbum = hasAlbum;
    }

    public String getAlbumTitle() {
        return albumTitle;
    }

    public void setAlbumTitle(String albumTitle) {
        this.albumTitle = albumTitle;
    }

    public String getAlbumDescription() {
        return albumDescription;
    }

    public void setAlbumDescription(String albumDescription) {
        this.albumDescription = albumDescription;
    }

    public String getAlbumDate() {
        return albumDate;
    }

    public void setAlbumDate(String albumDate) {
        this.albumDate = albumDate;
    }

    public String getAlbumCover() {
        return albumCover;
    }

    public void setAlbumCover(String albumCover) {
        this.albumCover = albumCover;
    }

    public String getAlbumLocation() {
        return albumLocation;
    }

    public void setAlbumLocation(String albumLocation) {
        this.albumLocation = albumLocation;
    }

    public String getAlbumTag() {
        return albumTag;
    }

    public void setAlbumTag(String albumTag) {
        this.albumTag = albumTag;
    }

    public String getAlbumFootnote() {
        return albumFootnote;
    }

    public void setAlbumFootnote(String albumFootnote) {
        this.albumFootnote = albumFootnote;
    }

    /**
     * The parts of an upload under the names PostUploader uses: an album post, the upload id (the
     * temporary id's base), the album, the team tags, the event tags, the player tags as extra
     * tags, the captions and the media. A multi-part post can be retried.
     */
    public boolean isAlbum() {
        return hasAlbumFlag();
    }

    public String getUploadId() {
        return getTemporaryIdBase();
    }

    public Album getAlbum() {
        return toAlbum();
    }

    public Pair<String, List<String>> getTeamTags() {
        return getTeamTag();
    }

    public HashMap<String, List<String>> getTags() {
        return getEventTags();
    }

    public HashMap<String, List<String>> getExtraTags() {
        return getPlayerTags();
    }

    public List<String> getCaptions() {
        return getMediaCaptions();
    }

    public List<PendingMedia> getMedia() {
        return getMedias();
    }

    /**
     * Retry is allowed only for multi-part posts, that is, status 2 or higher.
     */
    public boolean isRetryable() {
        return isMultiPart();
    }

    public boolean isMultiPart() {
        return this.status >= 2;
    }

    /**
     * Rebuilds posts through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<PendingPost> CREATOR = new Parcelable.Creator<PendingPost>() {
        @Override
        public PendingPost createFromParcel(Parcel source) {
            return new PendingPost(source);
        }

        @Override
        public PendingPost[] newArray(int size) {
            return new PendingPost[size];
        }
    };
}
