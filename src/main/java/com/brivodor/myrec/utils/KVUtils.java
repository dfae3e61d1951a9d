/*
 * Stores and reads typed values in MMKV key-value instances chosen by ID through getMMKV, where a
 * null or empty ID means the default instance. put and get dispatch on the runtime type of the
 * value or of the default. The byte, set and Parcelable helpers always use the default instance,
 * and the overloads without an instance ID pass "" and so use it too.
 */
package com.brivodor.myrec.utils;

import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

import java.util.Set;

public class KVUtils {
    private static MMKV getMMKV(String instanceId) {
        return (instanceId == null || "".equals(instanceId))
                ? MMKV.defaultMMKV() : MMKV.mmkvWithID(instanceId);
    }

    public static void put(String key, Object value) {
        put("", key, value);
    }

    public static void put(String instanceId, String key, Object value) {
        // A null value is ignored, so put cannot delete a key; remove does that.
        if (value == null) {
            return;
        }
        MMKV mmkv = getMMKV(instanceId);

        // Only String, Integer, Boolean, Float, Double, Long and byte[] are written; a value of
        // any other type is dropped without error.
        if (value instanceof String) {
            mmkv.encode(key, (String) value);
        } else if (value instanceof Integer) {
            mmkv.encode(key, (Integer) value);
        } else if (value instanceof Boolean) {
            mmkv.encode(key, (Boolean) value);
        } else if (value instanceof Float) {
            mmkv.encode(key, (Float) value);
        } else if (value instanceof Double) {
            mmkv.encode(key, (Double) value);
        } else if (value instanceof Long) {
            mmkv.encode(key, (Long) value);
        } else if (value instanceof byte[]) {
            mmkv.encode(key, (byte[]) value);
        }
    }

    public static Object get(String key, Object defaultObject) {
        return get("", key, defaultObject);
    }

    public static Object get(String instanceId, String key, Object defaultObject) {
        MMKV mmkv = getMMKV(instanceId);
        // The type of defaultObject picks the decoder, and the default is returned when the key is
        // absent; for example, get("n", 0) returns the stored int or 0.
        if (defaultObject instanceof String) {
            return mmkv.decodeString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return mmkv.decodeInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return mmkv.decodeBool(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return mmkv.decodeFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Double) {
            return mmkv.decodeDouble(key, (Double) defaultObject);
        } else if (defaultObject instanceof Long) {
            return mmkv.decodeLong(key, (Long) defaultObject);
        } else {
            // Defaults of any other type, null included, are returned without reading storage, so
            // a byte[] written by put must be read with getBytes.
            return defaultObject;
        }
    }

    public static void putByte(String key, byte[] value) {
        MMKV mmkv = getMMKV("");
        mmkv.encode(key, value);
    }

    public static byte[] getBytes(String key) {
        MMKV mmkv = getMMKV("");
        return mmkv.decodeBytes(key);
    }

    public static void putSet(String key, Set<String> value) {
        MMKV mmkv = getMMKV("");
        mmkv.encode(key, value);
    }

    public static Set<String> getSet(String key) {
        MMKV mmkv = getMMKV("");
        return mmkv.decodeStringSet(key);
    }

    public static void putParcelable(String key, Parcelable value) {
        MMKV mmkv = getMMKV("");
        mmkv.encode(key, value);
    }

    public static <T extends Parcelable> T getParcelable(String key, Class<T> tClass) {
        MMKV mmkv = getMMKV("");
        return mmkv.decodeParcelable(key, tClass);
    }

    /**
     * Remove the value for the given key.
     *
     * @param key The key whose mapping should be removed.
     */
    public static void remove(String key) {
        remove("", key);
    }

    /**
     * Remove the value for the given key.
     *
     * @param key The key whose mapping should be removed.
     */
    public static void remove(String instanceId, String key) {
        MMKV mmkv = getMMKV(instanceId);
        mmkv.remove(key);
    }

    public static void clear() {
        clear("");
    }

    public static void clear(String instanceId) {
        MMKV mmkv = getMMKV(instanceId);
        // Removes every key held by the chosen instance.
        mmkv.clearAll();
    }
}
