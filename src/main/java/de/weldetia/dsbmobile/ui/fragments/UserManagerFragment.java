/*
 * Lists the stored users from UserViewModel in a RecyclerView, shows an empty view when there are
 * none, and opens UserEditFragment to edit a tapped user or to create a new one. How the editor
 * opens depends on the host: a LoginActivity swaps fragments in login_frame, and a NewMainActivity
 * navigates through its navController. onCreateView inflates the binding, and onActivityCreated
 * then injects dependencies, creates the view model, sets the click handler and starts observing
 * users. When the view is destroyed, the current-user-deleted flag set by UserEditFragment decides
 * whether the host is restarted or recreated.
 */
package de.weldetia.dsbmobile.ui.fragments;

import dagger.android.support.AndroidSupportInjection;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import de.weldetia.dsbmobile.data.models.User;
import de.weldetia.dsbmobile.databinding.FragmentUsermanagerBinding;
import de.weldetia.dsbmobile.global.App;
import de.weldetia.dsbmobile.api.ApiService;
import de.weldetia.dsbmobile.viewmodel.UserViewModel;
import de.weldetia.dsbmobile.ui.activities.LoginActivity;
import de.weldetia.dsbmobile.ui.activities.NewMainActivity;
import de.weldetia.dsbmobile.ui.fragments.base.BaseFragment;
import de.weldetia.dsbmobile.adapter.UserAdapter;
import de.weldetia.ihk.R;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class UserManagerFragment extends BaseFragment {

    private final String LOG_TAG = getClass().getSimpleName();

    private FragmentUsermanagerBinding binding;
    private UserAdapter adapter;
    private UserViewModel viewModel;

    @Inject
    ApiService apiClient;

    /**
     * The layout receives this through binding.setClickHandler. As an inner class it can call the
     * fragment's getActivity and replaceFragment.
     */
    public class NewUserClickListener {
        public final View.OnClickListener clickListener =
                (v) -> {
                    openNewUserEditor(v);
                };

        private void openNewUserEditor(View v){
            // A host that is neither a LoginActivity nor a NewMainActivity ignores the click.
            if (getActivity() instanceof LoginActivity) {
                replaceFragment(UserEditFragment.newInstance(), R.id.login_frame);
            } else if (getActivity() instanceof NewMainActivity) {
                ((NewMainActivity) getActivity()).navController.navigate(R.id.action_user_edit);
            }
        }
    }

    /**
     * Only the id is used; the password and username passed by the adapter callback are ignored.
     */
    private void onUserSelected(long id, String password, String username){
        openUserEditor(id);
    }

    private void onUsersLoaded(List<User> users){
        adapter.setUsers(users);
        updateEmptyView();
    }

    private void updateEmptyView(){
        // Reads the adapter count, so it must run after setUsers for the empty view to match the
        // new list.
        boolean empty = (adapter.getItemCount() == 0);
        binding.emptyView.setVisibility((empty) ? View.VISIBLE : View.GONE );
    }

    private void setupRecyclerView(){
        ArrayList<User> list = new ArrayList<>();

        // Starts with an empty list; each observed users list replaces it through setUsers.
        adapter = new UserAdapter(list, (id, password, username) -> onUserSelected(id, password, username), this);

        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), LinearLayoutManager.VERTICAL));
        recyclerView.setHasFixedSize(true);

        // Observing with the view's lifecycle owner stops updates once the view is destroyed, so
        // the binding is not written after that.
        viewModel.getUsers().observe(getViewLifecycleOwner(), (users) -> onUsersLoaded(users));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AndroidSupportInjection.inject(this);

        // The view model must exist before setupRecyclerView observes it. binding must already be
        // assigned by onCreateView, since it is written here.
        viewModel = new ViewModelProvider(this).get(UserViewModel.class);
        binding.setClickHandler(new NewUserClickListener());

        setupRecyclerView();
    }

    @Override
    public void onCreateOptionsMenu(@Nonnull Menu menu, @Nonnull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_usermanager, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(getActivity() != null && getActivity() instanceof LoginActivity) {
            ((LoginActivity) getActivity()).setTitle(R.string.manage_users);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(getActivity() != null) {
            // Example: if the current user was deleted and two users remain, a NewMainActivity
            // host restarts and the flag resets. If no users remain, the flag stays set and only a
            // LoginActivity host is recreated.
            if (App.isCurrentUserDeleted()  && adapter.getItemCount() > 0) {
                if(getActivity() instanceof NewMainActivity) {
                    ((NewMainActivity) getActivity()).restartActivity();
                }
                App.setCurrentUserDeleted(false);
            } else if(getActivity() instanceof LoginActivity) {
                ((LoginActivity) getActivity()).recreate();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        ButterKnife.bind(this, view);
    }

    public void openUserEditor(long userId) {
        if(getActivity() instanceof LoginActivity) {
            replaceFragment(UserEditFragment.newInstanceForUser(userId), R.id.login_frame);
        } else if(getActivity() instanceof NewMainActivity) {
            ((NewMainActivity) getActivity()).navController.navigate(UserManagerFragmentDirections.Companion.actionToUserEdit(userId));
        }
    }
}
