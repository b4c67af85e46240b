/*
 * Sets up process-wide state when the Android process starts and keeps it in static fields for the
 * rest of the app. onCreate first stores the application context, which the static helpers and the
 * legacy-user migration depend on. It then moves accounts from an old JSON file into
 * SettingsStore, registers activity callbacks, runs Dagger injection, configures the rating prompt
 * and Firebase, and watches the process lifecycle. This class never changes the static flags
 * itself: other code reads and writes them through the paired getters and setters, and they start
 * out false each time the process starts.
 */
package de.weldetia.dsbmobile.global;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.preference.PreferenceManager;

import com.google.firebase.FirebaseApp;
import com.kobakei.ratethisapp.RateThisApp;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import de.weldetia.dsbmobile.data.models.User;
import de.weldetia.dsbmobile.component.AppComponent;
import de.weldetia.dsbmobile.component.DaggerAppComponent;
import de.weldetia.dsbmobile.storage.SettingsStore;
import de.weldetia.dsbmobile.util.AppVersionInfo;
import de.weldetia.dsbmobile.util.Logger;
import de.weldetia.ihk.R;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements HasAndroidInjector so that Dagger's Android support can ask the application for an
 * injector; the value handed out is filled only once initComponent has run in onCreate.
 */
public class App extends Application implements HasAndroidInjector {
    private final static String tag = App.class.getSimpleName();


    /**
     * Null until onCreate assigns it, so getAppName and getVersionName dereference null if they
     * are called earlier.
     */
    private static Context appContext;
    private static boolean isForeground = false;
    private static boolean isFirstRun = false;
    private static boolean isCurrentUserDeleted = false;
    private static boolean isAuthChecked = false;

    // The class where we will store the user data
    private static SettingsStore settingsStore;

    public static Context getAppContext() {
        return App.appContext;
    }

    /**
     * Looks up this package's own ApplicationInfo through the PackageManager and returns its
     * label; any lookup failure is logged, and the fixed fallback string is returned instead of an
     * exception.
     */
    public static String getAppName() {
        final PackageManager pm = appContext.getPackageManager();
        ApplicationInfo ai;

        try {
            ai = pm.getApplicationInfo(appContext.getApplicationInfo().packageName, 0);
        } catch (final Exception e) {
            Log.e(tag, Log.getStackTraceString(e));
            ai = null;
        }
        return (String) (ai != null ? pm.getApplicationLabel(ai) : "unnknown");
    }

    /**
     * Get the settings store
     *
     * @return settingsStore
     */
    public static SettingsStore getSettingsStore() {
        // Stays null until migrateLegacyUsers runs during onCreate, so callers must not use it
        // before the application has been created.
        return settingsStore;
    }

    /**
     * Init the component class for dependency injection with Dagger
     */
    private void initComponent() {
        // Builds the Dagger component around this application and injects into it, which fills the
        // injector field that androidInjector returns.
        AppComponent.Builder builder = DaggerAppComponent.builder();
        builder.application(this);
        builder.build().inject(this);
    }

    public static boolean isFirstRun() {
        return isFirstRun;
    }

    public static boolean isForeground() {
        return isForeground;
    }

    public static boolean isCurrentUserDeleted() {
        return isCurrentUserDeleted;
    }

    public static boolean isAuthChecked() {
        return isAuthChecked;
    }

    public static void setAuthChecked(boolean value) {
        isAuthChecked = value;
    }

    public static String getVersionName() {
        return AppVersionInfo.getVersionName(appContext);
    }

    public static void setFirstRun(boolean value) {
        isFirstRun = value;
    }

    public static void setForeground(boolean value) {
        isForeground = value;
    }

    public static void setCurrentUserDeleted(boolean value) {
        isCurrentUserDeleted = value;
    }

    private void registerLifecycleCallbacks() {
        // AppLifecycleCallbacks sees every activity's lifecycle events; the process observer
        // registered in onCreate sets its background flag.
        registerActivityLifecycleCallbacks(new AppLifecycleCallbacks());
    }

    private void initScheduler() {
        // Passes the two fixed thresholds to the rating-prompt library's configuration.
        RateThisApp.init(new RateThisApp.Config(7, 5));
    }

    /**
     * Reads accounts from the old Users2.dsb file, a JSON array of objects with name, identifier
     * and password, and stores them in SettingsStore. For
     * [{"name":"a","identifier":5,"password":"p"}] one User(5, "a", "p") is built, made the
     * current user and saved as the only list entry, and then the file is deleted. An empty file
     * or an empty array leaves the file in place, so the check repeats on every start.
     */
    private void migrateLegacyUsers() {
        SettingsStore repo = SettingsStore.getInstance();
        // The store has to be initialised before settingsStore is taken from it and used below.
        repo.init(this);
        // With readAgain set to false, the defaults from the preferences XML are applied only if
        // they have not been applied before, so existing user settings are not overwritten.
        PreferenceManager.setDefaultValues(this, R.xml.preferences, false);
        settingsStore = SettingsStore.getInstance();
        final File oldFile = new File(appContext.getFilesDir(), "Users2.dsb");
        if (oldFile.exists()) {
            String oldFileContents;
            try {
                oldFileContents = FileUtils.readFileToString(oldFile, "UTF-8");
                if (oldFileContents != null && !oldFileContents.isEmpty()) {
                    JSONArray oldAccounts = new JSONArray(oldFileContents);
                    Logger.errorFormat("oldFile", "elements: %d", oldAccounts.length());
                    ArrayList<User> userArray = new ArrayList<>(oldAccounts.length());
                    for (int i = 0; i < oldAccounts.length(); i++) {
                        JSONObject o = oldAccounts.getJSONObject(i);
                        String name = o.getString("name");
                        long identifier = o.getLong("identifier");
                        String password = o.getString("password");
                        User user = new User(identifier, name, password);
                        userArray.add(user);
                        Logger.errorFormat("oldFile", "added user: %s %d", name, identifier);
                    }

                    if (userArray.size() > 0) {
                        // Als erstes stellen wir den aktuellen Nutzer her
                        settingsStore.setUser(userArray.get(0));
                        settingsStore.setUsers(userArray);
                        oldFile.delete();

                    }
                }

            } catch (IOException | JSONException e) {
                // A read failure, malformed JSON or an entry missing name, identifier or password
                // ends up here. The store is written only after the whole loop, so nothing has
                // been saved and the file is kept, and the migration is retried on the next start.
                Logger.errorWithException("oldFile", "exception", e);

            }

        }
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return injector;
    }

    @Inject
    DispatchingAndroidInjector<Object> injector;

    @Override
    public void onCreate() {
        super.onCreate();

        // Init the instance with the context (!!!)
        App.appContext = getApplicationContext();

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true); // Vector Drawables
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO); // lock to day mode

        // Runs right after appContext is set, because it needs that context for the file path; it
        // also assigns settingsStore.
        migrateLegacyUsers();
        registerLifecycleCallbacks();
        // init the component now
        initComponent();
        initScheduler();

        FirebaseApp.initializeApp(getAppContext());

        // ProcessLifecycleOwner reports ON_STOP once no activity of the process is started any
        // more; the observer then marks in AppLifecycleCallbacks that the app went to the
        // background.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleObserver() {

            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            public void onAppForegrounded() {

            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            public void onAppBackgrounded() {
                AppLifecycleCallbacks.setWasInBackground(true);
            }
        });
    }


}
