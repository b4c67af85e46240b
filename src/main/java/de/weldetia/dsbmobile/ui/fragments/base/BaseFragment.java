/*
 * A base Fragment that passes its arguments to subclasses once at creation and decides whether an
 * options menu is built and where it comes from. A subclass opts in to a menu by overriding
 * showsMenu. The menu then comes from MenuFragment.inflateMenu if the subclass implements that
 * interface, and otherwise from the resource returned by getMenuResId.
 */
package de.weldetia.dsbmobile.ui.fragments.base;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import javax.annotation.Nonnull;

public abstract class BaseFragment extends Fragment {

    @Deprecated
    protected void replaceFragment(Fragment fragment, int containerId) {
        // Does nothing when there is no fragment manager. The new fragment is added on top of
        // whatever the container holds rather than replacing it, and the step goes on the back
        // stack so that Back removes it again.
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(containerId, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    protected int getMenuResId() {
        // -1 means no menu resource, and onCreateOptionsMenu skips inflation in that case.
        return -1;
    }

    public void hideKeyboard() {
        Context context = getContext();
        // Returns without doing anything when the fragment has no view or is not attached to a
        // context.
        if (getView() == null || context == null) {
            return;
        }
        View rootView = getView().getRootView();
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(rootView.getWindowToken(), 0);
    }

    protected void onArgumentsAvailable(@Nonnull Bundle bundle) {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setHasOptionsMenu(showsMenu());
        // The hook runs only when getArguments() is non-null, which keeps the @Nonnull contract of
        // onArgumentsAvailable.
        if (getArguments() != null) {
            onArgumentsAvailable(getArguments());
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        if (showsMenu()) {
            if (this instanceof MenuFragment) {
                ((MenuFragment) this).inflateMenu(menu, menuInflater);
            } else if (getMenuResId() != -1) {
                menuInflater.inflate(getMenuResId(), menu);
            }
        }
    }

    protected boolean showsMenu() {
        return false;
    }
}
