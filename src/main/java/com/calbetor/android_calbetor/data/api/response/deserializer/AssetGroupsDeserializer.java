/*
 * Turns a response holding an assetgroups object into an ApiItemList with one NamedGroup per key
 * of that object, in document order. For each key it reads the caption and the groups array, using
 * an empty caption or an empty array when either is missing or has the wrong shape. Each array
 * element becomes a GroupInfo through the Gson context. Any failure outside those two fallbacks
 * makes the whole result null.
 */
package com.calbetor.android_calbetor.data.api.response.deserializer;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.calbetor.android_calbetor.data.api.model.ApiItemList;
import com.calbetor.android_calbetor.data.api.model.GroupInfo;
import com.calbetor.android_calbetor.data.api.model.NamedGroup;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AssetGroupsDeserializer implements JsonDeserializer {

    @Override
    public ApiItemList deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return parseAssetGroups(json, typeOfT, context);
    }

    public ApiItemList parseAssetGroups(JsonElement json, Type itemType, JsonDeserializationContext context) throws JsonParseException {
        try {
            // If the assetgroups key is missing or is not an object, this line throws, and the
            // outer catch returns null.
            JsonElement assetGroupsElement = json.getAsJsonObject().get("assetgroups");
            Iterator it = assetGroupsElement.getAsJsonObject().entrySet().iterator();
            List<NamedGroup> dataGroupList = new ArrayList<>();

            while (it.hasNext()) {
                Map.Entry pair = (Map.Entry) it.next();

                String caption;
                String key = (String) pair.getKey();

                try {
                    JsonObject obj = ((JsonElement) pair.getValue()).getAsJsonObject();
                    JsonElement namedGroupCaption = obj.get("caption");
                    // A missing caption makes get return null and this call throw, which sends
                    // control to the empty-caption fallback; a group value that is not an object
                    // does the same.
                    caption = namedGroupCaption.getAsString();
                } catch (Exception ex) {
                    caption = "";
                }

                JsonArray groupListValue;

                try {
                    JsonObject obj = ((JsonElement) pair.getValue()).getAsJsonObject();
                    JsonElement groupList = obj.get("groups");
                    groupListValue = groupList.getAsJsonArray();
                } catch (Exception ex) {
                    groupListValue = new JsonArray();
                }

                NamedGroup nm = new NamedGroup();
                // The map key goes into label and the caption into code; for example, key photos
                // with caption Team Photos gives label photos and code Team Photos.
                nm.label = key;
                nm.code = caption;

                List<GroupInfo> gi = new ArrayList<>();

                for (int x = 0; x < groupListValue.size(); x++) {
                    JsonElement object = groupListValue.get(x);
                    TypeToken<GroupInfo> token = new TypeToken<GroupInfo>() {
                    };
                    // Each element goes through the context, so any adapter registered for
                    // GroupInfo applies; if one element fails to parse, the whole result is null.
                    GroupInfo g = context.deserialize(object, token.getType());
                    gi.add(g);
                }

                nm.items = gi;

                dataGroupList.add(nm);
            }

            ApiItemList list = new ApiItemList();
            list.items = dataGroupList;

            return list;
        } catch (Exception ex) {
            return null;
        }
    }

}
