/*
 * Picks the concrete feed item class when reading JSON and writes feed items by their runtime
 * class. Reading checks the m_base_type key and hands the whole element to the context as
 * GenericPost or Event, so those classes' own fields and adapters do the rest.
 */
package com.calbetor.android_calbetor.data.api.response.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.calbetor.android_calbetor.domain.model.BaseFeedItem;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.GenericPost;
import com.calbetor.android_calbetor.helper.LinkPreviewHelper;

import java.lang.reflect.Type;

public class BaseFeedItemAdapter implements JsonDeserializer, JsonSerializer {

    @Override
    public BaseFeedItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return parseFeedItem(json, typeOfT, context);
    }

    @Override
    public JsonElement serialize(Object src, Type typeOfT, JsonSerializationContext context) {
        return serializeFeedItem((BaseFeedItem) src, typeOfT, context);
    }

    public BaseFeedItem parseFeedItem(JsonElement json, Type itemType, JsonDeserializationContext context) throws JsonParseException {
        String strVal;
        // The element must be a JSON object; anything else throws here.
        JsonObject obj = json.getAsJsonObject();
        // When the key is absent, typeElement is null and a null string is passed on to the number
        // parse.
        JsonElement typeElement = obj.get("m_base_type");

        if (typeElement != null) {
            strVal = typeElement.getAsString();
        } else {
            strVal = null;
        }

        // Base type 0 marks a generic post, anything else an event
        int typeCode = LinkPreviewHelper.parseInt(strVal);
        if (typeCode == 0) {
            return context.deserialize(json, GenericPost.class);
        } else {
            return context.deserialize(json, Event.class);
        }
    }

    public JsonElement serializeFeedItem(BaseFeedItem feedItem, Type itemType, JsonSerializationContext context) {
        // Serializing by the runtime class rather than the declared BaseFeedItem type also writes
        // the subclass's fields.
        return context.serialize(feedItem, feedItem.getClass());
    }

}
