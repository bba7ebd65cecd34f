/*
 * Gson adapter that reads and writes Date values as ISO 8601 strings through Iso8601Utils.
 * Serialization always produces a UTC string; deserialization parses the text first and then
 * builds whichever of Date, Timestamp or java.sql.Date the target type asks for from the parsed
 * millis.
 */
package com.calbetor.android_calbetor.helper;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.Date;

public class DateTypeAdapter implements JsonDeserializer<Date>, JsonSerializer<Date> {


    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        return deserializeDate(json, typeOfT, context);
    }

    @Override
    public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
        return serializeDate(src, typeOfSrc, context);
    }

    public Date deserializeDate(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {

        // Strings, numbers and booleans are all JsonPrimitive and pass this check; only arrays,
        // objects and JsonNull are rejected here.
        if (!(json instanceof JsonPrimitive)) {
            throw new JsonParseException("The date should be a string value");
        }

        // Parsing happens before the type check, so a malformed string fails with
        // JsonSyntaxException even when the target type is unsupported.
        Date date = parseDate(json);
        if (typeOfT == Date.class) {
            return date;
        } else if (typeOfT == Timestamp.class) {
            return new Timestamp(date.getTime());
        } else if (typeOfT == java.sql.Date.class) {
            return new java.sql.Date(date.getTime());
        } else {
            // Only the three exact classes are accepted; any other Type, including other Date
            // subclasses, ends here.
            throw new IllegalArgumentException(getClass()
                    + " cannot deserialize to " + typeOfT);
        }

    }

    private Date parseDate(JsonElement json) {
        try {
            return Iso8601Utils.parseIso8601(json.getAsString());
        } catch (ParseException e) {
            // JsonSyntaxException is a JsonParseException subtype, so the failure fits the
            // deserialize contract and keeps the offending text and the ParseException cause.
            throw new JsonSyntaxException(json.getAsString(), e);
        }
    }

    public JsonElement serializeDate(Date src, Type typeOfSrc, JsonSerializationContext context) {
        // The pattern has no fraction field, so milliseconds are dropped and the offset is always
        // written as +00:00.
        return new JsonPrimitive(Iso8601Utils.formatIso8601(src));
    }

}
