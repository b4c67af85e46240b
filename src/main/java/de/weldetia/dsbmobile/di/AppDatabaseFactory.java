/*
 * Builds the Room AppDatabase for the graph. get() asks the Application provider for the
 * application and passes it to DatabaseModule.provideAppDatabase. A null result is rejected with
 * NullPointerException. The application is fetched again on every call rather than captured at
 * construction.
 */
package de.weldetia.dsbmobile.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.weldetia.dsbmobile.global.AppDatabase;

import javax.inject.Provider;

public final class AppDatabaseFactory implements Factory<AppDatabase> {
  private final DatabaseModule module;

  private final Provider<Application> applicationProvider;

  public AppDatabaseFactory(DatabaseModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static AppDatabaseFactory create(DatabaseModule module,
      Provider<Application> applicationProvider) {
    return new AppDatabaseFactory(module, applicationProvider);
  }

  public static AppDatabase proxyProvideAppDatabase(DatabaseModule instance,
      Application application) {
    return Preconditions.checkNotNull(instance.provideAppDatabase(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppDatabase get() {
    // This factory keeps no instance, so each call runs Room's database builder again through the
    // module.
    return proxyProvideAppDatabase(module, applicationProvider.get());
  }
}
