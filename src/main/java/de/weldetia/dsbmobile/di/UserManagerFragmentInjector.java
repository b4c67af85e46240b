/*
 * A Dagger Android injector for UserManagerFragment, with the nested Factory type that Dagger uses
 * to build it.
 */
package de.weldetia.dsbmobile.di;

import de.weldetia.dsbmobile.ui.fragments.UserManagerFragment;

import dagger.android.AndroidInjector;

public interface UserManagerFragmentInjector extends AndroidInjector<UserManagerFragment> {
  interface Factory extends AndroidInjector.Factory<UserManagerFragment> {}
}
