package com.example.ttsringtonemaker.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps String values in the app's one preferences file, so a value saved from one screen is read
 * back by the next one and after a restart.
 */
public class PreferenceHelper {

    private static final String PREFERENCES_NAME = "tts_ringtone_maker";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static String getValue(Context context, String key, String defaultValue) {
        return preferences(context).getString(key, defaultValue);
    }

    public static void setValue(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }
}
