/*
 * Reads and writes typed values in Android SharedPreferences files opened in private mode, using
 * the "default" file whenever no file name is given. Writes go through an Editor finished with
 * apply via SharedPreferencesCompat. A null Context makes every call a no-op, or for get a return
 * of the default.
 */
package com.brivodor.myrec.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.content.SharedPreferencesCompat;

@SuppressWarnings("unused")
public final class SPUtils {
    /**
     * 保存在手机里面的文件名
     */
    private static final String SP_FILENAME = "default";

    public static void put(Context context, String key, Object object) {
        put(context, SP_FILENAME, key, object);
    }

    public static void put(Context context, String spName, String key, Object object) {
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            // Only String, Integer, Boolean, Float and Long are stored; any other type, null
            // included, leaves the file unchanged, though the empty edit is still applied.
            if (object instanceof String) {
                editor.putString(key, (String) object);
            } else if (object instanceof Integer) {
                editor.putInt(key, (Integer) object);
            } else if (object instanceof Boolean) {
                editor.putBoolean(key, (Boolean) object);
            } else if (object instanceof Float) {
                editor.putFloat(key, (Float) object);
            } else if (object instanceof Long) {
                editor.putLong(key, (Long) object);
            }
            // apply updates memory at once and writes to disk in the background, so the call does
            // not wait for the file write.
            SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
        }
    }

    public static Object get(Context context, String key, Object defaultObject) {
        return get(context, SP_FILENAME, key, defaultObject);
    }

    public static Object get(Context context, String spName, String key, Object defaultObject) {
        if (context == null) {
            return defaultObject;
        }
        SharedPreferences sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        // The default's type picks the getter; if the value stored under key has a different type,
        // SharedPreferences throws ClassCastException, for example when an int key is read with a
        // String default.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // Default types not handled above, null included, come back unchanged without reading the
        // file.
        return defaultObject;
    }

    public static void remove(Context context, String spName, String key) {
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.remove(key);
            SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
        }
    }

    public static void remove(Context context, String key) {
        if (context != null) {
            // Unlike the overload that takes spName, this one always targets the "default" file.
            SharedPreferences sp = context.getSharedPreferences(SP_FILENAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.remove(key);
            SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
        }
    }

    public static void clear(Context context) {
        if (context != null) {
            // Only the "default" file is cleared; files named through spName keep their entries.
            SharedPreferences sp = context.getSharedPreferences(SP_FILENAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.clear();
            SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
        }
    }

}
