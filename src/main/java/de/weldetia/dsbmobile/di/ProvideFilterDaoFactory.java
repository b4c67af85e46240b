/*
 * A Dagger factory that produces a FilterDao by passing the database from its provider to the
 * module's provideFilterDao. get() goes through the static proxy, which rejects a null result. No
 * instance is kept between calls.
 */
package de.weldetia.dsbmobile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.weldetia.dsbmobile.database.dao.FilterDao;
import de.weldetia.dsbmobile.global.AppDatabase;

import javax.inject.Provider;

/**
 * Factory for FilterDao, obtained through DatabaseModule.provideFilterDao. The database is fetched
 * from databaseProvider on every get().
 */
public final class ProvideFilterDaoFactory implements Factory<FilterDao> {
  /**
   * The module instance whose provideFilterDao is called on each get().
   */
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public ProvideFilterDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static ProvideFilterDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new ProvideFilterDaoFactory(module, databaseProvider);
  }

  public static FilterDao proxyProvideFilterDao(DatabaseModule instance,
      AppDatabase db) {
    // A null from the module fails fast with NullPointerException.
    return Preconditions.checkNotNull(instance.provideFilterDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FilterDao get() {
    // The provider is queried first, so whether calls share one database depends only on how that
    // provider is scoped.
    return proxyProvideFilterDao(module, databaseProvider.get());
  }
}
