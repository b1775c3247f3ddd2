// Stand-in for OkGo 3's HttpHeaders (com.lzy.okgo.model), written for this project.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;
import java.util.Map;

/** Header names and values in insertion order; putting a name again replaces its value. */
public class HttpHeaders {
    private final LinkedHashMap<String, String> values = new LinkedHashMap<>();

    public void put(String name, String value) {
        if (name != null && value != null) {
            values.put(name, value);
        }
    }

    public void put(HttpHeaders headers) {
        if (headers != null) {
            values.putAll(headers.values);
        }
    }

    public Map<String, String> toMap() {
        return new LinkedHashMap<>(values);
    }
}
