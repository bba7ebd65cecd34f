/*
 * Reads an ApiGameFeedPost from JSON with a plain parse, then rebuilds photoGuid as a list,
 * because photo_guid may hold one guid or several.
 */
package com.calbetor.android_calbetor.data.api.response.deserializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.calbetor.android_calbetor.data.api.model.ApiGameFeedPost;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PhotoDeserializer implements JsonDeserializer {

    @Override
    public ApiGameFeedPost deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return parsePhoto(json, typeOfT, context);
    }

    public ApiGameFeedPost parsePhoto(JsonElement json, Type itemType, JsonDeserializationContext context) throws JsonParseException {
        // Anything but a JSON object, including JSON null, yields null instead of a post.
        if (!json.isJsonObject()) {
            return null;
        }

        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        // The parse uses a fresh Gson with no adapters that honours only Expose-marked fields, so
        // it does not pass back through this deserializer.
        ApiGameFeedPost photo = gson.fromJson(json, itemType);

        JsonElement photosElement = json.getAsJsonObject().get("photo_guid");
        // A single guid comes as a string and an array holds several. A missing key or any other
        // value keeps whatever the plain parse produced.
        if (photosElement != null) {
            if (photosElement.isJsonPrimitive()) {
                TypeToken<String> listType = new TypeToken<String>() {};
                List<String> photoList = new ArrayList<>();
                // For example, "abc" becomes the list ["abc"], and a numeric value is read as its
                // string form.
                photoList.add(context.deserialize(photosElement, listType.getType()));
                photo.photoGuid = photoList;
            } else if (photosElement.isJsonArray()) {
                TypeToken<List<String>> listType = new TypeToken<List<String>>() {};
                // Array elements go through the context as strings, so ["a","b"] gives a
                // two-element list.
                photo.photoGuid = context.deserialize(photosElement.getAsJsonArray(), listType.getType());
            }
        }

        return photo;
    }

}
