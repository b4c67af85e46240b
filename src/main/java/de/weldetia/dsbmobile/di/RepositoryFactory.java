/*
 * Assembles the DataRepository. get() pulls one value from each of eight providers: the
 * ApiService, the FilterApi, the AppExecutors and five DAOs. It hands them to
 * AppModule.provideRepository, which passes them to the DataRepository constructor. A null result
 * fails with NullPointerException. The argument order in the constructor, create(), the proxy and
 * get() follows provideRepository's parameter list.
 */
package de.weldetia.dsbmobile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.weldetia.dsbmobile.api.ApiService;
import de.weldetia.dsbmobile.api.FilterApi;
import de.weldetia.dsbmobile.database.dao.ContentStartSync;
import de.weldetia.dsbmobile.database.dao.DocumentSyncer;
import de.weldetia.dsbmobile.database.dao.FilterDao;
import de.weldetia.dsbmobile.database.dao.NewsDao;
import de.weldetia.dsbmobile.database.dao.TimetableDao;
import de.weldetia.dsbmobile.repository.DataRepository;
import de.weldetia.dsbmobile.global.AppExecutors;

import javax.inject.Provider;

public final class RepositoryFactory implements Factory<DataRepository> {
  private final AppModule module;

  /**
   * Yields the ApiService that NetworkModule builds on the control Retrofit.
   */
  private final Provider<ApiService> apiProvider;

  /**
   * Yields the FilterApi that NetworkModule builds on the mobile Retrofit.
   */
  private final Provider<FilterApi> mobileServiceProvider;

  private final Provider<AppExecutors> executorsProvider;

  private final Provider<TimetableDao> timetableDaoProvider;

  private final Provider<DocumentSyncer> documentDaoProvider;

  private final Provider<NewsDao> newsDaoProvider;

  private final Provider<FilterDao> filterDaoProvider;

  private final Provider<ContentStartSync> contentDaoProvider;

  /**
   * The constructor only stores the providers. Nothing is fetched until get(), so creating this
   * factory starts no database or network setup.
   */
  public RepositoryFactory(AppModule module, Provider<ApiService> apiProvider,
      Provider<FilterApi> mobileServiceProvider, Provider<AppExecutors> executorsProvider,
      Provider<TimetableDao> timetableDaoProvider, Provider<DocumentSyncer> documentDaoProvider,
      Provider<NewsDao> newsDaoProvider, Provider<FilterDao> filterDaoProvider,
      Provider<ContentStartSync> contentDaoProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.mobileServiceProvider = mobileServiceProvider;
    this.executorsProvider = executorsProvider;
    this.timetableDaoProvider = timetableDaoProvider;
    this.documentDaoProvider = documentDaoProvider;
    this.newsDaoProvider = newsDaoProvider;
    this.filterDaoProvider = filterDaoProvider;
    this.contentDaoProvider = contentDaoProvider;
  }

  public static RepositoryFactory create(AppModule module,
      Provider<ApiService> apiProvider, Provider<FilterApi> mobileServiceProvider,
      Provider<AppExecutors> executorsProvider, Provider<TimetableDao> timetableDaoProvider,
      Provider<DocumentSyncer> documentDaoProvider, Provider<NewsDao> newsDaoProvider,
      Provider<FilterDao> filterDaoProvider, Provider<ContentStartSync> contentDaoProvider) {
    return new RepositoryFactory(module, apiProvider, mobileServiceProvider, executorsProvider, timetableDaoProvider, documentDaoProvider, newsDaoProvider, filterDaoProvider, contentDaoProvider);
  }

  public static DataRepository proxyProvideRepository(AppModule instance,
      ApiService api, FilterApi mobileApi, AppExecutors executors,
      TimetableDao timetableDao, DocumentSyncer documentSyncer, NewsDao newsDao,
      FilterDao filterDao, ContentStartSync contentStartSync) {
    // If the module returns a null DataRepository, checkNotNull throws NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.provideRepository(api, mobileApi, executors, timetableDao, documentSyncer, newsDao, filterDao, contentStartSync), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DataRepository get() {
    // Every get() calls all eight providers in argument order before the repository is built. If
    // any provider throws, no repository is created, and an unscoped provider yields a fresh
    // dependency on each call.
    return proxyProvideRepository(module, apiProvider.get(), mobileServiceProvider.get(), executorsProvider.get(), timetableDaoProvider.get(), documentDaoProvider.get(), newsDaoProvider.get(), filterDaoProvider.get(), contentDaoProvider.get());
  }
}
