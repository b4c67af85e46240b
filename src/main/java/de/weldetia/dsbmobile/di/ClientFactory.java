/*
 * Hands the Gson from AppModule to the graph, where the Retrofit builder methods take it for their
 * JSON converter.
 */
package de.weldetia.dsbmobile.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for Gson, from AppModule.provideGson. Each get() builds a new default Gson.
 */
public final class ClientFactory implements Factory<Gson> {
  private final AppModule module;

  public ClientFactory(AppModule module) {
    this.module = module;
  }

  public static ClientFactory create(AppModule module) {
    return new ClientFactory(module);
  }

  /**
   * Throws NullPointerException with the given message if the module returns null.
   */
  public static Gson proxyProvideGson(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Gson get() {
    return proxyProvideGson(module);
  }
}
