/*
 * Produces the mobile OkHttpClient. get() takes a builder from the provider and lets
 * NetworkModule.provideMobileOkHttpClient call build() on it, then null-checks the result. When
 * the builder comes from provideOkHttpBuilder, it carries one-minute read and connect timeouts.
 */
package de.weldetia.dsbmobile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class MobileOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  public MobileOkHttpClientFactory(NetworkModule module,
      Provider<OkHttpClient.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  public static MobileOkHttpClientFactory create(NetworkModule module,
      Provider<OkHttpClient.Builder> builderProvider) {
    return new MobileOkHttpClientFactory(module, builderProvider);
  }

  public static OkHttpClient proxyProvideMobileOkHttpClient(NetworkModule instance,
      OkHttpClient.Builder builder) {
    return Preconditions.checkNotNull(instance.provideMobileOkHttpClient(builder), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OkHttpClient get() {
    // A builder is requested on each call and built immediately; this class keeps neither the
    // builder nor the client.
    return proxyProvideMobileOkHttpClient(module, builderProvider.get());
  }
}
