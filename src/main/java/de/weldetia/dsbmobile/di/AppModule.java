/*
 * Holds application-level provider methods. The repository is assembled from the two remote APIs,
 * the executors and five DAOs. The executors come from AppExecutors.getInstance(), and Gson is
 * built with default settings. RepositoryFactory, ExecutorsFactory and ClientFactory call these
 * methods.
 */
package de.weldetia.dsbmobile.di;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.weldetia.dsbmobile.api.ApiService;
import de.weldetia.dsbmobile.api.FilterApi;
import de.weldetia.dsbmobile.database.dao.ContentStartSync;
import de.weldetia.dsbmobile.database.dao.DocumentSyncer;
import de.weldetia.dsbmobile.database.dao.FilterDao;
import de.weldetia.dsbmobile.database.dao.NewsDao;
import de.weldetia.dsbmobile.database.dao.TimetableDao;
import de.weldetia.dsbmobile.repository.DataRepository;
import de.weldetia.dsbmobile.global.AppExecutors;

import java.util.concurrent.Executors;

import javax.inject.Singleton;

public class AppModule {

    @Singleton
    DataRepository provideRepository(final ApiService api, final FilterApi mobileApi, final AppExecutors executors, final TimetableDao timetableDao, final DocumentSyncer documentSyncer, final NewsDao newsDao, final FilterDao filterDao, final ContentStartSync contentStartSync) {
        return new DataRepository(api, mobileApi, executors, timetableDao, documentSyncer, newsDao, filterDao, contentStartSync);
    }

    @Singleton
    AppExecutors provideExecutors() {
        // The process-wide executors that the repository's reads use too, so that a read queued
        // after a write runs after it.
        return AppExecutors.getInstance();
    }

    /**
     * Any type adapters or naming policy added to this builder reach both Retrofit builder
     * methods, because each takes a Gson for its converter.
     */
    Gson provideGson() {
        GsonBuilder builder = new GsonBuilder();
        return builder.create();
    }
}
