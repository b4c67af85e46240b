/*
 * Shared base for the app's activities: fragment placement into two containers, action bar title
 * bookkeeping, home button handling and a fading progress bar. Titles set through setTitle or
 * setActionBarTitle end up in updateTitle, which pushes the outgoing action bar title onto
 * titleHistory before showing the new one. currentTitle and titleHistory are the state subclasses
 * share with it. addFragment stacks fragments in frame_container_outer with a back stack entry,
 * while replaceFragment swaps frame_container's content without one.
 */
package de.weldetia.dsbmobile.ui.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import de.weldetia.dsbmobile.global.App;
import de.weldetia.ihk.R;

import java.util.Stack;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Last title applied by updateTitle, used to skip a call that repeats it.
     */
    protected String currentTitle;
    /**
     * Earlier action bar titles with the most recent on top; updateTitle removes an existing copy
     * before pushing, so it keeps each title at most once.
     */
    protected Stack<String> titleHistory = new Stack<>();

    protected void addFragment(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Tagged with the fragment's simple class name, e.g. AboutFragment, and added to the back
        // stack so Back removes it again.
        ft.add(R.id.frame_container_outer, fragment, fragment.getClass().getSimpleName());
        ft.addToBackStack(null);
        ft.commit();
    }

    public String getAboutTitle() {
        // Fills the about_app string resource with the app name as its format argument.
        return getString(R.string.about_app, App.getAppName());
    }

    public void disableHomeButton() {
        if (getSupportActionBar() != null) {
            ActionBar actionBar = getSupportActionBar();
            actionBar.setHomeButtonEnabled(false);
            actionBar.hide();
        }
    }

    protected void replaceFragment(Fragment fragment) {
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        // No back stack entry here, so Back does not undo the replacement.
        t.replace(R.id.frame_container, fragment);
        t.commit();
    }

    @Override
    public void setTitle(int titleId) {
        // The platform's setTitle(int) resolves the text and calls setTitle(CharSequence), so
        // resource ids also reach updateTitle.
        super.setTitle(titleId);
    }

    @Override
    public void setTitle(CharSequence title) {
        setActionBarTitle(title.toString());
    }

    public void setActionBarTitle(String title) {
        updateTitle(title, false);
    }

    public void updateTitle(String title, boolean isBack) {
        // Returns early without an action bar, for a null or already current title, or while the
        // bar has no title yet; e.g. calling with "Home" while currentTitle is "Home" changes
        // nothing.
        if (getSupportActionBar() == null || title == null || title.equals(currentTitle) || getSupportActionBar().getTitle() == null)
            return;
        // Back navigation passes isBack true so the title being left is not pushed again.
        if (!isBack) {
            String latest = getSupportActionBar().getTitle().toString();
            // Example: history [A, B] with B on top, bar showing A, new title C: A is removed and
            // pushed again, giving [B, A], and the bar shows C.
            if (titleHistory.contains(latest)) titleHistory.remove(latest);
            titleHistory.push(latest);
        }
        currentTitle = title;
        getSupportActionBar().setTitle(title);
    }

    public void showBackButton(int resId) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
            // Sets the title by resource id directly, so currentTitle and titleHistory are not
            // updated.
            getSupportActionBar().setTitle(resId);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp);
        }
    }

    protected void fadeProgress(final boolean show, final ProgressBar progressBar) {
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        // Visibility is set before the fade starts, and the end listener sets it again to match
        // show.
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        progressBar.animate().setDuration(shortAnimTime).alpha(
                show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }
}
