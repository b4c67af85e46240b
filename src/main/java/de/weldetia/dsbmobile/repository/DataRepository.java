/*
 * Hands out one user's timetables, documents, news, contents, start entries and filters, drawing
 * on the remote ApiService and FilterApi and on the local DAOs. Each get*LiveData method queues a
 * database read on a serial executor and returns its shared MutableLiveData at once, so the value
 * arrives later. Each load* method enqueues a Retrofit call. Its callback reports an entry count
 * or a failure through an optional LoadCallback, then queues a store step that syncs the DAO and
 * posts the fetched list to that same LiveData. Filters are observed straight from the DAO, and
 * fetchHtml returns a new Resource LiveData for each call. The current user is read from
 * SettingsStore on every call rather than cached.
 */
package de.weldetia.dsbmobile.repository;

import de.weldetia.dsbmobile.util.Logger;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import de.weldetia.dsbmobile.storage.SettingsStore;
import de.weldetia.dsbmobile.api.ApiService;
import de.weldetia.dsbmobile.api.FilterApi;
import de.weldetia.dsbmobile.database.dao.ContentStartSync;
import de.weldetia.dsbmobile.database.dao.DocumentSyncer;
import de.weldetia.dsbmobile.database.dao.FilterDao;
import de.weldetia.dsbmobile.database.dao.NewsDao;
import de.weldetia.dsbmobile.database.dao.TimetableDao;
import de.weldetia.dsbmobile.global.AppExecutors;
import de.weldetia.dsbmobile.data.models.Content;
import de.weldetia.dsbmobile.data.models.Document;
import de.weldetia.dsbmobile.data.models.Filter;
import de.weldetia.dsbmobile.data.models.News;
import de.weldetia.dsbmobile.data.models.Start;
import de.weldetia.dsbmobile.data.models.Timetable;
import de.weldetia.dsbmobile.data.models.User;
import de.weldetia.dsbmobile.data.server.requests.DSBMobileCredentials;
import de.weldetia.dsbmobile.data.server.requests.FilterRequest;
import de.weldetia.dsbmobile.data.server.requests.PushFilterRequest;
import de.weldetia.dsbmobile.data.server.results.BaseDSBMobileResult;
import de.weldetia.dsbmobile.data.server.results.FilterResult;
import de.weldetia.dsbmobile.data.server.results.FiltersResult;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Repository for handling and getting data from multiple sources.
 */
public class DataRepository {

    /**
     * Log tag shared by every log call, including those inside the anonymous Retrofit callbacks.
     */
    private final String tag = DataRepository.class.getSimpleName();

    /**
     * Remote sources: api is called with the user's GUID, while filterApi takes
     * DSBMobileCredentials or FilterRequest objects.
     */
    private final ApiService api;
    private final FilterApi filterApi;
    private final AppExecutors executors;
    private final TimetableDao timetableDao;
    private final DocumentSyncer documentDao;
    private final NewsDao newsDao;
    private final FilterDao filterDao;
    private final ContentStartSync contentDao;

    /**
     * Shared between the database reads (post* helpers) and the network store steps. Both write
     * through postValue from background threads, so if two posts land before the main thread runs,
     * observers only see the later one.
     */
    private final MutableLiveData<List<Timetable>> timetablesLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<Document>> documentsLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<News>> newsLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<Content>> contentsLiveData = new MutableLiveData<>();
    /**
     * Written only by loadStarts's store step.
     */
    private final MutableLiveData<List<Start>> startsLiveData = new MutableLiveData<>();


    /**
     * Dereferences SettingsStore's user without a null check, so a user must be set before any
     * method that uses this helper.
     */
    private long currentUserId() {
        return SettingsStore.getInstance().getUser().getId();
    }

    private String currentGuid() {
        return SettingsStore.getInstance().getUser().getGuid();
    }

    /**
     * Every dependency is supplied by the injector; the constructor only stores them and starts no
     * work.
     */
    @Inject
    public DataRepository(ApiService api, FilterApi filterApi, AppExecutors executors,
                          TimetableDao timetableDao, DocumentSyncer documentDao, NewsDao newsDao,
                          FilterDao filterDao, ContentStartSync contentDao) {
        this.api = api;
        this.filterApi = filterApi;
        this.executors = executors;
        this.timetableDao = timetableDao;
        this.documentDao = documentDao;
        this.newsDao = newsDao;
        this.filterDao = filterDao;
        this.contentDao = contentDao;
    }

    /**
     * Retrieves the news LiveData. If no news are available yet, the first try will return
     * null, and LiveData will try to update later by Database.
     *
     * @return LiveData with {@link News}
     */
    public LiveData<List<News>> getNewsLiveData() {
        // TODO: Nach Query auf Datenbank oder Request vom Server könnte hier ein Rückgabe-Wert
        // ähnlich einem "Query successful/failed/empty" kommen, das gespeichert wird
        // um ..1 den Fortschrittsdialog anbieten zu können
        // .. 2 den Pull-To-Refresh vorher zu berechnen
        // ... und das dann die Funktionen beendet oder verlassen muss (evtl. EvtBus für die Ansicht)

        AppExecutors.getInstance().getSerialExecutor().execute(this::postNews);
        // The read runs later on the serial executor, so the LiveData returned here may have no
        // value yet. The get*LiveData and filter-writing methods use AppExecutors.getInstance()
        // rather than the injected executors field.
        return newsLiveData;
    }

    /**
     * Retrieves the timetables. If no timetables are available yet, the first try will return
     * null, and LiveData will try to update later by Database.
     *
     * @return LiveData with {@link Timetable}
     */
    public LiveData<List<Timetable>> getTimetablesLiveData() {

        AppExecutors.getInstance().getSerialExecutor().execute(this::postTimetables);
        return timetablesLiveData;
    }

    /**
     * Retrieves the documents. If no documents are available yet, the first try will return
     * null, and LiveData will try to update later by Database.
     *
     * @return LiveData with {@link Document}
     */
    public LiveData<List<Document>> getDocumentsLiveData() {
        AppExecutors.getInstance().getSerialExecutor().execute(this::postDocuments);
        return documentsLiveData;
    }


    /**
     * Get all stored filters.
     *
     * @return List of all stored filters as {@link LiveData}
     */
    public LiveData<List<Filter>> getFilters() {
        // The DAO keeps this LiveData updated, and it is keyed by the user id read at call time; a
        // later user switch is not followed.
        return filterDao.observeFilterList(currentUserId());
    }

    /**
     * Loads everything for whichever GUID SettingsStore holds right now.
     */
    public void refreshAll() {
        loadAll(currentGuid());
    }

    /**
     * Load all data from webservice.
     *
     * @param guid Current user's GUID.
     */
    public void loadAll(String guid) {
        // Fires six independent asynchronous requests without callbacks. They finish in any order,
        // and each one stores and posts its own data; loadStarts updates only startsLiveData.
        Log.d(tag, "loadAll now");
        loadTimetables(null);
        loadDocuments(null);
        loadNews(null);
        loadFilters(null);
        loadContents(null);
        loadStarts(null);
    }

    /**
     * Load filters from Endpoint.
     *
     * @param callback callback for the result.
     */
    public void loadFilters(final LoadCallback callback) {
        // Unlike the other loaders, this one tolerates a missing user, but it then returns without
        // calling the callback at all.
        final User user = SettingsStore.getInstance().getUser();
        if(user == null)
            return;
        // Authenticates with the current credentials object rather than the GUID used by the
        // ApiService loaders.
        filterApi.getFilters(DSBMobileCredentials.getCurrentInstance()).enqueue(
                new Callback<BaseDSBMobileResult<FiltersResult>>() {
                    @Override
                    public void onResponse(Call<BaseDSBMobileResult<FiltersResult>> call, Response<BaseDSBMobileResult<FiltersResult>> response) {
                        // Retrofit returns a null body for a non-successful HTTP status, and that
                        // path below logs and returns without notifying the callback.
                        BaseDSBMobileResult<FiltersResult> data = response.body();

                        Logger.debug(tag, "Filters: onResponse.");

                        if (data == null) {
                            Logger.error(tag, "Filters: result is null, return.");
                            return;
                        }

                        // A server error message is only logged; whether the call failed is
                        // decided by the payload below.
                        String errorMessage = data.getErrorMessage();
                        if (errorMessage != null) {
                            Log.e(tag, errorMessage);
                        }
                        // A missing payload is reported as a failure, and stored filters are left
                        // untouched.
                        FiltersResult result = data.getPayload();
                        if (result == null) {
                            notifyFailure(callback);
                            Logger.debugFormat(tag, "Filters: %s.", data.toString());
                            Logger.error(tag, "Filters: Payload is null, return.");
                            return;
                        }

                        final List<FilterResult> filterResultList = result.getFilters();
                        // A payload without a filter list counts as success with 0 entries, and
                        // the database is not changed.
                        if (filterResultList == null) {
                            notifyResult(callback, new ArrayList<Filter>());
                            Logger.debug(tag, "Filters: No filters found, return empty list.");
                            return;
                        }

                        final List<Filter> filters = new ArrayList<>();

                        // Each FilterResult can expand into several Filter rows, all stamped with
                        // the current user's id.
                        for (int i = 0; i < filterResultList.size(); i++) {
                            filters.addAll(filterResultList.get(i).toRoom(user.getId()));
                        }

                        // Storing happens on the serial executor, so the callback below receives
                        // the count before the database write has run.
                        executors.getSerialExecutor().execute(() -> storeFilters(user, filters));

                        Logger.debugFormat(tag, "Filters: Success: %d filters found.", filters.size());

                        notifyResult(callback, filters);
                    }

                    // Runs on the serial executor. For each stored filter, the first fetched
                    // filter that isSame copies its selected flag, and the break stops one stored
                    // filter from marking several new ones. Example: stored filter A is selected,
                    // and the fetch returns A' (same as A) and B. Then A' becomes selected and B
                    // keeps its default. saveAll then writes the flags back.
                    private void storeFilters(User user, List<Filter> filters) {

                        // replace all filters with the fetched ones
                        filterDao.replaceFilters(user.getId(), filters);

                        // restore selection state by existing filters
                        List<Filter> oldFilters = filterDao.getFilters(user.getId());
                        for (Filter oldFilter : oldFilters) {
                            for (Filter newFilter : filters) {
                                if(oldFilter.isSame(newFilter)) {
                                    newFilter.setSelected(oldFilter.isSelected());
                                    break;
                                }
                            }
                        }
                        filterDao.saveAll(filters);
                    }

                    @Override
                    public void onFailure(Call<BaseDSBMobileResult<FiltersResult>> call, Throwable ex) {

                        // UnknownHostException is a subclass of IOException, so it must be checked
                        // first. No reachable host counts as a failure, while any other I/O
                        // problem (such as a dropped connection) is reported as success with 0
                        // entries.
                        if (ex instanceof UnknownHostException)
                        {
                            Logger.error(tag, Log.getStackTraceString(ex));
                            // Keine Verbindung zum Server herstellbar
                            notifyFailure(callback);
                            return;
                        }
                        else if(ex instanceof IOException)
                        {
                            Logger.debug(tag, Log.getStackTraceString(ex));

                            // Ausfall der Verbindung o.ä.
                            notifyResult(callback, new ArrayList<>());
                        }
                        else
                        {
                            // Any non-I/O throwable, such as a conversion error, is a failure.
                            Logger.error(tag, Log.getStackTraceString(ex));
                            notifyFailure(callback);
                        }

                    }

                });
    }


    /**
     * The GUID is captured when the request starts, so the store step writes under that user even
     * if SettingsStore switches users before the response arrives.
     */
    public void loadContents (final LoadCallback callback) {
        String guid = currentGuid();

        api.getCareers(guid).enqueue(
                new Callback<List<Content>>() {

                    // Syncs the contents first and then saves them. It posts the fetched list
                    // itself rather than re-reading the database.
                    private void storeContents(String guid, List<Content> data) {
                        contentDao.syncContents(guid, data);
                        saveContents(guid, data);
                        contentsLiveData.postValue(data);
                    }

                    @Override
                    public void onResponse(Call<List<Content>> call, Response<List<Content>> response) {
                        // A null body skips storing, and notifyResult turns it into onFailure. A
                        // non-null list reports its size before the store step has run.
                        List<Content> data = response.body();
                        if (data != null) {
                            executors.getSerialExecutor().execute(() -> storeContents(guid, data));
                        }
                        notifyResult(callback, data);
                    }

                    @Override
                    public void onFailure(Call<List<Content>> call, Throwable t) {
                        // Failures are only logged at debug level; contentsLiveData keeps its
                        // previous value.
                        Log.d(tag, Log.getStackTraceString(t));


                        notifyFailure(callback);
                        // TODO: signal failure to appropriate livedata
                    }
                });
    }

    /**
     * Same flow as loadContents, but for start entries, which have no public LiveData getter here.
     */
    public void loadStarts (final LoadCallback callback) {

        String guid = currentGuid();
        api.getStart(guid).enqueue(
                new Callback<List<Start>>() {

                    // syncStarts always runs, but saveStarts skips an empty list. startsLiveData
                    // is posted even when the list is empty.
                    private void storeStarts(String guid, List<Start> data) {
                        contentDao.syncStarts(guid, data);
                        saveStarts(guid, data);
                        startsLiveData.postValue(data);
                    }

                    @Override
                    public void onResponse(Call<List<Start>> call, Response<List<Start>> response) {
                        // A null body skips storing and reaches the callback as onFailure.
                        List<Start> data = response.body();
                        if (data != null) {
                            executors.getSerialExecutor().execute(() -> {
                                storeStarts(guid, data);
                            });
                        }
                        notifyResult(callback, data);

                    }

                    @Override
                    public void onFailure(Call<List<Start>> call, Throwable t) {
                        Log.d(tag, Log.getStackTraceString(t));
                        notifyFailure(callback);

                        // TODO: signal failure to appropriate livedata
                    }
                });
    }




    /**
     * Load news from Endpoint. The new data will be posted in {@link #newsLiveData}.
     *
     * @param callback callback for the result.
     */
    public void loadNews(final LoadCallback callback) {

        // News for the GUID at request time; replaceNews runs before saveNews, and the fetched
        // list is then posted to newsLiveData.
        String guid = currentGuid();
        api.getNews(guid).enqueue(
                new Callback<List<News>>() {

                    private void storeNews(String guid, List<News> data) {
                        newsDao.replaceNews(guid, data);
                        saveNews(guid, data);
                        newsLiveData.postValue(data);
                    }

                    @Override
                    public void onResponse(Call<List<News>> call, Response<List<News>> response) {
                        // TODO: check empty body and signal failure
                        List<News> data = response.body();
                        // Only a non-null body is stored; an empty list still replaces the stored
                        // news for this GUID.
                        if (data != null) {
                            executors.getSerialExecutor().execute(() -> storeNews(guid, data));
                        }
                        notifyResult(callback, data);
                    }

                    @Override
                    public void onFailure(Call<List<News>> call, Throwable t) {
                        Log.d(tag, Log.getStackTraceString(t));



                        notifyFailure(callback);
                        // TODO: signal failure to appropriate livedata
                    }
                });
    }


    /**
     * Load timetables from Endpoint. The new data will be posted in {@link #timetablesLiveData}.
     *
     * @param callback callback for the result.
     */
    public void loadTimetables(final LoadCallback callback) {

        // The GUID is captured here, so a response is always stored under the user who made the
        // request.
        String guid = currentGuid();
        api.getTimetables(guid).enqueue(
                new Callback<List<Timetable>>() {

                    @Override
                    public void onResponse(Call<List<Timetable>> call, Response<List<Timetable>> response) {
                        // TODO: check empty body and signal failure
                        List<Timetable> data = response.body();

                        if (data != null) {
                            // TODO: remove this from repository using callback
                            if (data.size() == 1 && data.get(0).getTitle().equals("Aktuell keine Inhalte")) {
                                data.remove(0);
                            }

                            // The trimmed list is what gets stored and later posted.
                            executors.getSerialExecutor().execute(() -> storeTimetables(data, guid));
                        }
                        notifyResult(callback, data);
                    }

                    // deleteAllExcept runs before the upsert, so rows the server no longer sends
                    // are dropped before the current ones are written.
                    private void storeTimetables(List<Timetable> data, String guid) {
                        timetableDao.deleteAllExcept(data, guid);

                        saveTimetables(guid, data);

                        timetablesLiveData.postValue(data);
                    }

                    @Override
                    public void onFailure(Call<List<Timetable>> call, Throwable t) {
                        Log.d(tag, Log.getStackTraceString(t));

                        notifyFailure(callback);

                        // TODO: signal to liveData
                    }
                });
    }

    /**
     * Fetches the HTML form the service.
     * This includes server side filtering.
     *
     * @return LiveData containing the HTML
     */
    public LiveData<Resource<String>> fetchHtml(List<Filter> filters) {
        // Starts in the loading state so observers can show progress before either callback posts
        // success or error.
        MutableLiveData<Resource<String>> result = new MutableLiveData<>(Resource.loading());

        Callback<ResponseBody> callback = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // string() reads the whole body into memory and can throw IOException, which
                    // the catch below turns into an error Resource.
                    ResponseBody body = response.body();
                    if (body != null) {
                        result.postValue(Resource.success(body.string()));
                    } else {
                        result.postValue(Resource.error("No data received from server."));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    result.postValue(Resource.error("IO error while reading HTML string."));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d(tag, Log.getStackTraceString(t));

                // The error message carries the full stack trace text, not just the exception
                // message.
                result.postValue(Resource.error(Log.getStackTraceString(t)));
            }
        };

        Call<ResponseBody> htmlCall;
        // filters must be non-null. An empty list fetches the unfiltered page with credentials,
        // and any other list is sent as a server-side filter request.
        if (filters.isEmpty()) {
            htmlCall = filterApi.getHtml(DSBMobileCredentials.getCurrentInstance());
        } else {
            FilterRequest request = FilterRequest.newInstance(filters);
            // If no request can be built, nothing is enqueued and the returned LiveData stays in
            // the loading state.
            if (request == null) {
                return result;
            }
            htmlCall = filterApi.getFilteredHtml(request);
        }
        htmlCall.enqueue(callback);

        return result;
    }

    /**
     * Load documents from Endpoint. The new data will be posted in {@link #documentsLiveData}.
     *
     * @param callback callback for the result.
     */
    public void loadDocuments(final LoadCallback callback) {
        // Documents for the GUID at request time; removeMissing runs before saveAllDocuments, and
        // the fetched list is then posted.
        final String guid = currentGuid();

        api.getDocuments(guid).enqueue(
                new Callback<List<Document>>() {

                    private void storeDocuments(String guid, List<Document> data) {
                        documentDao.removeMissing(guid, data);
                        saveDocuments(guid, data);

                        documentsLiveData.postValue(data);
                    }

                    @Override
                    public void onResponse(Call<List<Document>> call, Response<List<Document>> response) {
                        // TODO: check empty body and signal failure
                        List<Document> data = response.body();

                        // A null body skips storing and is reported through the callback as
                        // onFailure.
                        if(data != null) {
                            executors.getSerialExecutor().execute(() -> storeDocuments(guid, data));
                        }
                        notifyResult(callback, data);
                    }

                    @Override
                    public void onFailure(Call<List<Document>> call, Throwable t) {
                        Log.d(tag, Log.getStackTraceString(t));

                        notifyFailure(callback);

                        // TODO: signal to liveData
                    }
                });
    }

    /**
     * Deletes a filter from the repository.
     */
    public void deleteFilter(@Nonnull final Filter filter) {
        // Filter writes all go to the same serial executor, so they run one at a time in
        // submission order and never on the caller's thread.
        AppExecutors.getInstance().getSerialExecutor().execute(() -> deleteFilterInDb(filter));
    }

    /**
     * Adds a filter to the repository.
     *
     * @param name The filter's name.
     * @param category The filter's category.
     */
    public void addFilter(@Nonnull final String name, @Nonnull final String category) {
        // The user id is read when the task runs, not when addFilter is called.
        AppExecutors.getInstance().getSerialExecutor().execute(() -> saveFilter(name, category));
    }

    /**
     * Sends all stored filters to the server.
     */
    public void pushFilters() {
        // DAO reads inside the task are synchronous, which is why the push is started from the
        // executor.
        AppExecutors.getInstance().getSerialExecutor().execute(this::sendFiltersToServer);
    }

    /**
     * Updates a filter in the repository.
     *
     * @param filter The search filter to find the element.
     */
    public void updateFilter(@Nonnull final Filter filter) {
        // The DAO locates the row from the given filter object.
        AppExecutors.getInstance().getSerialExecutor().execute(() -> updateFilterInDb(filter));
    }

    /**
     * Returns the filter as a livedata object.
     */
    public LiveData<Filter> getFilter(@Nonnull String name, @Nonnull String category) {
        // The DAO takes category before name, the reverse of this method's parameters.
        return filterDao.findFilter(currentUserId(), category, name);
    }

    /**
     * Observed from a different DAO query than getFilters, keyed by the user id at call time.
     */
    public LiveData<List<Filter>> getAllFilters() {
        return filterDao.observeFilters(currentUserId());
    }

    /**
     * Posts the stored contents for the current GUID on the serial executor and returns the shared
     * LiveData at once.
     */
    public LiveData<List<Content>> getContentsLiveData() {
        AppExecutors.getInstance().getSerialExecutor().execute(this::postContents);
        return contentsLiveData;
    }

    /*                  helpers                   */
    /** Database related helper **/
    private void postTimetables() {
        // Reads the GUID when the task runs. A user switch between the getter call and this read
        // therefore posts the new user's timetables.
        String guid = SettingsStore.getInstance().getUser().getGuid();
        timetablesLiveData.postValue(timetableDao.getTimetablesByGuid(guid));
    }

    private void postDocuments() {
        String guid = SettingsStore.getInstance().getUser().getGuid();
        documentsLiveData.postValue(documentDao.queryByGuid(guid));
    }

    private void postNews() {
        String guid = SettingsStore.getInstance().getUser().getGuid();
        newsLiveData.postValue(newsDao.getNewsByGuid(guid));
    }

    private void postContents () {
        String guid = SettingsStore.getInstance().getUser().getGuid();
        contentsLiveData.postValue(contentDao.queryContents(guid));
    }

    /**
     * Callers already pass a non-null list, so the null check only guards direct calls.
     */
    private void saveTimetables(String guid, List<Timetable> data) {
        if (data != null) {
            timetableDao.upsertAll(guid, data);
        }
    }

    private void saveNews(String guid, List<News> data) {
        newsDao.saveAllNews(guid, data);
    }

    private void saveStarts(String guid, List<Start> data) {
        // An empty list is not written; for starts, only syncStarts acts on an empty fetch.
        if (data.size() > 0) {
            contentDao.saveStarts(guid, data);
        }
    }

    private void saveContents(String guid, List<Content> data) {
        contentDao.saveContents(guid, data);
    }

    private void saveDocuments(String guid, List<Document> data) {
        documentDao.saveAllDocuments(guid, data);
    }

    private void saveFilter(String name, String category) {
        // Builds a new Filter for the current user with the given name and category and fixed
        // boolean flags, then inserts it.
        filterDao.insert(new Filter(name, currentUserId(), category, false, true));
    }

    private void updateFilterInDb(Filter filter) {
        filterDao.update(filter);
    }

    private void deleteFilterInDb(Filter filter) {
        filterDao.delete(filter);
    }

    /**
     * Sends all filters to the server.
     */
    private void sendFiltersToServer() {
        // Builds one FilterRequest per user known to SettingsStore, each holding that user's
        // stored filters, and sends them all in a single PushFilterRequest. The outcome is only
        // logged and reaches no caller.
        List<FilterRequest> requests = new ArrayList<>();
        List<User> users = SettingsStore.getInstance().getUsers();
        for (User user : users) {
            List<Filter> filters = filterDao.getFilters(user.getId());
            requests.add(FilterRequest.newInstance(filters, user));
        }

        filterApi.pushFilters(new PushFilterRequest(requests)).enqueue(
                new Callback<BaseDSBMobileResult<Boolean>>() {
                    @Override
                    public void onResponse(Call<BaseDSBMobileResult<Boolean>> call, Response<BaseDSBMobileResult<Boolean>> response) {
                        BaseDSBMobileResult<Boolean> result = response.body();
                        // Only a payload of Boolean.TRUE counts as success. A null body, or a null
                        // or false payload, is logged as an error, along with the server message
                        // if there is one.
                        if (result == null || !Boolean.TRUE.equals(result.getPayload())) {
                            Logger.error(tag, "Error on setting filters for server.");
                            if (result != null) {
                                if (result.getErrorMessage() != null && !result.getErrorMessage().isEmpty()) {
                                    Logger.error(tag, result.getErrorMessage());
                                }
                            }
                        } else {
                            Logger.debug(tag, "Successfully sent filters to server.");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseDSBMobileResult<Boolean>> call, Throwable t) {
                        Logger.error(tag, "Error on setting filters for server.");
                        // Only a non-empty exception message is logged after the generic error
                        // line.
                        if (t.getMessage() != null && !t.getMessage().isEmpty()) {
                            Logger.error(tag, t.getMessage());
                        }
                    }
                });
    }

    /**
     * Null data means failure, and an empty list is a success with 0 entries. A null callback, as
     * from loadAll, is skipped.
     */
    private void notifyResult(LoadCallback callback, List<?> data) {
        if (callback != null) {
            if (data != null) {
                callback.onSuccess(data.size());
            } else {
                callback.onFailure();
            }
        }
    }

    /**
     * Does nothing when no callback was given.
     */
    private void notifyFailure(LoadCallback callback) {
        if (callback != null) {
            callback.onFailure();
        }
    }

    /**
     * LoadCallback to notify about downloaded result.
     */
    public interface LoadCallback {
        /**
         * Called for a null body, a transport failure or a missing payload, depending on the
         * loader.
         */
        void onFailure();
        /**
         * entries is the size of the fetched list, reported before that list has been stored.
         */
        void onSuccess(int entries);
    }


}
