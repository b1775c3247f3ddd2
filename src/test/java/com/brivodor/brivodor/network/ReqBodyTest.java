package com.brivodor.brivodor.network;

import static org.junit.Assert.assertEquals;

import com.brivodor.brivodor.AppTest;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.util.HashMap;

import okhttp3.RequestBody;
import okio.Buffer;

/**
 * The request body Apis sends: the map as JSON, numbers as numbers, a String[] (deleteFavorites' ids) as an array.
 * The stand-in backend also reads forms and strings, so only the body itself shows this.
 */
public class ReqBodyTest extends AppTest {

    @Test
    public void theMapIsSentAsAJsonObject() throws Exception {
        HashMap<String, Object> map = new HashMap<>();
        map.put("searchKey", "火锅");
        map.put("page", 2);
        map.put("ids", new String[]{"F1", "F3"});
        map.put("merchantId", null);

        RequestBody body = ReqBody.getReqBody(map);
        Buffer sent = new Buffer();
        body.writeTo(sent);

        assertEquals("application/json; charset=utf-8", body.contentType().toString());
        assertEquals(JsonParser.parseString("{\"searchKey\":\"火锅\",\"page\":2,\"ids\":[\"F1\",\"F3\"]}"),
                JsonParser.parseString(sent.readUtf8()));
    }
}
