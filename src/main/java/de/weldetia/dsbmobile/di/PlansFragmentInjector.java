/*
 * A Dagger Android injector for PlansFragment, with the nested Factory type used to build it.
 */
package de.weldetia.dsbmobile.di;

import de.weldetia.dsbmobile.ui.fragments.PlansFragment;

import dagger.android.AndroidInjector;

public interface PlansFragmentInjector extends AndroidInjector<PlansFragment> {
  interface Factory extends AndroidInjector.Factory<PlansFragment> {}
}
