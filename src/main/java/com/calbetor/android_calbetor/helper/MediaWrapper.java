/*
 * Wraps one piece of media, either a remote Media record or a local MediaFileEntry, together with
 * the caption, players grouped by team key and events used to tag it, and carries all of it across
 * parcels. When both are set, the remote Media wins for the URL, video flag, asset id and tags,
 * while the local file wins for getFileEntry; preview, thumbnail, duration and file name come only
 * from the local file. Static helpers turn the selected players and events into tags without
 * repeats.
 */
package com.calbetor.android_calbetor.helper;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.Media;
import com.calbetor.android_calbetor.domain.model.MediaFileEntry;
import com.calbetor.android_calbetor.domain.model.RosterPlayer;
import com.calbetor.android_calbetor.domain.model.Tag;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class MediaWrapper implements Parcelable {

    private Media media;

    // Extra fields necessary for local media files
    private MediaFileEntry file;
    private String caption;
    private Map<String, List<RosterPlayer>> playersByTeam = new HashMap<>();

    private List<Event> events = new ArrayList<>();

    /**
     * Called when reading a wrapper from a parcel
     */
    protected MediaWrapper(Parcel in) {
        // Reads in the exact order writeToParcel writes: media, file, caption, map entry count,
        // then each key followed by its player list, and finally events.
        media = in.readParcelable(Media.class.getClassLoader());
        file = in.readParcelable(MediaFileEntry.class.getClassLoader());
        caption = in.readString();
        int size = in.readInt();
        playersByTeam = new HashMap<>(size);
        String key;
        ArrayList<RosterPlayer> value;
        for (int i = 0; i < size; i++) {
            key = in.readString();
            value = in.createTypedArrayList(RosterPlayer.CREATOR);
            playersByTeam.put(key, value);
        }
        events = in.createTypedArrayList(Event.CREATOR);
    }

    public MediaWrapper(MediaFileEntry file) {
        this.file = file;
    }

    /**
     * Prefers the local entry; otherwise builds a new entry from the media URL, flagged as video
     * only when the media type is exactly "video", so each call on a media-only wrapper returns a
     * fresh object.
     */
    public MediaFileEntry getFileEntry() {
        if (file != null) {
            return file;
        } else if (media != null) {
            return new MediaFileEntry(media.getmUrl(),
                    "video".equals(media.getmMediaType()));
        }
        return null;
    }

    /**
     * Boxed so it can return null when neither media nor file is set.
     */
    public Boolean isVideo() {
        if (media != null) {
            return "video".equals(media.getmMediaType());
        } else if (file != null) {
            return file.isVideo;
        }
        return null;
    }

    public String getUrl() {
        if (media != null) {
            return media.getmUrl();
        } else if (file != null) {
            return file.path;
        }
        return null;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setPlayersByTeam(Map<String, List<RosterPlayer>> playersByTeam) {
        this.playersByTeam = playersByTeam;
    }

    public Map<String, List<RosterPlayer>> getPlayersByTeam() {
        return playersByTeam;
    }

    public List<Event> getEvents() {
        return events;
    }

    public void setEvents(List<Event> events) {
        this.events = events;
    }

    public String getCaption() {
        return caption == null ? "" : caption;
    }

    /**
     * Read from the local entry's extra field; null whenever no local file is set, even if media
     * is.
     */
    public String getPreviewUrl() {
        return file != null ? file.extra : null;
    }

    public String getThumbnailUrl() {
        return file != null ? file.title : null;
    }

    /**
     * Reads the local entry's mimeType field; null without a local file.
     */
    public String getDuration() {
        return file != null ? file.mimeType : null;
    }

    /**
     * When media is set, its asset must be non-null.
     */
    public String getAssetId() {
        return media != null ? media.getmAsset().getId() : null;
    }

    /**
     * Takes the last path segment and cuts at the first dot: "/sdcard/DCIM/clip.v2.mp4" gives
     * "clip". File.separator is used as the split pattern, and a name starting with a dot gives
     * "".
     */
    public String getFileName() {
        if (file != null) {
            String[] parts = file.path.split(File.separator);
            String fileNameWithExtension = parts[parts.length - 1];
            return fileNameWithExtension.split("\\.")[0];
        } else {
            return null;
        }
    }

    /**
     * Walks every team's list and adds one player tag per distinct player id, in the order first
     * met; a player listed under two teams is tagged once. The TreeSet needs non-null ids.
     */
    public static List<Tag> getPlayerTags(MediaWrapper media) {
        List<Tag> tags = new ArrayList<>();
        Set<String> uniquePlayerIds = new TreeSet<>();
        for (List<RosterPlayer> players : media.getPlayersByTeam().values()) {
            for (RosterPlayer player : players) {
                if (!uniquePlayerIds.contains(player.getPlayerId())) {
                    tags.add(new Tag("player", player.getPlayerId()));
                    uniquePlayerIds.add(player.getPlayerId());
                }
            }
        }

        return tags;
    }

    /**
     * Tags by getSipId, unlike getTags, which tags by getEventId; repeated ids collapse to one
     * tag.
     */
    public static List<Tag> getGameTags(MediaWrapper media) {
        List<Tag> tags = new ArrayList<>();
        Set<String> uniqueGameIds = new TreeSet<>();
        for (Event game : media.getEvents()) {
            if (!uniqueGameIds.contains(game.getSipId())) {
                tags.add(new Tag("game", game.getSipId()));
                uniqueGameIds.add(game.getSipId());
            }
        }

        return tags;
    }

    /**
     * Null in gives null out; otherwise one wrapper per entry, in the same order.
     */
    public static List<MediaWrapper> wrapFiles(List<MediaFileEntry> mediaFiles) {
        if (mediaFiles == null) {
            return null;
        }

        List<MediaWrapper> wrapped = new ArrayList<>();
        for (MediaFileEntry file : mediaFiles) {
            wrapped.add(new MediaWrapper(file));
        }
        return wrapped;
    }

    /**
     * Starts a list if none exists; a null argument is ignored and duplicates are kept.
     */
    public void addEvents(List<Event> events) {
        if (this.events == null) {
            this.events = new ArrayList<>();
        }
        if (events != null) {
            this.events.addAll(events);
        }
    }

    public void addEvent(Event event) {
        if (this.events == null) {
            this.events = new ArrayList<>();
        }
        if (event != null) {
            this.events.add(event);
        }
    }

    /**
     * Appends to an existing team's list, so that list must allow additions; a new team stores the
     * given list itself, which later merges will change. The argument must be non-null.
     */
    public void addPlayers(Map<String, List<RosterPlayer>> selectedPlayersByTeam) {
        if (playersByTeam == null) {
            playersByTeam = new HashMap<>();
        }
        String teamId;
        List<RosterPlayer> players;
        for (Map.Entry<String, List<RosterPlayer>> playerEntry : selectedPlayersByTeam.entrySet()) {
            teamId = playerEntry.getKey();
            players = playerEntry.getValue();

            if (playersByTeam.containsKey(teamId)) {
                playersByTeam.get(teamId).addAll(players);
            } else {
                playersByTeam.put(teamId, players);
            }
        }
    }

    /**
     * Each string in the collection is used as a map key, and the player is appended under each
     * key, with a new list for unseen keys; repeated calls add the same player again.
     */
    public void addPlayerToTeams(Collection<String> players, RosterPlayer selectedPlayer) {
        if (playersByTeam == null) {
            playersByTeam = new HashMap<>();
        }
        List<RosterPlayer> selectedPlayers;
        for (String playerId : players) {
            if (playersByTeam.containsKey(playerId)) {
                selectedPlayers = playersByTeam.get(playerId);
                selectedPlayers.add(selectedPlayer);
                playersByTeam.put(playerId, selectedPlayers);
            } else {
                selectedPlayers = new ArrayList<>();
                selectedPlayers.add(selectedPlayer);
                playersByTeam.put(playerId, selectedPlayers);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * playersByTeam must be non-null here, since its size is written first so the reader knows how
     * many key and list pairs follow.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.media, flags);
        dest.writeParcelable(this.file, flags);
        dest.writeString(this.caption);

        int size = this.playersByTeam.size();
        dest.writeInt(size);
        for (Map.Entry<String, List<RosterPlayer>> entry : playersByTeam.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeTypedList(entry.getValue());
        }

        dest.writeTypedList(this.events);
    }

    public static final Creator<MediaWrapper> CREATOR = new Creator<MediaWrapper>() {
        @Override
        public MediaWrapper createFromParcel(Parcel source) {
            return new MediaWrapper(source);
        }

        @Override
        public MediaWrapper[] newArray(int size) {
            return new MediaWrapper[size];
        }
    };

    /**
     * With media set, returns the asset's own tags. Otherwise builds game tags from event ids
     * first, then for each team its player tags followed by one team tag, e.g. event E1 and team T
     * holding P1 give game E1, player P1, team T. Team order follows HashMap iteration.
     */
    public List<Tag> getTags() {
        if (media != null) {
            return media.getmAsset().getTags();
        }

        List<Tag> tags = new UniqueArrayList<>();
        if (events != null) {
            for (Event event : events) {
                tags.add(new Tag("game", event.getEventId()));
            }

        }
        if (playersByTeam != null) {
            for (String teamId : playersByTeam.keySet()) {
                List<RosterPlayer> teamPlayers = playersByTeam.get(teamId);
                for (RosterPlayer player : teamPlayers) {
                    tags.add(new Tag("player", player.getPlayerId()));
                }
                tags.add(new Tag("team", teamId));
            }
        }

        return tags;
    }

}
