/*
 * Shows User records in a RecyclerView in one of two row layouts chosen by layoutStyle. Style 0
 * uses a compact white-text row that highlights the user stored in SettingsStore and hides the
 * menu button. Any other style uses a full row whose popup menu can log in, edit or delete the
 * user. Tapping a row either passes the user's id, password and username to the FileCallback or,
 * while multiSelect is set, toggles the user in a selection list that all holders share. Each
 * holder's bind stores the user and its id text, which every later click and menu handler reads.
 */
package de.weldetia.dsbmobile.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import de.weldetia.dsbmobile.storage.SettingsStore;
import de.weldetia.dsbmobile.database.dao.UserManager;
import de.weldetia.dsbmobile.data.models.User;
import de.weldetia.dsbmobile.databinding.ListItemBinding;
import de.weldetia.dsbmobile.databinding.UserRowBinding;
import de.weldetia.dsbmobile.ui.fragments.UserManagerFragment;
import de.weldetia.dsbmobile.util.callbacks.FileCallback;
import de.weldetia.ihk.R;

import java.util.ArrayList;
import java.util.List;

public class UserAdapter extends RecyclerView.Adapter<UserAdapter.UserViewHolder> {
    /**
     * Receives the parsed id, the password and the username whenever a row tap or the login menu
     * action logs a user in.
     */
    private final FileCallback loginHandler;
    /**
     * Fixed per adapter, so every holder uses the same layout: 0 means the compact row, and any
     * other value means the full row with a menu.
     */
    private final int layoutStyle;

    /**
     * Read by position in onBindViewHolder and getItemCount; the list passed in is kept as is, not
     * copied.
     */
    private List<User> users;
    /**
     * Holders add and remove users here on taps in multi-select mode, and bind removes each bound
     * user from it while multi-select is off.
     */
    private final List<User> selectedUsers = new ArrayList<>();

    /**
     * Set only by the three-argument constructor; while it is null the edit menu action does
     * nothing.
     */
    private UserManagerFragment managerFragment;

    private boolean multiSelect = false;


    public UserAdapter(List<User> users,
                       int layoutStyle,
                       FileCallback loginHandler) {
        this.users = users;
        this.loginHandler = loginHandler;

        this.layoutStyle = layoutStyle;
    }

    /**
     * Fixes layoutStyle to 1, so rows get the full layout with the popup menu, and keeps the
     * fragment for the edit action.
     */
    public UserAdapter(List<User> users, FileCallback loginHandler, UserManagerFragment managerFragment) {
        this(users, 1, loginHandler);
        this.managerFragment = managerFragment;
    }


    /**
     * Removes the user through the UserManager singleton only; this method neither changes users
     * nor notifies the adapter.
     */
    private void deleteUser(User user) {
        UserManager.getInstance().removeUser(user);
    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, int position) {
        holder.bind(users.get(position));
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The two constructor overloads map each binding's differently named views onto the same
        // holder fields, so the rest of the holder ignores which layout was inflated.
        if (layoutStyle == 0) {
            return new UserViewHolder((UserRowBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_user_small, parent, false));
        } else {
            return new UserViewHolder((ListItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_user, parent, false));
        }
    }

    public void setUsers(List<User> users) {
        this.users = users;
        // No diff is computed, so every visible row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    class UserViewHolder extends RecyclerView.ViewHolder {

        TextView idView, nameView;
        ViewGroup container;
        ImageView selectedIcon, menuButton;
        private User user;
        private String userIdText;

        UserViewHolder(ListItemBinding binding) {
            super(binding.getRoot());
            idView = binding.title;
            nameView = binding.label;
            container = binding.container;
            selectedIcon = binding.badge;
            menuButton = binding.icon;
        }

        UserViewHolder(UserRowBinding binding) {
            super(binding.getRoot());
            idView = binding.userId;
            nameView = binding.userName;
            container = binding.rootLayout;
            selectedIcon = binding.selectionIndicator;
            menuButton = binding.menuButton;
        }


        /**
         * Parses userIdText, which bindTexts sets, back into a long, so this relies on bind having
         * run for this holder.
         */
        private void onItemClick() {
            if (multiSelect) {
                toggleSelection();
            } else {
                loginHandler.onFileReady(Long.parseLong(userIdText), user.getPassword(), user.getUsername());
            }
        }

        private void removeFromSelection() {
            selectedUsers.remove(user);
        }

        private void onClick(View view) {
            onItemClick();
        }

        /**
         * Each action acts on the user bound most recently; the method returns false for every
         * item.
         */
        private boolean handleMenuItem(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.menu_action_login:
                    loginHandler.onFileReady(Long.parseLong(userIdText), user.getPassword(), user.getUsername());
                    break;
                case R.id.menu_action_edit:
                    if (managerFragment != null) managerFragment.openUserEditor(user.getId());
                    break;
                case R.id.menu_action_delete:
                    deleteUser(user);
                    break;
            }
            return false;
        }

        private void showPopupMenu(View view) {
            PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
            popupMenu.getMenuInflater().inflate(R.menu.menu_actions_edit, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(this::handleMenuItem);
            popupMenu.show();
        }

        private void toggleSelection() {
            if (selectedUsers.contains(user)) removeFromSelection();
            else selectedUsers.add(user);
        }

        /**
         * Falls back to the id when the username is null or empty, e.g. id 42 with an empty name
         * shows "42" in both views.
         */
        private void bindTexts() {
            if (layoutStyle == 0) {
                idView.setTextColor(Color.WHITE);
                nameView.setTextColor(Color.WHITE);
            }
            userIdText = String.valueOf(user.getId());
            String username = user.getUsername();
            if (username == null || username.isEmpty()) username = String.valueOf(user.getId());

            idView.setText(userIdText);
            nameView.setText(username);
        }

        /**
         * A compact row counts as selected when equalsId matches it against SettingsStore's
         * current user; with no stored user, no row is selected.
         */
        private void updateSelectedState() {
            if (layoutStyle == 0) {
                User selectedUser = SettingsStore.getInstance().getUser();

                boolean selected = selectedUser != null && user.equalsId(selectedUser);
                container.setSelected(selected);
                selectedIcon.setSelected(selected);
            }
        }

        private void setClickListeners() {
            container.setOnClickListener(this::onClick);
        }

        private void setupMenuButton() {
            if (layoutStyle == 0) {
                menuButton.setVisibility(View.GONE);
            } else {
                menuButton.setOnClickListener(this::showPopupMenu);
            }
        }

        /**
         * bindTexts runs first because it sets userIdText, which the click handlers parse.
         */
        void bind(User user) {
            this.user = user;

            bindTexts();
            setupMenuButton();
            // Outside multi-select mode this drops the freshly bound user from the shared
            // selection.
            if (!multiSelect) removeFromSelection();
            updateSelectedState();
            setClickListeners();
        }
    }
}
