// A stand-in for MMKV's key-value store, kept in a file under the app's files folder, because the real one needs Android's native library, which cannot load on this JVM.
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class MMKV {
    private static final byte STRING = 1, INT = 2, LONG = 3, BOOL = 4, SET = 5, BYTES = 6;
    private static final MMKV defaultInstance = new MMKV();
    private static String rootDir;

    private MMKV() {
    }

    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        dir.mkdirs();
        rootDir = dir.getAbsolutePath();
        return rootDir;
    }

    public static MMKV defaultMMKV() {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return defaultInstance;
    }

    public boolean encode(String key, String value) {
        return put(key, value);
    }

    public boolean encode(String key, int value) {
        return put(key, value);
    }

    public boolean encode(String key, long value) {
        return put(key, value);
    }

    public boolean encode(String key, boolean value) {
        return put(key, value);
    }

    public boolean encode(String key, Set<String> value) {
        return put(key, value == null ? null : new HashSet<>(value));
    }

    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            return put(key, null);
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, value.describeContents());
            return put(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        // Each value keeps the type it was stored with, so decoding a key under another type (an
        // int read by decodeLong, say) gives the default here. Real MMKV stores no type with a
        // value and decodes whatever bytes the key holds.
        Object value = get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public int decodeInt(String key) {
        return decodeInt(key, 0);
    }

    public int decodeInt(String key, int defaultValue) {
        Object value = get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    public long decodeLong(String key) {
        return decodeLong(key, 0L);
    }

    public long decodeLong(String key, long defaultValue) {
        Object value = get(key);
        return value instanceof Long ? (Long) value : defaultValue;
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object value = get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public Set<String> decodeStringSet(String key) {
        return decodeStringSet(key, null);
    }

    @SuppressWarnings("unchecked")
    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        Object value = get(key);
        return value instanceof Set ? new HashSet<>((Set<String>) value) : defaultValue;
    }

    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        return decodeParcelable(key, tClass, null);
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass, T defaultValue) {
        Object value = get(key);
        if (!(value instanceof byte[])) {
            return defaultValue;
        }
        byte[] bytes = (byte[]) value;
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No CREATOR in " + tClass.getName(), e);
        } finally {
            parcel.recycle();
        }
    }

    public Set<String> getStringSet(String key, Set<String> defValues) {
        return decodeStringSet(key, defValues);
    }

    public MMKV putStringSet(String key, Set<String> values) {
        encode(key, values);
        return this;
    }

    public void remove(String key) {
        put(key, null);
    }

    private File file() {
        return new File(rootDir, "mmkv.default");
    }

    /**
     * Every get and put rereads the whole file, and every put rewrites it through a .tmp file and
     * a rename, unlike real MMKV, which keeps its values in a memory-mapped file.
     */
    private Object get(String key) {
        synchronized (MMKV.class) {
            return load().get(key);
        }
    }

    private boolean put(String key, Object value) {
        synchronized (MMKV.class) {
            Map<String, Object> values = load();
            if (value == null) {
                values.remove(key);
            } else {
                values.put(key, value);
            }
            return save(values);
        }
    }

    @SuppressWarnings("unchecked")
    private boolean save(Map<String, Object> values) {
        File file = file();
        file.getParentFile().mkdirs();
        File tmp = new File(file.getPath() + ".tmp");
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(tmp))) {
            out.writeInt(values.size());
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                out.writeUTF(entry.getKey());
                Object value = entry.getValue();
                if (value instanceof String) {
                    out.writeByte(STRING);
                    writeString(out, (String) value);
                } else if (value instanceof Integer) {
                    out.writeByte(INT);
                    out.writeInt((Integer) value);
                } else if (value instanceof Long) {
                    out.writeByte(LONG);
                    out.writeLong((Long) value);
                } else if (value instanceof Boolean) {
                    out.writeByte(BOOL);
                    out.writeBoolean((Boolean) value);
                } else if (value instanceof Set) {
                    Set<String> set = (Set<String>) value;
                    out.writeByte(SET);
                    out.writeInt(set.size());
                    for (String s : set) {
                        writeString(out, s);
                    }
                } else {
                    byte[] bytes = (byte[]) value;
                    out.writeByte(BYTES);
                    out.writeInt(bytes.length);
                    out.write(bytes);
                }
            }
        } catch (IOException e) {
            tmp.delete();
            return false;
        }
        return tmp.renameTo(file);
    }

    private Map<String, Object> load() {
        File file = file();
        Map<String, Object> values = new LinkedHashMap<>();
        if (!file.exists()) {
            return values;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                String key = in.readUTF();
                byte type = in.readByte();
                Object value;
                if (type == STRING) {
                    value = readString(in);
                } else if (type == INT) {
                    value = in.readInt();
                } else if (type == LONG) {
                    value = in.readLong();
                } else if (type == BOOL) {
                    value = in.readBoolean();
                } else if (type == SET) {
                    int size = in.readInt();
                    Set<String> set = new HashSet<>();
                    for (int j = 0; j < size; j++) {
                        set.add(readString(in));
                    }
                    value = set;
                } else {
                    byte[] bytes = new byte[in.readInt()];
                    in.readFully(bytes);
                    value = bytes;
                }
                values.put(key, value);
            }
        } catch (IOException e) {
            values.clear();
        }
        return values;
    }

    private static void writeString(DataOutputStream out, String s) throws IOException {
        byte[] bytes = s.getBytes("UTF-8");
        out.writeInt(bytes.length);
        out.write(bytes);
    }

    private static String readString(DataInputStream in) throws IOException {
        byte[] bytes = new byte[in.readInt()];
        in.readFully(bytes);
        return new String(bytes, "UTF-8");
    }
}
