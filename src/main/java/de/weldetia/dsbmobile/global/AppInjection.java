/*
 * Assigns the given Dagger dispatching injector to the App instance's injector field.
 */
package de.weldetia.dsbmobile.global;

import dagger.android.DispatchingAndroidInjector;

public final class AppInjection {
    public static void setInjector(App instance, DispatchingAndroidInjector<Object> injector) {instance.injector = injector;}
}
