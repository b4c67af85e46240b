/*
 * Holds a list of Content as LiveData for observers, together with a plain int position that
 * starts at -1 until setPosition is called. setContents uses setValue, so it must be called on the
 * main thread, and observers of getContents receive each new list.
 */
package de.weldetia.dsbmobile.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import de.weldetia.dsbmobile.data.models.Content;

import java.util.List;

/**
 * ViewModel for the contents.
 *
 */

public class ContentViewModel extends ViewModel {

	private MutableLiveData<List<Content>> contents;
	private int position;
	private MutableLiveData<Integer> positionLiveData;

	public ContentViewModel() {
		this.contents  = new MutableLiveData<>();
		this.position = -1;
		this.positionLiveData = new MutableLiveData<>();
		this.positionLiveData.setValue( 0 );
	}

	public int getPosition() {
		return position;
	}

	public LiveData<List<Content>> getContents() {
		if( contents == null ) {
			contents = new MutableLiveData<>();
		}
		return contents;
	}

	public void setPosition( int position ) {
		this.position = position;
	}

	public void setContents( List<Content> contents ) {
		this.contents.setValue( contents );
	}
}
