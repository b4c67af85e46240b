/*
 * Passes filter and content operations through to DataRepository and turns the current filter list
 * into a rendered result. setFilters feeds a MutableLiveData. result switches to
 * repository.fetchHtml for each new list and drops the previous query, so observers of result see
 * the output for the latest filters. The load methods only start repository loads, and their data
 * arrives through the matching LiveData getters.
 */
package de.weldetia.dsbmobile.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import de.weldetia.dsbmobile.repository.DataRepository;
import de.weldetia.dsbmobile.repository.Resource;
import de.weldetia.dsbmobile.data.models.Content;
import de.weldetia.dsbmobile.data.models.Document;
import de.weldetia.dsbmobile.data.models.Filter;
import de.weldetia.dsbmobile.data.models.News;
import de.weldetia.dsbmobile.data.models.Timetable;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

/**
 * Provides live data to display and change filters for contents.
 *
 */

public class FilterViewModel extends ViewModel {

	private final MutableLiveData<List<Filter>> filters;
	public final LiveData<Resource<String>> result;
	private DataRepository repository;

	@Inject
	public FilterViewModel( DataRepository repository ) {
		this.filters = new MutableLiveData<>();
		// switchMap calls queryContents only while result is observed, and by then the repository
		// field below has been assigned.
		this.result = Transformations.switchMap( filters, this::queryContents );
		this.repository = repository;
	}

	public void saveFilter( @Nonnull String name, @Nonnull String category ){
		repository.addFilter( name, category );
	}

	public void pushFilters(){
		repository.pushFilters();
	}

	public void removeFilter( @Nonnull Filter filter ) {
		repository.deleteFilter( filter );
	}

	public LiveData<Filter> getFilter( @Nonnull String name, @Nonnull String category ) {
		return repository.getFilter( name, category );
	}

	public LiveData<List<Filter>> getFilterList() { return repository.getAllFilters(); }

	public LiveData<List<Content>> getContents() { return repository.getContentsLiveData(); }

	public LiveData<List<News>> getNews() { return repository.getNewsLiveData(); }

	public LiveData<List<Timetable>> getTimetables() { return repository.getTimetablesLiveData(); }

	public LiveData<List<Document>> getDocuments() { return repository.getDocumentsLiveData(); }

	public LiveData<List<Filter>> getSelectedFilters() { return repository.getFilters(); }

	public void loadFilters( DataRepository.LoadCallback callback ) {
		repository.loadFilters( callback );
	}

	public void loadContents( DataRepository.LoadCallback callback ) {
		repository.loadContents( callback );
	}

	public void loadNews( DataRepository.LoadCallback callback ) {
		repository.loadNews( callback );
	}

	public void loadTimetables( DataRepository.LoadCallback callback ) {
		repository.loadTimetables( callback );
	}

	public void loadDocuments( DataRepository.LoadCallback callback ) {
		repository.loadDocuments( callback );
	}

	private LiveData queryContents( List<Filter> filters ) {
		// Returns an error Resource instead of throwing, so observers of result receive the
		// failure as a value.
		if ( repository == null ) {
			return new MutableLiveData<Resource<String>>( Resource.error( "Content repository is null" ) );
		}
		return repository.fetchHtml( filters );
	}

	public void setFilters( @Nonnull List<Filter> filters ) {

		List<Filter> oldFilters = this.filters.getValue();
		// skip the update when the same filters were already applied
		if ( result.getValue() != null && oldFilters != null &&
			oldFilters.size() == filters.size() ) {
			// Both lists are sorted in place, so the stored list and the caller's list are both
			// reordered, and Filter must be Comparable. Example: stored [B, A] and new [A, B] both
			// become [A, B], compare equal, and no new query is posted.
			Collections.sort( oldFilters );
			Collections.sort( filters );
			if ( oldFilters.equals( filters ) ) {
				return;
			}
		}
		// The update is skipped only when a result has already been delivered and the lists match;
		// a list of a different size is always posted. postValue hands the list to the main thread
		// asynchronously, so getValue may not show it at once.
		this.filters.postValue( filters );
	}

	public void updateFilter( @Nonnull Filter filter ) {
		repository.updateFilter( filter );
	}
}
