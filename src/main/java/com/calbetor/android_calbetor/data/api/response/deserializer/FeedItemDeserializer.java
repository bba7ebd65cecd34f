/*
 * Builds a FeedItem from JSON in stages: a plain parse fills the exposed fields, then teams, type
 * and data are set by hand. The type string decides how data is read: empty means an event with no
 * data, generic means GenericPostData, and any other value means ApiEvent, whose two scores may
 * arrive as objects or as bare values. Any exception along the way makes the result null instead
 * of being thrown.
 */
package com.calbetor.android_calbetor.data.api.response.deserializer;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.calbetor.android_calbetor.data.api.model.ApiEvent;
import com.calbetor.android_calbetor.data.api.model.ApiEventContract;
import com.calbetor.android_calbetor.data.api.model.ApiScore;
import com.calbetor.android_calbetor.data.api.model.FeedItem;
import com.calbetor.android_calbetor.data.api.model.GenericPostData;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FeedItemDeserializer implements JsonDeserializer {

    @Override
    public FeedItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return parseFeedItem(json, typeOfT, context);
    }

    public FeedItem parseFeedItem(JsonElement json, Type itemType, JsonDeserializationContext context) throws JsonParseException {
        try {
            // This Gson has no adapters registered, so parsing with it never calls back into this
            // deserializer, and it skips teams and data because they carry no Expose mark.
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            FeedItem item = gson.fromJson(json, itemType);

            // teams may be an array of strings or a single value; a single value such as "red"
            // becomes a one-element list, while a JSON null or an object leaves teams unset.
            JsonElement teams = json.getAsJsonObject().get("teams");

            if (teams != null) {
                if (teams.isJsonArray()) {
                    TypeToken<List<String>> listType = new TypeToken<List<String>>() {};
                    item.teams = context.deserialize(teams.getAsJsonArray(), listType.getType());
                } else if (teams.isJsonPrimitive()) {
                    List<String> teamList = new ArrayList<>();
                    teamList.add(context.deserialize(teams.getAsJsonPrimitive(), String.class));
                    item.teams = teamList;
                }
            }

            ApiEventContract contract;
            // TextUtils.isEmpty treats null and the empty string alike, so both take this branch.
            if (TextUtils.isEmpty(item.type)) {
                // Items without a type are events; their data is left unparsed
                item.type = "event";
                return item;
            }
            else {
                if ("generic".equals(item.type)) {
                    JsonElement data = json.getAsJsonObject().get("data");
                    // Generic data uses the same exposed-only Gson, which fills every
                    // GenericPostData field because all of them carry Expose.
                    contract = gson.fromJson(data, GenericPostData.class);
                    item.data = contract;

                    return item;
                }
                else {
                    JsonElement data = json.getAsJsonObject().get("data");
                    contract = gson.fromJson(data, ApiEvent.class);

                    // Non-generic items need data to be an object; if it is missing or has another
                    // shape, this line or the next throws and the item comes back null.
                    JsonObject dataObject = json.getAsJsonObject().getAsJsonObject("data");
                    // A score object is parsed as ApiScore through the context, and a bare value
                    // such as 3 or "3" is kept as the string "3" inside a new ApiScore. A JSON
                    // null matches neither branch, so the field keeps what the plain parse set.
                    JsonElement homeScoreElement = dataObject.get("home_score");
                    if (homeScoreElement != null) {
                        if (homeScoreElement.isJsonObject()) {
                            TypeToken<ApiScore> homeScoreListType = new TypeToken<ApiScore>() {
                            };
                            ((ApiEvent)contract).homeScore = context.deserialize(homeScoreElement, homeScoreListType.getType());
                        } else if (homeScoreElement.isJsonPrimitive()) {
                            String strVal = context.deserialize(homeScoreElement.getAsJsonPrimitive(), String.class);
                            ApiScore score = new ApiScore();
                            score.score = strVal;
                            ((ApiEvent)contract).homeScore = score;
                        }
                    }

                    // The away score follows the same rules as the home score.
                    JsonElement awayScoreElement = dataObject.get("away_score");
                    if (awayScoreElement != null) {
                        if (awayScoreElement.isJsonObject()) {
                            TypeToken<ApiScore> awayScoreListType = new TypeToken<ApiScore>() {
                            };
                            ((ApiEvent)contract).awayScore = context.deserialize(awayScoreElement, awayScoreListType.getType());
                        } else if (awayScoreElement.isJsonPrimitive()) {
                            String strVal = context.deserialize(awayScoreElement.getAsJsonPrimitive(), String.class);
                            ApiScore score = new ApiScore();
                            score.score = strVal;
                            ((ApiEvent)contract).awayScore = score;
                        }
                    }
                }
            }

            // Only the event branch reaches this point; the other two branches return early.
            item.data = contract;

            return item;
        }
        catch (Exception ex) {
            return null;
        }
    }

}
