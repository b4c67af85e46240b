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
    await(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null);
    assertEquals(NewMainActivity.class.getName(), startedActivity().getComponent().getClassName());
    assertEquals(1001, SettingsStore.getInstance().getUser().getId());
  }

  @Test
  public void anEmptyIdIsRefusedBeforeAnyRequest() {
    submit("", "geheim");
    assertEquals(login.getString(R.string.error_field_required),
        String.valueOf(((android.widget.EditText) login.findViewById(R.id.input_id)).getError()));
    assertNull(startedActivity());
  }

  @Test
  public void aWrongPasswordShowsTheErrorDialogAndEnablesTheFormAgain() throws Exception {
    submit("1001", "falsch");
    await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
    assertNull(startedActivity());
    assertTrue(login.findViewById(R.id.login_button).isEnabled());
  }

  @Test
  public void theDemoLoginOpensTheMainScreen() throws Exception {
    login.findViewById(R.id.demo_button).performClick();
    await(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null);
    assertEquals(-1, SettingsStore.getInstance().getUser().getId());
  }

  @Test
  public void theMainScreenShowsTheStoredUsersAndLogoutReturnsToTheLogin() throws Exception {
    submit("1001", "geheim");
    await(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null);
    NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class, startedActivity()).setup().get();
    androidx.recyclerview.widget.RecyclerView users = main.findViewById(R.id.user_list_rv);
    assertEquals(1, users.getAdapter().getItemCount());

    main.logout();
    assertNull(SettingsStore.getInstance().getUser());
    assertEquals(LoginActivity.class.getName(),
        Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
  }
}
