package de.weldetia.dsbmobile.global;

import static de.weldetia.dsbmobile.StubBackend.await;
import static org.junit.Assert.assertEquals;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import de.weldetia.dsbmobile.StubBackend;
import de.weldetia.dsbmobile.data.models.User;
import de.weldetia.dsbmobile.database.dao.UserManager;
import de.weldetia.dsbmobile.storage.SettingsStore;
import de.weldetia.stub.StubServer;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The push token service and the background worker, injected through the app's injector. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

  @Test
  public void aNewTokenIsStoredAndEveryUsersFiltersReachTheStub() throws Exception {
    StubServer stub = StubBackend.start();
    User user = new User(1001, "Anna", "geheim");
    UserManager.getInstance().saveUser(user);
    SettingsStore.getInstance().setUser(user);
    int before = stub.pushedFilters().size();

    DSBFirebaseMessagingService service = Robolectric.setupService(DSBFirebaseMessagingService.class);
    service.onNewToken("token-42");

    assertEquals("token-42", SettingsStore.getInstance().getPushToken());
    await(() -> stub.pushedFilters().size() > before);
    assertEquals("token-42", stub.pushedFilters().get(stub.pushedFilters().size() - 1).get("pushId").getAsString());
  }

  private ListenableWorker.Result runWorker(Data input) throws Exception {
    WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
        new WorkerParameters.RuntimeExtras(), 0, Executors.newSingleThreadExecutor(), null, null, null, null);
    PushJobService worker = new PushJobService(RuntimeEnvironment.getApplication(), parameters);
    return worker.startWork().get();
  }

  @Test
  public void theWorkerSucceedsForAUserIdAndFailsWithoutOne() throws Exception {
    assertEquals(ListenableWorker.Result.success(), runWorker(new Data.Builder().putLong("userId", 1001).build()));
    assertEquals(ListenableWorker.Result.failure(), runWorker(Data.EMPTY));
  }

  @Test
  public void withoutAStoredTokenTheFirstActivityAsksForOne() throws Exception {
    assertEquals("", SettingsStore.getInstance().getPushToken());
    Robolectric.buildActivity(de.weldetia.dsbmobile.ui.activities.LoginActivity.class).setup();
    await(() -> !SettingsStore.getInstance().getPushToken().isEmpty());
  }
}
