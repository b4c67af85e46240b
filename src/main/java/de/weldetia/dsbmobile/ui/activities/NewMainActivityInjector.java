/*
 * Static entry points that fill NewMainActivity's dependencies; unlike LoginActivityInjector, each
 * forwards the value to a method of the activity instead of writing a field, so the activity
 * controls how it is stored.
 */
package de.weldetia.dsbmobile.ui.activities;

import dagger.android.DispatchingAndroidInjector;

import de.weldetia.dsbmobile.api.ApiService;
import de.weldetia.dsbmobile.repository.DataRepository;

public final class NewMainActivityInjector {
    public static void injectApiClient(NewMainActivity newMainActivity, ApiService apiClient) {
        newMainActivity.injectApiClient(apiClient);
    }

    public static void injectDataRepository(NewMainActivity newMainActivity, DataRepository dataRepository) {
        newMainActivity.injectDataRepository(dataRepository);
    }

    public static void injectAndroidInjector(NewMainActivity newMainActivity, DispatchingAndroidInjector<Object> androidInjector) {
        newMainActivity.injectAndroidInjector(androidInjector);
    }
}
