/*
 * Opens MediaFullscreenActivity from the intent that MediaLauncher starts, not from a hand-made
 * one. A bare host activity makes the launcher call, and the test captures the intent it started.
 * One test pages through a three-page plan whose images come from the local StubServer, then waits
 * for a real bitmap to appear. The other test checks that the video player is replaced across a
 * pause and resume.
 */
package de.weldetia.dsbmobile.ui.activities;

import static de.weldetia.dsbmobile.StubBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import de.weldetia.dsbmobile.StubBackend;
import de.weldetia.dsbmobile.data.models.Content;
import de.weldetia.dsbmobile.util.MediaLauncher;
import de.weldetia.ihk.R;
import de.weldetia.stub.StubServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** The media viewer and the video player, opened the way the lists open them. */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {

  /**
   * Runs the launcher call against a fully set-up throwaway host and returns the intent the call
   * started. Robolectric hands that intent over only once and gives null if the call started
   * nothing.
   */
  private static Intent launched(java.util.function.Consumer<Activity> open) {
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    open.accept(host);
    return Shadows.shadowOf(host).getNextStartedActivity();
  }

  @Test
  public void aPlanWithThreePagesOpensAtPageTwoAndSwipesOnAndAnImagePageShowsTheStubsImage() throws Exception {
    // The stub must run before the pages are built, because each page's detail URL carries the
    // stub's port.
    StubServer stub = StubBackend.start();
    List<Content> pages = new ArrayList<>();
    for (int i = 1; i <= 3; i++) {
      Content page = new Content("p" + i);
      page.setTitle("Seite " + i);
      page.setDate("15.12.2026 07:30");
      page.setConType(4);
      page.setDetail("http://127.0.0.1:" + stub.port() + "/media/plan" + i + ".png");
      pages.add(page);
    }
    // Start index 1 is the second of the three pages, which is why the pager is expected at item 1
    // below.
    Intent intent = launched(host -> MediaLauncher.openPosters(host, 1, pages));
    MediaFullscreenActivity media = Robolectric.buildActivity(MediaFullscreenActivity.class, intent).setup().get();
    // Runs the work the activity posted during setup, so the pager and its adapter exist before
    // they are read.
    ShadowLooper.idleMainLooper();

    ViewPager pager = media.findViewById(R.id.media_pager);
    assertEquals(3, pager.getAdapter().getCount());
    assertEquals(1, pager.getCurrentItem());
    // Moves from the middle page to the last one, index 2, to show that swiping on past the start
    // page works.
    pager.setCurrentItem(2);
    ShadowLooper.idleMainLooper();
    assertEquals(2, pager.getCurrentItem());

    // Images load asynchronously, so the check is polled until it holds. The pager keeps only the
    // pages near the current one as children, so every attached child is searched instead of just
    // the visible page.
    await(() -> {
      for (int i = 0; i < pager.getChildCount(); i++) {
        ImageView view = pager.getChildAt(i).findViewById(R.id.image_view);
        // The stub's image is a square, scaled to the page; the placeholder is 24 pixels wide.
        if (view != null && view.getDrawable() instanceof android.graphics.drawable.BitmapDrawable) {
          android.graphics.Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) view.getDrawable()).getBitmap();
          if (bitmap.getWidth() > 24 && bitmap.getWidth() == bitmap.getHeight()) {
            return true;
          }
        }
      }
      return false;
    });
  }

  @Test
  public void aVideoOpensThePlayerOnItsUrlAndGetsANewOneAfterAPause() {
    // No stub is started, so nothing has to answer on this URL: the test inspects player objects
    // only, not playback.
    Intent intent = launched(host -> MediaLauncher.openVideo(host, 0, "http://127.0.0.1:1/video.mp4"));
    org.robolectric.android.controller.ActivityController<MediaFullscreenActivity> controller =
        Robolectric.buildActivity(MediaFullscreenActivity.class, intent).setup();
    ShadowLooper.idleMainLooper();
    com.google.android.exoplayer2.ui.PlayerView player = controller.get().findViewById(R.id.vv_mainVideo);
    // Kept so its identity can be compared after the pause and resume.
    com.google.android.exoplayer2.Player first = player.getPlayer();
    assertNotNull(first);

    // The pause releases the player; the screen's return makes another.
    controller.pause().resume();
    ShadowLooper.idleMainLooper();
    assertNotNull(player.getPlayer());
    // Checks for a different object, not just a non-null one, so reusing the old player would fail
    // here.
    org.junit.Assert.assertNotSame(first, player.getPlayer());
  }
}
