/*
 * Builds two parallel HTTP stacks, mobile and control, told apart by @Named qualifiers. The chain
 * runs from an OkHttpClient.Builder with one-minute timeouts, to a named OkHttpClient, to a named
 * Retrofit.Builder with a Gson converter, to a Retrofit with its base URL, and last to the
 * FilterApi (mobile) or ApiService (control) interface. A JVM system property can replace each
 * base URL at run time; the constants below are the fallbacks.
 */
package de.weldetia.dsbmobile.di;

import com.google.gson.Gson;

import de.weldetia.dsbmobile.api.ApiService;
import de.weldetia.dsbmobile.api.FilterApi;
import de.weldetia.dsbmobile.api.MockInterceptor;
import de.weldetia.dsbmobile.util.Logger;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkModule {

    /**
     * These defaults apply when the dsb.control.url or dsb.mobile.url system property is unset.
     */
    private static final String BASE_URL_CONTROL = "https://admin-api.example/";
    private static final String BASE_URL_MOBILE = "https://app-api.example";

    @Named("mobile")
    Retrofit provideMobileRetrofit(@Named("mobile") Retrofit.Builder builder) {
        // baseUrl is set after the converter and client, which stay on the builder. Retrofit
        // throws IllegalArgumentException if the chosen URL cannot be parsed.
        return builder
                .baseUrl(System.getProperty("dsb.mobile.url", BASE_URL_MOBILE))
                .build();
    }

    @Named("control")
    Retrofit provideControlRetrofit(@Named("control") Retrofit.Builder builder) {
        // Same steps as the mobile Retrofit, but it reads the dsb.control.url property and uses
        // the control builder.
        return builder
                .baseUrl(System.getProperty("dsb.control.url", BASE_URL_CONTROL))
                .build();
    }

    @Singleton
    ApiService provideControlApiService(@Named("control") Retrofit retrofit) {
        // The returned proxy sends each interface call through the control client and its Gson
        // converter.
        return retrofit.create(ApiService.class);
    }

    @Singleton
    FilterApi provideMobileService(@Named("mobile") Retrofit retrofit) {
        return retrofit.create(FilterApi.class);
    }

    HttpLoggingInterceptor provideLoggingInterceptor() {
        // Each log line goes to Logger.debugFormat rather than straight to the platform log.
        HttpLoggingInterceptor.Logger logger = message -> {
            Logger.debugFormat("OKHTTPlogging", "message: %s", message);
        };
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(logger);
        // BODY records request and response lines, headers and full bodies.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        return logging;
    }
    @Named("mobile")
    OkHttpClient provideMobileOkHttpClient(OkHttpClient.Builder builder) {
        return builder.build();
    }
    @Named("control")
    OkHttpClient provideControlOkHttpClient(OkHttpClient.Builder builder) {
        return builder.build();
    }
    @Named("mobile")
    Retrofit.Builder provideMobileRetrofitBuilder(Gson gson, @Named("mobile") OkHttpClient client) {
        // The converter is registered before the client is set; the order does not matter until
        // build().
        return new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create(gson)).client(client);
    }

    @Named("control")
    Retrofit.Builder provideControlRetrofitBuilder(Gson gson, @Named("control") OkHttpClient client) {
        return new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create(gson)).client(client);
    }

    MockInterceptor provideMockInterceptor() {
        return new MockInterceptor();
    }
    OkHttpClient.Builder provideOkHttpBuilder(HttpLoggingInterceptor interceptor,
                                              MockInterceptor mockInterceptor) {
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        // Both timeouts are one minute, longer than OkHttp's ten-second default.
        okHttpClientBuilder.readTimeout(1, TimeUnit.MINUTES);
        okHttpClientBuilder.connectTimeout(1, TimeUnit.MINUTES);
        return okHttpClientBuilder;
    }
}
