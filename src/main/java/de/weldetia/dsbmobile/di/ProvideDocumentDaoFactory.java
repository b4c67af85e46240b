/*
 * A Dagger factory that produces a DocumentSyncer by handing the database from its provider to the
 * module's provideDocumentDao. get() delegates to the static proxy, which also accepts an already
 * resolved database. Nothing is cached here, so every get() asks the module again and returns what
 * it returns.
 */
package de.weldetia.dsbmobile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.weldetia.dsbmobile.database.dao.DocumentSyncer;
import de.weldetia.dsbmobile.global.AppDatabase;

import javax.inject.Provider;

/**
 * Factory for DocumentSyncer, obtained through DatabaseModule.provideDocumentDao. The database is
 * fetched from databaseProvider on every get().
 */
public final class ProvideDocumentDaoFactory implements Factory<DocumentSyncer> {
  /**
   * The module instance whose provideDocumentDao is called; the factory keeps no other state.
   */
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public ProvideDocumentDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static ProvideDocumentDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new ProvideDocumentDaoFactory(module, databaseProvider);
  }

  public static DocumentSyncer proxyProvideDocumentDao(DatabaseModule instance,
      AppDatabase db) {
    // A null from the module fails fast with NullPointerException.
    return Preconditions.checkNotNull(instance.provideDocumentDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DocumentSyncer get() {
    // The database is resolved before the module is called, so the provider's own scoping decides
    // whether the same database comes back each time.
    return proxyProvideDocumentDao(module, databaseProvider.get());
  }
}
