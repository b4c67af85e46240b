package de.weldetia.dsbmobile.di;

import de.weldetia.dsbmobile.ui.fragments.UserManagerFragment;

import g.a.b;

/**
 * Typed to UserManagerFragment; the nested Factory uses the same type argument.
 */
public interface UserManagerFragmentInjector extends b<UserManagerFragment> {
  interface Factory extends b.a<UserManagerFragment> {}
}
