/*
 * Wraps the application's "settings" SharedPreferences behind one shared instance. Every getter
 * reads the file directly and returns the caller's default when the key is absent. Every setter
 * opens an editor, writes one key and calls apply, so the new value is visible at once and reaches
 * disk in the background. put picks the typed setter by the value's runtime class.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import cn.obdavo.blecutter.MApp;

/**
 * The app's key-value settings, kept in one SharedPreferences file of the application.
 */
public class SettingsStore {
    private static final String NAME = "settings";
    private static final SettingsStore INSTANCE = new SettingsStore();

    public static SettingsStore getInstance() {
        return INSTANCE;
    }

    /**
     * The preferences are fetched through MApp on every call instead of being held in a field.
     */
    private SharedPreferences prefs() {
        return MApp.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    /** Stores a String, Boolean, Integer, Long or Float under its own type; anything else as text. */
    public void put(String key, Object value) {
        // The first matching type wins. A Double or any other object is stored as its text:
        // put("d", 2.5) stores "2.5", while put("n", 3) stores an int. A null value reaches
        // putString as null, which SharedPreferences treats as removing the key.
        if (value instanceof Boolean) {
            putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            putLong(key, (Long) value);
        } else if (value instanceof Float) {
            prefs().edit().putFloat(key, (Float) value).apply();
        } else {
            putString(key, value == null ? null : String.valueOf(value));
        }
    }

    public void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
