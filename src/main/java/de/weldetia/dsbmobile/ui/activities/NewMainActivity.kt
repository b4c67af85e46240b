/*
 * Hosts the app's main screen. It inflates the data-bound layout, receives Dagger injections,
 * connects the bottom bar, drawer menu and toolbar to one NavController, and shows the stored
 * accounts in the drawer. Each time the activity resumes, it may re-run a LoginTask. That task's
 * loginCallback either restarts the activity once loading reports false, or shows an error dialog
 * that removes the current user and then switches to the next account or logs out. SettingsStore's
 * current user, App's auth-checked flag and the loginTask field carry state between these paths.
 * onCreate must inflate the binding before injection and navigation setup, because both read
 * binding and the lateinit drawer.
 */
package de.weldetia.dsbmobile.ui.activities

import com.kobakei.ratethisapp.RateThisApp
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActivityNavigatorExtras
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.onNavDestinationSelected
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceScreen
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import de.weldetia.dsbmobile.util.callbacks.RefreshCallbacks
import de.weldetia.dsbmobile.storage.SettingsStore
import de.weldetia.dsbmobile.api.ApiService
import de.weldetia.dsbmobile.database.dao.UserManager
import de.weldetia.dsbmobile.repository.DataRepository
import de.weldetia.dsbmobile.viewmodel.UserViewModel
import de.weldetia.dsbmobile.data.models.User
import de.weldetia.dsbmobile.databinding.MainActivityBinding
import de.weldetia.dsbmobile.global.App
import de.weldetia.dsbmobile.global.AppLifecycleCallbacks
import de.weldetia.dsbmobile.adapter.UserAdapter
import de.weldetia.dsbmobile.ui.fragments.SettingsFragmentDirections
import de.weldetia.dsbmobile.util.login.LoginTask
import de.weldetia.ihk.R
import javax.inject.Inject

class NewMainActivity : BaseActivity(), HasAndroidInjector, PreferenceFragmentCompat.OnPreferenceStartScreenCallback {

    private var adapter: UserAdapter? = null
    private var userViewModel: UserViewModel? = null

    private lateinit var binding: MainActivityBinding

    lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var drawer: DrawerLayout
    private var navView: NavigationView? = null
    private var recyclerView: RecyclerView? = null
    private var progressBar: ProgressBar? = null
    private var loginTask: LoginTask? = null
    /**
     * Both methods do their UI work inside runOnUiThread, so the callback can be invoked off the
     * main thread without touching views there.
     */
    private val loginCallback: RefreshCallbacks = object : RefreshCallbacks {
        override fun onRefresh() {
            runOnUiThread {
                setLoading(false)
                AlertDialog.Builder(this@NewMainActivity)
                        .setTitle(R.string.error_login)
                        .setMessage(R.string.error_login_text)
                        .setPositiveButton(R.string.ok) { di: DialogInterface, _: Int ->
                            val settings = SettingsStore.getInstance()
                            // Removes the failing user, then takes the first entry of the users
                            // LiveData's current value as the replacement. The !! relies on
                            // initViewModel having already run.
                            userViewModel?.removeUser(settings.user)
                            val userToSwitchTo = userViewModel!!.users.value
                            if (!userToSwitchTo.isNullOrEmpty()) {
                                val user = userToSwitchTo[0]
                                    ?: return@setPositiveButton
                                settings.user = user
                                changeAccount(user.id, user.password, user.username)
                            } else {
                                logout()
                            }
                            di.dismiss()
                        }
                        .show()
                // Cleared as soon as the dialog is shown, not when its button is pressed.
                loginTask = null
            }
        }

        // refreshAll runs on every call, whatever isLoading is. The restart happens only when
        // isLoading is false, which recreates the activity with the refreshed data.
        override fun onLoadingChanged(isLoading: Boolean) {
            dataRepository?.refreshAll()
            runOnUiThread {
                setLoading(false)
                if (!isLoading) {
                    restartActivity()
                }
            }
        }
    }

    private val TAG = NewMainActivity::class.java.simpleName

    /**
     * Other classes can read the repository, but only the injection method below assigns it.
     */
    var dataRepository: DataRepository? = null
        private set

    private var apiClient: ApiService? = null

    private var androidInjector: DispatchingAndroidInjector<Any>? = null

    /**
     * Returns null until AndroidInjection.inject in onCreate has called injectAndroidInjector.
     */
    override fun androidInjector(): AndroidInjector<Any>? = androidInjector

    /**
     * Method injection: Dagger calls these setters during AndroidInjection.inject, so apiClient
     * and dataRepository stay null before that point.
     */
    @Inject
    fun injectApiClient(apiService: ApiService) {
        apiClient = apiService
    }

    @Inject
    fun injectDataRepository(repository: DataRepository) {
        dataRepository = repository
    }

    @Inject
    fun injectAndroidInjector(androidInjector: DispatchingAndroidInjector<Any>) {
        this.androidInjector = androidInjector
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)

        // Injection runs after the layout is inflated but before onResume, which hands the
        // injected apiClient to LoginTask.
        AndroidInjection.inject(this)

        initViewModel()

        setupNavigation()

    }

    private fun initViewModel() {
        // The ViewModel is scoped to this activity, so the same instance and its users LiveData
        // survive configuration changes.
        userViewModel = ViewModelProvider(this).get(UserViewModel::class.java)

        binding.clickHandlers = NavigationClickHandlers()


        initTracking()
    }

    private fun lockDrawer() {
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    /**
     * The adapter starts with an empty list and is filled whenever the users LiveData emits.
     * Tapping an entry calls changeAccount with that user's id, password and username.
     */
    private fun setupUserList() {
        val userList = emptyList<User>().toMutableList()
        val userClickListener = ::changeAccount

        adapter = UserAdapter(userList, 0, userClickListener)
        recyclerView?.layoutManager = LinearLayoutManager(this)
        recyclerView?.adapter = adapter

        userViewModel?.users?.observe(this) { users ->
            adapter?.setUsers(users)
        }
    }

    private fun setupNavigation() {

        // These fields must be read from the binding first, because the AppBarConfiguration below
        // uses drawer and the user list uses recyclerView.
        progressBar = binding.progressBar
        navView = binding.navigationHeader.navigationView
        recyclerView = binding.navigationHeader.userList
        drawer = binding.drawerLayout

        setSupportActionBar(binding.toolbar)
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // Hides the bottom bar on the settings, settings sub-screen, user edit and user manager
        // destinations, and shows it everywhere else.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            binding.bottomNavigation.visibility = when (destination.id) {
                R.id.action_settings, R.id.action_settings_sub, R.id.action_user_edit, R.id.action_user_manager -> View.GONE
                else -> View.VISIBLE
            }
        }


        binding.bottomNavigation.setupWithNavController(navController)


        // Top-level destinations show the drawer toggle instead of an up arrow; action_ihk joins
        // the four tab destinations.
        val topLevelDestinations = mutableSetOf(R.id.action_home, R.id.action_poster, R.id.action_plans, R.id.action_news)
        topLevelDestinations.add(R.id.action_ihk)

        appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinations).apply {
            // Returning false means an up press that the graph cannot handle does nothing more.
            this@apply.setFallbackOnNavigateUpListener { false }
            this@apply.setOpenableLayout(drawer)
        }.build()

        navView?.let { NavigationUI.setupWithNavController(it, navController) }

        setupActionBarWithNavController(navController, appBarConfiguration)
        setupUserList()
    }



    private fun initTracking() {
        RateThisApp.onCreate(this)
        RateThisApp.showRateDialogIfNeeded(this)

    }

    /**
     * While loading, the drawer is locked closed, so no other account can be picked during a
     * login.
     */
    private fun setLoading(loading: Boolean) {
        super.fadeProgress(loading, progressBar)
        if (loading) lockDrawer() else unlockDrawer()
    }

    private fun unlockDrawer() {
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    /**
     * With appBarConfiguration, up on a top-level destination opens the drawer instead of popping.
     */
    override fun onSupportNavigateUp() = navController.navigateUp(appBarConfiguration)

    /**
     * A back press closes an open drawer first; only a closed drawer lets back leave the screen.
     */
    override fun onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Menu items whose id matches a destination navigate there; any other item falls back to
        // the default handling.
        return item.onNavDestinationSelected(navController) || super.onOptionsItemSelected(item)
    }

    /**
     * Keeps a restored user only when it exists and has a nonzero id. For example, a null user or
     * one with id 0 is replaced by the UserManager entry for lastUser.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        if (SettingsStore.getInstance().user != null) {
            val currentUser = SettingsStore.getInstance().user
            /* User was already fine */
            if (currentUser == null || currentUser.id != 0L) return
        }
        val user = UserManager.getInstance().getUserById(SettingsStore.getInstance().lastUser)
        SettingsStore.getInstance().user = user
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "app resumed")
        // check if we just came from background, if so check auth
        if (!App.isAuthChecked() || AppLifecycleCallbacks.isWasInBackground()) {
            Log.d(TAG, "app resumed --> check auth!")
            // The auth flag is set only when a user exists, so with no user this check repeats on
            // every resume.
            SettingsStore.getInstance().user?.let {
                loginTask = LoginTask(it, true, loginCallback, apiClient)
                loginTask?.execute()
                App.setAuthChecked(true)
            }
        }
    }

    /**
     * Navigates to the sub-settings destination, passing the preference screen's key. Returning
     * true tells the preference framework the screen change is handled, so it does no fragment
     * transaction of its own.
     */
    override fun onPreferenceStartScreen(preferenceFragmentCompat: PreferenceFragmentCompat?, preferenceScreen: PreferenceScreen): Boolean {
        Log.d(TAG, "callback called to attach the preference sub screen")
        setActionBarTitle(getString(R.string.notification_unread_title))

        val fragmentDirections = SettingsFragmentDirections.Companion

        navController.navigate(fragmentDirections.actionToSettingsSubFragment(preferenceScreen.key))
        return true
    }

    /**
     * Marks the next start as a first run and clears both the stored user and lastUser, setting
     * lastUser to -1.
     */
    fun logout() {
        // remove userprefs
        App.setFirstRun(true)
        val settings = SettingsStore.getInstance()
        settings.lastUser = -1
        settings.user = null

        // redirect to login activity
        navController.navigate(
            R.id.loginActivity,
            null,
            null,
            ActivityNavigatorExtras(flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        finish()
    }

    /**
     * Declared as an inner class so its listeners can reach binding and navController. Each
     * listener navigates first and then closes the drawer.
     */
    inner class NavigationClickHandlers {
        private fun closeDrawer() {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }

        val settingsClickListener = View.OnClickListener {
            navController.navigate(R.id.settings)
            closeDrawer()
        }

        val userEditClickListener = View.OnClickListener {
            navController.navigate(R.id.user_edit)
            closeDrawer()
        }
    }

    /**
     * Only builds the Snackbar; the caller must call show(). Gesture insets are ignored when
     * placing it at the bottom.
     */
    fun showSnackbar(messageRes: Int, @BaseTransientBottomBar.Duration duration: Int): Snackbar {
        return Snackbar.make(binding.coordinator, messageRes, duration).apply {
            setGestureInsetBottomIgnored(true)
        }
    }

    /**
     * Restarts by finishing and relaunching the same intent, with transitions set to zero on both
     * sides so the restart is not animated.
     */
    fun restartActivity() {
        finish()
        overridePendingTransition(0, 0)
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION))
        overridePendingTransition(0, 0)
    }

    /**
     * Turns loading on and stores the new task in the field, which the local variable of the same
     * name shadows. The outcome arrives later through loginCallback.
     */
    private fun changeAccount(id: Long, password: String, username: String?) {
        setLoading(true)
        val loginTask = LoginTask(id, password, username, loginCallback, apiClient)
        this.loginTask = loginTask
        loginTask.execute()
    }
}
