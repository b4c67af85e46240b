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

/**
 * Factory for DataRepository with eight dependencies. get() resolves every provider before the
 * constructor runs, so a failure creating any API or DAO aborts creation of the repository.
 */
public final class RepositoryFactory implements Factory<DataRepository> {
  private final AppModule module;

  private final Provider<ApiService> apiProvider;

  private final Provider<FilterApi> mobileServiceProvider;

  private final Provider<AppExecutors> executorsProvider;

  /**
   * Providers are matched by type, not by the number in the field name. This daoOneProvider yields
   * a TimetableDao, which DatabaseModule supplies from provideDaoFive.
   */
  private final Provider<TimetableDao> daoOneProvider;

  private final Provider<DocumentSyncer> daoTwoProvider;

  private final Provider<NewsDao> daoThreeProvider;

  private final Provider<FilterDao> daoFourProvider;

  private final Provider<ContentStartSync> daoFiveProvider;

  public RepositoryFactory(AppModule module, Provider<ApiService> apiProvider,
      Provider<FilterApi> mobileServiceProvider, Provider<AppExecutors> executorsProvider,
      Provider<TimetableDao> daoOneProvider, Provider<DocumentSyncer> daoTwoProvider,
      Provider<NewsDao> daoThreeProvider, Provider<FilterDao> daoFourProvider,
      Provider<ContentStartSync> daoFiveProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.mobileServiceProvider = mobileServiceProvider;
    this.executorsProvider = executorsProvider;
    this.daoOneProvider = daoOneProvider;
    this.daoTwoProvider = daoTwoProvider;
    this.daoThreeProvider = daoThreeProvider;
    this.daoFourProvider = daoFourProvider;
    this.daoFiveProvider = daoFiveProvider;
  }

  public static RepositoryFactory create(AppModule module,
      Provider<ApiService> apiProvider, Provider<FilterApi> mobileServiceProvider,
      Provider<AppExecutors> executorsProvider, Provider<TimetableDao> daoOneProvider,
      Provider<DocumentSyncer> daoTwoProvider, Provider<NewsDao> daoThreeProvider,
      Provider<FilterDao> daoFourProvider, Provider<ContentStartSync> daoFiveProvider) {
    return new RepositoryFactory(module, apiProvider, mobileServiceProvider, executorsProvider, daoOneProvider, daoTwoProvider, daoThreeProvider, daoFourProvider, daoFiveProvider);
  }

  public static DataRepository proxyProvideRepository(AppModule instance,
      ApiService api, FilterApi mobileApi, AppExecutors executors,
      TimetableDao timetableDao, DocumentSyncer documentSyncer, NewsDao documentContentDao,
      FilterDao filterDao, ContentStartSync contentStartSync) {
    return Preconditions.checkNotNull(instance.provideRepository(api, mobileApi, executors, timetableDao, documentSyncer, documentContentDao, filterDao, contentStartSync), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DataRepository get() {
    // Arguments are fetched left to right in provideRepository's parameter order; keep both lists
    // in step. If two parameters ever share a type, a swapped order still compiles.
    return proxyProvideRepository(module, apiProvider.get(), mobileServiceProvider.get(), executorsProvider.get(), daoOneProvider.get(), daoTwoProvider.get(), daoThreeProvider.get(), daoFourProvider.get(), daoFiveProvider.get());
  }
}
