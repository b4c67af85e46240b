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
import com.google.firebase.iid.a;

import de.weldetia.dsbmobile.global.App;
import de.weldetia.dsbmobile.storage.SettingsStore;
import de.weldetia.dsbmobile.database.dao.UserManager;
import de.weldetia.dsbmobile.ui.activities.NewMainActivity;
import de.weldetia.dsbmobile.util.CacheUtils;
import de.weldetia.ihk.R;

/**
 * Fragment that shows the settings of the current app
 */
public class SettingsFragment extends PreferenceFragmentCompat {

    /**
     * The version text is filled in only when z() is non-null. The click handler is set either
     * way.
     */
    private void setupAboutPreference() {
        Preference about = f("about");
        about.B0(false);
        if (z() != null) {
            about.K0(getString(R.string.about_app, App.getVersionName()));
        }
        about.F0(this::openAboutScreen);
    }

    /**
     * The dev group and the push_token entry get the same two calls with false. push_token still
     * gets a handler that copies the messaging token.
     */
    private void setupDevPreferences() {
        PreferenceGroup dev = (PreferenceGroup) f("dev");
        dev.L0(false);
        dev.B0(false);

        Preference pushToken = f("push_token");
        pushToken.L0(false);
        pushToken.B0(false);
        pushToken.F0(this::fetchPushToken);
    }

    private void setupDataPreferences() {
        Preference clear = f("clear_cache");
        clear.B0(false);
        clear.F0(this::onClearCacheClick);

        Preference reset = f("reset");
        reset.B0(false);
        reset.F0(this::onResetClick);
        reset.B0(false);
    }

    private void hideUnreadPreference(){
        Preference pUnread = f("notifications_unread");
        pUnread.B0(false);
    }

    /**
     * The cache is cleared only from the positive button. The negative button just cancels the
     * dialog.
     */
    private void showClearCacheDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(z());
        dialogBuilder.setTitle(U().getString(R.string.clear_cache))
                      .setMessage(U().getString(R.string.clear_cache_question))
                      .setPositiveButton(U().getString(R.string.ok),
                                         (dialogInterface, i) -> clearCache(dialogInterface, i))
                      .setNegativeButton(U().getString(R.string.close),
                                         (dialogInterface, i) -> dialogInterface.cancel());
        dialogBuilder.show();
    }

    /**
     * App data is reset only from the positive button. The negative button just cancels the
     * dialog.
     */
    private void showResetDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(z());
        dialogBuilder.setTitle(U().getString(R.string.reset_appdata))
                      .setMessage(U().getString(R.string.reset_appdata_message))
                      .setPositiveButton(U().getString(R.string.reset),
                                         (dialogInterface, i) -> resetAppData(dialogInterface, i))
                      .setNegativeButton(U().getString(R.string.close),
                                         (dialogInterface, i) -> dialogInterface.cancel());
        dialogBuilder.show();
    }

    /**
     * Casts z() without a check, so this must run only while the host is a NewMainActivity.
     */
    private boolean openAboutScreen(Preference preference) {
        ((NewMainActivity) z()).navController.n(R.id.aboutActivity);
        return true;
    }

    /**
     * Nothing is copied and no toast shows when G() is null or the clipboard service is
     * unavailable.
     */
    private void copyToClipboard(a instanceIdResult) {
        String token = instanceIdResult.a();
        if (G() != null) {
            ClipboardManager clipboard = (ClipboardManager) G().getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                ClipData clip = ClipData.newPlainText("Text", token);
                clipboard.setPrimaryClip(clip);

                Toast.makeText(G(), "copied to clipboard", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Returns true straight away. Copying happens in copyToClipboard once the result is delivered
     * to the listener.
     */
    private boolean fetchPushToken(Preference preference) {
        FirebaseInstanceId.b().c().d(this::copyToClipboard);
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
            CacheUtils.clearCache(z());
    }

    private void resetAppData(DialogInterface dialog, int which) {
        CacheUtils.resetAppData(z());
    }


    @Override
    public void B0(Bundle savedInstanceState) {
        super.B0(savedInstanceState);
        H1(true);

        UserManager.getInstance();

        if(z() != null) {
            SettingsStore.getInstance().getUser();
        }
    }

    @Override
    public View F0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = super.F0(inflater, container, savedInstanceState);
        view.setBackgroundColor(U().getColor(R.color.colorBackground));
        return view;
    }

    @Override
    public void T0(Menu menu) {
        // Empties the menu passed in, so this screen shows no menu items.
        menu.clear();
    }

    @Override
    public void a2(Bundle savedInstanceState, String rootKey) {
        // The XML must be loaded before the setup helpers run. They look entries up by key and
        // call methods on the result without a null check.
        S1(R.xml.preferences);
        hideUnreadPreference();
        setupAboutPreference();
        setupDevPreferences();
        setupDataPreferences();
    }
}
