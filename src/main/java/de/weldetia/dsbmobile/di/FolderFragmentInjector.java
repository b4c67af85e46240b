package de.weldetia.dsbmobile.di;

import de.weldetia.dsbmobile.ui.fragments.FolderFragment;

import g.a.b;

/**
 * Typed to FolderFragment; the nested Factory uses the same type argument.
 */
public interface FolderFragmentInjector extends b<FolderFragment> {
  interface Factory extends b.a<FolderFragment> {}
}
