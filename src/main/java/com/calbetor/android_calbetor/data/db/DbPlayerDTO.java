/*
 * Maps a Player model to and from an ORMLite table row keyed by the player id, including a
 * favorite flag that can be null. Both conversion methods copy the same nine columns.
 */
package com.calbetor.android_calbetor.data.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.calbetor.android_calbetor.domain.model.Player;

@DatabaseTable
public class DbPlayerDTO implements DbDTO<Player> {
    /**
     * Column names for the id and for the favorite flag, so queries on these two columns can refer
     * to them by constant.
     */
    public static final String FIELD_ID = "id";
    public static final String FIELD_IS_FAVORITE = "is_favorite";
    @DatabaseField(id = true, columnName = FIELD_ID)
    private String mId;
    @DatabaseField
    private boolean mHasPlayerCard;
    @DatabaseField
    private String mLeagueIdOfMostRecentPhoto;
    @DatabaseField
    private String mPersonIdOfMostRecentPhoto;
    @DatabaseField
    private String mFirstName;
    @DatabaseField
    private String mLastName;
    @DatabaseField
    private String mImageUrl;
    @DatabaseField
    private String mType;
    /**
     * Boxed Boolean, so the column can hold null as well as true or false. It is passed to
     * Player.setFavorite exactly as stored.
     */
    @DatabaseField(columnName = FIELD_IS_FAVORITE)
    private Boolean mIsFavorite;


    @Override
    public Player buildModelClass() {
        // Five of these arguments are Strings in a row, so swapping two of them would still
        // compile but would silently exchange names, photo ids or the image URL.
        Player player = new Player(mId, mHasPlayerCard, mLeagueIdOfMostRecentPhoto,
                mPersonIdOfMostRecentPhoto, mFirstName, mLastName, mImageUrl, mType);
        player.setFavorite(mIsFavorite);
        return player;
    }

    /**
     * buildModelClass passes these columns by position to the Player constructor, so both methods
     * must change together.
     */
    @Override
    public void loadFromModelClass(Player dtoModelClass) {
        // The player id from getPlayerId becomes this row's primary key. The favorite flag is
        // copied as a Boolean, so a null from the model is stored as null.
        setIsFavorite(dtoModelClass.isFavorite());
        setFirstName(dtoModelClass.getFirstName());
        setHasPlayerCard(dtoModelClass.hasPlayerCard());
        setId(dtoModelClass.getPlayerId());
        setImageUrl(dtoModelClass.getImageUrl());
        setLastName(dtoModelClass.getLastName());
        setLeagueIdOfMostRecentPhoto(dtoModelClass.getLeagueIdOfMostRecentPhoto());
        setPersonIdOfMostRecentPhoto(dtoModelClass.getPersonIdOfMostRecentPhoto());
        setType(dtoModelClass.getType());
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public boolean getHasPlayerCard() {
        return mHasPlayerCard;
    }

    public void setHasPlayerCard(boolean hasPlayerCard) {
        mHasPlayerCard = hasPlayerCard;
    }

    public String getLeagueIdOfMostRecentPhoto() {
        return mLeagueIdOfMostRecentPhoto;
    }

    public void setLeagueIdOfMostRecentPhoto(String leagueIdOfMostRecentPhoto) {
        mLeagueIdOfMostRecentPhoto = leagueIdOfMostRecentPhoto;
    }

    public String getPersonIdOfMostRecentPhoto() {
        return mPersonIdOfMostRecentPhoto;
    }

    public void setPersonIdOfMostRecentPhoto(String personIdOfMostRecentPhoto) {
        mPersonIdOfMostRecentPhoto = personIdOfMostRecentPhoto;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public void setFirstName(String firstName) {
        mFirstName = firstName;
    }

    public String getLastName() {
        return mLastName;
    }

    public void setLastName(String lastName) {
        mLastName = lastName;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    /**
     * Includes only the id and the first name; the other columns are left out of the text.
     */
    @Override
    public String toString() {
        return "DbPlayerDTO{" +
               "mId='" + mId + '\'' +
               ", mFirstName='" + mFirstName + '\'' +
               '}';
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public Boolean getIsFavorite() {
        return mIsFavorite;
    }

    public void setIsFavorite(Boolean isFavorite) {
        mIsFavorite = isFavorite;
    }
}
