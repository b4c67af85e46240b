/*
 * A Dagger Android injector for NewsFragment, with the nested Factory type used to build it.
 */
package de.weldetia.dsbmobile.di;

import de.weldetia.dsbmobile.ui.fragments.NewsFragment;

import dagger.android.AndroidInjector;

public interface NewsFragmentInjector extends AndroidInjector<NewsFragment> {
  interface Factory extends AndroidInjector.Factory<NewsFragment> {}
}
