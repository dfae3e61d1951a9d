// Stand-in for MMKV (com.tencent.mmkv.MMKV), whose AAR's native libraries don't load on the JVM: a key-value store
// per id, kept in memory and written to <filesDir>/mmkv/<id> (a Properties file of typed values) on each change.
// initialize() drops the loaded instances, so they are read again from disk (as after an app restart).
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class MMKV {
    private static final String DEFAULT_MMAP_ID = "mmkv.default";
    private static final Map<String, MMKV> instances = new HashMap<>();
    private static String rootDir;

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                values.load(reader);
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + file, e);
            }
        }
    }

    public static synchronized String initialize(Context context) {
        rootDir = context.getFilesDir().getAbsolutePath() + "/mmkv";
        new File(rootDir).mkdirs();
        instances.clear();
        return rootDir;
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_MMAP_ID);
    }

    public static synchronized MMKV mmkvWithID(String mmapID) {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        MMKV kv = instances.get(mmapID);
        if (kv == null) {
            kv = new MMKV(new File(rootDir, mmapID));
            instances.put(mmapID, kv);
        }
        return kv;
    }

    // Each value is stored as a one-letter type tag followed by its text.

    private synchronized boolean put(String key, char type, String text) {
        values.setProperty(key, type + text);
        return save();
    }

    /**
     * A value written as another type reads as absent here, so each decode returns its default,
     * while MMKV itself keeps no type tag and decodes whatever bytes the key holds.
     */
    private synchronized String get(String key, char type) {
        String stored = values.getProperty(key);
        return stored != null && stored.length() > 0 && stored.charAt(0) == type ? stored.substring(1) : null;
    }

    /**
     * Each change rewrites the whole Properties file, and a failed write only prints the trace and
     * returns false, while MMKV itself writes into a memory-mapped file.
     */
    private boolean save() {
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            values.store(writer, null);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean encode(String key, String value) {
        if (value == null) {
            removeValueForKey(key);
            return true;
        }
        return put(key, 's', value);
    }

    public boolean encode(String key, int value) {
        return put(key, 'i', String.valueOf(value));
    }

    public boolean encode(String key, boolean value) {
        return put(key, 'b', String.valueOf(value));
    }

    public boolean encode(String key, float value) {
        return put(key, 'f', String.valueOf(value));
    }

    public boolean encode(String key, double value) {
        return put(key, 'd', String.valueOf(value));
    }

    public boolean encode(String key, long value) {
        return put(key, 'l', String.valueOf(value));
    }

    public boolean encode(String key, byte[] value) {
        if (value == null) {
            removeValueForKey(key);
            return true;
        }
        return put(key, 'y', Base64.encodeToString(value, Base64.NO_WRAP));
    }

    /** Each string Base64-encoded, joined by commas. */
    public boolean encode(String key, Set<String> value) {
        if (value == null) {
            removeValueForKey(key);
            return true;
        }
        StringBuilder sb = new StringBuilder();
        for (String s : value) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        }
        return put(key, 'S', sb.toString());
    }

    /** Stored as Base64 of the marshalled Parcel; read back with the class's CREATOR. */
    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            removeValueForKey(key);
            return true;
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return put(key, 'p', Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP));
        } finally {
            parcel.recycle();
        }
    }

    public String decodeString(String key, String defaultValue) {
        String text = get(key, 's');
        return text != null ? text : defaultValue;
    }

    public int decodeInt(String key, int defaultValue) {
        String text = get(key, 'i');
        return text != null ? Integer.parseInt(text) : defaultValue;
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        String text = get(key, 'b');
        return text != null ? Boolean.parseBoolean(text) : defaultValue;
    }

    public float decodeFloat(String key, float defaultValue) {
        String text = get(key, 'f');
        return text != null ? Float.parseFloat(text) : defaultValue;
    }

    public double decodeDouble(String key, double defaultValue) {
        String text = get(key, 'd');
        return text != null ? Double.parseDouble(text) : defaultValue;
    }

    public long decodeLong(String key, long defaultValue) {
        String text = get(key, 'l');
        return text != null ? Long.parseLong(text) : defaultValue;
    }

    public byte[] decodeBytes(String key) {
        String text = get(key, 'y');
        return text != null ? Base64.decode(text, Base64.NO_WRAP) : null;
    }

    public Set<String> decodeStringSet(String key) {
        String text = get(key, 'S');
        if (text == null) {
            return null;
        }
        Set<String> set = new HashSet<>();
        if (text.length() > 0) {
            for (String part : text.split(",")) {
                set.add(new String(Base64.decode(part, Base64.NO_WRAP), StandardCharsets.UTF_8));
            }
        }
        return set;
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        String text = get(key, 'p');
        if (text == null || tClass == null) {
            return null;
        }
        byte[] bytes = Base64.decode(text, Base64.NO_WRAP);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(tClass + " has no public static CREATOR", e);
        } finally {
            parcel.recycle();
        }
    }

    public MMKV putString(String key, String value) {
        encode(key, value);
        return this;
    }

    public String getString(String key, String defaultValue) {
        return decodeString(key, defaultValue);
    }

    private synchronized void removeValueForKey(String key) {
        if (values.remove(key) != null) {
            save();
        }
    }

    public MMKV remove(String key) {
        removeValueForKey(key);
        return this;
    }

    public synchronized void clearAll() {
        values.clear();
        save();
    }
}
