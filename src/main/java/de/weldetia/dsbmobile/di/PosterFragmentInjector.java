package de.weldetia.dsbmobile.di;

import de.weldetia.dsbmobile.ui.fragments.PosterFragment;

import g.a.b;

/**
 * Typed to PosterFragment; the nested Factory uses the same type argument.
 */
public interface PosterFragmentInjector extends b<PosterFragment> {
  interface Factory extends b.a<PosterFragment> {}
}
