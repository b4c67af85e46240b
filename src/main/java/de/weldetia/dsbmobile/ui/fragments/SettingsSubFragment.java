package de.weldetia.dsbmobile.ui.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import de.weldetia.ihk.R;

/**
 * Fragment that shows a subsettings according to the given preference_root
 */
public class SettingsSubFragment extends PreferenceFragmentCompat  {

    private static final String LOG_TAG = SettingsSubFragment.class.getName();

    /**
     * A key with no entry under the current root is skipped, so absent keys are allowed.
     */
    private void hideIconSpace(Preference pref){
        if(pref != null){
            pref.setIconSpaceReserved(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if(bundle != null) {
            SettingsSubFragmentArgs args = SettingsSubFragmentArgs.fromBundle(bundle);
            // hands the root key of the sub screen to the preference fragment
            bundle.putString("androidx.preference.PreferenceFragmentCompat.PREFERENCE_ROOT", args.getPreferenceRoot());
        }
        // The root key must already be in the arguments when this runs, so that onCreatePreferences
        // receives it as rootKey.
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        view.setBackgroundColor(getResources().getColor(R.color.colorBackground));
        return view;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setHasOptionsMenu(true);
        setPreferencesFromResource(R.xml.preferences, rootKey);

        hideIconSpace(findPreference("unread_posters"));
        hideIconSpace(findPreference("unread_plans"));
        hideIconSpace(findPreference("unread_news"));
        hideIconSpace(findPreference("unread_ihk"));

        Log.d(LOG_TAG, "onCreatePreferences of the sub screen " + rootKey);

    }
}
