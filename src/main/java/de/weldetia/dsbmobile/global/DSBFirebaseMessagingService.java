package de.weldetia.dsbmobile.global;

import android.annotation.SuppressLint;

import com.google.firebase.messaging.FirebaseMessagingService;

import de.weldetia.dsbmobile.storage.SettingsStore;
import de.weldetia.dsbmobile.repository.DataRepository;
import de.weldetia.dsbmobile.util.Logger;

import com.google.firebase.messaging.RemoteMessage;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

/**
 * This Service is used to receive push messages.
 */
public class DSBFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Log tag shared by both callbacks.
     */
    private final static String TAG = DSBFirebaseMessagingService.class.getSimpleName();


    /**
     * Set from outside through MessagingServiceInjector; it must be assigned before onNewToken runs.
     */
    @Inject
    DataRepository pushRepository;

    @SuppressLint("LongLogTag")
    @Override
    public void onMessageReceived(RemoteMessage payload) {
        super.onMessageReceived(payload);
        Logger.debug(TAG, "Message received");
    }


    @SuppressLint("LongLogTag")
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Logger.debug(TAG, "Refreshed token");

        // The token is stored before pushFilters() runs, so anything that reads the stored token
        // afterwards sees the new one.
        SettingsStore.getInstance().setPushToken(token);

        pushRepository.pushFilters();
    }


    @Override
    public void onCreate() {
        // Injection runs before super.onCreate(), so it comes ahead of everything the superclass
        // sets up.
        AndroidInjection.inject(this);
        super.onCreate();
    }
}
