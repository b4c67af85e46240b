package de.weldetia.dsbmobile.global;

import android.app.Activity;
import android.app.Application;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;

import de.weldetia.dsbmobile.storage.SettingsStore;
import de.weldetia.dsbmobile.ui.activities.NewMainActivity;

/**
 * Implementation of the {@link Application.ActivityLifecycleCallbacks}, which fetches a push token
 * whenever an Activity is created and no token is stored yet.
 * <p>
 * It also holds the static "was in background" status, together with a setter and a getter for it.
 */

public class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = AppLifecycleCallbacks.class.getSimpleName();

    public AppLifecycleCallbacks() {
    }

    private static boolean wasInBackground = false;

    /**
     * Fetches only while no token is stored; once one is saved, later activity creations skip the
     * fetch.
     */
    private void refreshPushToken() {
        SettingsStore store = SettingsStore.getInstance();
        if (store.getPushToken().isEmpty()) {
            // The fetch runs on AsyncTask's executor, off the calling thread.
            AsyncTask.execute(() -> {
                try {
                    String token = FirebaseInstanceId.getInstance().getToken("<FCM_SENDER_ID>", "FCM");

                    store.setPushToken(token);
                    Log.d(TAG, "Refreshed Push-Token");

                } catch (Exception e) {
                    // On failure only the stack trace is logged; the stored token stays empty and
                    // the next created activity tries again.
                    Log.e(TAG, Log.getStackTraceString(e));
                }
            });
        }
    }

    /**
     * This is used to set the global "was in background" status.
     * Per default this is "false".
     *
     * @param wasInBackground The value to set the global status to.
     */
    public static void setWasInBackground(boolean wasInBackground) {
        AppLifecycleCallbacks.wasInBackground = wasInBackground;
    }

    public static boolean isWasInBackground() {
        return wasInBackground;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Runs for every created activity, so several fetches can be in flight before the first
        // token is stored.
        refreshPushToken();
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Log.d(TAG, "app resumed");
        // The flag is cleared only when a NewMainActivity pauses while it is set; other activities
        // leave it unchanged.
        if (wasInBackground && activity instanceof NewMainActivity) {
            Log.d(TAG, "app resumed -> wasInBackground = false");
            wasInBackground = false;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
