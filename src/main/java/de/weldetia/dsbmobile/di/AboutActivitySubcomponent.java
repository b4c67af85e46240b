/*
 * Declares a Dagger-Android injector for AboutActivity, with a nested factory type that creates
 * it.
 */
package de.weldetia.dsbmobile.di;

import dagger.android.AndroidInjector;

import de.weldetia.dsbmobile.ui.activities.AboutActivity;

public interface AboutActivitySubcomponent extends AndroidInjector<AboutActivity> {
    interface Builder extends AndroidInjector.Factory<AboutActivity> { }
}
