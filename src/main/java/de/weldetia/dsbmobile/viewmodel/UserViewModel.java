/*
 * Exposes saving, lookup, listing and removal of User objects by delegating each call to
 * UserManager. The manager is obtained from UserManager.getInstance at construction rather than
 * injected, and the Application is passed only to the AndroidViewModel base.
 */
package de.weldetia.dsbmobile.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import de.weldetia.dsbmobile.database.dao.UserManager;
import de.weldetia.dsbmobile.data.models.User;

import java.util.List;

import javax.inject.Inject;

/**
 * Provides a middleman for accessing and storing the users from the UserManager and live data
 *
 */

public class UserViewModel extends AndroidViewModel {

	private final UserManager repository;

	@Inject public UserViewModel( Application application ) {
		super( application );
		this.repository = UserManager.getInstance();
	}

	public void addUser( User user ) {
		repository.saveUser( user );
	}

	/**
	 * Unlike getUsers, this returns a plain User rather than LiveData.
	 */
	public User getUser( long userId ) {
		return repository.getUserById( userId );
	}

	public LiveData<List<User>> getUsers() {
		return repository.getUsers();
	}

	public void removeUser( User user ) {
		repository.removeUser( user );
	}
}
