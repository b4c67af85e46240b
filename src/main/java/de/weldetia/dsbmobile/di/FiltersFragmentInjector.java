/*
 * A Dagger Android injector for FiltersFragment, with the nested Factory type used to build it.
 */
package de.weldetia.dsbmobile.di;

import de.weldetia.dsbmobile.ui.fragments.FiltersFragment;

import dagger.android.AndroidInjector;

public interface FiltersFragmentInjector extends AndroidInjector<FiltersFragment> {
  interface Factory extends AndroidInjector.Factory<FiltersFragment> {}
}
