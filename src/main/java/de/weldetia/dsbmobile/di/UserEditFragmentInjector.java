package de.weldetia.dsbmobile.di;

import de.weldetia.dsbmobile.ui.fragments.UserEditFragment;

import g.a.b;

/**
 * Typed to UserEditFragment; the nested Factory uses the same type argument.
 */
public interface UserEditFragmentInjector extends b<UserEditFragment> {
  interface Factory extends b.a<UserEditFragment> {}
}
