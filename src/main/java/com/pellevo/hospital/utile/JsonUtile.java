/*
 * Converts objects to JSON and JSON back to a given class, both through one shared Gson instance.
 */
package com.pellevo.hospital.utile;

import com.google.gson.Gson;

/**
 * JSON conversion with Gson.
 */
public class JsonUtile {
    private static final Gson gson = new Gson();

    public static String beantoJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T deserialize(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }
}
