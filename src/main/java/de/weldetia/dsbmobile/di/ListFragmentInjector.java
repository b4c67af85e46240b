package de.weldetia.dsbmobile.di;

import de.weldetia.dsbmobile.ui.fragments.base.BaseRecyclerFragment;

import g.a.b;

/**
 * Typed to the base class BaseRecyclerFragment, not to one concrete list fragment.
 */
public interface ListFragmentInjector extends b<BaseRecyclerFragment> {
  interface Factory extends b.a<BaseRecyclerFragment> {}
}
