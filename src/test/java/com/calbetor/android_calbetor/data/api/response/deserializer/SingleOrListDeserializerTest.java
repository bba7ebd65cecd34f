/*
 * Checks SingleOrListDeserializer, registered for the List<ApiFileRef> type, so that an upload
 * answer holding one file object and one holding an array of them both come back as a list in the
 * order given.
 */
package com.calbetor.android_calbetor.data.api.response.deserializer;

import static org.junit.Assert.assertEquals;

import com.calbetor.android_calbetor.data.api.model.ApiFileRef;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.junit.Test;

public class SingleOrListDeserializerTest {

    /**
     * The generic list type is captured through an anonymous TypeToken subclass. Registering the
     * adapter for this exact type is what routes fromJson calls made with fileRefListType through
     * it.
     */
    private final Type fileRefListType = new TypeToken<List<ApiFileRef>>() {}.getType();
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(fileRefListType, new SingleOrListDeserializer())
            .create();

    @Test
    public void uploadAnswerOfOneFileOrSeveralIsAList() {
        List<ApiFileRef> one = gson.fromJson("{\"file_name\":\"a.jpg\",\"asset_id\":\"A1\"}", fileRefListType);
        assertEquals(1, one.size());
        assertEquals("A1", one.get(0).assetId);

        List<ApiFileRef> two = gson.fromJson(
                "[{\"file_name\":\"a.jpg\",\"asset_id\":\"A1\"},{\"file_name\":\"b.mp4\",\"asset_id\":\"A2\"}]",
                fileRefListType);
        assertEquals(2, two.size());
        assertEquals("b.mp4", two.get(1).fileName);
    }
}
