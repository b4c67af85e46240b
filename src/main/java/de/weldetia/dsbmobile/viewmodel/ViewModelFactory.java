/*
 * Creates ViewModels for ViewModelProvider from an injected map of classes to providers. create
 * first looks for an exact class key. If there is none, it takes the first key that is a subclass
 * of the requested class, in the map's iteration order. Example: a request for ViewModel.class
 * matches whichever entry the map yields first.
 */
package de.weldetia.dsbmobile.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Provides a centralized factory for all types of ViewModels
 *
 */

@Singleton
public class ViewModelFactory implements ViewModelProvider.Factory {

	private final Map<Class<? extends ViewModel>, Provider<ViewModel>> providers;

	@Inject
	public ViewModelFactory( Map<Class<? extends ViewModel>, Provider<ViewModel>> providers ) {
		this.providers = providers;
	}

	@SuppressWarnings( "unchecked" )
	@Override
	public <T extends ViewModel> T create( Class<T> modelClass ) {
		Provider<? extends ViewModel> creator = providers.get( modelClass );
		if ( creator == null ) {
			for ( Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry : providers.entrySet() ) {
				if ( modelClass.isAssignableFrom( entry.getKey() ) ) {
					creator = entry.getValue();
					break;
				}
			}
		}
		// An unknown class fails at once with an exception instead of returning null.
		if ( creator == null ) {
			throw new IllegalArgumentException( "unknown model class " + modelClass );
		}
		try {
			return (T) creator.get();
		} catch ( Exception e ) {
			throw new RuntimeException( e );
		}
	}
}
