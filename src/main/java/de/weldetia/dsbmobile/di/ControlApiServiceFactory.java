/*
 * Supplies the ApiService client. get() obtains a Retrofit from the provider and passes it to
 * NetworkModule.provideControlApiService, which calls Retrofit.create for the interface; the
 * result is then null-checked. The module method's parameter is @Named("control"), so the provider
 * should yield the Retrofit built with the control base URL.
 */
package de.weldetia.dsbmobile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.weldetia.dsbmobile.api.ApiService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ControlApiServiceFactory implements Factory<ApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ControlApiServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ControlApiServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ControlApiServiceFactory(module, retrofitProvider);
  }

  public static ApiService proxyProvideControlApiService(NetworkModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideControlApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ApiService get() {
    // A Retrofit is requested on every call, so each get() goes down the provider chain again.
    return proxyProvideControlApiService(module, retrofitProvider.get());
  }
}
