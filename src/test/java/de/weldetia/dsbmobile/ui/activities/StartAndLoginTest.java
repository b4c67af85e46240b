/*
 * Exercises the login screen and the main screen's account handling against the stub backend,
 * which is started fresh before each test. Tests drive the real views by typing into the id and
 * password fields and clicking buttons. They then wait with await for the asynchronous login to
 * start an activity or show a dialog. Outcomes are read from the started intent and from the
 * current user in SettingsStore. loginToMain chains a login to a built NewMainActivity, so a test
 * can stack several stored users on the same login screen.
 */
package de.weldetia.dsbmobile.ui.activities;

import static de.weldetia.dsbmobile.StubBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import de.weldetia.dsbmobile.StubBackend;
import de.weldetia.dsbmobile.storage.SettingsStore;
import de.weldetia.ihk.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

/** Start, the login screen's jobs and the main screen's account jobs, against the stub. */
@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {
  private LoginActivity login;

  @Before
  public void start() throws Exception {
    StubBackend.start();
    login = Robolectric.buildActivity(LoginActivity.class).setup().get();
  }

  /**
   * Consumes the intent, so a second call returns the next started activity or null.
   */
  private Intent startedActivity() {
    return Shadows.shadowOf(login).getNextStartedActivity();
  }

  private void submit(String id, String password) {
    ((android.widget.EditText) login.findViewById(R.id.input_id)).setText(id);
    ((android.widget.EditText) login.findViewById(R.id.input_password)).setText(password);
    login.findViewById(R.id.login_button).performClick();
  }

  @Test
  public void aGoodLoginOpensTheMainScreen() throws Exception {
    submit("1001", "geheim");
    // peek leaves the intent in place, so startedActivity can still read it on the next line.
    await(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null);
    assertEquals(NewMainActivity.class.getName(), startedActivity().getComponent().getClassName());
    assertEquals(1001, SettingsStore.getInstance().getUser().getId());
  }

  @Test
  public void anEmptyIdIsRefusedBeforeAnyRequest() {
    // The empty id is caught synchronously on the click, so the error is read without waiting.
    submit("", "geheim");
    assertEquals(login.getString(R.string.error_field_required),
        String.valueOf(((android.widget.EditText) login.findViewById(R.id.input_id)).getError()));
    // Null means the refused form started nothing.
    assertNull(startedActivity());
  }

  @Test
  public void aWrongPasswordShowsTheErrorDialogAndEnablesTheFormAgain() throws Exception {
    submit("1001", "falsch");
    // The failed login ends in a dialog instead of an activity. The enabled button shows that the
    // form was unlocked after the request.
    await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
    assertNull(startedActivity());
    assertTrue(login.findViewById(R.id.login_button).isEnabled());
  }

  @Test
  public void theDemoLoginOpensTheMainScreen() throws Exception {
    login.findViewById(R.id.demo_button).performClick();
    await(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null);
    // The demo account is stored as the current user under id -1.
    assertEquals(-1, SettingsStore.getInstance().getUser().getId());
  }

  @Test
  public void theMainScreenShowsTheStoredUsersAndLogoutReturnsToTheLogin() throws Exception {
    submit("1001", "geheim");
    await(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null);
    // Building the main screen from the intent that login started keeps any extras the login put
    // on it.
    NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class, startedActivity()).setup().get();
    androidx.recyclerview.widget.RecyclerView users = main.findViewById(R.id.user_list_rv);
    assertEquals(1, users.getAdapter().getItemCount());

    // Clears the current user and starts the login screen, as the next two assertions check.
    main.logout();
    assertNull(SettingsStore.getInstance().getUser());
    assertEquals(LoginActivity.class.getName(),
        Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
  }

  /**
   * Reuses the same login screen for every call within a test. Each call adds one more stored user
   * before returning the freshly built main screen.
   */
  private NewMainActivity loginToMain(String id, String password) throws Exception {
    submit(id, password);
    await(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null);
    return Robolectric.buildActivity(NewMainActivity.class, startedActivity()).setup().get();
  }

  @Test
  public void onResumeTheLastUserLogsInAgainWithoutTheForm() throws Exception {
    loginToMain("1001", "geheim");
    // Setup alone must start the main screen, because the stored user from the previous login is
    // used without any input.
    LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
    Intent next = Shadows.shadowOf(again).getNextStartedActivity();
    assertEquals(NewMainActivity.class.getName(), next.getComponent().getClassName());
  }

  @Test
  public void theUserIdExtraPicksAStoredUser() throws Exception {
    loginToMain("1002", "passwort2");
    Robolectric.buildActivity(LoginActivity.class).setup();
    loginToMain("1001", "geheim");
    // The extra is a string, while stored ids are ints, so the lookup by this extra must convert
    // between them.
    Intent intent = new Intent(login, LoginActivity.class).putExtra("userId", "1002");
    // Only create runs, so the user switches from 1001, the last login, to 1002 during onCreate
    // itself.
    Robolectric.buildActivity(LoginActivity.class, intent).create();
    assertEquals(1002, SettingsStore.getInstance().getUser().getId());
  }

  @Test
  public void aTapOnAnotherUserInTheDrawerSwitchesTheAccount() throws Exception {
    loginToMain("1002", "passwort2");
    NewMainActivity main = loginToMain("1001", "geheim");
    androidx.recyclerview.widget.RecyclerView users = main.findViewById(R.id.user_list_rv);
    // The drawer's list fills asynchronously, so the test waits until both stored users are in it.
    await(() -> users.getAdapter().getItemCount() == 2);
    // A RecyclerView creates no child rows until it is measured and laid out; 400 by 400 gives
    // room for both rows to be clickable.
    users.measure(0, 0);
    users.layout(0, 0, 400, 400);
    for (int i = 0; i < users.getChildCount(); i++) {
      android.view.View row = users.getChildAt(i);
      if ("1002".equals(((android.widget.TextView) row.findViewById(R.id.user_row_id)).getText().toString())) {
        row.performClick();
      }
    }
    // The account switch finishes asynchronously.
    await(() -> SettingsStore.getInstance().getUser().getId() == 1002);
  }

  @Test
  public void aFailedRecheckAfterTheBackgroundDropsTheUserAndLogsOut() throws Exception {
    // Starts the provider under this authority so that process-wide start and stop events reach
    // the app, which is what makes leaving and returning detectable here.
    StubBackend.startProviders("de.weldetia.ihk.lifecycle-process");
    // A stored user whose password the stub no longer accepts; the start's own check is done.
    de.weldetia.dsbmobile.data.models.User user = new de.weldetia.dsbmobile.data.models.User(1001, "Test", "alt");
    user.setGuid("x");
    de.weldetia.dsbmobile.database.dao.UserManager.getInstance().saveUser(user);
    SettingsStore.getInstance().setUser(user);
    de.weldetia.dsbmobile.global.App.setAuthChecked(true);
    // Clears dialogs from earlier steps, so the null check after the stop means that nothing was
    // shown in the background.
    ShadowAlertDialog.reset();
    org.robolectric.android.controller.ActivityController<NewMainActivity> main =
        Robolectric.buildActivity(NewMainActivity.class).setup();

    // The app leaves the foreground (all its activities stop) and comes back.
    main.pause().stop();
    // The process-wide stop is dispatched with a delay, so a second of main-looper time passes
    // before the check.
    org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
    main.start().resume();
    // Coming back triggers the recheck, and the stub refuses the password "alt", so an error
    // dialog appears.
    await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
    ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    await(() -> SettingsStore.getInstance().getUser() == null);
    // The user is removed from the stored list too, not only unset as the current user.
    assertEquals(0, SettingsStore.getInstance().getUsers().size());
  }

}
