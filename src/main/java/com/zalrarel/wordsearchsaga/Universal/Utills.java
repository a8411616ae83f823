package com.zalrarel.wordsearchsaga.Universal;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Shared keys, level names, drawing flags and preference helpers. Every screen reads and writes
 * the same preferences file, so a value saved on one screen is seen on the next.
 */
public class Utills {

    // Intent extras
    public static final String Level_Category = "Level_Category";
    public static final String Category_Selected = "Category_Selected";

    // Levels; each also prefixes its preference and database keys
    public static final String Level_Easy = "Easy";
    public static final String Level_Normal = "Normal";
    public static final String Level_Hard = "Hard";
    public static final String Level_Extreme = "Extreme";
    public static final String Level_Kids = "Kids";

    // Line width flags set by DashBoard for the level chosen
    public static boolean isEasy;
    public static boolean isNormal;
    // LineView1: 0 picks a new colour, anything else reuses colorposition
    public static int flagDrawlinecheck;
    public static int colorposition;

    private static final String PREFERENCES = "WordSearchPreferences";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /** Returns "" for a key never saved. */
    public static String getPreferences(String key, Context context) {
        return preferences(context).getString(key, "");
    }

    public static void savePreferences(String key, String value, Context context) {
        preferences(context).edit().putString(key, value).apply();
    }

    /** Returns 0 for a key never saved. */
    public static int getPreferencesInt(String key, Context context) {
        return preferences(context).getInt(key, 0);
    }

    public static void savePreferencesInt(String key, int value, Context context) {
        preferences(context).edit().putInt(key, value).apply();
    }
}
