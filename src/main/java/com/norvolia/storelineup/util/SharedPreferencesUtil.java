package com.norvolia.storelineup.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings stored in one preferences file. MyApplication sets {@link #context}.
 */
public class SharedPreferencesUtil {

    private static final String FILE_NAME = "store_lineup";
    public static Context context;

    private static SharedPreferences getPreferences() {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Saves a String, Integer, Long, Float or Boolean under its own type.
     */
    public static void saveData(String key, Object data) {
        SharedPreferences.Editor editor = getPreferences().edit();
        if (data instanceof Integer) {
            editor.putInt(key, (Integer) data);
        } else if (data instanceof Boolean) {
            editor.putBoolean(key, (Boolean) data);
        } else if (data instanceof Long) {
            editor.putLong(key, (Long) data);
        } else if (data instanceof Float) {
            editor.putFloat(key, (Float) data);
        } else {
            editor.putString(key, data == null ? null : data.toString());
        }
        editor.apply();
    }

    /**
     * Reads the value under key with the type of defValue; defValue when nothing is stored.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getData(String key, T defValue) {
        SharedPreferences preferences = getPreferences();
        Object data;
        if (defValue instanceof Integer) {
            data = preferences.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Boolean) {
            data = preferences.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Long) {
            data = preferences.getLong(key, (Long) defValue);
        } else if (defValue instanceof Float) {
            data = preferences.getFloat(key, (Float) defValue);
        } else {
            data = preferences.getString(key, (String) defValue);
        }
        return (T) data;
    }
}
