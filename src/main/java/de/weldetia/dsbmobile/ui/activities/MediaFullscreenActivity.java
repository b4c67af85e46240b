/*
 * Full-screen media host: reads the content type from the intent extras and puts either a video
 * player fragment or a poster pager fragment into frame_container through
 * BaseActivity.replaceFragment. onCreate sets activity_fullscreen first so the container exists
 * when loadFragment runs.
 */
package de.weldetia.dsbmobile.ui.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import de.weldetia.dsbmobile.data.models.enums.ContentViewType;
import de.weldetia.dsbmobile.ui.fragments.MediaPagerFragment;
import de.weldetia.dsbmobile.ui.fragments.MediaPlayerFragment;
import de.weldetia.ihk.R;

public class MediaFullscreenActivity extends BaseActivity {

    private Fragment currentFragment;

    private void loadFragment() {
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            if (bundle.containsKey("type_key")) {
                // type_key holds a serialized ContentViewType. VIDEO reads mediaList as a single
                // string, while POSTER reads it as a parcelable list together with position.
                ContentViewType type = (ContentViewType) bundle.getSerializable("type_key");
                if (type != null)
                    switch (type) {
                        case VIDEO:
                            currentFragment = MediaPlayerFragment.newInstance(bundle.getString("mediaList"));
                            break;
                        case POSTER:
                            currentFragment = MediaPagerFragment.newInstance(bundle.getParcelableArrayList("mediaList"), bundle.getInt("position"), type);
                            break;
                    }
            }
        }

        replaceFragment(currentFragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fullscreen);

        loadFragment();
    }
}
