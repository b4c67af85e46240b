package de.weldetia.dsbmobile.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for Gson, named after provideClient rather than any HTTP client. Each get() builds a new
 * default Gson.
 */
public final class ClientFactory implements Factory<Gson> {
  private final AppModule module;

  public ClientFactory(AppModule module) {
    this.module = module;
  }

  public static ClientFactory create(AppModule module) {
    return new ClientFactory(module);
  }

  public static Gson proxyProvideClient(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Gson get() {
    return proxyProvideClient(module);
  }
}
