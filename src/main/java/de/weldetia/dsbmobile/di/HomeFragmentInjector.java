package de.weldetia.dsbmobile.di;

import de.weldetia.dsbmobile.ui.fragments.HomeFragment;

import g.a.b;

/**
 * Typed to HomeFragment; the nested Factory uses the same type argument.
 */
public interface HomeFragmentInjector extends b<HomeFragment> {
  interface Factory extends b.a<HomeFragment> {}
}
