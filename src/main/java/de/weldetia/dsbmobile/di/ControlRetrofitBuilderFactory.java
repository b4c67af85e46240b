/*
 * Prepares the control Retrofit without finishing it. get() gathers a Gson and an OkHttpClient
 * from their providers and passes them to NetworkModule.provideControlRetrofitBuilder, which
 * attaches a Gson converter and the client. The base URL is still unset at this point:
 * provideControlRetrofit adds it and calls build(). A null builder fails with
 * NullPointerException.
 */
package de.weldetia.dsbmobile.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class ControlRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final NetworkModule module;

  private final Provider<Gson> clientProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ControlRetrofitBuilderFactory(NetworkModule module,
      Provider<Gson> clientProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static ControlRetrofitBuilderFactory create(NetworkModule module,
      Provider<Gson> clientProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new ControlRetrofitBuilderFactory(module, clientProvider, okHttpClientProvider);
  }

  public static Retrofit.Builder proxyProvideControlRetrofitBuilder(NetworkModule instance,
      Gson client, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(instance.provideControlRetrofitBuilder(client, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Retrofit.Builder get() {
    // Gson is fetched before the OkHttpClient, and each provider is called once per get().
    return proxyProvideControlRetrofitBuilder(module, clientProvider.get(), okHttpClientProvider.get());
  }
}
