/*
 * Drives the about screen with Robolectric: it is reached through the login screen's intent and
 * shows the version title. Each row click starts an intent that the test catches from the
 * activity's shadow, except the phone row, whose result is read from the clipboard. The licences
 * row must resolve to the library-list screen, which must fill its list, and the privacy statement
 * must show page 1 both at first and after the activity is recreated. Robolectric's main looper
 * does not run on its own, so the tests idle it after setup and after clicks to let posted work
 * and fragment transactions finish.
 */
package de.weldetia.dsbmobile.ui.activities;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import de.weldetia.ihk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** The about screen, opened from the login screen: version and each row's target. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

  @Test
  public void theRowsOpenTheirTargets() {
    // setup() moves the activity through create, start and resume, so the about button exists
    // before it is clicked.
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    login.findViewById(R.id.about_button).performClick();
    // The shadow records started intents instead of launching them; this one is passed on so the
    // about screen is built with the intent the app sends.
    Intent open = Shadows.shadowOf(login).getNextStartedActivity();
    AboutActivity about = Robolectric.buildActivity(AboutActivity.class, open).setup().get();
    ShadowLooper.idleMainLooper();

    assertEquals("Version 4.6", ((TextView) about.findViewById(R.id.title_view)).getText().toString());
    // The action bar title must equal the text that getAboutTitle returns.
    assertEquals(about.getAboutTitle(), about.getSupportActionBar().getTitle().toString());

    about.findViewById(R.id.ll_web).performClick();
    Intent web = Shadows.shadowOf(about).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, web.getAction());
    assertEquals(about.getString(R.string.info_about_website), web.getDataString());

    about.findViewById(R.id.ll_mail).performClick();
    Intent mail = Shadows.shadowOf(about).getNextStartedActivity();
    // The mail row wraps its intent in a chooser, so only the chooser action is checked.
    assertEquals(Intent.ACTION_CHOOSER, mail.getAction());

    // The phone row starts nothing; it places the number on the clipboard as the first item of the
    // primary clip.
    about.findViewById(R.id.ll_phone).performClick();
    ClipboardManager clipboard = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals(about.getString(R.string.info_about_phone), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
  }

  @Test
  public void theLicencesRowOpensTheLibraryList() throws Exception {
    // Built without the login intent, because this test needs only the licences row.
    AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
    ShadowLooper.idleMainLooper();
    about.findViewById(R.id.ll_licences).performClick();
    Intent licences = Shadows.shadowOf(about).getNextStartedActivity();
    // The manifest declares the library's screen, so the app can start it.
    assertEquals("com.mikepenz.aboutlibraries.ui.LibsActivity",
        about.getPackageManager().resolveActivity(licences, 0).activityInfo.name);
    // Started with the caught intent; its list is filled later, so the await loop below idles the
    // looper on every poll until the adapter has items.
    android.app.Activity libs = Robolectric.buildActivity(
        com.mikepenz.aboutlibraries.ui.LibsActivity.class, licences).setup().get();
    de.weldetia.dsbmobile.StubBackend.await(() -> {
      androidx.recyclerview.widget.RecyclerView list = libs.findViewById(com.mikepenz.aboutlibraries.R.id.cardListView);
      ShadowLooper.idleMainLooper();
      return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
    });
  }

  @Test
  public void thePrivacyStatementOpensAtItsFirstPageAndAgainWhenTheScreenIsRecreated() throws Exception {
    org.robolectric.android.controller.ActivityController<AboutActivity> controller =
        Robolectric.buildActivity(AboutActivity.class).setup();
    ShadowLooper.idleMainLooper();
    controller.get().findViewById(R.id.ll_privacy_policy).performClick();
    ShadowLooper.idleMainLooper();
    // The first round checks the screen as opened and the second checks it after one recreate; the
    // last recreate of the loop is not checked.
    for (int round = 0; round < 2; round++) {
      // controller.get() returns the new instance after a recreate, so the activity is fetched
      // again in each round.
      AboutActivity about = controller.get();
      de.weldetia.dsbmobile.StubBackend.await(() -> {
        TextView label = about.findViewById(R.id.tv_pdf_page_index);
        return label != null && "1".contentEquals(label.getText());
      });
      // A turn of the device: the system builds the screen and its fragments anew.
      controller.recreate();
      ShadowLooper.idleMainLooper();
    }
  }
}
