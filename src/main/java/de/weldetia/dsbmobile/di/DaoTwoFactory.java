package de.weldetia.dsbmobile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.weldetia.dsbmobile.database.dao.FilterDao;
import de.weldetia.dsbmobile.global.AppDatabase;

import javax.inject.Provider;

/**
 * Factory for FilterDao, obtained through DatabaseModule.provideDaoTwo. The database is fetched
 * from databaseProvider on every get().
 */
public final class DaoTwoFactory implements Factory<FilterDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DaoTwoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static DaoTwoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DaoTwoFactory(module, databaseProvider);
  }

  public static FilterDao proxyProvideDaoTwo(DatabaseModule instance,
      AppDatabase db) {
    // A null from the module fails fast with NullPointerException.
    return Preconditions.checkNotNull(instance.provideDaoTwo(db), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FilterDao get() {
    return proxyProvideDaoTwo(module, databaseProvider.get());
  }
}
