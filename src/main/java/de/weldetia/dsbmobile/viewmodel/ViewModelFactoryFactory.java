/*
 * Dagger factory for ViewModelFactory. get fetches the class-to-provider map from its provider and
 * wraps it in a new ViewModelFactory on every call. The static create builds the factory from a
 * map provider, and newInstance builds a ViewModelFactory directly from a map.
 */
package de.weldetia.dsbmobile.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Provides a Factory for creating a ViewModelFactory
 *
 */

public final class ViewModelFactoryFactory implements Factory<ViewModelFactory> {

	private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> provider;

	public ViewModelFactoryFactory( Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> provider ) {

		this.provider = provider;
	}

	public static ViewModelFactoryFactory create( Provider<Map<Class<? extends ViewModel>,
		Provider<ViewModel>>> providersProvider ) {
		return new ViewModelFactoryFactory( providersProvider );
	}

	public static ViewModelFactory newInstance( Map<Class<? extends ViewModel>, Provider<ViewModel>> providers ) {
		return new ViewModelFactory( providers );
	}

	@Override
	public ViewModelFactory get() {
		return newInstance( provider.get() );
	}
}
