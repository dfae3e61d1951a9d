/*
 * Converts between JSON text and Java objects, parsing with Gson and serializing with fastjson.
 * toMap sends an object through fastjson and back to get a map of its fields, while toBean and
 * toList build typed objects with Gson.
 */
package com.brivodor.myrec.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Json及简单对象转换工具类
 */

public class JsonUtils {

    /**
     * JSONArray 或 JSONObject 转bean，json为空时尝试返回新实例
     *
     * @param json      数据
     * @param beanClass 需要转的bean类
     * @param <T>       泛型
     */
    public static <T> T toBean(String json, Class<T> beanClass) {
        Gson gson = new Gson();
        // For null or empty input the bean's no-argument constructor is tried; if reflection
        // fails, control falls through to Gson, which returns null for null or empty text.
        if (StringUtils.isEmpty(json)) {
            try {
                return beanClass.newInstance();
            } catch (IllegalAccessException | java.lang.InstantiationException e) {
            }
        }
        return gson.fromJson(json, beanClass);
    }

    /**
     * @param value     转化数据
     * @param beanClass json对应的bean
     * @param <T>       类标记
     * @return 对应的bean类
     */
    public static <T> T toBean(JsonObject value, Class<T> beanClass) {
        Gson gson = new Gson();
        // The tree is turned back into text and parsed again, so the bean is built from that text
        // rather than from the tree object.
        return gson.fromJson(value.toString(), beanClass);
    }

    /**
     * 将任意对象，转成对应的json串
     *
     * @param object 需要转化的对象
     * @return 对应的json
     */
    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }

    /**
     * 将任意对象，转成map
     *
     * @param obj 需要转化的对象
     * @return 对应的map
     */
    public static Map<String, Object> toMap(Object obj) {
        if (obj == null) {
            return new HashMap<>();
        }
        JSONObject jsonObject;
        try {
            // Serializing and then parsing again yields a JSONObject whose backing map is returned
            // directly; a null object, a null parse result or a JSONException all give an empty
            // HashMap.
            jsonObject = JSON.parseObject(toJson(obj));
            if (jsonObject != null) {
                return jsonObject.getInnerMap();
            }
        } catch (JSONException e) {
        }
        return new HashMap<>();
    }

    public static <T> List<T> toList(String json, Class<T> cls) {
        Gson gson = new Gson();
        List<T> list = new ArrayList<>();
        // getAsJsonArray throws if the top-level JSON is not an array.
        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
        for (final JsonElement elem : array) {
            // Each element is converted with cls explicitly, so every item becomes an instance of
            // cls rather than a generic map.
            list.add(gson.fromJson(elem, cls));
        }
        return list;
    }
}
