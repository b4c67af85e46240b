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
    private void disablePreference(Preference pref){
        if(pref != null){
            pref.B0(false);
        }
    }

    @Override
    public void B0(Bundle savedInstanceState) {
        Bundle bundle = E();
        if(bundle != null) {
            SettingsSubFragmentArgs args = SettingsSubFragmentArgs.fromBundle(bundle);
            // hands the root key of the sub screen to the preference fragment
            bundle.putString("androidx.preference.PreferenceFragmentCompat.PREFERENCE_ROOT", args.getPreferenceRoot());
        }
        // The root key must already be in the arguments when this runs, so that a2 receives it as
        // rootKey.
        super.B0(savedInstanceState);
    }

    @Override
    public View F0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.F0(inflater, container, savedInstanceState);
        view.setBackgroundColor(U().getColor(R.color.colorBackground));
        return view;
    }

    @Override
    public void a2(Bundle savedInstanceState, String rootKey) {
        H1(true);
        setPreferencesFromResource(R.xml.preferences, rootKey);

        disablePreference(f("unread_posters"));
        disablePreference(f("unread_plans"));
        disablePreference(f("unread_news"));
        disablePreference(f("unread_ihk"));

        Log.d(LOG_TAG, "onCreatePreferences of the sub screen " + rootKey);

    }
}
