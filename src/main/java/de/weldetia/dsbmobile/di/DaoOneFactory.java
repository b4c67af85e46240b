package de.weldetia.dsbmobile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.weldetia.dsbmobile.database.dao.DocumentSyncer;
import de.weldetia.dsbmobile.global.AppDatabase;

import javax.inject.Provider;

/**
 * Factory for DocumentSyncer, obtained through DatabaseModule.provideDaoOne. The database is
 * fetched from databaseProvider on every get().
 */
public final class DaoOneFactory implements Factory<DocumentSyncer> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DaoOneFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static DaoOneFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DaoOneFactory(module, databaseProvider);
  }

  public static DocumentSyncer proxyProvideDaoOne(DatabaseModule instance,
      AppDatabase db) {
    // A null from the module fails fast with NullPointerException.
    return Preconditions.checkNotNull(instance.provideDaoOne(db), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DocumentSyncer get() {
    return proxyProvideDaoOne(module, databaseProvider.get());
  }
}
