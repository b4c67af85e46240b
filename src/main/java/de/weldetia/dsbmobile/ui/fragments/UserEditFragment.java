/*
 * Edits or creates a stored user: a numeric id, an optional username and a password. onCreate
 * takes the id to edit from the arguments, and onViewCreated fills the fields. Saving validates
 * the input, builds a User and runs LoginTask; its callback either shows an error or stores the
 * user and restarts a NewMainActivity host. Deleting sets awaitingUpdate and removes the user, and
 * onUsersChanged then picks the next current user or logs out. A null user field marks create
 * mode, which hides the delete item and selects the create title.
 */
package de.weldetia.dsbmobile.ui.fragments;

import dagger.android.support.AndroidSupportInjection;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputEditText;

import de.weldetia.dsbmobile.data.models.User;
import de.weldetia.dsbmobile.databinding.FragmentUsereditBinding;
import de.weldetia.dsbmobile.global.App;
import de.weldetia.dsbmobile.util.callbacks.RefreshCallbacks;
import de.weldetia.dsbmobile.storage.SettingsStore;
import de.weldetia.dsbmobile.api.ApiService;
import de.weldetia.dsbmobile.viewmodel.UserViewModel;
import de.weldetia.dsbmobile.ui.activities.BaseActivity;
import de.weldetia.dsbmobile.ui.activities.NewMainActivity;
import de.weldetia.dsbmobile.ui.fragments.base.BaseFragment;
import de.weldetia.dsbmobile.util.login.LoginTask;
import de.weldetia.ihk.R;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

/**
 * Edit Screen for a given User Entry
 */
public class UserEditFragment extends BaseFragment {

    /**
     * Assigned from the binding in onViewCreated before loadUser fills them, and null until then.
     */
    protected TextInputEditText idField;
    protected TextInputEditText passwordField;
    @Inject
    ApiService apiClient;

    private UserViewModel viewModel;
    /**
     * Stays null while a new entry is created; onViewCreated and onPrepareOptionsMenu use that
     * null to choose the create title and to hide the delete item.
     */
    private User user;
    /**
     * Only values above 0 are loaded as an existing user, so 0 means a new entry.
     */
    private long userId;
    private FragmentUsereditBinding binding;
    /**
     * Set only by deleteUser and cleared by every onUsersChanged call, so only the list update
     * that follows a delete triggers the navigation there.
     */
    private boolean awaitingUpdate = false;

    private boolean validateInput(){
        boolean valid = true;

        Editable id = idField.getText();
        Editable pw = passwordField.getText();

        if (TextUtils.isEmpty(id)){
            idField.setError(getString(R.string.error_fieldisrequired));
            valid = false;
        } else if(!TextUtils.isDigitsOnly(id) || id.length() > 18){
            // Reached for non-digits or for more than 18 characters. The limit keeps the id inside
            // a long: 999999999999999999 is below Long.MAX_VALUE, 9223372036854775807, which has
            // 19 digits, so buildUserFromInput can parse any accepted id.
            idField.setError(getString(R.string.error_invalid_id));
            valid = false;
        }

        // The password is checked even when the id has already failed, so both field errors can
        // show at once.
        if (TextUtils.isEmpty(pw)){
            passwordField.setError(getString(R.string.error_fieldisrequired));
            valid = false;
        }
        return valid;
    }

    private void save(){
        // Nothing is stored here; the user is saved only when LoginTask calls back inside
        // verifyUser.
        if (validateInput()) {
            User user = buildUserFromInput();
            verifyUser(user);
        }
    }

    private void deleteUser(){
        // Set before removeUser so that onUsersChanged acts on the list change the removal causes.
        awaitingUpdate = true;

        // Sets the flag that UserManagerFragment.onDestroyView checks when the entry is the stored
        // current user.
        if (user.equalsId(SettingsStore.getInstance().getUser())){
            App.setCurrentUserDeleted(true);
        }

        viewModel.removeUser(user);
    }

    private User buildUserFromInput(){
        // parseLong relies on validateInput having passed, which ensures a non-empty string of at
        // most 18 digits.
        long id = Long.parseLong(idField.getText().toString());

        String username = binding.usernameInput.getText().toString();
        // An empty username is stored as null, not as an empty string.
        if(username.isEmpty()){
            username = null;
        }

        String password = passwordField.getText().toString();

        return new User(id, username, password);
    }

    private void onUsersChanged(List<User> users){
        // Updates that arrive while awaitingUpdate is false are ignored, including the first value
        // delivered when observation starts.
        if(users != null && awaitingUpdate) {
            SettingsStore storage = SettingsStore.getInstance();

            // With no users left, the last-user id is set to -1 and a NewMainActivity host logs
            // out.
            if (users.isEmpty()) {
                storage.setLastUser(-1);
                if (getActivity() instanceof NewMainActivity){
                    ((NewMainActivity)getActivity()).logout();
                }
            } else {
                // Otherwise the first entry becomes the stored current user; for example, deleting
                // one of two users switches to the one that remains.
                User last = users.get(0);
                storage.setUser(last);
                storage.setLastUser(last.getId());

                if (getActivity() instanceof NewMainActivity){
                    ((NewMainActivity) getActivity()).navController.navigateUp();
                } else {
                    if(getActivity() != null){
                        getActivity().onBackPressed();
                    }
                }
            }
        }
        // Cleared even for null or ignored updates, so one delete reacts to only one list change.
        awaitingUpdate = false;
    }

    private boolean onEditorAction(TextView v, int id, KeyEvent event){
        // The Done key on the password field saves the same way as the menu's done item.
        if (id == EditorInfo.IME_ACTION_DONE) {
            save();
            return true;
        }
        return true;
    }

    private void showHintDialog(View v){
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
        builder.setTitle(R.string.hint);
        builder.setMessage(R.string.hint_login_name);
        builder.setPositiveButton(R.string.ok, (dialog, id) -> {
            dialog.dismiss();
        });

        builder.show();
    }

    private void loadUser(){
        // An id of 0 or less skips loading and leaves user null, which turns the screen into a
        // create form.
        if (userId > 0) {
            user = viewModel.getUser(this.userId);
            idField.setText(String.valueOf(user.getId()));
            binding.usernameInput.setText(user.getUsername());
            passwordField.setText(user.getPassword());
        }
    }

    /**
     * Without a "userId" key, onCreate falls back to the navigation arguments.
     */
    public static UserEditFragment newInstance(){
        Bundle args = new Bundle();

        UserEditFragment fragment = new UserEditFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * The "userId" key set here takes precedence over the navigation arguments in onCreate.
     */
    public static UserEditFragment newInstanceForUser(long userId){
        Bundle args = new Bundle();
        args.putLong("userId", userId);

        UserEditFragment fragment = new UserEditFragment();
        fragment.setArguments(args);

        return fragment;
    }

    private void verifyUser(User user) {
        // Whenever LoginTask calls onLoadingChanged, whatever its flag, the user is saved and
        // editing finishes; onRefresh only shows the error dialog and stores nothing.
        RefreshCallbacks callback = new RefreshCallbacks() {
            @Override
            public void onRefresh() {
                showLoginError();
            }

            @Override
            public void onLoadingChanged(boolean loading) {
                saveUser(user);
                finishEditing();
            }
        };

        (new LoginTask(user, false, callback, apiClient)).execute();
    }

    private void saveUser(User user){
        // An entry with the same id is removed first, so saving replaces the old entry instead of
        // adding a second one.
        User oldUser = viewModel.getUser(user.getId());

        if(oldUser != null) {
            viewModel.removeUser(oldUser);
        }

        viewModel.addUser(user);
    }

    /**
     * Casts getActivity() to BaseActivity whenever it is non-null, so every host must extend it.
     */
    private void setTitleRes(int titleRes) {
        if (getActivity() != null) {
            BaseActivity activity = (BaseActivity) getActivity();
            if (activity.getSupportActionBar() != null) {
                activity.setActionBarTitle(getString(titleRes));
            }
        }
    }

    private void showLoginError(){
        if(getActivity() != null){
            // runOnUiThread lets the login callback show this dialog from any thread. Nothing
            // shows when getActivity() is null.
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    new AlertDialog.Builder(getContext())
                            .setTitle(R.string.error_login)
                            .setMessage(R.string.error_login_text)
                            .setPositiveButton("OK", (dialog, which) -> dialog.cancel())
                            .create()
                            .show();
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The model is scoped to this fragment, and because the observer's owner is the fragment
        // rather than its view, the callback survives view recreation.
        viewModel = new ViewModelProvider(this).get(UserViewModel.class);
        viewModel.getUsers().observe(this, this::onUsersChanged);

        if(getArguments() != null) {
            if(getArguments().containsKey("userId")) {
                this.userId = getArguments().getLong("userId");
            } else {
                UserEditFragmentArgs args = UserEditFragmentArgs.fromBundle(getArguments());
                userId = args.getUserId();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // apiClient is injected here, after onCreate; verifyUser passes it to LoginTask, so saving
        // works only after this has run.
        AndroidSupportInjection.inject(this);
    }

    @Override
    public void onCreateOptionsMenu(@Nonnull Menu menu, @Nonnull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
        // The cleared menu is replaced by the edit menu, whose delete and done items are handled
        // in onOptionsItemSelected.
        inflater.inflate(R.menu.menu_user_edit, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_useredit, container, false);
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_user_delete :
                deleteUser();
                return true;
            case R.id.menu_user_edit_done:
                save();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPrepareOptionsMenu(@Nonnull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        if(user == null) {
            MenuItem delete = menu.findItem(R.id.menu_user_delete);
            delete.setVisible(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideKeyboard();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        // The fields must be assigned before loadUser writes to them, and loadUser must run before
        // setTitleRes reads user.
        idField = binding.idInput;
        passwordField = binding.passwordInput;
        loadUser();
        setTitleRes((user != null) ? R.string.edit_user : R.string.create_user);

        passwordField.setOnEditorActionListener(this::onEditorAction);
        binding.hintButton.setOnClickListener(this::showHintDialog);
    }

    public void finishEditing(){
        // Clears the first-run flag. Only a NewMainActivity host is restarted; with any other host
        // only the flag changes.
        App.setFirstRun(false);
        if (getActivity() instanceof NewMainActivity){
            ((NewMainActivity) getActivity()).restartActivity();
        }
    }
}
