/*
 * Checks that GameDeserializer, registered in Gson for ApiEvent, copies a game's id and name and
 * reads a score given either as an object holding Score or as a bare number.
 */
package com.calbetor.android_calbetor.data.api.response.deserializer;

import static org.junit.Assert.assertEquals;

import com.calbetor.android_calbetor.data.api.model.ApiEvent;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;

public class GameDeserializerTest {

    private final Gson gson = new GsonBuilder().registerTypeAdapter(ApiEvent.class, new GameDeserializer()).create();

    @Test
    public void scoreIsReadAsAnObjectOrAsABareValue() {
        // The home score arrives as an object and the away score as the number 2, yet both are
        // read back as strings, so 2 comes out as "2".
        ApiEvent game = gson.fromJson(
                "{\"sipid\":\"SS-4\",\"name\":\"Final\",\"home_score\":{\"Score\":\"3\"},\"away_score\":2}",
                ApiEvent.class);
        assertEquals("SS-4", game.sipid);
        assertEquals("Final", game.name);
        assertEquals("3", game.homeScore.score);
        assertEquals("2", game.awayScore.score);
    }
}
