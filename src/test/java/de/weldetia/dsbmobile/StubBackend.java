/*
 * Test helpers shared by the other tests. start() launches one stub server per JVM from stubs/data
 * and publishes its address as the dsb.control.url and dsb.mobile.url properties. loginToMain
 * drives the login screen against it. background() runs calls on one worker thread, and await()
 * pumps the main looper until a condition holds. Callers must call start() before anything that
 * reads those properties.
 */
package de.weldetia.dsbmobile;

import android.content.Intent;
import android.widget.EditText;

import de.weldetia.ihk.R;
import de.weldetia.stub.StubServer;

import java.nio.file.Paths;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * Test support: the stub server from stubs/, started once on a free loopback port, with the
 * settings that point both of the app's APIs at it; and waiting for work off the main thread.
 */
public final class StubBackend {
  /**
   * Static, so every test in the JVM shares the one server; it is created on the first start().
   */
  private static StubServer server;

  /**
   * Synchronized so that concurrent callers cannot start two servers; later calls return the
   * existing one.
   */
  public static synchronized StubServer start() throws Exception {
    if (server == null) {
      // Port 0 lets the system pick a free port; the data path is relative to the working
      // directory.
      server = new StubServer(0, Paths.get("stubs/data"));
      server.start();
      // The real port is read only after start; both properties get the same base URL, which ends
      // in a slash.
      String url = "http://127.0.0.1:" + server.port() + "/";
      System.setProperty("dsb.control.url", url);
      System.setProperty("dsb.mobile.url", url);
    }
    return server;
  }

  /**
   * Android creates the manifest's content providers when the process starts; Robolectric only
   * when one is resolved. This resolves those with the given authorities, as that host would.
   */
  public static void startProviders(String... authorities) {
    for (String authority : authorities) {
      // Acquiring the client makes Robolectric create the provider; the client is closed at once,
      // as it is needed only for that side effect.
      RuntimeEnvironment.getApplication().getContentResolver().acquireContentProviderClient(authority).close();
    }
  }

  /**
   * Starts the stub, logs in through the login screen's form and opens the main screen that the
   * login starts.
   */
  public static de.weldetia.dsbmobile.ui.activities.NewMainActivity loginToMain(String id, String password)
      throws Exception {
    // Calling start() again here is harmless, since it only starts the server once.
    start();
    de.weldetia.dsbmobile.ui.activities.LoginActivity login =
        Robolectric.buildActivity(de.weldetia.dsbmobile.ui.activities.LoginActivity.class).setup().get();
    ((EditText) login.findViewById(R.id.input_id)).setText(id);
    ((EditText) login.findViewById(R.id.input_password)).setText(password);
    login.findViewById(R.id.login_button).performClick();
    // Unlike AppLauncher, this does not watch for a dialog, so a failed login ends in the
    // ten-second AssertionError.
    await(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null);
    // The intent that the login screen started is passed on, so any extras it carries reach the
    // main screen.
    Intent intent = Shadows.shadowOf(login).getNextStartedActivity();
    return Robolectric.buildActivity(de.weldetia.dsbmobile.ui.activities.NewMainActivity.class, intent).setup().get();
  }

  /**
   * A single thread, so background calls run one at a time in the order they were submitted, and
   * the thread is reused across tests.
   */
  private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();

  /** Runs the call off the main thread (Room refuses queries there) and returns its result. */
  public static <T> T background(Callable<T> call) throws Exception {
    // After ten seconds get throws TimeoutException; an exception thrown by the call comes back
    // wrapped in ExecutionException.
    return BACKGROUND.submit(call).get(10, TimeUnit.SECONDS);
  }

  /** Runs the main looper until the condition holds, for at most ten seconds. */
  public static void await(Callable<Boolean> condition) throws Exception {
    // The deadline uses wall-clock time, and the condition is checked once before any looper work.
    long end = System.currentTimeMillis() + 10_000;
    while (!condition.call()) {
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("condition not met in time");
      }
      // Idling the main looper lets callbacks posted from other threads run; the short sleep gives
      // those threads time to post.
      ShadowLooper.idleMainLooper();
      Thread.sleep(20);
    }
  }
}
