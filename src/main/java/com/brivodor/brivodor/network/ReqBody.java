package com.brivodor.brivodor.network;

import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Request bodies for the backend: the map as a JSON object (numbers stay numbers, String[] becomes a JSON array,
 * null values are left out).
 */
public class ReqBody {

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Gson GSON = new Gson();

    public static RequestBody getReqBody(HashMap<String, Object> map) {
        return RequestBody.create(JSON, GSON.toJson(map == null ? new HashMap<String, Object>() : map));
    }
}
