package de.weldetia.dsbmobile.util.login;

import android.os.AsyncTask;
import android.os.Build;

import de.weldetia.dsbmobile.storage.SettingsStore;
import de.weldetia.dsbmobile.api.ApiService;
import de.weldetia.dsbmobile.database.dao.UserManager;
import de.weldetia.dsbmobile.data.models.User;
import de.weldetia.dsbmobile.util.callbacks.RefreshCallbacks;
import de.weldetia.dsbmobile.util.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Auf der LoginTask wird versucht sich einzuloggen.
 * Wenn das nicht möglich ist, dann soll ein bekannter Offline-User geladen werden.
 * Wenn das nicht möglich ist, wird der Callback zum Aktualisieren benachrichtigt.
 */
public class LoginTask extends AsyncTask<Void, Void, Void> {


  private long userId;
  private String password;
  private String username;
  /**
   * Sent as is unless doInBackground replaces it with the stored token.
   */
  private String pushToken = "0";
  private boolean keepLoggedIn = false;
  private UserManager userManager = UserManager.getInstance();
  private RefreshCallbacks callback;
  private SettingsStore settings = SettingsStore.getInstance();
  private ApiService apiService;
  private final String tag = LoginTask.class.getSimpleName();

  /**
   * username stays null with this constructor. It is only used when saveUser has to create a new
   * user.
   */
  public LoginTask(long userId, String password, RefreshCallbacks callback, ApiService apiService) {
    this.userId = userId;
    this.password = password;
    this.callback = callback;
    this.apiService = apiService;
  }

  public LoginTask(long userId, String password, String username, RefreshCallbacks callback, ApiService
    apiService) {
    this(userId, password, callback, apiService);
    this.username = username;
  }

  public LoginTask(User user, boolean keepLoggedIn, RefreshCallbacks callback, ApiService apiService) {
    this(user.getId(), user.getPassword(), callback, apiService);
    this.keepLoggedIn = keepLoggedIn;
    this.username = user.getUsername();
  }

  /**
   * Speichert den Nutzer mit der GUID in der Datenbank und legt ihn bei Bedarf neu an.
   */
  private void saveUser(String guid, RefreshCallbacks callback) {
    // An existing user keeps its stored data and only gets the new GUID. Otherwise a user is
    // created from this task's ID, name and password.
    User user = userManager.getUserById(userId);
    if (user == null) {
      user = new User(userId, username, password);
    }

    user.setGuid(guid);
    userManager.saveUser(user);
    // With keepLoggedIn the user is stored but not made the active one.
    if (!keepLoggedIn) {
      settings.setUser(user);
    }
    callback.onLoadingChanged(keepLoggedIn);
  }

  /**
   * Sendet ein Push-Token nach einer erfolgreichen Authentifizierung.
   *
   * @param callback Schnittstelle für Callback Benachrichtigungen über das Aktualisieren.
   */
  private void sendPushToken(RefreshCallbacks callback) {
    try {
      Logger.debug(tag, "PUSH token: " + pushToken);

      // The response body is saved as the user's GUID.
      apiService.authenticate(userId,
        password,
        "de.weldetia.ihk",
        46,
        Build.VERSION.SDK_INT,
        pushToken)
        .enqueue(new Callback<String>() {
          @Override
          public void onResponse(Call<String> call, Response<String> response) {
            // An error status has no body and so no GUID: the login failed.
            if (response.body() != null) {
              saveUser(response.body(), callback);
            } else {
              callback.onRefresh();
            }
          }

          // A network failure falls back to the stored user, as in doInBackground.
          @Override
          public void onFailure(Call<String> call, Throwable t) {
            loadOfflineUser(userId, callback);
          }
        });
    } catch (Exception e) {
      Logger.errorWithException(tag, "Fehler in Login-Service", e);
    }
  }

  /**
   * Lädt einen gespeicherten Benutzer aus der Datenbank als aktives Benutzerkonto.
   *
   * @param userId   Benutzer Id, die geladen werden soll.
   * @param callback Schnittstelle für Callback Benachrichtigungen über das Aktualisieren.
   */
  private void loadOfflineUser(long userId, RefreshCallbacks callback) {
    User user = userManager.getUserById(userId);
    if (user != null) {
      settings.setUser(user);
      callback.onLoadingChanged(keepLoggedIn);
    } else {
      callback.onRefresh();
    }
  }

  @Override
  protected Void doInBackground(final Void... ignore) {
    // Read before the request so that sendPushToken sends the stored token instead of "0".
    pushToken = settings.getPushToken();

    // This only enqueues the request. The result arrives asynchronously, after this method has
    // already returned null.
    apiService.checkAuth(userId, password)
      .enqueue(new Callback<Boolean>() {
        @Override
        public void onResponse(Call<Boolean> call, Response<Boolean> response) {
          Boolean isAuthenticated = response.body();
          // A null body, e.g. from an error status, is reported as a failed login.
          if (isAuthenticated != null) {
            if (isAuthenticated) {
              sendPushToken(callback);
            } else {
              // Rejected credentials: the last user is set to -1, then a refresh is requested.
              settings.setLastUser(-1L);
              callback.onRefresh();
            }
          } else {
            callback.onRefresh();
          }
        }

        @Override
        public void onFailure(Call<Boolean> call, Throwable t) {
          // On a network failure the offline user is loaded only without keepLoggedIn. With
          // keepLoggedIn, no callback fires.
          if (!keepLoggedIn) {
            loadOfflineUser(userId, callback);
          }
        }
      });

    return null;
  }

}
