/*
 * A Dagger Android injector for AddFilterFragment, with the nested Factory type that Dagger uses
 * to build it.
 */
package de.weldetia.dsbmobile.di;

import de.weldetia.dsbmobile.ui.fragments.AddFilterFragment;

import dagger.android.AndroidInjector;

public interface AddFilterFragmentInjector extends AndroidInjector<AddFilterFragment> {
  interface Factory extends AndroidInjector.Factory<AddFilterFragment> {}
}
