/*
 * Tests the push path through Robolectric: a new token from the messaging service is kept in the
 * settings store and sent with every user's filters to the stub server. The push worker is run
 * through WorkManager with and without a user id, and the login screen must request a token when
 * none is stored. The stub's list of pushed bodies is shared state, so a check records its size
 * first and waits for it to grow rather than reading a fixed index.
 */
package de.weldetia.dsbmobile.global;

import static de.weldetia.dsbmobile.StubBackend.await;
import static org.junit.Assert.assertEquals;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import de.weldetia.dsbmobile.StubBackend;
import de.weldetia.dsbmobile.data.models.User;
import de.weldetia.dsbmobile.database.dao.UserManager;
import de.weldetia.dsbmobile.storage.SettingsStore;
import de.weldetia.stub.StubServer;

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
    // Pushes already recorded are counted so that the wait below ends only on a push made after
    // the new token arrives.
    int before = stub.pushedFilters().size();

    DSBFirebaseMessagingService service = Robolectric.setupService(DSBFirebaseMessagingService.class);
    // Called directly, as the messaging library does on a token refresh; the token must be stored
    // by the time this returns, while the push may arrive later.
    service.onNewToken("token-42");

    assertEquals("token-42", SettingsStore.getInstance().getPushToken());
    await(() -> stub.pushedFilters().size() > before);
    // The newest body is the last in the list, and its pushId field must carry the new token.
    assertEquals("token-42", stub.pushedFilters().get(stub.pushedFilters().size() - 1).get("pushId").getAsString());
  }

  /**
   * Enqueues one run of PushJobService with the given input and polls its WorkInfo until the state
   * is finished (succeeded, failed or cancelled). It then reads the state again, because the
   * polled value is not kept.
   */
  private WorkInfo.State runThroughWorkManager(Data input) throws Exception {
    WorkManager workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication());
    OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(PushJobService.class).setInputData(input).build();
    workManager.enqueue(request);
    await(() -> workManager.getWorkInfoById(request.getId()).get().getState().isFinished());
    return workManager.getWorkInfoById(request.getId()).get().getState();
  }

  @Test
  public void workManagerRunsTheWorkerToSuccessForAStoredUserAndToFailureWithoutOne() throws Exception {
    // The startup providers under this authority are run first, so that WorkManager.getInstance
    // below finds the app's setup in place.
    StubBackend.startProviders("de.weldetia.ihk.androidx-startup");
    UserManager.getInstance().saveUser(new User(1001, "Anna", "geheim"));
    assertEquals(WorkInfo.State.SUCCEEDED, runThroughWorkManager(new Data.Builder().putLong("userId", 1001).build()));
    // Empty input carries no userId, so the worker has no user to act for and must end FAILED.
    assertEquals(WorkInfo.State.FAILED, runThroughWorkManager(Data.EMPTY));
  }

  @Test
  public void withoutAStoredTokenTheFirstActivityAsksForOne() throws Exception {
    // The test starts from an empty stored token, and the wait below ends once the login screen's
    // start-up has obtained and stored one.
    assertEquals("", SettingsStore.getInstance().getPushToken());
    Robolectric.buildActivity(de.weldetia.dsbmobile.ui.activities.LoginActivity.class).setup();
    await(() -> !SettingsStore.getInstance().getPushToken().isEmpty());
  }
}
