// Stand-in for MMKV (its native library does not load on the JVM): a small key-value store that
// keeps every value as bytes and writes the whole store to one file under filesDir/mmkv on each
// change, so values persist across restarts of the app.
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
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class MMKV {
    private static File rootDir;
    /**
     * Only this one store exists here, while MMKV also opens stores by ID and across processes
     * through mmkvWithID.
     */
    private static final MMKV defaultInstance = new MMKV("mmkv.default");

    private final String id;
    private final Map<String, byte[]> values = new HashMap<>();
    private File loadedFrom;

    private MMKV(String id) {
        this.id = id;
    }

    /**
     * Called at each start of the app; the next access reads the store from its file again.
     */
    public static String initialize(Context context) {
        rootDir = new File(context.getFilesDir(), "mmkv");
        rootDir.mkdirs();
        synchronized (defaultInstance) {
            defaultInstance.loadedFrom = null;
        }
        return rootDir.getAbsolutePath();
    }

    public static String initialize(Context context, MMKVLogLevel logLevel) {
        // The log level is ignored here, whereas MMKV applies it to its native logging.
        return initialize(context);
    }

    public static MMKV defaultMMKV() {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return defaultInstance;
    }

    /**
     * (Re)loads the file of the current root folder, which changes when initialize is called with
     * another context.
     */
    private synchronized Map<String, byte[]> store() {
        File file = new File(rootDir, id);
        if (!file.equals(loadedFrom)) {
            values.clear();
            loadedFrom = file;
            if (file.exists()) {
                try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
                    for (int n = in.readInt(); n > 0; n--) {
                        String key = in.readUTF();
                        byte[] bytes = new byte[in.readInt()];
                        in.readFully(bytes);
                        values.put(key, bytes);
                    }
                } catch (IOException e) {
                    values.clear();
                }
            }
        }
        return values;
    }

    /**
     * Writes through plain file streams rather than MMKV's memory-mapped file, so a write cut
     * short leaves a truncated file, and store() then hits end of file and starts empty.
     */
    private synchronized boolean save() {
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(loadedFrom))) {
            out.writeInt(values.size());
            for (Map.Entry<String, byte[]> entry : values.entrySet()) {
                out.writeUTF(entry.getKey());
                out.writeInt(entry.getValue().length);
                out.write(entry.getValue());
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public synchronized boolean encode(String key, byte[] value) {
        store().put(key, value);
        return save();
    }

    public synchronized byte[] decodeBytes(String key) {
        return store().get(key);
    }

    public boolean encode(String key, Parcelable value) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return encode(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        return decodeParcelable(key, tClass, null);
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass, T defaultValue) {
        byte[] bytes = decodeBytes(key);
        if (bytes == null) {
            return defaultValue;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException e) {
            return defaultValue;
        } finally {
            parcel.recycle();
        }
    }

    public MMKV putString(String key, String value) {
        encode(key, value.getBytes(StandardCharsets.UTF_8));
        return this;
    }

    public String getString(String key, String defValue) {
        byte[] bytes = decodeBytes(key);
        return bytes == null ? defValue : new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * Returns nothing here, while MMKV's remove returns the Editor for chaining.
     */
    public synchronized void remove(String key) {
        if (store().remove(key) != null) {
            save();
        }
    }

    public synchronized void clearAll() {
        store().clear();
        save();
    }
}
