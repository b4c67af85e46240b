/*
 * Supplies the FilterApi client. get() obtains a Retrofit from the provider and passes it to
 * NetworkModule.provideMobileService, which calls Retrofit.create for the interface; the result is
 * then null-checked. The module method's parameter is @Named("mobile"), so the provider should
 * yield the Retrofit built with the mobile base URL.
 */
package de.weldetia.dsbmobile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.weldetia.dsbmobile.api.FilterApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MobileServiceFactory implements Factory<FilterApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MobileServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static MobileServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new MobileServiceFactory(module, retrofitProvider);
  }

  public static FilterApi proxyProvideMobileService(NetworkModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideMobileService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FilterApi get() {
    // A Retrofit is requested on every call, so each get() goes down the provider chain again.
    return proxyProvideMobileService(module, retrofitProvider.get());
  }
}
