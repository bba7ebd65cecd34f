/*
 * Wraps a history list of PersonProfile entries.
 */
package com.calbetor.android_calbetor.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MessageHistory {

    /**
     * Gson calls the implicit no-argument constructor, so the list stays empty rather than null
     * when the key is absent.
     */
    @SerializedName("history")
    @Expose
    public List<PersonProfile> history = new ArrayList();
}
