/*
 * Reads and writes booleans in the private "config" preferences file. Writes go through apply, so
 * they are saved in the background without blocking the caller.
 */
package com.jalvifen.calculator.dialog;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own settings, such as "first_open".
 */
public class PrefUtil {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
