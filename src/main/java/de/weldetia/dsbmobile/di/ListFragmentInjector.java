/*
 * A Dagger Android injector typed to BaseRecyclerFragment, with the nested Factory type used to
 * build it.
 */
package de.weldetia.dsbmobile.di;

import de.weldetia.dsbmobile.ui.fragments.base.BaseRecyclerFragment;

import dagger.android.AndroidInjector;

public interface ListFragmentInjector extends AndroidInjector<BaseRecyclerFragment> {
  interface Factory extends AndroidInjector.Factory<BaseRecyclerFragment> {}
}
