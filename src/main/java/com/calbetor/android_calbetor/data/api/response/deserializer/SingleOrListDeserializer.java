/*
 * Reads a list of ApiFileRef from JSON that holds either an array of refs or a single ref, and
 * returns a list in both cases.
 */
package com.calbetor.android_calbetor.data.api.response.deserializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.calbetor.android_calbetor.data.api.model.ApiFileRef;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SingleOrListDeserializer implements JsonDeserializer {

    @Override
    public List<ApiFileRef> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return parseList(json, typeOfT, context);
    }

    public List<ApiFileRef> parseList(JsonElement json, Type itemType, JsonDeserializationContext context) throws JsonParseException {
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        ApiFileRef fileRef;

        if (json.isJsonArray()) {
            ApiFileRef[] fileRefs = gson.fromJson(json, ApiFileRef[].class);
            // Both branches copy into an ArrayList because Arrays.asList gives a fixed-size list,
            // and the copy can be added to or shrunk.
            return new ArrayList<>(Arrays.asList(fileRefs));
        }
        else {
            // A single object gives a one-element list, and a JSON null gives a list holding one
            // null element.
            fileRef = gson.fromJson(json, ApiFileRef.class);
            return new ArrayList<>(Arrays.asList(fileRef));
        }
    }
}
