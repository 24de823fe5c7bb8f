/*
 * Reads and writes strings in a single private shared-preferences file named by Preference_Name.
 * It gets that file from the calling Activity on every call. setPreference writes synchronously
 * with commit, and only when the value is non-null and differs from the stored one.
 */
package com.sysatia.multipleblender.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {

    public static String Preference_Name = "app_tigerwallpaper_pref";
    public static int currentPosition=0;
    public static String ANIMATION_KEY = "animation_key";
    static SharedPreferences sh_Pref;

    public static String getPreference(String Key, String Default, Activity act) {
        sh_Pref = act.getSharedPreferences(Preference_Name, Context.MODE_PRIVATE);
        return sh_Pref.getString(Key, Default);
    }

    public static boolean setPreference(String Key, String value, Activity act) {
        boolean bIsDataSaved = false;
        // A null value, or one equal to the stored string, skips the write, so the method returns
        // true only when something was written.
        if (value != null && !getPreference(Key, "", act).equals(value)) {
            sh_Pref = act.getSharedPreferences(Preference_Name, Context.MODE_PRIVATE);
            SharedPreferences.Editor Editor = sh_Pref.edit();
            Editor.putString(Key, value);
            bIsDataSaved = true;
            Editor.commit();
        }
        return bIsDataSaved;
    }

}
