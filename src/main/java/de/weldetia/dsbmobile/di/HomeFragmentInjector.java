/*
 * A Dagger Android injector for HomeFragment, with the nested Factory type used to build it.
 */
package de.weldetia.dsbmobile.di;

import de.weldetia.dsbmobile.ui.fragments.HomeFragment;

import dagger.android.AndroidInjector;

public interface HomeFragmentInjector extends AndroidInjector<HomeFragment> {
  interface Factory extends AndroidInjector.Factory<HomeFragment> {}
}
