/*
 * Builds and holds the app's object graph and hands parts of it to activities, fragments and
 * services. The constructor turns three module instances and the Application into a chain of
 * providers. Two HTTP clients come from one shared OkHttp builder provider and each ends in a
 * cached API service. A cached database feeds five cached DAOs, and one cached repository combines
 * the two services, the executors and those DAOs. A cached view model factory sits on top of a
 * one-entry view model map. The app injector maps 15 screen and service classes to per-class
 * builders or factories, whose inject methods pull from those cached providers, so every screen
 * injected by one component shares the same repository, services and factory.
 */
package de.weldetia.dsbmobile.component;

import android.app.Application;

import de.weldetia.dsbmobile.api.FilterApi;
import de.weldetia.dsbmobile.api.ApiService;
import de.weldetia.dsbmobile.api.MockInterceptor;
import de.weldetia.dsbmobile.database.dao.ContentStartSync;
import de.weldetia.dsbmobile.database.dao.DocumentSyncer;
import de.weldetia.dsbmobile.database.dao.FilterDao;
import de.weldetia.dsbmobile.database.dao.NewsDao;
import de.weldetia.dsbmobile.database.dao.TimetableDao;
import de.weldetia.dsbmobile.repository.DataRepository;
import de.weldetia.dsbmobile.viewmodel.FilterViewModel;
import de.weldetia.dsbmobile.viewmodel.FilterViewModelFactory;
import de.weldetia.dsbmobile.viewmodel.UserViewModel;
import de.weldetia.dsbmobile.viewmodel.ViewModelFactory;
import de.weldetia.dsbmobile.viewmodel.ViewModelFactoryFactory;
import de.weldetia.dsbmobile.di.AboutActivitySubcomponent;
import de.weldetia.dsbmobile.di.AddFilterFragmentInjector;
import de.weldetia.dsbmobile.di.AppDatabaseFactory;
import de.weldetia.dsbmobile.di.AppModule;
import de.weldetia.dsbmobile.di.ClientFactory;
import de.weldetia.dsbmobile.di.ApiConfigFactory;
import de.weldetia.dsbmobile.di.ProvideContentStartSyncFactory;
import de.weldetia.dsbmobile.di.ControlApiServiceFactory;
import de.weldetia.dsbmobile.di.ControlOkHttpClientFactory;
import de.weldetia.dsbmobile.di.ControlRetrofitBuilderFactory;
import de.weldetia.dsbmobile.di.ControlRetrofitFactory;
import de.weldetia.dsbmobile.di.DSBFirebaseMessagingServiceSubcomponent;
import de.weldetia.dsbmobile.di.ProvideDocumentDaoFactory;
import de.weldetia.dsbmobile.di.ProvideFilterDaoFactory;
import de.weldetia.dsbmobile.di.DatabaseModule;
import de.weldetia.dsbmobile.di.ExecutorsFactory;
import de.weldetia.dsbmobile.di.FiltersFragmentInjector;
import de.weldetia.dsbmobile.di.FolderFragmentInjector;
import de.weldetia.dsbmobile.di.HomeFragmentInjector;
import de.weldetia.dsbmobile.di.ListFragmentInjector;
import de.weldetia.dsbmobile.di.LoggingInterceptorFactory;
import de.weldetia.dsbmobile.di.LoginActivitySubcomponent;
import de.weldetia.dsbmobile.di.MobileOkHttpClientFactory;
import de.weldetia.dsbmobile.di.MobileRetrofitBuilderFactory;
import de.weldetia.dsbmobile.di.MobileRetrofitFactory;
import de.weldetia.dsbmobile.di.MobileServiceFactory;
import de.weldetia.dsbmobile.di.NetworkModule;
import de.weldetia.dsbmobile.di.NewMainActivitySubcomponent;
import de.weldetia.dsbmobile.di.ProvideNewsDaoFactory;
import de.weldetia.dsbmobile.di.NewsFragmentInjector;
import de.weldetia.dsbmobile.di.OkHttpBuilderFactory;
import de.weldetia.dsbmobile.di.PlansFragmentInjector;
import de.weldetia.dsbmobile.di.PosterFragmentInjector;
import de.weldetia.dsbmobile.di.PushJobServiceInjector;
import de.weldetia.dsbmobile.di.RepositoryFactory;
import de.weldetia.dsbmobile.di.ProvideTimetableDaoFactory;
import de.weldetia.dsbmobile.di.UserEditFragmentInjector;
import de.weldetia.dsbmobile.di.UserManagerFragmentInjector;
import de.weldetia.dsbmobile.global.App;
import de.weldetia.dsbmobile.global.AppDatabase;
import de.weldetia.dsbmobile.global.AppExecutors;
import de.weldetia.dsbmobile.global.AppInjection;
import de.weldetia.dsbmobile.global.DSBFirebaseMessagingService;
import de.weldetia.dsbmobile.global.MessagingServiceInjector;
import de.weldetia.dsbmobile.global.PushJobInjector;
import de.weldetia.dsbmobile.global.PushJobService;
import de.weldetia.dsbmobile.ui.activities.AboutActivity;
import de.weldetia.dsbmobile.ui.activities.LoginActivity;
import de.weldetia.dsbmobile.ui.activities.LoginActivityInjector;
import de.weldetia.dsbmobile.ui.activities.NewMainActivity;
import de.weldetia.dsbmobile.ui.activities.NewMainActivityInjector;
import de.weldetia.dsbmobile.ui.fragments.AddFilterFragment;
import de.weldetia.dsbmobile.ui.fragments.FiltersFragment;
import de.weldetia.dsbmobile.ui.fragments.FolderFragment;
import de.weldetia.dsbmobile.ui.fragments.HomeFragment;
import de.weldetia.dsbmobile.ui.fragments.NewsFragment;
import de.weldetia.dsbmobile.ui.fragments.PlansFragment;
import de.weldetia.dsbmobile.ui.fragments.PosterFragment;
import de.weldetia.dsbmobile.ui.fragments.UserEditFragment;
import de.weldetia.dsbmobile.ui.fragments.UserManagerFragment;
import de.weldetia.dsbmobile.ui.fragments.base.BaseRecyclerFragment;
import de.weldetia.dsbmobile.ui.fragments.base.DataBindingHelper;
import de.weldetia.dsbmobile.ui.fragments.base.ViewModelHelper;

import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import androidx.lifecycle.ViewModel;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

import java.util.Map;

import javax.inject.Provider;

/**
 * Entry point of the graph; an instance comes only from builder().build(), because the constructor
 * is private. Providers wrapped in DoubleCheck.provider hold one instance per component, so two
 * built components never share a database or repository.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Hands out the Application given to the builder; it is read only by the database provider.
   */
  private Provider<Application> applicationProvider;

  private Provider<Gson> gsonProvider;

  /**
   * Both interceptors feed only okHttpBuilderProvider and are not cached here.
   */
  private Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private Provider<MockInterceptor> mockInterceptorProvider;

  private Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  /**
   * Control and mobile chains each run OkHttpClient, then Retrofit.Builder, then Retrofit, then
   * the service. Only the service at the end of each chain is cached.
   */
  private Provider<OkHttpClient> controlOkHttpClientProvider;

  private Provider<Retrofit.Builder> controlRetrofitBuilderProvider;

  private Provider<Retrofit> controlRetrofitProvider;

  private Provider<ApiService> apiServiceProvider;

  private Provider<OkHttpClient> mobileOkHttpClientProvider;

  private Provider<Retrofit.Builder> mobileRetrofitBuilderProvider;

  private Provider<Retrofit> mobileRetrofitProvider;

  private Provider<FilterApi> mobileServiceProvider;

  /**
   * One cached database per component. Every DAO provider below is created from this one provider.
   */
  private Provider<AppDatabase> dbProvider;

  private Provider<AppExecutors> appExecutorsProvider;

  private Provider<TimetableDao> timetableDaoProvider;

  private Provider<DocumentSyncer> documentDaoProvider;

  private Provider<NewsDao> newsDaoProvider;

  private Provider<FilterDao> filterDaoProvider;

  private Provider<ContentStartSync> contentDaoProvider;

  private Provider<DataRepository> dataRepositoryProvider;

  private Provider<FilterViewModel> filterViewModelProvider;

  /**
   * Maps a view model class to a provider of that view model, not to an instance. It holds exactly
   * one entry, FilterViewModel.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      viewModelMapProvider;

  /**
   * The single factory handed to every fragment that binds a view model.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * The subcomponent builder and factory providers fill getMapOfClassOfAndProviderOfFactoryOf.
   * Each is an anonymous inner class, so the objects it returns can reach this component's cached
   * providers through DaggerAppComponent.this.
   */
  private Provider<NewMainActivitySubcomponent.Builder> newMainActivitySubcomponentBuilderProvider;

  private Provider<LoginActivitySubcomponent.Builder> loginActivitySubcomponentBuilderProvider;

  private Provider<AboutActivitySubcomponent.Builder> aboutActivitySubcomponentBuilderProvider;

  private Provider<UserManagerFragmentInjector.Factory> userManagerFragmentInjectorFactoryProvider;

  private Provider<HomeFragmentInjector.Factory> homeFragmentInjectorFactoryProvider;

  private Provider<FolderFragmentInjector.Factory> folderFragmentInjectorFactoryProvider;

  private Provider<PlansFragmentInjector.Factory> plansFragmentInjectorFactoryProvider;

  private Provider<NewsFragmentInjector.Factory> newsFragmentInjectorFactoryProvider;

  private Provider<ListFragmentInjector.Factory> listFragmentInjectorFactoryProvider;

  private Provider<PosterFragmentInjector.Factory> posterFragmentInjectorFactoryProvider;

  private Provider<FiltersFragmentInjector.Factory> filtersFragmentInjectorFactoryProvider;

  private Provider<AddFilterFragmentInjector.Factory> addFilterFragmentInjectorFactoryProvider;

  private Provider<UserEditFragmentInjector.Factory> userEditFragmentInjectorFactoryProvider;

  private Provider<PushJobServiceInjector.Factory> pushJobServiceInjectorFactoryProvider;

  private Provider<DSBFirebaseMessagingServiceSubcomponent.Builder>
      dSBFirebaseMessagingServiceSubcomponentBuilderProvider;

  /**
   * Read only by PushJobServiceSubcomponentImpl.getUserViewModel, which passes it straight to a
   * new UserViewModel instead of going through applicationProvider.
   */
  private final Application application;

  /**
   * Order rule for this constructor: each factory captures the provider fields it is given at
   * create time. Any provider must therefore be assigned before a later provider that takes it, or
   * that provider would capture null. The network chains, then the database chain, then the
   * repository, then the view model map and factory follow that order.
   */
  private DaggerAppComponent(
      AppModule appModuleParam,
      DatabaseModule databaseModuleParam,
      NetworkModule networkModuleParam,
      Application applicationParam) {
    this.application = applicationParam;

    // InstanceFactory returns the same Application object on every get(). The builder has already
    // rejected null, so this provider always has a value.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // The subcomponent providers read no other field, so they can come first. Each get() returns a
    // new builder or factory, and none of them is wrapped in DoubleCheck.provider.
    this.newMainActivitySubcomponentBuilderProvider =
        new Provider<NewMainActivitySubcomponent.Builder>() {
          // Each get() builds a NewMainActivitySubcomponentBuilder, whose create(instance) makes
          // the subcomponent that performs the injection.
          @Override
          public NewMainActivitySubcomponent.Builder get() {
            return new NewMainActivitySubcomponentBuilder();
          }
        };
    this.loginActivitySubcomponentBuilderProvider =
        new Provider<LoginActivitySubcomponent.Builder>() {
          @Override
          public LoginActivitySubcomponent.Builder get() {
            return new LoginActivitySubcomponentBuilder();
          }
        };
    this.aboutActivitySubcomponentBuilderProvider =
        new Provider<AboutActivitySubcomponent.Builder>() {
          @Override
          public AboutActivitySubcomponent.Builder get() {
            return new AboutActivitySubcomponentBuilder();
          }
        };
    // From here on the fragment and push-job entries return ...SubcomponentFactory objects instead
    // of builders. They are used the same way: create(instance) returns an injector whose
    // inject(instance) sets the members.
    this.userManagerFragmentInjectorFactoryProvider =
        new Provider<UserManagerFragmentInjector.Factory>() {
          @Override
          public UserManagerFragmentInjector.Factory get() {
            return new UserManagerFragmentSubcomponentFactory();
          }
        };
    this.homeFragmentInjectorFactoryProvider =
        new Provider<HomeFragmentInjector.Factory>() {
          @Override
          public HomeFragmentInjector.Factory get() {
            return new HomeFragmentSubcomponentFactory();
          }
        };
    this.folderFragmentInjectorFactoryProvider =
        new Provider<FolderFragmentInjector.Factory>() {
          @Override
          public FolderFragmentInjector.Factory get() {
            return new FolderFragmentSubcomponentFactory();
          }
        };
    this.plansFragmentInjectorFactoryProvider =
        new Provider<PlansFragmentInjector.Factory>() {
          @Override
          public PlansFragmentInjector.Factory get() {
            return new PlansFragmentSubcomponentFactory();
          }
        };
    this.newsFragmentInjectorFactoryProvider =
        new Provider<NewsFragmentInjector.Factory>() {
          @Override
          public NewsFragmentInjector.Factory get() {
            return new NewsFragmentSubcomponentFactory();
          }
        };
    this.listFragmentInjectorFactoryProvider =
        new Provider<ListFragmentInjector.Factory>() {
          @Override
          public ListFragmentInjector.Factory get() {
            return new ListFragmentSubcomponentFactory();
          }
        };
    this.posterFragmentInjectorFactoryProvider =
        new Provider<PosterFragmentInjector.Factory>() {
          @Override
          public PosterFragmentInjector.Factory get() {
            return new PosterFragmentSubcomponentFactory();
          }
        };
    this.filtersFragmentInjectorFactoryProvider =
        new Provider<FiltersFragmentInjector.Factory>() {
          @Override
          public FiltersFragmentInjector.Factory get() {
            return new FiltersFragmentSubcomponentFactory();
          }
        };
    this.addFilterFragmentInjectorFactoryProvider =
        new Provider<AddFilterFragmentInjector.Factory>() {
          @Override
          public AddFilterFragmentInjector.Factory get() {
            return new AddFilterFragmentSubcomponentFactory();
          }
        };
    this.userEditFragmentInjectorFactoryProvider =
        new Provider<UserEditFragmentInjector.Factory>() {
          @Override
          public UserEditFragmentInjector.Factory get() {
            return new UserEditFragmentSubcomponentFactory();
          }
        };
    // PushJobService and DSBFirebaseMessagingService get both the repository and, for the push job
    // only, a fresh UserViewModel.
    this.pushJobServiceInjectorFactoryProvider =
        new Provider<PushJobServiceInjector.Factory>() {
          @Override
          public PushJobServiceInjector.Factory get() {
            return new PushJobServiceSubcomponentFactory();
          }
        };
    // Last of the 15 entries that getMapOfClassOfAndProviderOfFactoryOf puts into the injector
    // map.
    this.dSBFirebaseMessagingServiceSubcomponentBuilderProvider =
        new Provider<DSBFirebaseMessagingServiceSubcomponent.Builder>() {
          @Override
          public DSBFirebaseMessagingServiceSubcomponent.Builder get() {
            return new DSBFirebaseMessagingServiceSubcomponentBuilder();
          }
        };
    // Gson comes from AppModule, not NetworkModule, yet it is used only by the two Retrofit
    // builder providers.
    this.gsonProvider = ClientFactory.create(appModuleParam);
    // Not cached, so each builder that reads it may receive a new interceptor instance.
    this.loggingInterceptorProvider = LoggingInterceptorFactory.create(networkModuleParam);
    this.mockInterceptorProvider = ApiConfigFactory.create(networkModuleParam);
    // OkHttpBuilderFactory combines loggingInterceptorProvider and mockInterceptorProvider. Both
    // HTTP clients below start from this one builder provider, so whatever it derives from those
    // two applies to both.
    this.okHttpBuilderProvider =
        OkHttpBuilderFactory.create(
            networkModuleParam,
            this.loggingInterceptorProvider,
            this.mockInterceptorProvider);
    // Control client. Its Retrofit chain ends in apiServiceProvider.
    this.controlOkHttpClientProvider =
        ControlOkHttpClientFactory.create(networkModuleParam, this.okHttpBuilderProvider);
    // gsonProvider feeds both Retrofit builders, this one and mobileRetrofitBuilderProvider.
    this.controlRetrofitBuilderProvider =
        ControlRetrofitBuilderFactory.create(
            networkModuleParam, this.gsonProvider, this.controlOkHttpClientProvider);
    // Built from controlRetrofitBuilderProvider alone; gson and the client reach it only through
    // that builder.
    this.controlRetrofitProvider =
        ControlRetrofitFactory.create(
            networkModuleParam, this.controlRetrofitBuilderProvider);
    // The service at the end of each network chain is wrapped in DoubleCheck.provider. The OkHttp and Retrofit
    // providers feeding it are not.
    this.apiServiceProvider =
        DoubleCheck.provider(
            ControlApiServiceFactory.create(networkModuleParam, this.controlRetrofitProvider));
    // Mobile client, built from the same okHttpBuilderProvider as controlOkHttpClientProvider. Its
    // chain ends in mobileServiceProvider.
    this.mobileOkHttpClientProvider =
        MobileOkHttpClientFactory.create(networkModuleParam, this.okHttpBuilderProvider);
    // Same gson provider as the control builder, but its own client provider.
    this.mobileRetrofitBuilderProvider =
        MobileRetrofitBuilderFactory.create(
            networkModuleParam, this.gsonProvider, this.mobileOkHttpClientProvider);
    // Mirrors controlRetrofitProvider, using the mobile builder.
    this.mobileRetrofitProvider =
        MobileRetrofitFactory.create(
            networkModuleParam, this.mobileRetrofitBuilderProvider);
    // Cached like apiServiceProvider, so every inject of the mobile service within this component
    // gets the same FilterApi.
    this.mobileServiceProvider =
        DoubleCheck.provider(MobileServiceFactory.create(networkModuleParam, this.mobileRetrofitProvider));
    // Needs applicationProvider, which is assigned at the top of the constructor. The database,
    // executors, DAOs, repository and view model factory are all wrapped in DoubleCheck.provider.
    this.dbProvider =
        DoubleCheck.provider(AppDatabaseFactory.create(databaseModuleParam, this.applicationProvider));
    // Executors depend only on AppModule, so their position among the database providers does not
    // matter for the order rule.
    this.appExecutorsProvider = DoubleCheck.provider(ExecutorsFactory.create(appModuleParam));
    // Each DAO provider takes the cached dbProvider, so all five DAOs come from the same database
    // instance.
    this.timetableDaoProvider =
        DoubleCheck.provider(
            ProvideTimetableDaoFactory.create(databaseModuleParam, this.dbProvider));
    this.documentDaoProvider =
        DoubleCheck.provider(ProvideDocumentDaoFactory.create(databaseModuleParam, this.dbProvider));
    this.newsDaoProvider =
        DoubleCheck.provider(
            ProvideNewsDaoFactory.create(
                databaseModuleParam, this.dbProvider));
    this.filterDaoProvider =
        DoubleCheck.provider(ProvideFilterDaoFactory.create(databaseModuleParam, this.dbProvider));
    this.contentDaoProvider =
        DoubleCheck.provider(
            ProvideContentStartSyncFactory.create(
                databaseModuleParam, this.dbProvider));
    // Must follow both service providers, the executors and all five DAO providers, since
    // RepositoryFactory captures them here. Being cached, it is the one repository handed to
    // activities, services and, through FilterViewModel, fragments.
    this.dataRepositoryProvider =
        DoubleCheck.provider(
            RepositoryFactory.create(
                appModuleParam,
                this.apiServiceProvider,
                this.mobileServiceProvider,
                this.appExecutorsProvider,
                this.timetableDaoProvider,
                this.documentDaoProvider,
                this.newsDaoProvider,
                this.filterDaoProvider,
                this.contentDaoProvider));
    // Unlike the repository it reads, this provider is not passed through DoubleCheck.provider.
    this.filterViewModelProvider =
        FilterViewModelFactory.create(this.dataRepositoryProvider);
    // Expected size 1 matches the single put below; adding a view model means another put and a
    // larger size here.
    MapProviderFactory.Builder viewModelMapBuilder = MapProviderFactory.builder(1);
    viewModelMapBuilder.put(FilterViewModel.class, this.filterViewModelProvider);
    // The built provider returns the map of providers, so FilterViewModel itself is created only
    // when the factory calls that entry.
    this.viewModelMapProvider = viewModelMapBuilder.build();
    // Cached, so HomeFragment, FolderFragment and every other view model fragment receive the same
    // ViewModelFactory.
    this.viewModelFactoryProvider =
        DoubleCheck.provider(ViewModelFactoryFactory.create(this.viewModelMapProvider));
  }

  /**
   * The only way to obtain a component. The caller must set the application before build().
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Only entry point on the component itself. Every other injection goes through the dispatching
   * injector that this call installs on the App.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * Builds a fresh dispatching injector on each call. Its class-keyed map comes from
   * getMapOfClassOfAndProviderOfFactoryOf, and the second, name-keyed map is empty, so it adds no
   * entries.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
  }

  /**
   * Returns a new immutable map on each call. The providers inside are the fields set in the
   * constructor, so the map never owns cached objects.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    // Sized for exactly the 15 puts below. Putting the same class twice makes build() throw,
    // because ImmutableMap rejects duplicate keys.
    ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(15);
    builder.put(NewMainActivity.class, this.newMainActivitySubcomponentBuilderProvider);
    builder.put(LoginActivity.class, this.loginActivitySubcomponentBuilderProvider);
    builder.put(AboutActivity.class, this.aboutActivitySubcomponentBuilderProvider);
    builder.put(UserManagerFragment.class, this.userManagerFragmentInjectorFactoryProvider);
    builder.put(HomeFragment.class, this.homeFragmentInjectorFactoryProvider);
    builder.put(FolderFragment.class, this.folderFragmentInjectorFactoryProvider);
    builder.put(PlansFragment.class, this.plansFragmentInjectorFactoryProvider);
    builder.put(NewsFragment.class, this.newsFragmentInjectorFactoryProvider);
    // BaseRecyclerFragment is keyed to the list injector, which binds a view model exactly as the
    // folder, plans, news and poster injectors do.
    builder.put(BaseRecyclerFragment.class, this.listFragmentInjectorFactoryProvider);
    builder.put(PosterFragment.class, this.posterFragmentInjectorFactoryProvider);
    builder.put(FiltersFragment.class, this.filtersFragmentInjectorFactoryProvider);
    builder.put(AddFilterFragment.class, this.addFilterFragmentInjectorFactoryProvider);
    builder.put(UserEditFragment.class, this.userEditFragmentInjectorFactoryProvider);
    builder.put(PushJobService.class, this.pushJobServiceInjectorFactoryProvider);
    builder.put(
        DSBFirebaseMessagingService.class,
        this.dSBFirebaseMessagingServiceSubcomponentBuilderProvider);
    // Keys are Class objects, and values are the builder or factory providers that create each
    // class's injector.
    return builder.build();
  }

  /**
   * The App gets only the dispatching injector. It receives no repository or service directly.
   */
  private App injectApp(App instance) {
    AppInjection.setInjector(instance, getDispatchingAndroidInjectorOfObject());
    return instance;
  }

  /**
   * Holds the one required input. The three modules are always new default instances, so callers
   * cannot supply their own.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    /**
     * Interface form of setApplication. It returns this so calls can be chained into build().
     */
    @Override
    public AppComponent.Builder application(Application application) {
      setApplication(application);
      return this;
    }

    /**
     * Stores the application after handing it to Preconditions.checkNotNull. build() later checks it again with
     * Preconditions.checkBuilderRequirement.
     */
    public Builder setApplication(Application application) {
      Preconditions.checkNotNull(application);
      this.application = application;
      return this;
    }

    /**
     * Each call creates a new component with its own cached database, repository and services.
     */
    @Override
    public AppComponent build() {
      // Throws if application() was never called, so a component is never built without an
      // Application.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // The modules are passed only into the constructor's factory calls and are not stored on the
      // component.
      return new DaggerAppComponent(
          new AppModule(), new DatabaseModule(), new NetworkModule(), application);
    }
  }

  /**
   * Created anew for each get() of newMainActivitySubcomponentBuilderProvider. A null activity
   * fails in checkNotNull before any subcomponent exists.
   */
  private final class NewMainActivitySubcomponentBuilder
      implements NewMainActivitySubcomponent.Builder {

    @Override
    public NewMainActivitySubcomponent create(NewMainActivity instance) {
      Preconditions.checkNotNull(instance);
      return new NewMainActivitySubcomponentImpl(instance);
    }
  }

  /**
   * The seed instance passed in is not kept. Members are set only when inject(instance) runs, and this
   * also holds for every other subcomponent below.
   */
  private final class NewMainActivitySubcomponentImpl implements NewMainActivitySubcomponent {
    /**
     * Holds no state, so a new instance per activity costs only the object itself.
     */
    private NewMainActivitySubcomponentImpl(NewMainActivity seedInstance) {}

    /**
     * This and the LoginActivity version reach the component's own
     * getMapOfClassOfAndProviderOfFactoryOf, so the activity sees the same 15 entries as the App.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
    }

    /**
     * Safe to repeat on the same activity. Every call sets the three members again, with the
     * cached service and repository and a new dispatching injector.
     */
    @Override
    public void inject(NewMainActivity instance) {
      injectNewMainActivity(instance);
    }

    /**
     * Each injection calls apiServiceProvider.get() and dataRepositoryProvider.get() again. The
     * repository is handed over as the session manager.
     */
    private NewMainActivity injectNewMainActivity(NewMainActivity instance) {
      // The activity's own injector lets fragments hosted by it reach the fragment factories in
      // the same map.
      NewMainActivityInjector.injectAndroidInjector(
          instance, getDispatchingAndroidInjectorOfObject());
      NewMainActivityInjector.injectApiClient(
          instance, DaggerAppComponent.this.apiServiceProvider.get());
      NewMainActivityInjector.injectDataRepository(
          instance, DaggerAppComponent.this.dataRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Mirrors the NewMainActivity builder. A null LoginActivity throws before a subcomponent is
   * made.
   */
  private final class LoginActivitySubcomponentBuilder
      implements LoginActivitySubcomponent.Builder {

    @Override
    public LoginActivitySubcomponent create(LoginActivity instance) {
      Preconditions.checkNotNull(instance);
      return new LoginActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Same members as NewMainActivity: a dispatching injector, the cached ApiService and the cached
   * repository.
   */
  private final class LoginActivitySubcomponentImpl implements LoginActivitySubcomponent {
    private LoginActivitySubcomponentImpl(LoginActivity seedInstance) {}

    /**
     * Builds the same map as the app-level injector on each call.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
    }

    @Override
    public void inject(LoginActivity instance) {
      injectLoginActivity(instance);
    }

    /**
     * Sets the API client before the injector, the reverse of NewMainActivity. Each call is a
     * separate setter with a value already obtained, so neither value depends on the other.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivityInjector.injectApiClient(
          instance, DaggerAppComponent.this.apiServiceProvider.get());
      LoginActivityInjector.injectAndroidInjector(
          instance, getDispatchingAndroidInjectorOfObject());
      LoginActivityInjector.injectDataRepository(
          instance, DaggerAppComponent.this.dataRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Still needs its own builder, because the injector map requires an entry for AboutActivity to
   * inject it at all.
   */
  private final class AboutActivitySubcomponentBuilder
      implements AboutActivitySubcomponent.Builder {

    @Override
    public AboutActivitySubcomponent create(AboutActivity instance) {
      Preconditions.checkNotNull(instance);
      return new AboutActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Takes nothing from the graph.
   */
  private final class AboutActivitySubcomponentImpl implements AboutActivitySubcomponent {
    private AboutActivitySubcomponentImpl(AboutActivity seedInstance) {}

    /**
     * Empty body: injecting an AboutActivity sets no members, and only the builder's null check
     * can fail.
     */
    @Override
    public void inject(AboutActivity instance) {}
  }

  /**
   * Reached through the map entry for DSBFirebaseMessagingService. A null service throws in
   * checkNotNull.
   */
  private final class DSBFirebaseMessagingServiceSubcomponentBuilder
      implements DSBFirebaseMessagingServiceSubcomponent.Builder {

    @Override
    public DSBFirebaseMessagingServiceSubcomponent create(DSBFirebaseMessagingService instance) {
      Preconditions.checkNotNull(instance);
      return new DSBFirebaseMessagingServiceSubcomponentImpl(instance);
    }
  }

  /**
   * Gets only the repository. No API client or view model is set on the messaging service.
   */
  private final class DSBFirebaseMessagingServiceSubcomponentImpl
      implements DSBFirebaseMessagingServiceSubcomponent {
    private DSBFirebaseMessagingServiceSubcomponentImpl(
        DSBFirebaseMessagingService seedInstance) {}

    @Override
    public void inject(DSBFirebaseMessagingService instance) {
      injectDSBFirebaseMessagingService(instance);
    }

    /**
     * The repository handed over is the same cached instance that the activities and
     * PushJobService receive.
     */
    private DSBFirebaseMessagingService injectDSBFirebaseMessagingService(
        DSBFirebaseMessagingService instance) {
      MessagingServiceInjector.setPushRepository(
          instance, DaggerAppComponent.this.dataRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Fragment factories follow one pattern: a null check, then a stateless injector that does its
   * work in inject.
   */
  private final class UserManagerFragmentSubcomponentFactory
      implements UserManagerFragmentInjector.Factory {
    @Override
    public UserManagerFragmentInjector create(UserManagerFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new UserManagerFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * Sets only the control ApiService on the fragment.
   */
  private final class UserManagerFragmentSubcomponentImpl implements UserManagerFragmentInjector {
    private UserManagerFragmentSubcomponentImpl(UserManagerFragment arg0) {}

    @Override
    public void inject(UserManagerFragment instance) {
      injectUserManagerFragment(instance);
    }

    private UserManagerFragment injectUserManagerFragment(UserManagerFragment instance) {
      // Fully qualified because the simple name UserManagerFragmentInjector already refers to the
      // imported injector interface from the di package.
      de.weldetia.dsbmobile.ui.fragments.UserManagerFragmentInjector.injectApiClient(
          instance, DaggerAppComponent.this.apiServiceProvider.get());
      return instance;
    }
  }

  /**
   * HomeFragment's factory is used like the others, via HomeFragmentInjector.Factory.create.
   */
  private final class HomeFragmentSubcomponentFactory implements HomeFragmentInjector.Factory {
    @Override
    public HomeFragmentInjector create(HomeFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new HomeFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * Binds the shared view model factory through DataBindingHelper, as FiltersFragment and
   * AddFilterFragment do.
   */
  private final class HomeFragmentSubcomponentImpl implements HomeFragmentInjector {
    private HomeFragmentSubcomponentImpl(HomeFragment arg0) {}

    @Override
    public void inject(HomeFragment instance) {
      injectHomeFragment(instance);
    }

    /**
     * Every call hands over the same cached ViewModelFactory, not a new one.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
      DataBindingHelper.bindViewModel(
          instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same null-check-then-create pattern as HomeFragmentSubcomponentFactory.
   */
  private final class FolderFragmentSubcomponentFactory
      implements FolderFragmentInjector.Factory {
    @Override
    public FolderFragmentInjector create(FolderFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FolderFragmentSubcomponentImpl(arg0);
    }
  }

  private final class FolderFragmentSubcomponentImpl implements FolderFragmentInjector {
    private FolderFragmentSubcomponentImpl(FolderFragment arg0) {}

    @Override
    public void inject(FolderFragment instance) {
      injectFolderFragment(instance);
    }

    /**
     * Uses ViewModelHelper rather than DataBindingHelper, as do the plans, news, list and poster
     * injectors. Both helpers receive the same cached factory.
     */
    private FolderFragment injectFolderFragment(FolderFragment instance) {
      ViewModelHelper.bindViewModel(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * A null PlansFragment throws before any injector is built.
   */
  private final class PlansFragmentSubcomponentFactory implements PlansFragmentInjector.Factory {
    @Override
    public PlansFragmentInjector create(PlansFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PlansFragmentSubcomponentImpl(arg0);
    }
  }

  private final class PlansFragmentSubcomponentImpl implements PlansFragmentInjector {
    private PlansFragmentSubcomponentImpl(PlansFragment arg0) {}

    @Override
    public void inject(PlansFragment instance) {
      injectPlansFragment(instance);
    }

    /**
     * Identical to the folder binding; only the fragment type differs.
     */
    private PlansFragment injectPlansFragment(PlansFragment instance) {
      ViewModelHelper.bindViewModel(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Factory for NewsFragment injectors, stateless like the rest.
   */
  private final class NewsFragmentSubcomponentFactory implements NewsFragmentInjector.Factory {
    @Override
    public NewsFragmentInjector create(NewsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new NewsFragmentSubcomponentImpl(arg0);
    }
  }

  private final class NewsFragmentSubcomponentImpl implements NewsFragmentInjector {
    private NewsFragmentSubcomponentImpl(NewsFragment arg0) {}

    @Override
    public void inject(NewsFragment instance) {
      injectNewsFragment(instance);
    }

    /**
     * Same shared factory and helper as FolderFragment.
     */
    private NewsFragment injectNewsFragment(NewsFragment instance) {
      ViewModelHelper.bindViewModel(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Typed on BaseRecyclerFragment, matching the map key rather than any concrete list fragment
   * class.
   */
  private final class ListFragmentSubcomponentFactory implements ListFragmentInjector.Factory {
    @Override
    public ListFragmentInjector create(BaseRecyclerFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ListFragmentSubcomponentImpl(arg0);
    }
  }

  private final class ListFragmentSubcomponentImpl implements ListFragmentInjector {
    private ListFragmentSubcomponentImpl(BaseRecyclerFragment arg0) {}

    @Override
    public void inject(BaseRecyclerFragment instance) {
      injectListFragment(instance);
    }

    /**
     * The instance is typed as the base class, so the binding works on the BaseRecyclerFragment
     * level.
     */
    private BaseRecyclerFragment injectListFragment(BaseRecyclerFragment instance) {
      ViewModelHelper.bindViewModel(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Factory for PosterFragment injectors.
   */
  private final class PosterFragmentSubcomponentFactory implements PosterFragmentInjector.Factory {
    @Override
    public PosterFragmentInjector create(PosterFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PosterFragmentSubcomponentImpl(arg0);
    }
  }

  private final class PosterFragmentSubcomponentImpl implements PosterFragmentInjector {
    private PosterFragmentSubcomponentImpl(PosterFragment arg0) {}

    @Override
    public void inject(PosterFragment instance) {
      injectPosterFragment(instance);
    }

    /**
     * Same ViewModelHelper binding as the other list-style fragments.
     */
    private PosterFragment injectPosterFragment(PosterFragment instance) {
      ViewModelHelper.bindViewModel(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Factory for FiltersFragment injectors.
   */
  private final class FiltersFragmentSubcomponentFactory
      implements FiltersFragmentInjector.Factory {
    @Override
    public FiltersFragmentInjector create(FiltersFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FiltersFragmentSubcomponentImpl(arg0);
    }
  }

  private final class FiltersFragmentSubcomponentImpl implements FiltersFragmentInjector {
    private FiltersFragmentSubcomponentImpl(FiltersFragment arg0) {}

    @Override
    public void inject(FiltersFragment instance) {
      injectFiltersFragment(instance);
    }

    /**
     * FiltersFragment binds through DataBindingHelper. FilterViewModel, the only entry in the view
     * model map, is what that factory can produce.
     */
    private FiltersFragment injectFiltersFragment(FiltersFragment instance) {
      DataBindingHelper.bindViewModel(
          instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Factory for AddFilterFragment injectors.
   */
  private final class AddFilterFragmentSubcomponentFactory
      implements AddFilterFragmentInjector.Factory {
    @Override
    public AddFilterFragmentInjector create(AddFilterFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AddFilterFragmentSubcomponentImpl(arg0);
    }
  }

  private final class AddFilterFragmentSubcomponentImpl implements AddFilterFragmentInjector {
    private AddFilterFragmentSubcomponentImpl(AddFilterFragment arg0) {}

    @Override
    public void inject(AddFilterFragment instance) {
      injectAddFilterFragment(instance);
    }

    /**
     * Same DataBindingHelper binding and shared factory as FiltersFragment.
     */
    private AddFilterFragment injectAddFilterFragment(AddFilterFragment instance) {
      DataBindingHelper.bindViewModel(
          instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Factory for UserEditFragment injectors. Like UserManagerFragment, it receives only the API
   * client.
   */
  private final class UserEditFragmentSubcomponentFactory
      implements UserEditFragmentInjector.Factory {
    @Override
    public UserEditFragmentInjector create(UserEditFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new UserEditFragmentSubcomponentImpl(arg0);
    }
  }

  private final class UserEditFragmentSubcomponentImpl implements UserEditFragmentInjector {
    private UserEditFragmentSubcomponentImpl(UserEditFragment arg0) {}

    @Override
    public void inject(UserEditFragment instance) {
      injectUserEditFragment(instance);
    }

    private UserEditFragment injectUserEditFragment(UserEditFragment instance) {
      // Fully qualified for the same reason as the UserManagerFragment call: the simple name
      // UserEditFragmentInjector is taken by the imported di interface.
      de.weldetia.dsbmobile.ui.fragments.UserEditFragmentInjector.injectApiClient(
          instance, DaggerAppComponent.this.apiServiceProvider.get());
      return instance;
    }
  }

  /**
   * Factory for PushJobService injectors, reached through its entry in the injector map.
   */
  private final class PushJobServiceSubcomponentFactory implements PushJobServiceInjector.Factory {
    @Override
    public PushJobServiceInjector create(PushJobService arg0) {
      Preconditions.checkNotNull(arg0);
      return new PushJobServiceSubcomponentImpl(arg0);
    }
  }

  /**
   * The only subcomponent that builds an object itself instead of taking it from a provider field.
   */
  private final class PushJobServiceSubcomponentImpl implements PushJobServiceInjector {
    private PushJobServiceSubcomponentImpl(PushJobService arg0) {}

    /**
     * Returns a new UserViewModel on every call, using the stored Application field. So each
     * PushJobService injection gets its own view model, not a shared or cached one.
     */
    private UserViewModel getUserViewModel() {
      return new UserViewModel(DaggerAppComponent.this.application);
    }

    @Override
    public void inject(PushJobService instance) {
      injectPushJobService(instance);
    }

    /**
     * The repository is the shared cached instance, while the view model is created fresh for this
     * injection.
     */
    private PushJobService injectPushJobService(PushJobService instance) {
      PushJobInjector.setPushRepository(
          instance, DaggerAppComponent.this.dataRepositoryProvider.get());
      PushJobInjector.setUserViewModel(
          instance, getUserViewModel());
      return instance;
    }
  }
}
