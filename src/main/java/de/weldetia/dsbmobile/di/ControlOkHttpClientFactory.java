/*
 * Produces the control OkHttpClient. get() takes a builder from the provider and lets
 * NetworkModule.provideControlOkHttpClient call build() on it, then null-checks the result. When
 * the builder comes from provideOkHttpBuilder, it carries one-minute read and connect timeouts.
 */
package de.weldetia.dsbmobile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ControlOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  public ControlOkHttpClientFactory(NetworkModule module,
      Provider<OkHttpClient.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  public static ControlOkHttpClientFactory create(NetworkModule module,
      Provider<OkHttpClient.Builder> builderProvider) {
    return new ControlOkHttpClientFactory(module, builderProvider);
  }

  public static OkHttpClient proxyProvideControlOkHttpClient(NetworkModule instance,
      OkHttpClient.Builder builder) {
    return Preconditions.checkNotNull(instance.provideControlOkHttpClient(builder), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OkHttpClient get() {
    // A builder is requested on each call and built immediately; this class keeps neither the
    // builder nor the client.
    return proxyProvideControlOkHttpClient(module, builderProvider.get());
  }
}
