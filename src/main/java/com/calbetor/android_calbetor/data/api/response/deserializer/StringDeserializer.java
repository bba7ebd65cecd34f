/*
 * Reads a string value through a Gson with no adapters and turns a null result into the empty
 * string.
 */
package com.calbetor.android_calbetor.data.api.response.deserializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class StringDeserializer implements JsonDeserializer {

    @Override
    public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return parseString(json, typeOfT, context);
    }

    public String parseString(JsonElement json, Type itemType, JsonDeserializationContext context) throws JsonParseException {
        Gson g = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        String s = g.fromJson(json, itemType);
        // A JSON null parses to null, so a null value comes back as "", and this method never
        // returns null.
        if (s == null) {
            s = "";
        }
        return s;
    }
}
