/*
 * A Dagger factory that supplies the NewsDao built by DatabaseModule.provideNewsDao from the
 * AppDatabase its provider gives. get repeats the module call every time and keeps no result of
 * its own. A null result fails inside Preconditions.checkNotNull with a NullPointerException.
 */
package de.weldetia.dsbmobile.di;

import de.weldetia.dsbmobile.database.dao.NewsDao;
import de.weldetia.dsbmobile.global.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideNewsDaoFactory implements Factory<NewsDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public ProvideNewsDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public NewsDao get() {
    // The database is fetched from the provider on each call rather than stored in the factory.
    return provideNewsDao(module, databaseProvider.get());
  }

  public static ProvideNewsDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new ProvideNewsDaoFactory(module, databaseProvider);
  }

  /**
   * Static form shared by get(); uses DatabaseModule.provideNewsDao and must not hand back null.
   */
  public static NewsDao provideNewsDao(DatabaseModule instance, AppDatabase database) {
    NewsDao dao = instance.provideNewsDao(database);
    Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
    return dao;
  }
}
