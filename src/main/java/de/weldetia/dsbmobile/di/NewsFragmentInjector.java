package de.weldetia.dsbmobile.di;

import de.weldetia.dsbmobile.ui.fragments.NewsFragment;

import g.a.b;

/**
 * Typed to NewsFragment; the nested Factory uses the same type argument.
 */
public interface NewsFragmentInjector extends b<NewsFragment> {
  interface Factory extends b.a<NewsFragment> {}
}
