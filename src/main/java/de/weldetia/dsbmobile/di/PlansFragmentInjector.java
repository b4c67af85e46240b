package de.weldetia.dsbmobile.di;

import de.weldetia.dsbmobile.ui.fragments.PlansFragment;

import g.a.b;

/**
 * Typed to PlansFragment; the nested Factory uses the same type argument.
 */
public interface PlansFragmentInjector extends b<PlansFragment> {
  interface Factory extends b.a<PlansFragment> {}
}
