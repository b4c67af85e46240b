/*
 * Writes the given view-model factory straight into the viewModelFactory field of a recycler
 * fragment.
 */
package de.weldetia.dsbmobile.ui.fragments.base;

import de.weldetia.dsbmobile.viewmodel.ViewModelFactory;

public final class ViewModelHelper {

    public static void bindViewModel(BaseRecyclerFragment baseRecyclerFragment, ViewModelFactory viewModelFactory) {
        baseRecyclerFragment.viewModelFactory = viewModelFactory;
    }
}
