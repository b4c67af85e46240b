/*
 * Hands the graph the AppExecutors returned by AppModule.provideExecutors, which is
 * AppExecutors.getInstance(). A null result fails with NullPointerException.
 */
package de.weldetia.dsbmobile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.weldetia.dsbmobile.global.AppExecutors;

public final class ExecutorsFactory implements Factory<AppExecutors> {
  private final AppModule module;

  public ExecutorsFactory(AppModule module) {
    this.module = module;
  }

  public static ExecutorsFactory create(AppModule module) {
    return new ExecutorsFactory(module);
  }

  public static AppExecutors proxyProvideExecutors(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideExecutors(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppExecutors get() {
    // No instance is cached here; each call goes back to the module.
    return proxyProvideExecutors(module);
  }
}
