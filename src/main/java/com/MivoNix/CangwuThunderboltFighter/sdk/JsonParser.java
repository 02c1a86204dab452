package com.MivoNix.CangwuThunderboltFighter.sdk;

import org.json.JSONObject;

public class JsonParser {
    /** The value under key, or "" when it or json is missing. */
    public static String getString(JSONObject json, String key) {
        return json == null ? "" : json.optString(key);
    }
}
