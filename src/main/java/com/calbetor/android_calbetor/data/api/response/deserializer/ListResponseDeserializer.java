/*
 * Reads a list of ApiPeopleRequest from a response that is either the array itself or a status
 * object.
 */
package com.calbetor.android_calbetor.data.api.response.deserializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.calbetor.android_calbetor.data.api.model.ApiPeopleRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ListResponseDeserializer implements JsonDeserializer {

    @Override
    public List<ApiPeopleRequest> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return parseItems(json, typeOfT, context);
    }

    public List<ApiPeopleRequest> parseItems(JsonElement json, Type itemType, JsonDeserializationContext context) throws JsonParseException {
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        List<ApiPeopleRequest> items = null;

        // An array is parsed in full, and an object whose statusCode is 200 yields an empty list;
        // any other status or element kind leaves the result null. An object without statusCode
        // makes the lookup throw out of this method.
        if (json.isJsonArray()) {
            items = gson.fromJson(json, new TypeToken<List<ApiPeopleRequest>>() {}.getType());
        } else if (json.isJsonObject() && json.getAsJsonObject().get("statusCode").getAsInt() == 200) {
            items = new ArrayList<>();
        }

        return items;
    }

}
