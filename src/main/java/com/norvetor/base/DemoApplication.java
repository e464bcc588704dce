/*
 * Publishes the application as a static instance in onCreate and wraps one private preferences
 * file in ISharedPreferences. Every put saves with apply. Every get falls back to a fixed default:
 * empty string, 0 or false.
 */
package com.norvetor.base;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The application: holds the stored login (written by LoginActivity) in iSharedPreferences.
 */
public class DemoApplication extends Application {

    /**
     * Set in onCreate; getInstance returns null before the application object has been created.
     */
    private static DemoApplication instance;
    public ISharedPreferences iSharedPreferences;

    public static DemoApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // MODE_PRIVATE keeps the file readable only by this app.
        iSharedPreferences = new ISharedPreferences(getSharedPreferences("norvetor", Context.MODE_PRIVATE));
    }

    public static class ISharedPreferences {
        private final SharedPreferences preferences;

        ISharedPreferences(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        public void putString(String key, String value) {
            // apply updates the in-memory values at once and writes to disk in the background, so
            // a get right after sees the new value.
            preferences.edit().putString(key, value).apply();
        }

        public void putInt(String key, int value) {
            preferences.edit().putInt(key, value).apply();
        }

        public void putBoolean(String key, boolean value) {
            preferences.edit().putBoolean(key, value).apply();
        }

        public String getString(String key) {
            // A missing key reads as "" here, and as 0 or false in the others, so an absent value
            // looks the same as a stored default.
            return preferences.getString(key, "");
        }

        public int getInt(String key) {
            return preferences.getInt(key, 0);
        }

        /**
         * For keys where "absent" must differ from 0.
         */
        public int getInt(String key, int defValue) {
            return preferences.getInt(key, defValue);
        }

        public boolean getBoolean(String key) {
            return preferences.getBoolean(key, false);
        }
    }
}
