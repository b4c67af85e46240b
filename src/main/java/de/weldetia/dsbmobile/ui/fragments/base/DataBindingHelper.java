/*
 * Writes the given view-model factory directly into the viewModelFactory field of a data-binding
 * fragment, so the factory is set without calling any method on that fragment.
 */
package de.weldetia.dsbmobile.ui.fragments.base;

import androidx.databinding.ViewDataBinding;

import de.weldetia.dsbmobile.viewmodel.ViewModelFactory;

public final class DataBindingHelper {

    public static <Binding extends ViewDataBinding> void bindViewModel(BaseViewModelFragment<Binding> baseViewModelFragment, ViewModelFactory viewModelFactory) {
        baseViewModelFragment.viewModelFactory = viewModelFactory;
    }
}
