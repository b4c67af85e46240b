/*
 * Login screen: checks a numeric id and a password, runs a LoginTask with the injected ApiService,
 * and on success refreshes data and opens NewMainActivity as a fresh task. onCreate injects
 * dependencies, restores a user named in the intent extras and binds LoginViewModel, whose
 * observable fields and click listeners drive the layout. onResume hides the action bar and may
 * log in the last stored user. loginTask is the shared guard: attemptLogin does nothing while it
 * is set, and the completion and failure paths clear it. This activity is handed to every
 * LoginTask, and its RefreshCallbacks methods move the follow-up work onto the UI thread.
 */
package de.weldetia.dsbmobile.ui.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import de.weldetia.dsbmobile.BR;
import de.weldetia.dsbmobile.data.models.User;
import de.weldetia.dsbmobile.databinding.LoginBinding;
import de.weldetia.dsbmobile.global.App;
import de.weldetia.dsbmobile.util.callbacks.RefreshCallbacks;
import de.weldetia.dsbmobile.storage.SettingsStore;
import de.weldetia.dsbmobile.api.ApiService;
import de.weldetia.dsbmobile.repository.DataRepository;
import de.weldetia.dsbmobile.viewmodel.UserViewModel;
import de.weldetia.dsbmobile.util.KeyboardUtils;
import de.weldetia.dsbmobile.util.login.LoginTask;
import de.weldetia.ihk.R;

import javax.inject.Inject;

public class LoginActivity extends BaseActivity implements RefreshCallbacks, HasAndroidInjector {

    /**
     * Filled by AndroidInjection.inject in onCreate or by LoginActivityInjector, which is why
     * these fields are package-private.
     */
    @Inject
    ApiService apiClient;
    @Inject
    DataRepository dataRepository;

    /**
     * Returned from androidInjector() so objects hosted by this activity can be injected through
     * it.
     */
    @Inject
    DispatchingAndroidInjector<Object> androidInjector;

    private LoginViewModel loginViewModel;
    /**
     * Non-null while a login started by attemptLogin or loginStoredUser is pending; completeLogin
     * and onLoginTaskFailed reset it to null.
     */
    private LoginTask loginTask = null;

    private LoginBinding binding;
    private UserViewModel userViewModel;

    /**
     * Observable state for the login layout; each setter fires notifyPropertyChanged with its BR
     * id so the bound views refresh.
     */
    public static class LoginViewModel extends BaseObservable {
        private View.OnClickListener hideKeyboardClickListener;
        private View.OnClickListener demoClickListener;
        private View.OnClickListener aboutClickListener;
        private View.OnClickListener loginClickListener;
        private boolean enabled = false;
        /**
         * Username and password start empty, so a login attempted before any input fails the
         * required-field checks.
         */
        private String username = "";
        private String password = "";

        public View.OnClickListener getHideKeyboardClickListener() {
            return hideKeyboardClickListener;
        }

        public View.OnClickListener getDemoClickListener() {
            return demoClickListener;
        }

        public View.OnClickListener getAboutClickListener() {
            return aboutClickListener;
        }

        public View.OnClickListener getLoginClickListener() {
            return loginClickListener;
        }

        @Bindable
        public String getUsername() {
            return username;
        }

        @Bindable
        public String getPassword(){
            return password;
        }

        @Bindable
        public boolean isEnabled() {
            return enabled;
        }

        @Bindable
        public boolean isDisabled() {
            return !isEnabled();
        }

        @Bindable
        public boolean isLocked() {
            return !isEnabled();
        }

        public void setUsername(String username) {
            this.username = username;
            notifyPropertyChanged(BR.username);
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
            notifyPropertyChanged(BR.enabled);
        }

        public void setHideKeyboardClickListener(View.OnClickListener hideKeyboardClickListener) {
            this.hideKeyboardClickListener = hideKeyboardClickListener;
            notifyPropertyChanged(BR.hideKeyboardClickListener);
        }

        public void setDemoClickListener(View.OnClickListener demoClickListener) {
            this.demoClickListener = demoClickListener;
            notifyPropertyChanged(BR.demoClickListener);
        }

        public void setAboutClickListener(View.OnClickListener aboutClickListener) {
            this.aboutClickListener = aboutClickListener;
            notifyPropertyChanged(BR.aboutClickListener);
        }

        public void setLoginClickListener(View.OnClickListener loginClickListener) {
            this.loginClickListener = loginClickListener;
            notifyPropertyChanged(BR.loginClickListener);
        }

        public void setPassword(String password) {
            this.password = password;
            notifyPropertyChanged(BR.password);
        }

        public int getDefaultVisibility() {
            return View.GONE;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before apiClient or dataRepository are used by any login path.
        AndroidInjection.inject(this);

        // A ViewModelProvider scoped to this activity returns the same UserViewModel across
        // configuration changes.
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);

        // Applied before setContentView so the layout inflates with the login theme.
        setTheme(R.style.ThemeLogin);

        Bundle intentExtras = getIntent().getExtras();
        handleIntentExtras(savedInstanceState, intentExtras);
        // Runs before the layout exists, since restoring only touches SettingsStore.
        restoreUser(intentExtras);

        binding = DataBindingUtil.setContentView(this, R.layout.fragment_login);

        // Needs binding, so it has to follow setContentView.
        bindViewModel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
        // IME_NULL is what an Enter key press reports; returning true consumes the event so the
        // editor does not handle it as well.
        if (id == EditorInfo.IME_ACTION_DONE || id == EditorInfo.IME_NULL) {
            attemptLogin();
            return true;
        }
        return false;
    }

    private void onLoginClick(View view) {
        attemptLogin();
    }

    private void onDemoClick(View view) {
        startDemoLogin();
    }

    private void onAboutClick(View view) {
        openAboutScreen();
    }

    private void onHideKeyboardClick(View view) {
        // Hides the soft keyboard, passing loginContainer as the view to hide it from.
        KeyboardUtils.hideKeyboard(getActivity(), binding.loginContainer);
    }

    private void handleIntentExtras(Bundle savedInstanceState, Bundle intentExtras) {
    }

    /**
     * Unknown ids do nothing. A stored user without a guid logs in again with its id and password,
     * while one with a guid becomes the current user and goes straight to the main screen.
     */
    private void loginStoredUser(long userId) {
        User user = userViewModel.getUser(userId);
        if (user != null) {
            if (user.getGuid() == null) {
                loginTask = new LoginTask(user.getId(), user.getPassword(), this, apiClient);
                loginTask.execute();
            } else {
                SettingsStore.getInstance().setUser(user);
                openMainScreen();
            }
        }
    }

    private void restoreUser(Bundle intentExtras) {
        if (intentExtras != null) {
            String savedUserId = intentExtras.getString("userId");
            // The id arrives as a string; empty or the literal text null counts as absent.
            // Example: "42" loads user 42 into SettingsStore, while "null" is skipped, and
            // Long.parseLong throws on other non-numeric text.
            if (savedUserId != null && !savedUserId.isEmpty() && !savedUserId.equals("null")) {

                long userId = Long.parseLong(savedUserId);
                User user = userViewModel.getUser(userId);

                if (user != null) {
                    SettingsStore.getInstance().setUser(user);
                }
            }
        }
    }

    private void tryAutoLogin() {
        // Runs only while App reports the app as not in the foreground; onPause sets that flag to
        // false.
        if (!App.isForeground()) {
            long lastId = SettingsStore.getInstance().getLastUser();
            // -1 means there is no last user, so any current user is removed from the store and
            // the current user is cleared.
            if (lastId != -1L) {
                loginStoredUser(lastId);
            } else {
                User user = SettingsStore.getInstance().getUser();
                if (user != null) {
                    SettingsStore.getInstance().removeUser(user);
                }
                SettingsStore.getInstance().setUser(null);
            }
        }
    }

    private void setFormEnabled(boolean enabled) {
        loginViewModel.setEnabled(!enabled);
    }

    private void bindViewModel() {
        loginViewModel = new LoginViewModel();

        binding.setViewModel(loginViewModel);

        bindListeners();
    }

    private void bindListeners() {
        // The editor action listener is set on the view itself, while the click listeners go
        // through the view model for the layout binding.
        binding.inputPassword.setOnEditorActionListener(this::onEditorAction);
        loginViewModel.setLoginClickListener(this::onLoginClick);
        loginViewModel.setDemoClickListener(this::onDemoClick);
        loginViewModel.setAboutClickListener(this::onAboutClick);
        loginViewModel.setHideKeyboardClickListener(this::onHideKeyboardClick);

    }

    private void attemptLogin() {
        // A pending login blocks new attempts, so a second tap does not start another task.
        if (loginTask != null) {
            return;
        }

        // Reset errors.
        binding.inputId.setError(null);
        binding.inputPassword.setError(null);

        setFormEnabled(false);

        // Store values at the time of the login attempt.
        String username = loginViewModel.getUsername();
        String password = loginViewModel.getPassword();

        boolean cancel = false;
        // The password is checked first and the id second, so when both fail the id field
        // overwrites focusView and receives focus.
        View focusView = null;

        // Check for a valid password, if the user entered one.
        if (TextUtils.isEmpty(password)) {
            binding.inputPassword.setError(getString(R.string.error_field_required));
            focusView = binding.inputPassword;
            cancel = true;
        }

        // Check for a valid id address.
        if (TextUtils.isEmpty(username)) {
            binding.inputId.setError(getString(R.string.error_field_required));
            focusView = binding.inputId;
            cancel = true;
        } else if (!TextUtils.isDigitsOnly(username) || username.length() > 18) {
            binding.inputId.setError(getString(R.string.error_invalid_id));
            focusView = binding.inputId;
            cancel = true;
        }

        if (cancel) {
            // There was an error; don't attempt login and focus the first
            // form field with an error.
            setFormEnabled(true);
            // focusView is non-null here, because every branch that sets cancel also sets it.
            focusView.requestFocus();
        } else {
            // Show a progress spinner, and kick off a background task to
            // perform the user login attempt.
            showProgress(true);
            // Assigned before execute so the guard at the top is already in place while the task
            // runs.
            loginTask = new LoginTask(Long.parseLong(username), password, this, apiClient);
            loginTask.execute();
        }
    }


    @Override
    public void onRefresh() {
        // Switches to the UI thread because the failure path shows a dialog and changes views.
        runOnUiThread(this::onLoginTaskFailed);
    }

    @Override
    public void onLoadingChanged(boolean restoreCalled) {
        // The completion path also touches views and starts an activity, so it runs on the UI
        // thread too.
        runOnUiThread(this::completeLogin);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // forget foreground status
        App.setForeground(false);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The title goes through updateTitle before the bar is hidden; tryAutoLogin then runs on
        // every resume.
        setActionBarTitle(getString(R.string.app_name));
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        tryAutoLogin();
    }

    /**
     * Shows or hides the progress bar with a fade animation.
     */
    protected void showProgress(boolean show) {
        super.fadeProgress(show, binding.loginProgress);
    }

    private void onLoginTaskFailed() {

        showProgress(false);

        // The dialog only reports the failure; the form is re-enabled right after it is shown.
        AlertDialog ad = new AlertDialog.Builder(this)
                .setTitle(R.string.error_login)
                .setMessage(R.string.error_login_text)
                .setPositiveButton("OK", (dialog, which) -> {
                    // close dialog on click
                    dialog.cancel();
                })
                .create();
        ad.show();

        setFormEnabled(true);

        // Cleared last so a new attemptLogin is allowed again.
        loginTask = null;
    }

    private void completeLogin(){
        // sync data after first successful login
        dataRepository.refreshAll();
        // App's first-run flag is set after the refresh has been started.
        App.setFirstRun(true);
        showProgress(false);

        openMainScreen();

        loginTask = null;
    }

    private void startDemoLogin(){
        showProgress(true);

        // Uses the five-argument LoginTask with id -1L, an empty string and the demo string,
        // sharing this activity's callbacks with normal logins.
        new LoginTask(-1L, "" , getString(R.string.demo), this, apiClient).execute();
    }

    private void openAboutScreen() {
        startActivity(new Intent(getApplicationContext(), AboutActivity.class));
    }

    private void openMainScreen() {
        Intent intent = new Intent(getApplicationContext(), NewMainActivity.class);
        // CLEAR_TASK together with NEW_TASK removes the existing task, so Back from the main
        // screen does not return to login.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);

        startActivity(intent);
    }

    protected Activity getActivity() {
        return LoginActivity.this;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }
}
