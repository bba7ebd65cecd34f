/*
 * Builds a Gson with PhotoDeserializer registered for ApiGameFeedPost and checks that photo_guid
 * comes out as a list whether the JSON gives it as one string or as an array, while game_feed_guid
 * still maps to gameFeedGuid.
 */
package com.calbetor.android_calbetor.data.api.response.deserializer;

import static org.junit.Assert.assertEquals;

import com.calbetor.android_calbetor.data.api.model.ApiGameFeedPost;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class PhotoDeserializerTest {

    private final Gson gson = new GsonBuilder().registerTypeAdapter(ApiGameFeedPost.class, new PhotoDeserializer()).create();

    @Test
    public void photoGuidOfOnePhotoOrSeveralIsAList() {
        ApiGameFeedPost one = gson.fromJson("{\"game_feed_guid\":\"F1\",\"photo_guid\":\"P1\"}", ApiGameFeedPost.class);
        assertEquals("F1", one.gameFeedGuid);
        assertEquals(Collections.singletonList("P1"), one.photoGuid);

        // The array form keeps its order; this payload has no game_feed_guid.
        ApiGameFeedPost two = gson.fromJson("{\"photo_guid\":[\"P1\",\"P2\"]}", ApiGameFeedPost.class);
        assertEquals(Arrays.asList("P1", "P2"), two.photoGuid);
    }
}
