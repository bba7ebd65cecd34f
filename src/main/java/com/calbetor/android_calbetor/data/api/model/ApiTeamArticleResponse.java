/*
 * Reports whether a team article call succeeded and the article's guid.
 */
package com.calbetor.android_calbetor.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiTeamArticleResponse {
    @SerializedName("success")
    @Expose
    public boolean success;
    @SerializedName("articleGuid")
    @Expose
    public String articleGuid;

    @Override
    public String toString() {
        // Prints, for example, ApiTeamArticleResponse{success=true, articleGuid='a1'}; a null guid
        // appears as 'null' inside the quotes.
        return "ApiTeamArticleResponse{" +
                "success=" + success +
                ", articleGuid='" + articleGuid + '\'' +
                '}';
    }
}
