/*
 * Maps one player with id, names, image, type, and card and favorite flags.
 */
package com.calbetor.android_calbetor.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiPlayer {

    @Expose
    @SerializedName("id")
    public String id;
    @Expose
    @SerializedName("firstname")
    public String firstName;
    @Expose
    @SerializedName("lastname")
    public String lastName;
    @Expose
    @SerializedName("image_url")
    public String imageUrl;
    /**
     * The keys Type, HasPlayerCard and PersonIdOfMostRecentPhoto are capitalised and must match
     * the JSON exactly.
     */
    @Expose
    @SerializedName("Type")
    public String type;
    /**
     * hasPlayerCard is a boxed Boolean that can stay null, while isFavorite is primitive and
     * defaults to false.
     */
    @Expose
    @SerializedName("HasPlayerCard")
    public Boolean hasPlayerCard;
    @Expose
    @SerializedName("isFavorite")
    public boolean isFavorite;
    @Expose
    @SerializedName("PersonIdOfMostRecentPhoto")
    public String personIdOfMostRecentPhoto;
}
