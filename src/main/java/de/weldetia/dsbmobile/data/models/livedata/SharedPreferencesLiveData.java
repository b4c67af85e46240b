/*
 * LiveData that mirrors one SharedPreferences key while it has active observers. On activation it
 * loads the current value and starts listening for changes to that key, and it stops listening
 * once it becomes inactive. Subclasses supply only the typed read, for int, String and long
 * values. Values written while no observer is active are picked up by the fresh read on the next
 * activation.
 */
package de.weldetia.dsbmobile.data.models.livedata;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

public abstract class SharedPreferencesLiveData<T> extends LiveData<T> {

    private SharedPreferences sharedPreferences;
    private String key;
    private T defValue;
    /**
     * Called for every key in the preferences file; changes to other keys are ignored.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener listener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
            // The key field must not be null. A null key passed to the listener never matches, so
            // no update happens.
            if (SharedPreferencesLiveData.this.key.equals(key)) {
                setValue(getValueFromPreferences(key, defValue));
            }
        }
    };

    SharedPreferencesLiveData(SharedPreferences prefs, String key, T defValue) {
        sharedPreferences = prefs;
        this.key = key;
        this.defValue = defValue;
    }

    /**
     * Reads the typed value and returns defValue when the key is absent.
     */
    abstract T getValueFromPreferences(String key, T defValue);

    @Override
    protected void onActive() {
        super.onActive();
        // Reloads on every activation, because changes made while inactive were not observed.
        setValue(getValueFromPreferences(key, defValue));
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    protected void onInactive() {
        // The listener is removed before the superclass is notified, so no setValue arrives after
        // the LiveData becomes inactive.
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener);
        super.onInactive();
    }

    public static class SharedPreferencesIntLiveData extends SharedPreferencesLiveData<Integer> {
        public SharedPreferencesIntLiveData(SharedPreferences prefs, String key, Integer defValue) {
            super(prefs, key, defValue);
        }

        @Override
        Integer getValueFromPreferences(String key, Integer defValue) {
            // defValue is unboxed to an int, so a null default throws NullPointerException here.
            return super.sharedPreferences.getInt(key, defValue);
        }
    }

    public static class SharedPreferencesStringLiveData extends SharedPreferencesLiveData<String> {
        public SharedPreferencesStringLiveData(SharedPreferences prefs, String key, String defValue) {
            super(prefs, key, defValue);
        }

        @Override
        String getValueFromPreferences(String key, String defValue) {
            return super.sharedPreferences.getString(key, defValue);
        }
    }

    public static class SharedPreferencesLongLiveData extends SharedPreferencesLiveData<Long> {
        public SharedPreferencesLongLiveData(SharedPreferences prefs, String key, Long defValue) {
            super(prefs, key, defValue);
        }

        @Override
        Long getValueFromPreferences(String key, Long defValue) {
            // Same rule as for int: a null default cannot be unboxed to a long.
            return super.sharedPreferences.getLong(key, defValue);
        }
    }
}
