/*
 * Static setters that write LoginActivity's three injected fields directly, one per @Inject
 * member; they work only because those fields are package-private and this class sits in the same
 * package.
 */
package de.weldetia.dsbmobile.ui.activities;

import dagger.android.DispatchingAndroidInjector;

import de.weldetia.dsbmobile.api.ApiService;
import de.weldetia.dsbmobile.repository.DataRepository;

public final class LoginActivityInjector {
    public static void injectApiClient(LoginActivity loginActivity, ApiService apiClient) {
        loginActivity.apiClient = apiClient;
    }

    public static void injectDataRepository(LoginActivity loginActivity, DataRepository dataRepository) {
        loginActivity.dataRepository = dataRepository;
    }

    public static void injectAndroidInjector(LoginActivity loginActivity, DispatchingAndroidInjector<Object> androidInjector) {
        loginActivity.androidInjector = androidInjector;
    }
}
