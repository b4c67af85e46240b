/*
 * Forwards Glide's set-up calls to one ProgressAppGlideModule created in the constructor. Option
 * and component registration and the manifest-parsing choice therefore all come from that module.
 * It excludes no module classes and supplies GlideRequests::new as the request manager factory, so
 * the app's requests are built as GlideRequests.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;

import de.weldetia.dsbmobile.other.glide.GlideRequests;
import de.weldetia.dsbmobile.other.glide.ProgressAppGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor writes for an app: Glide loads this class by name, hands its
 * set-up to the app's module (ProgressAppGlideModule) and builds the app's GlideRequests.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final ProgressAppGlideModule appGlideModule;

  /**
   * The context is not used; the module is built without it.
   */
  GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new ProgressAppGlideModule();
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @NonNull
  @Override
  Set<Class<?>> getExcludedModuleClasses() {
    // An empty set means no module class is excluded.
    return Collections.emptySet();
  }

  @NonNull
  @Override
  RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
    return GlideRequests::new;
  }
}
