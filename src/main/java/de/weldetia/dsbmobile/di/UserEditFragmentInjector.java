/*
 * A Dagger Android injector for UserEditFragment, with the nested Factory type used to build it.
 */
package de.weldetia.dsbmobile.di;

import de.weldetia.dsbmobile.ui.fragments.UserEditFragment;

import dagger.android.AndroidInjector;

public interface UserEditFragmentInjector extends AndroidInjector<UserEditFragment> {
  interface Factory extends AndroidInjector.Factory<UserEditFragment> {}
}
