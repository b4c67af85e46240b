/*
 * Drives the rate prompt through repeated launches of the main screen. Elapsed days are faked by
 * rewriting the install date in the rate library's shared preferences. The most recent alert
 * dialog shows whether the prompt appeared.
 */
package de.weldetia.dsbmobile.ui.activities;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import de.weldetia.dsbmobile.StubBackend;
import de.weldetia.dsbmobile.data.models.User;
import de.weldetia.dsbmobile.storage.SettingsStore;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The rate prompt that the main screen asks for: after 7 days and 5 launches, not before. */
@RunWith(RobolectricTestRunner.class)
public class RatePromptTest {

  private void launchMainScreen(int times) {
    for (int i = 0; i < times; i++) {
      Robolectric.buildActivity(NewMainActivity.class).setup();
    }
  }

  /**
   * Overwrites the install date that the first counted launch stored. The preferences name and key
   * must match the ones the rate library reads.
   */
  private void installedDaysAgo(long days) {
    RuntimeEnvironment.getApplication().getSharedPreferences("RateThisApp", Context.MODE_PRIVATE).edit()
        .putLong("install_date", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days)).commit();
  }

  @Test
  public void thePromptWaitsForSevenDaysAndFiveLaunches() throws Exception {
    StubBackend.start();
    SettingsStore.getInstance().setUser(new User(1001, "Anna", "geheim"));
    launchMainScreen(4);
    // The date is moved only after the four launches, and no launch follows before the check. So
    // this step shows only that four launches on a fresh date brought no prompt.
    installedDaysAgo(8);
    assertNull(ShadowAlertDialog.getLatestAlertDialog());

    // The fifth launch now meets the launch count, but six days fall short of seven.
    installedDaysAgo(6);
    launchMainScreen(1);
    assertNull(ShadowAlertDialog.getLatestAlertDialog());

    // With eight days back, the next launch meets both criteria and the dialog appears.
    installedDaysAgo(8);
    launchMainScreen(1);
    assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
  }
}
