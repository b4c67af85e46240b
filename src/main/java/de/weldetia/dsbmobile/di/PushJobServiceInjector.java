package de.weldetia.dsbmobile.di;

import de.weldetia.dsbmobile.global.PushJobService;

import g.a.b;

/**
 * Typed to PushJobService; the nested Factory uses the same type argument.
 */
public interface PushJobServiceInjector extends b<PushJobService> {
  interface Factory extends b.a<PushJobService> {}
}
