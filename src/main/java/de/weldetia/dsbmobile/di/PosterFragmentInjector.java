/*
 * A Dagger Android injector for PosterFragment, with the nested Factory type used to build it.
 */
package de.weldetia.dsbmobile.di;

import de.weldetia.dsbmobile.ui.fragments.PosterFragment;

import dagger.android.AndroidInjector;

public interface PosterFragmentInjector extends AndroidInjector<PosterFragment> {
  interface Factory extends AndroidInjector.Factory<PosterFragment> {}
}
