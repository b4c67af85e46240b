/*
 * Supplies the base OkHttpClient.Builder. get() obtains a logging interceptor and a
 * MockInterceptor from their providers and passes both to NetworkModule.provideOkHttpBuilder,
 * which returns a new builder with one-minute read and connect timeouts. A null result fails with
 * NullPointerException. Both named OkHttpClient methods in NetworkModule take an unqualified
 * OkHttpClient.Builder, which is the type this factory supplies.
 */
package de.weldetia.dsbmobile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.weldetia.dsbmobile.api.MockInterceptor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final NetworkModule module;

  private final Provider<HttpLoggingInterceptor> interceptorProvider;

  private final Provider<MockInterceptor> mockInterceptorProvider;

  public OkHttpBuilderFactory(NetworkModule module,
      Provider<HttpLoggingInterceptor> interceptorProvider,
      Provider<MockInterceptor> mockInterceptorProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
    this.mockInterceptorProvider = mockInterceptorProvider;
  }

  public static OkHttpBuilderFactory create(NetworkModule module,
      Provider<HttpLoggingInterceptor> interceptorProvider,
      Provider<MockInterceptor> mockInterceptorProvider) {
    return new OkHttpBuilderFactory(module, interceptorProvider, mockInterceptorProvider);
  }

  public static OkHttpClient.Builder proxyProvideOkHttpBuilder(NetworkModule instance,
      HttpLoggingInterceptor interceptor, MockInterceptor mockInterceptor) {
    return Preconditions.checkNotNull(instance.provideOkHttpBuilder(interceptor, mockInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OkHttpClient.Builder get() {
    // Both providers are called on every get(), the logging interceptor first. Each call can
    // therefore create new interceptors as well as a new builder.
    return proxyProvideOkHttpBuilder(module, interceptorProvider.get(), mockInterceptorProvider.get());
  }
}
