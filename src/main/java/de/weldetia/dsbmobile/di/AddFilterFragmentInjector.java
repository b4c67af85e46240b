package de.weldetia.dsbmobile.di;

import de.weldetia.dsbmobile.ui.fragments.AddFilterFragment;

import g.a.b;

/**
 * Typed to AddFilterFragment; the nested Factory uses the same type argument.
 */
public interface AddFilterFragmentInjector extends b<AddFilterFragment> {
  interface Factory extends b.a<AddFilterFragment> {}
}
