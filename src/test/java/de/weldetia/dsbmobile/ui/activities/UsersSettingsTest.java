/*
 * Walks the main screen's user editor, user manager and settings screens through its navigation
 * controller. Before each test, the user is logged in as 1001 against the stub. Helpers find the
 * fragment currently shown in the nav host, type into its fields and fire options-menu items on
 * the activity. They idle the main looper so navigation and clicks settle before the next step.
 * Results are read back from UserManager, SettingsStore, the views and the cache folder.
 */
package de.weldetia.dsbmobile.ui.activities;

import static de.weldetia.dsbmobile.StubBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import de.weldetia.dsbmobile.StubBackend;
import de.weldetia.dsbmobile.data.models.enums.ContentViewType;
import de.weldetia.dsbmobile.database.dao.UserManager;
import de.weldetia.dsbmobile.storage.SettingsStore;
import de.weldetia.ihk.R;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The user manager, the user editor and the settings, from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class UsersSettingsTest {
  private NewMainActivity main;

  @Before
  public void loginAndOpenTheMainScreen() throws Exception {
    main = StubBackend.loginToMain("1001", "geheim");
  }

  /**
   * The nav host's primary navigation fragment is the destination on screen. It changes with every
   * navigate, so it is looked up anew each time instead of being kept.
   */
  private Fragment screen() {
    return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
        .getChildFragmentManager().getPrimaryNavigationFragment();
  }

  private void type(int field, String text) {
    ((EditText) screen().getView().findViewById(field)).setText(text);
  }

  private void menu(int item) {
    // Fires the item through the activity's options menu, the same way a tap would, and lets the
    // resulting work run.
    Shadows.shadowOf(main).getOptionsMenu().performIdentifierAction(item, 0);
    ShadowLooper.idleMainLooper();
  }

  @Test
  public void aNewUserIsVerifiedByALoginStoredAndDeleted() throws Exception {
    main.navController.navigate(R.id.user_edit);
    ShadowLooper.idleMainLooper();
    type(R.id.id_input, "1002");
    type(R.id.username_input, "Ben");
    type(R.id.password_input, "falsch");
    menu(R.id.menu_user_edit_done);
    await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
    // The refused password leaves nothing stored for the new id.
    assertNull(UserManager.getInstance().getUserById(1002));

    // Retries on the same form with the right password; the id and name typed earlier are still in
    // place.
    type(R.id.password_input, "passwort2");
    menu(R.id.menu_user_edit_done);
    // The login's callbacks come on another thread; the editor then saves the user it verified.
    await(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
    assertEquals("Ben", UserManager.getInstance().getUserById(1002).getUsername());

    // The manager lists both users; its edit entry opens the stored user, whose delete removes it.
    main.navController.navigate(R.id.action_user_manager);
    ShadowLooper.idleMainLooper();
    androidx.recyclerview.widget.RecyclerView list = screen().getView().findViewById(R.id.recycler_view);
    // Two rows: user 1001 from the login in setup and the newly added 1002.
    assertEquals(2, list.getAdapter().getItemCount());
    ((de.weldetia.dsbmobile.ui.fragments.UserManagerFragment) screen()).openUserEditor(1002);
    ShadowLooper.idleMainLooper();
    // The editor is prefilled from the stored user, which confirms it opened 1002 before the
    // delete.
    assertEquals("1002", ((EditText) screen().getView().findViewById(R.id.id_input)).getText().toString());
    menu(R.id.menu_user_delete);
    // The delete completes asynchronously.
    await(() -> UserManager.getInstance().getUserById(1002) == null);
  }

  @Test
  public void anEmptyIdIsRefusedByTheEditor() {
    main.navController.navigate(R.id.user_edit);
    ShadowLooper.idleMainLooper();
    // The id field is left empty on purpose; only the password is filled.
    type(R.id.password_input, "geheim");
    menu(R.id.menu_user_edit_done);
    // The editor uses error_fieldisrequired, a different resource from the login screen's
    // error_field_required.
    assertEquals(main.getString(R.string.error_fieldisrequired),
        String.valueOf(((EditText) screen().getView().findViewById(R.id.id_input)).getError()));
  }

  @Test
  public void anUnreadSwitchTurnedOffHidesTheMarker() {
    // The unread marker for plans starts enabled, so the click below is what turns it off.
    assertTrue(SettingsStore.getInstance().isUnreadNotificationEnabled(ContentViewType.PLANS));
    main.navController.navigate(R.id.action_settings);
    ShadowLooper.idleMainLooper();
    ((PreferenceFragmentCompat) screen()).findPreference("notifications_unread").performClick();
    ShadowLooper.idleMainLooper();
    SwitchPreferenceCompat plans = ((PreferenceFragmentCompat) screen()).findPreference("unread_plans");
    plans.performClick();
    assertFalse(SettingsStore.getInstance().isUnreadNotificationEnabled(ContentViewType.PLANS));
  }

  @Test
  public void clearCacheEmptiesTheCacheFolder() throws Exception {
    // The file sits directly in the activity's cache folder, the folder the clear is expected to
    // empty.
    File cached = new File(main.getCacheDir(), "bild.png");
    assertTrue(cached.createNewFile());
    main.navController.navigate(R.id.action_settings);
    ShadowLooper.idleMainLooper();
    ((PreferenceFragmentCompat) screen()).findPreference("clear_cache").performClick();
    // The confirmation is a framework AlertDialog, so its positive button is taken from that
    // class.
    android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
    assertNotNull(dialog);
    dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    ShadowLooper.idleMainLooper();
    assertFalse(cached.exists());
  }
}
