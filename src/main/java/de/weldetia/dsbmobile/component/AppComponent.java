/*
 * Declares the graph's single injection target, App, and a builder that takes the Application
 * before build().
 */
package de.weldetia.dsbmobile.component;

import android.app.Application;

import de.weldetia.dsbmobile.global.App;

/**
 * The app's object graph; DaggerAppComponent is its hand-kept implementation.
 */
public interface AppComponent {
  void inject(App app);

  interface Builder {
    Builder application(Application application);

    AppComponent build();
  }
}
