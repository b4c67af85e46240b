/*
 * Declares a Dagger-Android injector for DSBFirebaseMessagingService, with a nested factory type
 * that creates injector instances.
 */
package de.weldetia.dsbmobile.di;

import dagger.android.AndroidInjector;

import de.weldetia.dsbmobile.global.DSBFirebaseMessagingService;

public interface DSBFirebaseMessagingServiceSubcomponent extends AndroidInjector<DSBFirebaseMessagingService> {
    interface Builder extends AndroidInjector.Factory<DSBFirebaseMessagingService> { }
}
