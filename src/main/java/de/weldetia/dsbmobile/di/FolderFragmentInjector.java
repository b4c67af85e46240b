/*
 * A Dagger Android injector for FolderFragment, with the nested Factory type used to build it.
 */
package de.weldetia.dsbmobile.di;

import de.weldetia.dsbmobile.ui.fragments.FolderFragment;

import dagger.android.AndroidInjector;

public interface FolderFragmentInjector extends AndroidInjector<FolderFragment> {
  interface Factory extends AndroidInjector.Factory<FolderFragment> {}
}
