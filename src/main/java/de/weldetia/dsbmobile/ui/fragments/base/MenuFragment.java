/*
 * Gives fragments a shared toolbar menu with a search field and a sort dialog. BaseFragment calls
 * the default inflateMenu when the fragment shows a menu, and it delegates to MenuHelper.
 * MenuHelper inflates the toolbar menu, then wires up or hides the search and sort items according
 * to isSearchable and isSortable, both true by default. Typed queries go to onSearchQueryChanged.
 * When the sort dialog reports changed settings, the adapter from getListAdapter reloads its
 * items.
 */
package de.weldetia.dsbmobile.ui.fragments.base;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentManager;

import de.weldetia.dsbmobile.data.models.enums.ContentViewType;
import de.weldetia.dsbmobile.adapters.base.sorted.SortedBaseAdapter;
import de.weldetia.dsbmobile.ui.dialog.SortModeDialogFragment;
import de.weldetia.dsbmobile.ui.dialog.SortModeUIModel;
import de.weldetia.ihk.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public interface MenuFragment {

    final class MenuHelper {
        public static boolean isSearchEnabledByDefault(MenuFragment menuFragment) {
            return true;
        }

        public static boolean isSortEnabledByDefault(MenuFragment menuFragment) {
            return true;
        }

        public static void inflateMenu(final MenuFragment menuFragment, Menu menu, MenuInflater inflater) {
            Intrinsics.checkNotNullParameter(menu, "menu");
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            // The menu is cleared first so that the toolbar menu replaces any items already
            // present instead of being appended to them.
            menu.clear();
            inflater.inflate(R.menu.toolbar_menu, menu);
            MenuItem searchItem = menu.findItem(R.id.action_search);
            View actionView;
            if (searchItem != null) {
                actionView = searchItem.getActionView();
            } else {
                actionView = null;
            }
            // The action view is kept only if it is a SearchView. Otherwise searchView is null and
            // all search wiring is skipped.
            SearchView searchView = (SearchView) (!(actionView instanceof SearchView) ? null : actionView);
            if (menuFragment.isSearchable()) {
                if (searchView != null) {
                    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                        @Override
                        public boolean onQueryTextChange(String query) {
                            // A null query is passed on as an empty string, so
                            // onSearchQueryChanged never receives null from this listener.
                            // Returning false leaves the default handling in place.
                            menuFragment.onSearchQueryChanged(query == null ? "" : query);
                            return false;
                        }

                        @Override
                        public boolean onQueryTextSubmit(String query) {
                            // Submitting is not handled here; queries reach the fragment only
                            // through onQueryTextChange.
                            return false;
                        }
                    });
                    // Keeping the field expanded shows the text box straight away instead of an
                    // icon that must be tapped first.
                    searchView.setIconifiedByDefault(false);
                    // Remove the magnifier icon shown inside the expanded search field
                    ((ImageView) searchView.findViewById(R.id.search_mag_icon)).setImageDrawable(null);
                    searchView.setQueryHint(searchView.getContext().getString(R.string.search));
                }
            } else if (searchItem != null) {
                // With search turned off the item is hidden. If the menu has no search item at
                // all, nothing happens.
                searchItem.setVisible(false);
            }
            MenuItem sortItem = menu.findItem(R.id.action_content_sort);
            // Unlike the search item, the sort item is used without a null check, so the toolbar
            // menu must contain action_content_sort.
            if (menuFragment.isSortable()) {
                sortItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public final boolean onMenuItemClick(MenuItem item) {
                        // The dialog is created for the fragment's content view type, and its
                        // dismiss listener decides whether the list needs reloading.
                        SortModeDialogFragment dialog = SortModeDialogFragment.Companion.newInstance(menuFragment.getContentViewType());
                        dialog.setDismissListener(new Function1<SortModeUIModel, Unit>() {
                            @Override
                            public Unit invoke(SortModeUIModel selection) {
                                Intrinsics.checkNotNullParameter(selection, "it");
                                // Re-sort the list only when the sort settings actually changed
                                if (selection.isSortChanged() || selection.isDisplayChanged()) {
                                    menuFragment.getListAdapter().reloadItems();
                                }
                                return Unit.INSTANCE;
                            }
                        });
                        // Returning true marks the click as handled.
                        dialog.show(menuFragment.getFragmentManager(), dialog.getTag());
                        return true;
                    }
                });
            } else {
                Intrinsics.checkNotNullExpressionValue(sortItem, "sortItem");
                sortItem.setVisible(false);
            }
        }
    }

    ContentViewType getContentViewType();

    FragmentManager getFragmentManager();

    SortedBaseAdapter<?, ?> getListAdapter();

    default void inflateMenu(Menu menu, MenuInflater menuInflater) {
        MenuHelper.inflateMenu(this, menu, menuInflater);
    }

    default boolean isSearchable() {
        return MenuHelper.isSearchEnabledByDefault(this);
    }

    default boolean isSortable() {
        return MenuHelper.isSortEnabledByDefault(this);
    }

    void onSearchQueryChanged(String s);
}
