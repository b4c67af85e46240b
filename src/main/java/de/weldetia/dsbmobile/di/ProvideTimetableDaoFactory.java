/*
 * A Dagger factory that supplies the TimetableDao created by DatabaseModule.provideTimetableDao
 * from the AppDatabase its provider hands over. Every get call fetches the database and calls the
 * module again, and the factory stores nothing in between. A null from the module throws a
 * NullPointerException in Preconditions.checkNotNull.
 */
package de.weldetia.dsbmobile.di;

import de.weldetia.dsbmobile.database.dao.TimetableDao;
import de.weldetia.dsbmobile.global.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideTimetableDaoFactory implements Factory<TimetableDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public ProvideTimetableDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TimetableDao get() {
    // The database is resolved at each call, not when the factory is built.
    return provideTimetableDao(module, databaseProvider.get());
  }

  public static ProvideTimetableDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new ProvideTimetableDaoFactory(module, databaseProvider);
  }

  /**
   * Static form shared by get(); uses DatabaseModule.provideTimetableDao, and the message passed
   * with the result says it may not return null.
   */
  public static TimetableDao provideTimetableDao(DatabaseModule instance, AppDatabase database) {
    TimetableDao dao = instance.provideTimetableDao(database);
    Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
    return dao;
  }
}
