/*
 * A team record that holds identity, display, league and season data plus a roster, posts and open
 * invites, and derives membership counts from them. Roster counts come from Roster's own counting
 * methods, open invites are counted here, and methods such as getTotalMembers and getOpenSpots
 * combine both. Teams sort by name ignoring case, but they are equal and hash by teamId alone.
 * writeToParcel and readFromParcel must keep the same field order; start and end time, posts and
 * the cover asset are skipped, so an unparcelled team has times of 0 and a null posts list and
 * cover asset.
 */
package com.calbetor.android_calbetor.domain.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Team implements Parcelable, Comparable {
    /**
     * createFromParcel and newArray delegate to typed helpers; fromParcel goes through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Team createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        public Team fromParcel(Parcel parcel) {
            return new Team(parcel);
        }

        @Override
        public Team[] newArray(int size) {
            return newTypedArray(size);
        }

        public Team[] newTypedArray(int size) {
            return new Team[size];
        }
    };

    /**
     * Exposed as isStandaloneTeam, set through setStandAlone and parceled as one byte.
     */
    private boolean standalone;
    private int divisionId;
    private int organizationId;
    private String platform;
    private String timeZoneId;
    private String zipCode;
    private String division;
    private String leagueName;
    private String seasonName;
    /**
     * Compared with System.currentTimeMillis in isActive and hasStarted, so these hold epoch
     * milliseconds; they default to 0 and stay 0 after parcelling.
     */
    private long startTime;
    private long endTime;
    private String bannerLarge;
    private String bannerSmall;
    private int unreadCount = 0;
    private String league;
    private String season;
    private boolean archived;
    private boolean verified;
    private String genderId;
    /**
     * Parceled as its ordinal, or as -1 for null.
     */
    private AgeGroup ageGroup;
    private boolean open;
    private String teamId;
    /**
     * isFlagged treats only the exact string "1" as flagged.
     */
    private String status;
    private String region;
    private String primaryColor;
    private String secondaryColor;
    private String webSite;
    /**
     * A bit set, read by hasPermission (all bits of a mask) and hasFlag (any bit).
     */
    private int flags;
    private String name;
    private String city;
    private String logoUrl;
    private String mediumLogoUrl;
    private String smallLogoUrl;
    private String sport;
    private String country;
    private String shortName;
    private String managerName;
    private long lastUpdated;
    private long expiresAt;
    private Asset coverAsset;

    /**
     * Null after the default constructor or after unparcelling, since posts are never parceled.
     */
    private List<GenericPost> posts;
    /**
     * Starts as an empty list, but setOpenInvites and the copy constructor can make it null, which
     * is why readers null-check it.
     */
    private List<OpenInvite> openInvites = new ArrayList<>();

    private Roster roster;

    private boolean favorite;

    /**
     * Throws ClassCastException for a non-Team argument; ordering is by name, case-insensitive, as
     * in compareByName.
     */
    @Override
    public int compareTo(Object o) {
        return compareByName((Team) o);
    }

    /**
     * Eligible roster count plus accepted open invites; for example, 11 eligible players and 2
     * accepted invites give 13.
     */
    public int getTotalMembers() {
        int acceptedInvites = getAcceptedInviteCount();
        return getFilledCount() + acceptedInvites;
    }

    /**
     * Roster size minus the registered count, plus accepted invites. Example: 12 main and 3
     * reserve players give a size of 15; with 9 registered and 2 accepted invites, the result is
     * 15 - 9 + 2 = 8.
     */
    public int getOpenSpots() {
        int acceptedInvites = getAcceptedInviteCount();
        return getRosterSize() - getReservedCount() + acceptedInvites;
    }

    /**
     * Returns the open invites followed by the main and reserve roster members
     * that are not marked as open invites.
     */
    public List<Rosterable> getAllRosterables() {
        List<Rosterable> members = new ArrayList<>();
        List<Rosterable> openInviteUnregistreds = new ArrayList<>();

        // Roster entries are gathered first but added last, after all open invites; a missing
        // roster or a null list is simply skipped.
        if (this.getRoster() != null && this.getRoster().getMainPlayers() != null) {
            openInviteUnregistreds.addAll(this.getRoster().getMainPlayers());
        }
        if (this.getRoster() != null && this.getRoster().getReservePlayers() != null) {
            openInviteUnregistreds.addAll(this.getRoster().getReservePlayers());
        }

        if (this.getOpenInvites() != null) {
            members.addAll(this.getOpenInvites());
        }

        // Roster members that report isOpenInvite are dropped, so those entries appear only
        // through the openInvites list.
        for (Rosterable rosterable : openInviteUnregistreds) {
            if (!rosterable.isOpenInvite()) {
                members.add(rosterable);
            }
        }

        return members;
    }

    /**
     * Parceled by ordinal, so reordering or inserting constants changes what existing parcels
     * decode to.
     */
    public enum AgeGroup {
        YOUTH("Youth"),
        ADULT("Adult");

        public final String label;

        AgeGroup(String label) {
            this.label = label;
        }
    }

    /**
     * Leaves roster, posts and every String null and every number 0; only openInvites starts
     * non-null.
     */
    public Team() {
    }

    /**
     * Field initializers run first, then readFromParcel overwrites every parceled field;
     * startTime, endTime, posts and coverAsset keep their defaults.
     */
    public Team(Parcel parcel) {
        readFromParcel(parcel);
    }

    /**
     * Builds a light team from a SimpleTeam: the one logoUrl fills all three logo sizes, and
     * bannerLarge fills both banners. Posts and roster start empty rather than null, so methods
     * that dereference roster, such as findRosterPlayer, do not meet null, and openInvites keeps
     * its empty default.
     */
    public Team(SimpleTeam team) {
        this.favorite = team.favorite;
        this.teamId = team.id;
        this.name = team.name;
        this.primaryColor = team.type;
        this.secondaryColor = team.type;

        this.logoUrl = team.logoUrl;
        this.mediumLogoUrl = team.logoUrl;
        this.smallLogoUrl = team.logoUrl;

        this.sport = team.accentColor;
        this.flags = team.flags;
        this.bannerLarge = team.bannerLarge;
        this.bannerSmall = team.bannerLarge;

        this.posts = new ArrayList<>();
        this.roster = new Roster();
    }

    /**
     * Copies the supplied team.
     *
     * @param team team to copy
     */
    public Team(Team team) {
        this.teamId = team.getTeamId();
        this.status = team.getStatus();
        this.region = team.getRegion();
        this.primaryColor = team.getPrimaryColor();
        this.secondaryColor = team.getSecondaryColor();
        this.webSite = team.getWebSite();
        this.flags = team.getFlags();
        this.name = team.getName();
        this.city = team.getCity();
        this.country = team.getCountry();
        this.zipCode = team.getZipCode();
        this.division = team.getDivision();
        this.leagueName = team.getLeagueName();
        this.seasonName = team.getSeasonName();
        this.startTime = team.getStartTime();
        this.endTime = team.getEndTime();
        this.shortName = team.getShortName();
        this.lastUpdated = team.getLastUpdated();
        this.expiresAt = team.getExpiresAt();
        this.managerName = team.getManagerName();

        this.logoUrl = team.getLogoUrl();
        this.mediumLogoUrl = team.getMediumLogoUrl();
        this.smallLogoUrl = team.getSmallLogoUrl();
        this.sport = team.getSport();

        this.bannerLarge = team.getBannerLarge();
        this.bannerSmall = team.getBannerSmall();

        this.coverAsset = team.getCoverAsset();

        this.unreadCount = team.getUnreadCount();
        this.league = team.getLeague();
        this.season = team.getSeason();
        this.archived = team.isArchived();
        this.verified = team.isVerified();

        // The copy is shallow. Roster, posts, openInvites and coverAsset are the same objects as
        // in the source, so removeRosterable or updateRosterable on either team changes both.
        this.roster = team.getRoster();
        this.posts = team.getPosts();
        this.open = team.isOpen();
        this.openInvites = team.getOpenInvites();
        this.standalone = team.isStandaloneTeam();
        this.ageGroup = team.getAgeGroup();
        this.favorite = team.isFavorite();
        this.genderId = team.getGenderId();
        this.platform = team.getPlatform();
        this.organizationId = team.getOrganizationId();
        this.divisionId = team.getDivisionId();
        this.timeZoneId = team.getTimeZone();
    }


    /**
     * openInvites, standalone, favorite and ageGroup are not parameters here; they keep their field
     * defaults.
     */
    public Team(String teamId, String status, String region, String primaryColor, String secondaryColor,
                String webSite, int flags, String name, String city, String country,
                String zipCode, String division, String leagueName,
                String seasonName, long startTime, long endTime, String shortName, long lastUpdated,
                long expiresAt, String managerName, String logoUrl, String mediumLogoUrl, String smallLogoUrl, String sport,
                String bannerLarge, String bannerSmall, Asset coverAsset, int unreadCount, String league, String season, boolean archived, boolean verified,
                Roster roster, List<GenericPost> posts, boolean open) {
        // platform, genderId, organizationId, divisionId and timeZoneId are also not parameters
        // and stay null or 0.
        this.teamId = teamId;
        this.status = status;
        this.region = region;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.webSite = webSite;
        this.flags = flags;
        this.name = name;
        this.city = city;
        this.country = country;
        this.zipCode = zipCode;
        this.division = division;
        this.leagueName = leagueName;
        this.seasonName = seasonName;
        this.startTime = startTime;
        this.endTime = endTime;
        this.shortName = shortName;
        this.lastUpdated = lastUpdated;
        this.expiresAt = expiresAt;
        this.managerName = managerName;
        this.logoUrl = logoUrl;
        this.mediumLogoUrl = mediumLogoUrl;
        this.smallLogoUrl = smallLogoUrl;
        this.sport = sport;
        this.bannerLarge = bannerLarge;
        this.bannerSmall = bannerSmall;
        this.coverAsset = coverAsset;
        this.unreadCount = unreadCount;
        this.league = league;
        this.season = season;
        this.archived = archived;
        this.verified = verified;
        this.roster = roster;
        this.posts = posts;
        this.open = open;
    }

    public boolean isStandaloneTeam() {
        return standalone;
    }

    public void setStandAlone(boolean standalone) {
        this.standalone = standalone;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRegion() {
        return region;
    }

    /**
     * Accessors under the names other classes use. The values sit in the fields TeamMapper and
     * DbTeamDTO fill: the sip id in teamId and the digital-pass flag in open.
     */
    public String getGuid() {
        return teamId;
    }

    public String getId() {
        return teamId;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public String getPrimaryColor() {
        return primaryColor;
    }

    public String getSecondaryColor() {
        return secondaryColor;
    }

    public void setGenderId(String genderId) {
        this.genderId = genderId;
    }

    /**
     * Reads the open field, the same value isOpen returns.
     */
    public boolean isDigitalPass() {
        return open;
    }

    public String getPlatform() {
        return platform;
    }

    /**
     * True when the user's privileges on this team hold every bit of the given permission.
     */
    public boolean hasPermission(int permission) {
        // Example: flags 10 (binary 1010) with permission 2 gives 2 == 2, which is true; with
        // permission 3 it gives 10 & 3 = 2, not 3, which is false. A permission of 0 is always
        // true.
        return (flags & permission) == permission;
    }

    /**
     * Members' addresses and birth dates show only to those who may manage the roster (512).
     */
    public boolean isPrivateInfoVisible() {
        return hasPermission(512);
    }

    /**
     * Returns whether any open invite has the same id as the given rosterable.
     */
    public boolean hasOpenInvite(Rosterable m) {
        // Each invite's id must be non-null, since equals is called on it; the first match ends
        // the search.
        if (getOpenInvites() != null) {
            for (OpenInvite ri : getOpenInvites()) {
                if (ri.getId().equals(m.getId())) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Removes r from the roster and removes every open invite that has r's id.
     */
    public void removeRosterable(Rosterable r) {
        if (this.roster != null) {
            this.roster.removeMember(r);
        }

        if (this.openInvites != null) {
            // Iterator.remove lets entries be dropped mid-loop without a
            // ConcurrentModificationException; all matches are removed, not only the first.
            for (Iterator<OpenInvite> iterator = this.getOpenInvites().iterator(); iterator.hasNext(); ) {
                OpenInvite invite = iterator.next();
                if (invite.getId().equals(r.getId()))
                    iterator.remove();
            }
        }
    }


    /**
     * Only the first open invite with r's id is replaced; a later duplicate keeps its old value.
     */
    public void updateRosterable(Rosterable r) {
        if (this.roster != null) {
            this.roster.updateMember(r);
        }

        if (this.openInvites != null) {
            int matchIndex = -1;
            for (int i = 0; i < this.openInvites.size(); i++) {
                if (this.openInvites.get(i).getId().equals(r.getId())) {
                    matchIndex = i;
                    break;
                }
            }

            if (matchIndex >= 0) {
                // When an id matches, r must be an OpenInvite, because it is cast before being
                // stored.
                this.openInvites.set(matchIndex, (OpenInvite) r);
            }
        }
    }


    /**
     * Looks only at the cover asset's medium URL, not at logoUrl; an unparcelled team has no cover
     * asset and so reports false.
     */
    public boolean hasLogo() {
        return coverAsset != null && !TextUtils.isEmpty(coverAsset.getMediumUrl());
    }

    public void setPrimaryColor(String primaryColor) {
        this.primaryColor = primaryColor;
    }

    public void setSecondaryColor(String secondaryColor) {
        this.secondaryColor = secondaryColor;
    }

    public String getWebSite() {
        return webSite;
    }

    public void setWebSite(String webSite) {
        this.webSite = webSite;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getDivision() {
        return division;
    }

    public void setDivision(String division) {
        this.division = division;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getSeasonName() {
        return seasonName != null ? seasonName : ""; // Avoid null
    }

    public void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public long getExpiresAt() {
        return expiresAt;
    }

    public void setExpiresAt(long expiresAt) {
        this.expiresAt = expiresAt;
    }

    public String getManagerName() {
        return managerName;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public String getTimeZone() {
        return timeZoneId;
    }

    public void setTimeZoneId(String timeZoneId) {
        this.timeZoneId = timeZoneId;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getMediumLogoUrl() {
        return mediumLogoUrl;
    }

    public void setMediumLogoUrl(String mediumLogoUrl) {
        this.mediumLogoUrl = mediumLogoUrl;
    }

    public String getSmallLogoUrl() {
        return smallLogoUrl;
    }

    public void setSmallLogoUrl(String smallLogoUrl) {
        this.smallLogoUrl = smallLogoUrl;
    }

    public String getSport() {
        return sport;
    }

    public int getDivisionId() {
        return divisionId;
    }

    public void setDivisionId(int divisionId) {
        this.divisionId = divisionId;
    }

    public int getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(int organizationId) {
        this.organizationId = organizationId;
    }

    public void setSport(String sport) {
        this.sport = sport;
    }

    public Roster getRoster() {
        return roster;
    }

    public void setRoster(Roster roster) {
        this.roster = roster;
    }

    public String getBannerLarge() {
        return bannerLarge;
    }

    public void setBannerLarge(String bannerLarge) {
        this.bannerLarge = bannerLarge;
    }

    public String getBannerSmall() {
        return bannerSmall;
    }

    public void setBannerSmall(String bannerSmall) {
        this.bannerSmall = bannerSmall;
    }

    public Asset getCoverAsset() {
        return coverAsset;
    }

    public void setCoverAsset(Asset asset) {
        this.coverAsset = asset;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public String getLeague() {
        return league;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public boolean isArchived() {
        return archived;
    }

    public void setArchived(boolean archived) {
        this.archived = archived;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    /**
     * Example: "LA-1042" gives "LA"; a null or one-character id gives null.
     */
    public String getIdPrefix() {
        return teamId != null && teamId.length() >= 2 ? teamId.substring(0, 2) : null;
    }

    /**
     * An endTime of 0, the default and the value after unparcelling, makes this false.
     */
    public boolean isActive() {
        return endTime > System.currentTimeMillis();
    }

    /**
     * With startTime 0 this is true for any current clock.
     */
    public boolean hasStarted() {
        return startTime < System.currentTimeMillis();
    }

    /**
     * Requires a non-null teamId, unlike getIdPrefix, which returns null for a null id.
     */
    public boolean isLeagueTeam() {
        return this.teamId.startsWith("LA-");
    }

    public AgeGroup getAgeGroup() {
        return ageGroup;
    }

    public void setAgeGroup(AgeGroup ageGroup) {
        this.ageGroup = ageGroup;
    }

    public List<OpenInvite> getOpenInvites() {
        return openInvites;
    }

    public void setOpenInvites(List<OpenInvite> openInvites) {
        this.openInvites = openInvites;
    }

    public String getGenderId() {
        return genderId;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public boolean isOpen() {
        return this.open;
    }

    /**
     * Both roster lookups require a non-null roster; the default constructor leaves it null, and
     * the long constructor can too.
     */
    public String getRosterValue(String fieldName) {
        return roster.nameOf(fieldName);
    }

    public RosterPlayer findRosterPlayer(String id) {
        return roster.findPlayer(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the wire format: readFromParcel reads the same fields in the same
     * sequence, so any field added, removed or reordered must change both methods together.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.genderId);
        parcel.writeString(this.platform);
        parcel.writeInt(this.organizationId);
        parcel.writeString(this.timeZoneId);
        parcel.writeInt(this.divisionId);
        parcel.writeString(this.teamId);
        parcel.writeString(this.status);
        parcel.writeString(this.region);
        parcel.writeString(this.primaryColor);
        parcel.writeString(this.secondaryColor);
        parcel.writeString(this.webSite);
        parcel.writeInt(this.flags);
        parcel.writeString(this.name);
        parcel.writeString(this.city);
        parcel.writeString(this.country);
        parcel.writeString(this.zipCode);
        parcel.writeString(this.division);
        parcel.writeString(this.leagueName);
        parcel.writeString(this.seasonName);
        // Start and end time are not parceled
        parcel.writeString(this.shortName);
        parcel.writeLong(this.lastUpdated);
        parcel.writeLong(this.expiresAt);
        parcel.writeString(this.managerName);

        parcel.writeString(this.logoUrl);
        parcel.writeString(this.mediumLogoUrl);
        parcel.writeString(this.smallLogoUrl);
        parcel.writeString(this.sport);

        parcel.writeString(this.bannerLarge);
        parcel.writeString(this.bannerSmall);

        parcel.writeInt(this.unreadCount);
        parcel.writeString(this.league);
        parcel.writeString(this.season);

        parcel.writeByte((byte) (this.archived ? 1 : 0));   //if archived == true, byte == 1
        parcel.writeByte((byte) (this.verified ? 1 : 0));
        // -1 marks a null ageGroup; any other value is an AgeGroup ordinal, 0 for YOUTH and 1 for
        // ADULT.
        parcel.writeInt(ageGroup == null ? -1 : this.ageGroup.ordinal());

        // The roster is written as a nested Parcelable together with its class name, so a null
        // roster reads back as null.
        parcel.writeParcelable(this.roster, i);

        // Posts and cover asset are not parceled

        parcel.writeByte((byte) (this.standalone ? 1 : 0));
        parcel.writeByte((byte) (this.open ? 1 : 0));
        parcel.writeByte((byte) (this.favorite ? 1 : 0));

        // readFromParcel restores this into a fresh ArrayList, so the receiving team's openInvites
        // is never null.
        parcel.writeList(this.openInvites);

    }

    /**
     * Reads each value with the same typed call and at the same position as writeToParcel:
     * booleans come back as bytes where any nonzero byte means true, and times come back as longs.
     */
    protected void readFromParcel(Parcel parcel) {
        this.genderId = parcel.readString();
        this.platform = parcel.readString();
        this.organizationId = parcel.readInt();
        this.timeZoneId = parcel.readString();
        this.divisionId = parcel.readInt();
        this.teamId = parcel.readString();
        this.status = parcel.readString();
        this.region = parcel.readString();
        this.primaryColor = parcel.readString();
        this.secondaryColor = parcel.readString();
        this.webSite = parcel.readString();
        this.flags = parcel.readInt();
        this.name = parcel.readString();
        this.city = parcel.readString();
        this.country = parcel.readString();
        this.zipCode = parcel.readString();
        this.division = parcel.readString();
        this.leagueName = parcel.readString();
        this.seasonName = parcel.readString();
        // Start and end time are not parceled
        this.shortName = parcel.readString();
        this.lastUpdated = parcel.readLong();
        this.expiresAt = parcel.readLong();
        this.managerName = parcel.readString();

        this.logoUrl = parcel.readString();
        this.mediumLogoUrl = parcel.readString();
        this.smallLogoUrl = parcel.readString();
        this.sport = parcel.readString();

        this.bannerLarge = parcel.readString();
        this.bannerSmall = parcel.readString();
        this.unreadCount = parcel.readInt();
        this.league = parcel.readString();

        this.season = parcel.readString();

        this.archived = parcel.readByte() != 0;     //archived == true if byte != 0
        this.verified = parcel.readByte() != 0;
        int ordinal = parcel.readInt();
        // An ordinal outside AgeGroup's range throws ArrayIndexOutOfBoundsException, so both sides
        // must share the same enum order.
        this.ageGroup = ordinal == -1 ? null : AgeGroup.values()[ordinal];

        // Roster's class loader is passed so the nested Parcelable's class can be resolved.
        this.roster = parcel.readParcelable(Roster.class.getClassLoader());

        // The three flags come back in write order: standalone, open, favorite.
        this.standalone = parcel.readByte() != 0;
        this.open = parcel.readByte() != 0;
        this.favorite = parcel.readByte() != 0;

        // readList appends into the list it is given, so a new empty ArrayList is created first;
        // reusing the old list would keep its previous entries.
        this.openInvites = new ArrayList<>();
        parcel.readList(this.openInvites, OpenInvite.class.getClassLoader());
    }

    public List<GenericPost> getPosts() {
        return posts;
    }

    public void setPosts(List<GenericPost> posts) {
        this.posts = posts;
    }

    /**
     * Returns true when there is no roster, either player list is null, or both player lists are empty.
     */
    public boolean isRosterEmpty() {
        if (roster == null) return true;

        if (roster.getMainPlayers() == null || roster.getReservePlayers() == null) return true;

        return roster.getMainPlayers().size() == 0 && roster.getReservePlayers().size() == 0;
    }

    /**
     * @return Main plus reserve player count, not including open invites.
     */
    public int getRosterSize() {
        if (roster == null) return 0;

        if (roster.getMainPlayers() == null || roster.getReservePlayers() == null) return 0;

        return roster.getMainPlayers().size() + roster.getReservePlayers().size();
    }

    /**
     * Returns the unregistered main and reserve counts plus the number of open invites.
     */
    public int getTotalRosterCount() {
        if (roster == null) return 0;

        // A null main or reserve list counts as 0 and is not passed to the Roster counters.
        // Example: 2 unregistered main players, 1 unregistered reserve and 3 open invites give 6.
        return (roster.getMainPlayers() != null ? roster.countMainUnregistered() : 0)
                        + (roster.getReservePlayers() != null ? roster.countReserveUnregistered() : 0)
                        + (openInvites != null ? openInvites.size() : 0);
    }

    /**
     * Returns the roster's registered count, or 0 without a roster.
     *
     * @see #getRosterSize()
     * @see #getFilledCount()
     */
    public int getReservedCount() {
        if (roster == null) return 0;

        // countRegistered is what getOpenSpots subtracts from getRosterSize.
        return roster.countRegistered();
    }

    /**
     * Returns the roster's eligible count, or 0 without a roster.
     */
    public int getFilledCount() {
        if (roster == null) return 0;

        // countEligible is the base that getTotalMembers adds accepted invites to.
        return roster.countEligible();
    }

    /**
     * Returns the number of open invites that are accepted.
     */
    public int getAcceptedInviteCount() {
        int count = 0;
        if (this.openInvites != null) {
            for (OpenInvite ri : this.openInvites) {
                // Open invites are kept apart from the roster, so getTotalMembers and getOpenSpots
                // add these on top of the roster counts.
                if (ri.isAccepted()) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * A null status, or any status other than exactly "1", gives false.
     */
    public boolean isFlagged() {
        return "1".equals(status);
    }

    /**
     * Unlike hasPermission, any shared bit is enough: flags 10 with mask 3 gives 2, so the result
     * is true.
     */
    public boolean hasFlag(int mask) {
        return (flags & mask) != 0;
    }

    /**
     * Throws NullPointerException when this team's name is null or t is null; compareToIgnoreCase
     * itself throws on a null argument name.
     */
    public int compareByName(Team t) {
        return this.getName().compareToIgnoreCase(t.getName());
    }

    /**
     * Equality is by teamId only, and the other team's teamId must be non-null. A non-Team falls
     * back to Object identity, which is always false for it.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Team) {
            return ((Team) obj).getTeamId().equals(this.teamId);
        }

        return super.equals(obj);
    }

    /**
     * Consistent with equals: teams with the same teamId hash alike, and a null id hashes to 0.
     */
    @Override
    public int hashCode() {
        return teamId != null ? teamId.hashCode() : 0;
    }

    /**
     * Gives the name, then the id in parentheses, e.g. "Tigers (LA-1042)"; null parts print as
     * "null".
     */
    @Override
    public String toString() {
        return String.format("%s (%s)", this.name, this.teamId);
    }

}
