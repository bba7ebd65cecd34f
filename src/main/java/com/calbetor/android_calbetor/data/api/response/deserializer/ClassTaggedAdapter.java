/*
 * Writes objects with a tag naming their class and reads them back into that class, so a field
 * declared as a base type can hold subclasses across a round trip. Serialization adds the tag to
 * the object Gson produced. Deserialization reads the tag, loads the class without initializing it
 * and lets the context parse the element as that class.
 */
package com.calbetor.android_calbetor.data.api.response.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class ClassTaggedAdapter<T> implements JsonDeserializer<T>, JsonSerializer<T> {
    private final static String CLASS_META_KEY = "CLASS_META_KEY";

    @Override
    public T deserialize(final JsonElement jsonElement, final Type type,
                         final JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObj = jsonElement.getAsJsonObject();
        // The element must be an object that carries the tag; without it, get returns null and
        // this call throws.
        String className = jsonObj.get(CLASS_META_KEY).getAsString();
        try {
            Class<?> baseType = TypeToken.get(type).getRawType();
            Class<?> clz = Class.forName(className, false, ClassTaggedAdapter.class.getClassLoader());
            // Rejecting classes outside the declared type stops the tag from turning the element
            // into an unrelated class.
            if (!baseType.isAssignableFrom(clz)) {
                throw new JsonParseException("Class " + className + " is not assignable to " + baseType.getName());
            }
            return context.deserialize(jsonElement, clz);
        } catch (ClassNotFoundException e) {
            throw new JsonParseException(e);
        }
    }

    @Override
    public JsonElement serialize(final T jsonElement, final Type type,
                                 final JsonSerializationContext context) {
        Class<?> clz = jsonElement.getClass();
        JsonElement retValue = context.serialize(jsonElement, clz);
        // The value must serialize to a JSON object, because the tag is added as a property; a
        // value that serializes to a primitive or an array throws here.
        JsonObject jsonObj = retValue.getAsJsonObject();
        jsonObj.addProperty(CLASS_META_KEY, clz.getCanonicalName());

        return retValue;
    }
}
