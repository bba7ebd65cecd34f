/*
 * Reads an ApiEvent from JSON with a plain parse through a Gson that keeps only exposed fields. It
 * then replaces home_score and away_score by hand, because each may arrive either as an object or
 * as a bare value. Any exception during this makes the result null.
 */
package com.calbetor.android_calbetor.data.api.response.deserializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.calbetor.android_calbetor.data.api.model.ApiEvent;
import com.calbetor.android_calbetor.data.api.model.ApiScore;

import java.lang.reflect.Type;

public class GameDeserializer implements JsonDeserializer {

    @Override
    public ApiEvent deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return parseGame(json, typeOfT, context);
    }

    public ApiEvent parseGame(JsonElement json, Type itemType, JsonDeserializationContext context) throws JsonParseException {
        try {
            // A fresh Gson with no adapters is used so that parsing the event does not route back
            // into this deserializer.
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            ApiEvent event = gson.fromJson(json, itemType);
            String strVal;
            ApiScore score;

            JsonElement homeScoreElement = json.getAsJsonObject().get("home_score");
            // For example, home_score 2 becomes an ApiScore whose score is "2", and an object is
            // parsed as ApiScore through the context. A JSON null matches neither branch, so the
            // field keeps what the plain parse gave it.
            if (homeScoreElement != null) {
                if (homeScoreElement.isJsonObject()) {
                    TypeToken<ApiScore> homeScoreListType = new TypeToken<ApiScore>() {
                    };
                    event.homeScore = context.deserialize(homeScoreElement, homeScoreListType.getType());
                } else if (homeScoreElement.isJsonPrimitive()) {
                    strVal = context.deserialize(homeScoreElement.getAsJsonPrimitive(), String.class);
                    score = new ApiScore();
                    score.score = strVal;
                    event.homeScore = score;
                }
            }

            JsonElement awayScoreElement = json.getAsJsonObject().get("away_score");
            // away_score is handled exactly like home_score.
            if (awayScoreElement != null) {
                if (awayScoreElement.isJsonObject()) {
                    TypeToken<ApiScore> awayScoreListType = new TypeToken<ApiScore>() {
                    };
                    event.awayScore = context.deserialize(awayScoreElement, awayScoreListType.getType());
                } else if (awayScoreElement.isJsonPrimitive()) {
                    strVal = context.deserialize(awayScoreElement.getAsJsonPrimitive(), String.class);
                    score = new ApiScore();
                    score.score = strVal;
                    event.awayScore = score;
                }
            }
            return event;
        }
        catch (Exception ex) {
            return null;
        }
    }

}
