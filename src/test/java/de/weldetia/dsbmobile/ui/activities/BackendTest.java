/*
 * Exercises login, loading and filter pushing against the stub backend, using the ApiService and
 * DataRepository that the login activity receives. Each test starts the stub and builds a fresh
 * LoginActivity, then uses its injected fields directly. The login helper runs LoginTask and
 * blocks until one of its two callbacks replaces the pending outcome. The counting helper turns a
 * repository load into a number: -1 while not done and -2 for failure. One test puts a local HTTP
 * server in place of the stub so that single requests can be made to fail on demand.
 */
package de.weldetia.dsbmobile.ui.activities;

import static de.weldetia.dsbmobile.StubBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;

import com.google.gson.JsonObject;

import de.weldetia.dsbmobile.StubBackend;
import de.weldetia.dsbmobile.data.models.Filter;
import de.weldetia.dsbmobile.data.models.User;
import de.weldetia.dsbmobile.database.dao.UserManager;
import de.weldetia.dsbmobile.repository.DataRepository;
import de.weldetia.dsbmobile.repository.Resource;
import de.weldetia.dsbmobile.storage.SettingsStore;
import de.weldetia.dsbmobile.util.callbacks.RefreshCallbacks;
import de.weldetia.dsbmobile.util.login.LoginTask;
import de.weldetia.stub.StubServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The network and repository jobs against the stub backend, through the API client and the
 * repository that Dagger hands the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {
  /**
   * Started before each test; its pushedFilters list records every push body it receives.
   */
  private StubServer stub;
  /**
   * Built in launch; its apiClient and dataRepository are the injected objects these tests call.
   */
  private LoginActivity activity;

  @Before
  public void launch() throws Exception {
    stub = StubBackend.start();
    activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
  }

  /**
   * Uses the activity's injected client, which talks to the stub.
   */
  private String login(long id, String password) throws Exception {
    return login(id, password, activity.apiClient);
  }

  /** Runs a LoginTask and returns "ok" (logged in), "refused" or "pending". */
  private String login(long id, String password, de.weldetia.dsbmobile.api.ApiService api) throws Exception {
    // The callbacks may run after execute returns, so the result travels through an
    // AtomicReference that the wait below polls until it leaves pending.
    AtomicReference<String> outcome = new AtomicReference<>("pending");
    new LoginTask(id, password, "Test", new RefreshCallbacks() {
      @Override
      public void onLoadingChanged(boolean isLoading) {
        // This helper takes onLoadingChanged as the success signal, whatever its argument.
        outcome.set("ok");
      }

      @Override
      public void onRefresh() {
        // onRefresh is taken as the refusal signal.
        outcome.set("refused");
      }
    }, api).execute();
    await(() -> !"pending".equals(outcome.get()));
    return outcome.get();
  }

  /**
   * Stores the result count on success and -2 on failure, so callers start each counter at -1 and
   * wait for a value of at least 0.
   */
  private DataRepository.LoadCallback counting(AtomicInteger count) {
    return new DataRepository.LoadCallback() {
      @Override
      public void onSuccess(int resultCount) {
        count.set(resultCount);
      }

      @Override
      public void onFailure() {
        count.set(-2);
      }
    };
  }

  @Test
  public void aGoodLoginStoresTheUserWithTheServersGuidAndMakesItCurrent() throws Exception {
    assertEquals("ok", login(1001, "geheim"));
    User user = SettingsStore.getInstance().getUser();
    assertEquals(1001, user.getId());
    // The guid must be the one the stub returns for this account, and the copy stored in
    // UserManager must agree with the current user.
    assertEquals("8f0c1a52-5c55-4d7e-9b0e-1b2d3c4e5f01", user.getGuid());
    assertEquals(user.getGuid(), UserManager.getInstance().getUserById(1001).getGuid());
  }

  @Test
  public void aWrongPasswordOrAnUnknownIdIsRefused() throws Exception {
    assertEquals("refused", login(1001, "falsch"));
    // An unknown id is refused, and nothing is stored under it.
    assertEquals("refused", login(4711, "geheim"));
    assertEquals(null, UserManager.getInstance().getUserById(4711));
  }

  @Test
  public void aServerErrorOrACutAnswerEndsTheLoginAndACutOneFallsBackToTheStoredUser() throws Exception {
    // A server that confirms every login but fails the one request named in "fault".
    AtomicReference<String> fault = new AtomicReference<>();
    // Port 0 lets the system pick a free port, which is read back through getAddress when the base
    // URL is built.
    com.sun.net.httpserver.HttpServer server =
        com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", ex -> {
      String path = ex.getRequestURI().getPath();
      // Paths are compared exactly, so "cut /authid" matches only the authid request; fault must
      // be set before the first request reaches this handler.
      if (fault.get().equals("cut " + path)) {
        // Closing the exchange before any answer drops the connection.
      } else if (fault.get().equals(path)) {
        // A length of -1 sends the 500 status with no body.
        ex.sendResponseHeaders(500, -1);
      } else {
        // Any other path gets 200: authcheck answers true, and every other path answers a quoted
        // JSON string that serves as the guid.
        byte[] body = path.equals("/authcheck") ? "true".getBytes() : "\"guid\"".getBytes();
        ex.sendResponseHeaders(200, body.length);
        ex.getResponseBody().write(body);
      }
      ex.close();
    });
    server.start();
    // A Retrofit client with the Gson converter, aimed at this server and replacing the injected
    // client for this test.
    de.weldetia.dsbmobile.api.ApiService api = new retrofit2.Retrofit.Builder()
        .baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
        .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
        .build().create(de.weldetia.dsbmobile.api.ApiService.class);

    fault.set("/authcheck");
    assertEquals("refused", login(1001, "geheim", api));
    fault.set("/authid");
    // A 500 on authid also refuses the login and leaves no user stored under 1001.
    assertEquals("refused", login(1001, "geheim", api));
    assertEquals(null, UserManager.getInstance().getUserById(1001));
    // The stored user is loaded when the answer to authid never comes.
    UserManager.getInstance().saveUser(new User(1001, "Test", "geheim"));
    // With a user already stored and the authid answer dropped, the login succeeds and the stored
    // user becomes current.
    fault.set("cut /authid");
    assertEquals("ok", login(1001, "geheim", api));
    assertEquals(1001, SettingsStore.getInstance().getUser().getId());
    server.stop(0);
  }

  @Test
  public void eachLoadFillsTheDatabaseAndItsLiveData() throws Exception {
    login(1001, "geheim");
    DataRepository repo = activity.dataRepository;
    AtomicInteger news = new AtomicInteger(-1);
    AtomicInteger plans = new AtomicInteger(-1);
    AtomicInteger documents = new AtomicInteger(-1);
    AtomicInteger careers = new AtomicInteger(-1);
    AtomicInteger filters = new AtomicInteger(-1);
    // The five loads are started without waiting for one another, and the wait ends only when
    // every counter has left -1.
    repo.loadNews(counting(news));
    repo.loadTimetables(counting(plans));
    repo.loadDocuments(counting(documents));
    repo.loadContents(counting(careers));
    repo.loadFilters(counting(filters));
    await(() -> news.get() >= 0 && plans.get() >= 0 && documents.get() >= 0 && careers.get() >= 0
        && filters.get() >= 0);
    // The expected counts are in the order news, plans, documents, contents and filters, as the
    // stub serves them for this user.
    assertEquals(Arrays.asList(2, 2, 1, 2, 5),
        Arrays.asList(news.get(), plans.get(), documents.get(), careers.get(), filters.get()));

    LiveData<List<de.weldetia.dsbmobile.data.models.Timetable>> plansRead = repo.getTimetablesLiveData();
    await(() -> plansRead.getValue() != null && plansRead.getValue().size() == 2);
    // The first plan read back keeps its three child entries.
    assertEquals(3, plansRead.getValue().get(0).getChilds().size());
    // A new read from the database returns what the loads stored for this user.
    LiveData<List<de.weldetia.dsbmobile.data.models.Document>> documentsRead = repo.getDocumentsLiveData();
    await(() -> documentsRead.getValue() != null && documentsRead.getValue().size() == 1);
    LiveData<List<Filter>> allFilters = repo.getAllFilters();
    // The empty observer makes the LiveData active, which it must be before it delivers a value to
    // getValue.
    allFilters.observeForever(value -> { });
    await(() -> allFilters.getValue() != null && allFilters.getValue().size() == 5);
  }

  @Test
  public void theHtmlPlanIsFilteredByTheSelectedFilters() throws Exception {
    login(1001, "geheim");
    DataRepository repo = activity.dataRepository;
    // An empty filter list returns the whole plan, so both class names appear in it.
    LiveData<Resource<String>> all = repo.fetchHtml(Collections.emptyList());
    await(() -> all.getValue() != null && !all.getValue().isLoading());
    assertTrue(all.getValue().getData().contains("IT21a") && all.getValue().getData().contains("EL20"));

    // With only IT21a given, the returned HTML keeps that class and drops EL20.
    LiveData<Resource<String>> filtered = repo.fetchHtml(Arrays.asList(new Filter("IT21a", 1001, "Klasse")));
    await(() -> filtered.getValue() != null && !filtered.getValue().isLoading());
    String html = filtered.getValue().getData();
    assertTrue(html.contains("IT21a"));
    assertFalse(html.contains("EL20"));
  }

  @Test
  public void pushingFiltersSendsTheSelectedFiltersOfEveryUser() throws Exception {
    // Logging in as 1002 and then as 1001 stores both users and leaves 1001 as the current one, so
    // the push must cover two users.
    login(1002, "passwort2");
    login(1001, "geheim");
    DataRepository repo = activity.dataRepository;
    AtomicInteger loaded = new AtomicInteger(-1);
    repo.loadFilters(counting(loaded));
    LiveData<List<Filter>> all = repo.getAllFilters();
    all.observeForever(value -> { });
    await(() -> all.getValue() != null && all.getValue().size() == 5);
    // Updates the Mathe filter of user 1001 with the flags true and false; after that, getFilters
    // holds exactly one filter.
    repo.updateFilter(new Filter("Mathe", 1001, "Fach", true, false));
    LiveData<List<Filter>> selected = repo.getFilters();
    selected.observeForever(value -> { });
    await(() -> selected.getValue() != null && selected.getValue().size() == 1);
    int before = stub.pushedFilters().size();
    repo.pushFilters();
    await(() -> stub.pushedFilters().size() > before);

    // The newest push has a values array with one entry per user, each holding schoolId and that
    // user's filters as name and value pairs.
    JsonObject push = stub.pushedFilters().get(stub.pushedFilters().size() - 1);
    List<String> sent = new ArrayList<>();
    for (int i = 0; i < push.getAsJsonArray("values").size(); i++) {
      JsonObject request = push.getAsJsonArray("values").get(i).getAsJsonObject();
      sent.add(request.get("schoolId").getAsString() + ":" + request.getAsJsonArray("filters"));
    }
    // Sorted because the test does not fix the order of users in the push; user 1002 has nothing
    // selected and sends an empty array.
    Collections.sort(sent);
    assertEquals(Arrays.asList("1001:[{\"name\":\"Fach\",\"value\":\"Mathe\"}]", "1002:[]"), sent);
  }
}
