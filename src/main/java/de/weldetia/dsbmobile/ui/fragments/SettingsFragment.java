/*
 * Builds the top-level settings screen from R.xml.preferences and connects its items to actions.
 * onCreatePreferences loads the XML, then four setup methods look items up by key and attach click
 * handlers. Their findPreference results are used without null checks, so every key they name must
 * exist in the XML. The about item navigates to the about screen, the push-token item fetches the
 * Firebase instance token and copies it to the clipboard, and the cache and reset items ask for
 * confirmation in a dialog before calling CacheUtils. The options menu is emptied while this
 * screen shows.
 */
package de.weldetia.dsbmobile.ui.fragments;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import de.weldetia.dsbmobile.global.App;
import de.weldetia.dsbmobile.ui.activities.NewMainActivity;
import de.weldetia.dsbmobile.util.CacheUtils;
import de.weldetia.ihk.R;

/**
 * Fragment that shows the settings of the current app
 */
public class SettingsFragment extends PreferenceFragmentCompat {

    /**
     * The version text is filled in only when getActivity() is non-null. The click handler is set either
     * way.
     */
    private void setupAboutPreference() {
        Preference about = findPreference("about");
        // Drops the empty space reserved for an icon so the title starts at the left edge; each
        // setup method does the same for its items.
        about.setIconSpaceReserved(false);
        if (getActivity() != null) {
            about.setSummary(getString(R.string.about_app, App.getVersionName()));
        }
        // Each click handler returns true, which marks the click as handled.
        about.setOnPreferenceClickListener(this::openAboutScreen);
    }

    private void setupDevPreferences() {
        // The group and the push-token item are both hidden when the screen is built, so the token
        // copy can run only after they are made visible again.
        PreferenceGroup dev = findPreference("dev");
        dev.setVisible(false);
        dev.setIconSpaceReserved(false);

        Preference pushToken = findPreference("push_token");
        pushToken.setVisible(false);
        pushToken.setIconSpaceReserved(false);
        pushToken.setOnPreferenceClickListener(this::fetchPushToken);
    }

    private void setupDataPreferences() {
        // Neither data action changes anything on click; the CacheUtils call runs only from the
        // positive button of the confirmation dialog.
        Preference clear = findPreference("clear_cache");
        clear.setIconSpaceReserved(false);
        clear.setOnPreferenceClickListener(this::onClearCacheClick);

        Preference reset = findPreference("reset");
        reset.setIconSpaceReserved(false);
        reset.setOnPreferenceClickListener(this::onResetClick);
    }

    private void setupUnreadPreference(){
        Preference pUnread = findPreference("notifications_unread");
        pUnread.setIconSpaceReserved(false);
    }

    /**
     * The positive button clears the cache through clearCache; the negative button only cancels
     * the dialog and leaves the data untouched.
     */
    private void showClearCacheDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setTitle(getResources().getString(R.string.clear_cache))
                      .setMessage(getResources().getString(R.string.clear_cache_question))
                      .setPositiveButton(getResources().getString(R.string.ok),
                                         (dialogInterface, i) -> clearCache(dialogInterface, i))
                      .setNegativeButton(getResources().getString(R.string.close),
                                         (dialogInterface, i) -> dialogInterface.cancel());
        dialogBuilder.show();
    }

    /**
     * Built the same way as the clear-cache dialog, but its positive button calls
     * CacheUtils.clearAppData.
     */
    private void showResetDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setTitle(getResources().getString(R.string.reset_appdata))
                      .setMessage(getResources().getString(R.string.reset_appdata_message))
                      .setPositiveButton(getResources().getString(R.string.reset),
                                         (dialogInterface, i) -> resetAppData(dialogInterface, i))
                      .setNegativeButton(getResources().getString(R.string.close),
                                         (dialogInterface, i) -> dialogInterface.cancel());
        dialogBuilder.show();
    }

    /**
     * Casts getActivity() without a check, so this must run only while the host is a NewMainActivity.
     */
    private boolean openAboutScreen(Preference preference) {
        ((NewMainActivity) getActivity()).navController.navigate(R.id.aboutActivity);
        return true;
    }

    /**
     * Nothing is copied and no toast shows when getContext() is null or the clipboard service is
     * unavailable.
     */
    private void copyToClipboard(InstanceIdResult instanceIdResult) {
        String token = instanceIdResult.getToken();
        if (getContext() != null) {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                // "Text" is only the clip's label; the token is the clip's content.
                ClipData clip = ClipData.newPlainText("Text", token);
                clipboard.setPrimaryClip(clip);

                Toast.makeText(getContext(), "copied to clipboard", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private boolean fetchPushToken(Preference preference) {
        // The token arrives asynchronously. Only a success listener is attached, so a failed
        // lookup leaves the clipboard unchanged and shows no message.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(this::copyToClipboard);
        return true;
    }

    private boolean onClearCacheClick(Preference preference) {
        showClearCacheDialog();
        return true;
    }

    private boolean onResetClick(Preference preference) {
        showResetDialog();
        return true;
    }

    private void clearCache(DialogInterface dialog, int which) {
            // The dialog and the button index are unused; getActivity() supplies the context for
            // CacheUtils.
            CacheUtils.clearCache(getActivity());
    }

    private void resetAppData(DialogInterface dialog, int which) {
        CacheUtils.clearAppData(getActivity());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onPrepareOptionsMenu to run, and that method clears the menu so the host's
        // items do not show on this screen.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = super.onCreateView(inflater, container, savedInstanceState);
        view.setBackgroundColor(getResources().getColor(R.color.colorBackground));
        return view;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        menu.clear();
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // The XML must be loaded first because every setup method looks its items up by key; the
        // setup methods are independent, so their order among themselves does not matter.
        addPreferencesFromResource(R.xml.preferences);
        setupUnreadPreference();
        setupAboutPreference();
        setupDevPreferences();
        setupDataPreferences();
    }
}
