/*
 * Finishes the control Retrofit. get() takes a prepared builder from the provider, and
 * NetworkModule.provideControlRetrofit sets its base URL, from the dsb.control.url system property
 * or else the default constant, and then builds it. A null result fails with NullPointerException.
 */
package de.weldetia.dsbmobile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ControlRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  public ControlRetrofitFactory(NetworkModule module,
      Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  public static ControlRetrofitFactory create(NetworkModule module,
      Provider<Retrofit.Builder> builderProvider) {
    return new ControlRetrofitFactory(module, builderProvider);
  }

  public static Retrofit proxyProvideControlRetrofit(NetworkModule instance,
      Retrofit.Builder builder) {
    return Preconditions.checkNotNull(instance.provideControlRetrofit(builder), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Retrofit get() {
    // The module method mutates the builder with baseUrl before build(), and a builder is
    // requested on every call.
    return proxyProvideControlRetrofit(module, builderProvider.get());
  }
}
