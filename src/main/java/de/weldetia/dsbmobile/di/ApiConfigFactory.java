/*
 * Supplies MockInterceptor instances to the dependency graph by calling
 * NetworkModule.provideMockInterceptor. The static proxy checks the result, so a module that
 * returns null fails at once with NullPointerException.
 */
package de.weldetia.dsbmobile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.weldetia.dsbmobile.api.MockInterceptor;

/**
 * Factory for MockInterceptor, from NetworkModule.provideMockInterceptor. Each get() returns a new
 * instance.
 */
public final class ApiConfigFactory implements Factory<MockInterceptor> {
  private final NetworkModule module;

  public ApiConfigFactory(NetworkModule module) {
    this.module = module;
  }

  public static ApiConfigFactory create(NetworkModule module) {
    return new ApiConfigFactory(module);
  }

  public static MockInterceptor proxyProvideMockInterceptor(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideMockInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MockInterceptor get() {
    // This factory caches nothing, so each call goes back to the module.
    return proxyProvideMockInterceptor(module);
  }
}
