package de.weldetia.dsbmobile.ui.activities;

import dagger.android.DispatchingAndroidInjector;

import de.weldetia.dsbmobile.api.ApiService;
import de.weldetia.dsbmobile.repository.DataRepository;

/**
 * Names do not match the targets: apiClient goes to injectDataRepository and sessionManager to
 * injectSettingsManager.
 */
public final class NewMainActivityInjector {
    public static void injectApiClient(NewMainActivity newMainActivity, ApiService apiClient) {
        newMainActivity.injectDataRepository(apiClient);
    }

    public static void injectSessionManager(NewMainActivity newMainActivity, DataRepository sessionManager) {
        newMainActivity.injectSettingsManager(sessionManager);
    }

    public static void injectAndroidInjector(NewMainActivity newMainActivity, DispatchingAndroidInjector<Object> androidInjector) {
        newMainActivity.injectAndroidInjector(androidInjector);
    }
}
