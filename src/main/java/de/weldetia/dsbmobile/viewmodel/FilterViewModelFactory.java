/*
 * Dagger factory for FilterViewModel. get asks the provider for a DataRepository and builds a new
 * FilterViewModel each time, so every call returns a separate instance. The static create and
 * newInstance helpers build the factory or the model without needing an existing factory.
 */
package de.weldetia.dsbmobile.viewmodel;

import dagger.internal.Factory;

import de.weldetia.dsbmobile.repository.DataRepository;

import javax.inject.Provider;

/**
 * Provides a Factory for creating the FilterViewModel
 *
 */

public final class FilterViewModelFactory implements Factory<FilterViewModel> {

	private final Provider<DataRepository> provider;

	public FilterViewModelFactory( Provider<DataRepository> provider ) {

		this.provider = provider;
	}

	public static FilterViewModelFactory create( Provider<DataRepository> repositoryProvider ) {
		return new FilterViewModelFactory( repositoryProvider );
	}

	public static FilterViewModel newInstance( DataRepository repository ) {
		return new FilterViewModel( repository );
	}

	@Override
	public FilterViewModel get() {
		return newInstance( provider.get() );
	}
}
