package de.weldetia.dsbmobile.ui.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import de.weldetia.dsbmobile.databinding.ToolbarBinding;
import de.weldetia.dsbmobile.ui.fragments.AboutFragment;
import de.weldetia.ihk.R;

/**
 * Hosts AboutFragment below the toolbar from activity_about.
 */
public class AboutActivity extends BaseActivity {

    private ToolbarBinding binding;

    private void setupToolbar(){
        setSupportActionBar(binding.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    private void initUi() {
        // Goes through BaseActivity.updateTitle, which does nothing while getSupportActionBar() is
        // null or the title is unchanged, so the toolbar is installed first.
        setupToolbar();
        setTitle(getAboutTitle());
    }

    @Override
    public void onBackPressed() {
        // if only on fragment on back stack, exit on back pressed
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1)
            finish();
        else
            super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before initUi, which reads binding.toolbar.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about);

        initUi();

        addFragment(new AboutFragment());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow follows the same path as the back key, including finishing on the last
            // fragment.
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
