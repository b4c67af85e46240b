/*
 * Declares a Dagger-Android injector for LoginActivity, with a nested factory type that creates
 * it.
 */
package de.weldetia.dsbmobile.di;

import dagger.android.AndroidInjector;

import de.weldetia.dsbmobile.ui.activities.LoginActivity;

public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    interface Builder extends AndroidInjector.Factory<LoginActivity> { }
}
