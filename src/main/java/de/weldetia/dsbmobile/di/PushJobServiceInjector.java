/*
 * A Dagger Android injector for PushJobService, with the nested Factory type used to build it.
 */
package de.weldetia.dsbmobile.di;

import de.weldetia.dsbmobile.global.PushJobService;

import dagger.android.AndroidInjector;

public interface PushJobServiceInjector extends AndroidInjector<PushJobService> {
  interface Factory extends AndroidInjector.Factory<PushJobService> {}
}
