/*
 * Turns JSON text into beans and lists with one shared Gson instance. getResult reads the server's
 * answer envelope field by field through a parse tree. Any parse or type error is printed and
 * gives null, so callers must null-check every result.
 */
package com.ixdador.centuryedcation.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.ixdador.centuryedcation.bean.KingSoftResultBean;

import java.util.ArrayList;

/**
 * JSON to beans (Gson). Text that does not parse gives null.
 */
public class KingSoftParasJson {

    private static final Gson gson = new Gson();

    /**
     * The cast is unchecked because TypeToken yields a plain Type; getParameterized builds
     * ArrayList<clazz>, so each element is a clazz rather than a generic map.
     */
    @SuppressWarnings("unchecked")
    public static <T> ArrayList<T> getListByJson(String json, Class<T> clazz) {
        try {
            return (ArrayList<T>) gson.fromJson(json, TypeToken.getParameterized(ArrayList.class, clazz).getType());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Object getObjectByJson(String json, Class<?> clazz) {
        try {
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The server's answer envelope {code, success, message, data}. data is kept as text: a JSON
     * string gives its value, an object or array its JSON.
     */
    public static KingSoftResultBean getResult(String json) {
        try {
            // Malformed text throws here and is caught below, giving null.
            JsonElement element = JsonParser.parseString(json);
            // Valid JSON that is not an object, such as an array, also gives null.
            if (!element.isJsonObject()) {
                return null;
            }
            JsonObject object = element.getAsJsonObject();
            KingSoftResultBean result = new KingSoftResultBean();
            // Absent or JSON-null fields are left unset on the bean. A present field of the wrong
            // type, such as "code":"abc", throws and makes the whole result null.
            if (object.has("code") && !object.get("code").isJsonNull()) {
                result.setCode(object.get("code").getAsInt());
            }
            if (object.has("success") && !object.get("success").isJsonNull()) {
                result.setSuccess(object.get("success").getAsBoolean());
            }
            if (object.has("message") && !object.get("message").isJsonNull()) {
                result.setMessage(object.get("message").getAsString());
            }
            JsonElement data = object.get("data");
            if (data != null && !data.isJsonNull()) {
                // Example: "data":"abc" stores abc, "data":5 stores "5", and "data":{"a":1} stores
                // the text {"a":1}, which callers can parse again with the methods above.
                result.setData(data.isJsonPrimitive() ? data.getAsString() : data.toString());
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
