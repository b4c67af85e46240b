/*
 * Declares a Dagger-Android injector for NewMainActivity, with a nested factory type that creates
 * injector instances.
 */
package de.weldetia.dsbmobile.di;

import dagger.android.AndroidInjector;

import de.weldetia.dsbmobile.ui.activities.NewMainActivity;

public interface NewMainActivitySubcomponent extends AndroidInjector<NewMainActivity> {
    interface Builder extends AndroidInjector.Factory<NewMainActivity> { }
}
