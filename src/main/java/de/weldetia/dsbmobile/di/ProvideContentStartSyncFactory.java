/*
 * A Dagger factory that supplies the ContentStartSync returned by DatabaseModule.provideContentDao
 * for the AppDatabase from its provider. Each get call asks the provider for the database again
 * and calls the module again, so the factory keeps no result of its own. A null from the module
 * ends in a NullPointerException from Preconditions.checkNotNull instead of reaching the caller.
 */
package de.weldetia.dsbmobile.di;

import de.weldetia.dsbmobile.database.dao.ContentStartSync;
import de.weldetia.dsbmobile.global.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideContentStartSyncFactory implements Factory<ContentStartSync> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public ProvideContentStartSyncFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ContentStartSync get() {
    // The database is resolved on each call, not when the factory is built.
    return provideContentStartSync(module, databaseProvider.get());
  }

  public static ProvideContentStartSyncFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new ProvideContentStartSyncFactory(module, databaseProvider);
  }

  /**
   * Static form shared by get(); uses DatabaseModule.provideContentDao, and the message passed
   * with the result says this provider may not return null.
   */
  public static ContentStartSync provideContentStartSync(DatabaseModule instance, AppDatabase database) {
    ContentStartSync dao = instance.provideContentDao(database);
    Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
    return dao;
  }
}
