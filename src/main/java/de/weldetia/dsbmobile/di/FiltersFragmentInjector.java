package de.weldetia.dsbmobile.di;

import de.weldetia.dsbmobile.ui.fragments.FiltersFragment;

import g.a.b;

/**
 * Typed to FiltersFragment; the nested Factory uses the same type argument.
 */
public interface FiltersFragmentInjector extends b<FiltersFragment> {
  interface Factory extends b.a<FiltersFragment> {}
}
