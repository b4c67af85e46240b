/*
 * Singleton front over the app's default SharedPreferences. It stores per-view sort mode, sort
 * order and display style, the user list as JSON, the last user id, a push token, and a JSON map
 * of read states from content id to date. init must run before any preference access, because
 * preferences is assigned only there. Writes go through small put helpers. The read states are
 * also cached in memory after their first load, and isContentRead checks folders recursively
 * against that map.
 */
package de.weldetia.dsbmobile.storage;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.weldetia.dsbmobile.data.models.Content;
import de.weldetia.dsbmobile.data.models.User;
import de.weldetia.dsbmobile.data.models.enums.ContentType;
import de.weldetia.dsbmobile.data.models.enums.ContentViewType;
import de.weldetia.dsbmobile.data.models.enums.Display;
import de.weldetia.dsbmobile.data.models.enums.SortMode;
import de.weldetia.dsbmobile.data.models.enums.SortOrder;
import de.weldetia.dsbmobile.global.App;
import de.weldetia.ihk.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettingsStore {
  private static SettingsStore instance;
  /**
   * Display used when none has been saved for a view type.
   */
  private final int defaultDisplay = Display.PREVIEW.getValue();
  private SharedPreferences preferences;
  private User currentUser;
  /**
   * In-memory copy of the read states. It stays null until first loaded or set, and getReadStates
   * hands this same map object to its callers.
   */
  private HashMap<String, String> readStates = null;

  private void putInt(String key, int value) {
    SharedPreferences.Editor e = preferences.edit();
    e.putInt(key, value);
    // apply updates the in-memory preferences at once and writes to disk in the background, so a
    // following get already sees the value.
    e.apply();
  }

  private void putLong(String key, long value) {
    SharedPreferences.Editor e = preferences.edit();
    e.putLong(key, value);
    e.apply();
  }

  private void putString(String key, String value) {
    SharedPreferences.Editor e = preferences.edit();
    e.putString(key, value);
    e.apply();
  }

  private void setFolderSortMode(int mode) {
    putInt("sort_mode_folder", mode);
  }

  private void setHomeSortMode(int mode) {
    putInt("sort_mode_home", mode);
  }

  private void setNewsSortMode(int mode) {
    putInt("sort_mode_news", mode);
  }

  private void setPlansSortMode(int mode) {
    putInt("sort_mode_plans", mode);
  }

  private void setPostersSortMode(int mode) {
    putInt("sort_mode_posters", mode);
  }

  private void setFolderSortOrder(int order) {
    putInt("sort_order_folder", order);
  }

  private void setHomeSortOrder(int order) {
    putInt("sort_order_home", order);
  }

  private void setNewsSortOrder(int order) {
    putInt("sort_order_news", order);
  }

  private void setPlansSortOrder(int order) {
    putInt("sort_order_plans", order);
  }

  private void setPostersSortOrder(int order) {
    putInt("sort_order_posters", order);
  }

  /**
   * Any view type not listed falls through to one shared fallback key, so such types share a
   * single display setting.
   */
  private String displayKey(ContentViewType type) {
    switch (type) {
      case POSTER:
        return "display_posters";

      case PLANS:
        return "display_plans";

      case NEWS:
        return "display_news";

      case HOME_IHK:
        return "display_home";

      case FOLDER:
        return "display_folder";
    }

    return "";
  }

  /**
   * synchronized makes concurrent first calls create a single instance, and that instance still
   * needs init before use.
   */
  public static synchronized SettingsStore getInstance() {
    if (instance == null) {
      instance = new SettingsStore();
    }

    return instance;
  }

  /**
   * Defaults when nothing is saved: folders sort by title ascending, and every other listed view
   * sorts by date descending.
   */
  private int getFolderSortMode() {
    return preferences.getInt("sort_mode_folder", SortMode.TITLE.getValue());
  }

  private int getHomeSortMode() {
    return preferences.getInt("sort_mode_home", SortMode.DATE.getValue());
  }

  private int getNewsSortMode() {
    return preferences.getInt("sort_mode_news", SortMode.DATE.getValue());
  }

  private int getPlansSortMode() {
    return preferences.getInt("sort_mode_plans", SortMode.DATE.getValue());
  }

  private int getPostersSortMode() {
    return preferences.getInt("sort_mode_posters", SortMode.DATE.getValue());
  }

  private int getFolderSortOrder() {
    return preferences.getInt("sort_order_folder", SortOrder.ASCENDING.getValue());
  }

  private int getHomeSortOrder() {
    return preferences.getInt("sort_order_home", SortOrder.DESCENDING.getValue());
  }

  private int getNewsSortOrder() {
    return preferences.getInt("sort_order_news", SortOrder.DESCENDING.getValue());
  }

  private int getPlansSortOrder() {
    return preferences.getInt("sort_order_plans", SortOrder.DESCENDING.getValue());
  }

  private int getPostersSortOrder() {
    return preferences.getInt("sort_order_posters", SortOrder.DESCENDING.getValue());
  }

  public void setLastUser(long id) {
    putLong("last_user", id);
  }

  public void setPushToken(String token) {
    putString("push_token", token);
  }

  public void setUsers(List<User> users) {
    Gson g = new Gson();
    putString("users", g.toJson(users));
  }

  public void setUser(User user) {
    currentUser = user;
    // Clearing the user stores -1, the same value getLastUser returns when nothing was saved.
    setLastUser((user != null) ? user.getId() : -1);
  }

  public void setDisplay(ContentViewType type, Display disp) {
    putInt(displayKey(type), disp.getValue());
  }

  public void setReadStates(HashMap<String, String> states) {
    // The passed map becomes the cache and is also saved as JSON. Later changes to the map reach
    // the cache at once but reach storage only on the next set.
    readStates = states;

    Gson g = new Gson();
    putString("read_states", g.toJson(states));
  }

  public void setSortMode(ContentViewType type, int mode) {
    switch (type) {
      case POSTER:
        setPostersSortMode(mode);
        break;

      case PLANS:
        setPlansSortMode(mode);
        break;

      case NEWS:
        setNewsSortMode(mode);
        break;

      case HOME_IHK:
        setHomeSortMode(mode);
        break;

      case FOLDER:
        setFolderSortMode(mode);
        break;
    }
  }

  public void setSortOrder(ContentViewType type, int order) {
    switch (type) {
      case POSTER:
        setPostersSortOrder(order);
        break;

      case PLANS:
        setPlansSortOrder(order);
        break;

      case NEWS:
        setNewsSortOrder(order);
        break;

      case HOME_IHK:
        setHomeSortOrder(order);
        break;

      case FOLDER:
        setFolderSortOrder(order);
        break;
    }
  }

  public boolean isUnreadNotificationEnabled(ContentViewType type) {
    // HOME_IHK and any type not listed keep this initial key, and an unset key counts as enabled
    // because the default is true.
    String key = "";

    switch (type) {
      case POSTER:
        key = App.getAppContext().getString(R.string.key_notification_unread_poster);
        break;

      case PLANS:
        key = App.getAppContext().getString(R.string.key_notification_unread_plans);
        break;

      case NEWS:
        key = App.getAppContext().getString(R.string.key_notification_unread_news);
        break;

      case FOLDER:
        key = App.getAppContext().getString(R.string.key_notification_unread_ihk);
        break;
    }

    return preferences.getBoolean(key, true);
  }

  public void addUser(User user) {
    List<User> users = getUsers();

    if (users == null) {
      users = new ArrayList<>();
    }

    // No duplicate check is made, so adding the same user twice stores two entries.
    users.add(user);
    setUsers(users);
  }

  public User getUser() {
    return currentUser;
  }

  public Display getDisplay(ContentViewType type) {
    int value = preferences.getInt(displayKey(type), defaultDisplay);

    return Display.byMap(value);
  }

  public long getLastUser() {
    return preferences.getLong("last_user", -1);
  }

  public String getPushToken() {
    return preferences.getString("push_token", "");
  }

  // Loads the read states lazily from the stored JSON, falling back to an empty map.
  public HashMap<String, String> getReadStates() {
    // Stored JSON is parsed only while nothing is cached. Once the cache is filled, the preference
    // is not read again.
    if ((readStates == null) && preferences.contains("read_states")) {
      String states = preferences.getString("read_states", null);
      Gson g = new Gson();
      HashMap<String, String> s = g.fromJson(states, new TypeToken<HashMap<String, String>>() {
      }.getType());

      // Gson returns null for null JSON text, in which case the cache stays null and the empty map
      // below is used.
      if (s != null) {
        readStates = s;
      }
    }

    if (readStates == null) {
      readStates = new HashMap<>();
    }

    return readStates;
  }

  public SortMode getSortMode(ContentViewType type) {
    // The stored int is used as an index into values(), so each stored value must equal its enum
    // ordinal. For example, 1 selects the second constant, and a value past the last constant
    // throws ArrayIndexOutOfBoundsException.
    int mode = 0;

    switch (type) {
      case POSTER:
        mode = getPostersSortMode();
        break;

      case PLANS:
        mode = getPlansSortMode();
        break;

      case NEWS:
        mode = getNewsSortMode();
        break;

      case HOME_IHK:
        mode = getHomeSortMode();
        break;

      case FOLDER:
        mode = getFolderSortMode();
        break;
    }

    return SortMode.values()[mode];
  }

  public SortOrder getSortOrder(ContentViewType type) {
    int order = 0;

    switch (type) {
      case POSTER:
        order = getPostersSortOrder();
        break;

      case PLANS:
        order = getPlansSortOrder();
        break;

      case NEWS:
        order = getNewsSortOrder();
        break;

      case HOME_IHK:
        order = getHomeSortOrder();
        break;

      case FOLDER:
        order = getFolderSortOrder();
        break;
    }

    // Uses the same ordinal indexing as getSortMode, with the same range rule.
    return SortOrder.values()[order];
  }

  public List<User> getUsers() {
    List<User> users = new ArrayList<>();

    if (preferences.contains("users")) {
      String str = preferences.getString("users", null);
      Gson g = new Gson();
      User[] arr = g.fromJson(str, User[].class);
      // The array is copied into an ArrayList because Arrays.asList is fixed-size, and addUser and
      // removeUser change the returned list.
      users = new ArrayList<>(Arrays.asList(arr));
    }

    return users;
  }

  public void init(App app) {
    preferences = PreferenceManager.getDefaultSharedPreferences(app);
    // currentUser starts as an empty User rather than null until setUser replaces it.
    currentUser = new User();
  }

  // A folder counts as read when all of its children are read.
  public boolean isContentRead(Content item) {
    List<Content> childs = item.getChilds();

    // getChilds must not return null here. A folder with children is read only when every
    // descendant is read. Only Spot items are checked against the read states, and everything
    // else, including empty folders, counts as read.
    if ((childs.size() > 0) && item.isFolder()) {
      for (Content c : childs) {
        if (!isContentRead(c)) {
          return false;
        }
      }
    } else if (item.typeOfContent() == ContentType.Spot) {
      return isRead(item.getId(), item.getDate());
    }

    return true;
  }

  public boolean isRead(String id, String date) {
    Map<String, String> states = getReadStates();

    if (!states.containsKey(id)) {
      return false;
    }

    // An item is read only when its stored date equals the date passed in. If the item's date
    // later changes, the entry no longer matches and the item becomes unread again.
    return states.get(id).equals(date);
  }

  public void markRead(String id, String date) {
    HashMap<String, String> states = getReadStates();
    // The cached map is changed in place, then the whole map is saved again as JSON.
    states.put(id, date);
    setReadStates(states);
  }

  public void removeUser(User user) {
    List<User> users = getUsers();
    // contains and remove compare users by User.equals, and only the first equal entry is removed.
    if (users != null && users.contains(user)) {
      users.remove(user);
      setUsers(users);
    }
  }
}
