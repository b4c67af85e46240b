package de.weldetia.dsbmobile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.weldetia.dsbmobile.api.MockInterceptor;

/**
 * Factory for MockInterceptor, named after provideApiConfig. Each get() returns a new instance
 * from NetworkModule.
 */
public final class ApiConfigFactory implements Factory<MockInterceptor> {
  private final NetworkModule module;

  public ApiConfigFactory(NetworkModule module) {
    this.module = module;
  }

  public static ApiConfigFactory create(NetworkModule module) {
    return new ApiConfigFactory(module);
  }

  public static MockInterceptor proxyProvideApiConfig(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideApiConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MockInterceptor get() {
    return proxyProvideApiConfig(module);
  }
}
