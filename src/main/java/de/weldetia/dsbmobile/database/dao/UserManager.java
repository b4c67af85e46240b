/*
 * Keeps the app's list of users in SettingsStore and publishes it through a single LiveData, which
 * saveUser and removeUser refresh after they change the store. getInstance creates the single
 * instance on its first call.
 */
package de.weldetia.dsbmobile.database.dao;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import de.weldetia.dsbmobile.data.models.User;
import de.weldetia.dsbmobile.storage.SettingsStore;

import java.util.ArrayList;
import java.util.List;

public class UserManager {
  private static UserManager instance;
  /**
   * Observers from getUsers share this object; each refresh replaces its value with the store's
   * current list.
   */
  private MutableLiveData<List<User>> usersLiveData;
  private SettingsStore store;

  private UserManager() {
    this.usersLiveData = new MutableLiveData<>();
    this.store = SettingsStore.getInstance();
  }

  /**
   * True if any stored user has the same id per equalsId.
   */
  private boolean containsUser(User model) {
    for (User user : this.store.getUsers()) {
      if (model.equalsId(user)) {
        return true;
      }
    }

    return false;
  }

  public static UserManager getInstance() {
    if (instance == null) {
      instance = new UserManager();
    }

    return instance;
  }

  private void notifyUsersChanged() {
    // setValue only works on the main thread; fall back to postValue otherwise
    try {
      this.usersLiveData.setValue(this.store.getUsers());
    } catch (Exception e) {
      this.usersLiveData.postValue(this.store.getUsers());
    }

  }

  /**
   * A user whose id is not stored is ignored, and observers are not notified.
   */
  public void removeUser(User user) {
    if (this.containsUser(user)) {
      this.store.removeUser(user);
      this.notifyUsersChanged();
    }

  }

  /**
   * Sets the store's current list, or an empty list when the store returns null, before returning;
   * setValue here requires the main thread.
   */
  public LiveData<List<User>> getUsers() {
    if (this.usersLiveData == null) {
      this.usersLiveData = new MutableLiveData<>();
    }

    List<User> list = this.store.getUsers();
    if (list != null) {
      this.usersLiveData.setValue(list);
    } else {
      this.usersLiveData.setValue(new ArrayList<>());
    }

    return this.usersLiveData;
  }

  public User getUserById(long id) {
    for (User user : this.store.getUsers()) {
      if (user.getId() == id) {
        return user;
      }
    }

    return null;
  }

  /**
   * A stored user with a matching id is replaced, by removing and then re-adding it, only when
   * equalsFull finds a difference; observers are notified even when nothing changed.
   */
  public void saveUser(User user) {
    if (this.containsUser(user)) {
      User existingUser = getUserById(user.getId());
      if (!user.equalsFull(existingUser)) {
        this.store.removeUser(user);
        this.store.addUser(user);
      }
    } else {
      this.store.addUser(user);
    }

    this.notifyUsersChanged();
  }
}
