/*
 * A Robolectric test that starts the stub backend and builds the launcher activity that an intent
 * query finds in the manifest. It can fill and submit the login form, and uses StubBackend.await
 * to run the main looper until the login leads somewhere. It then measures and draws the decor
 * view at a fixed 1080 by 1920. It writes the bitmap, followed by a recursive dump of the visible
 * views.
 */
package de.weldetia.dsbmobile;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.PrintWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

/**
 * Runs the app the way a user starts it here (the README's start command): the stub backend, then
 * the launcher activity of the manifest in Robolectric; with -Dlogin.id and -Dlogin.password it
 * logs in through the form and follows to the next screen. The screen is written to
 * target/screen.png and, as the visible view tree, to target/screen.txt.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

  @Test
  public void run() throws Exception {
    StubBackend.start();
    // These providers are created before any activity is built, so whatever they set up at start
    // is in place first.
    StubBackend.startProviders("de.weldetia.ihk.lifecycle-process", "de.weldetia.ihk.androidx-startup");
    // setPackage limits resolution to this app's own launcher entry.
    Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
    Activity screen = Robolectric.buildActivity(
        Class.forName(info.activityInfo.name).asSubclass(Activity.class), launch).setup().get();

    String id = System.getProperty("login.id");
    if (id != null) {
      // A separate effectively final copy is needed because the lambda below captures it, while
      // screen may be reassigned.
      Activity form = screen;
      ((TextView) form.findViewById(de.weldetia.ihk.R.id.input_id)).setText(id);
      ((TextView) form.findViewById(de.weldetia.ihk.R.id.input_password))
          .setText(System.getProperty("login.password", ""));
      form.findViewById(de.weldetia.ihk.R.id.login_button).performClick();
      // Waits until the form has either started another activity or shown an alert dialog, so both
      // outcomes end the wait.
      StubBackend.await(() -> Shadows.shadowOf(form).peekNextStartedActivity() != null
          || org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null);
      // getNextStartedActivity consumes the intent; it is null in the dialog case, and then the
      // form stays the captured screen.
      Intent next = Shadows.shadowOf(form).getNextStartedActivity();
      if (next != null) {
        screen = Robolectric.buildActivity(
            Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Runs the work the new activity posted to the main looper before it is drawn.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
      }
    }

    View root = screen.getWindow().getDecorView();
    // Exact specs force the 1080 by 1920 size the bitmap uses, so the layout and the drawing
    // match.
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 1080, 1920);
    Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
    // Real pixels are drawn only because the class runs in native graphics mode.
    root.draw(new Canvas(bitmap));
    try (FileOutputStream png = new FileOutputStream("target/screen.png")) {
      // PNG is lossless, so the quality value of 100 has no effect.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
    }
    try (PrintWriter text = new PrintWriter("target/screen.txt", "UTF-8")) {
      // The first line names the activity class; the view tree follows.
      text.println(screen.getClass().getSimpleName());
      dump(root, "", text);
    }
  }

  private static void dump(View view, String indent, PrintWriter out) {
    // Views that are invisible or gone are skipped together with their whole subtree.
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    // Views without an id report -1 and are left unnamed; only positive ids are looked up.
    String name = view.getId() > 0 && view.getResources() != null ? idName(view) : "";
    String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
    out.println(indent + view.getClass().getSimpleName() + name + text);
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        // Each level of depth adds two spaces of indent.
        dump(((ViewGroup) view).getChildAt(i), indent + "  ", out);
      }
    }
  }

  private static String idName(View view) {
    try {
      // Ids with no resource entry throw a RuntimeException, which is turned into an empty name.
      return " #" + view.getResources().getResourceEntryName(view.getId());
    } catch (RuntimeException e) {
      return "";
    }
  }
}
