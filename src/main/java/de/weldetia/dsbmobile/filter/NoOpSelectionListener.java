/*
 * Shared one-argument selection callback that does nothing and returns Unit. FilterItem holds it
 * until setOnSelectedListener replaces it.
 */
package de.weldetia.dsbmobile.filter;

import de.weldetia.dsbmobile.data.models.Filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class NoOpSelectionListener extends Lambda implements Function1 {
  public static final NoOpSelectionListener INSTANCE = new NoOpSelectionListener();

  NoOpSelectionListener() {
    super(1);
  }

  @Override
  public Object invoke(Object filter) {
      // The cast runs first, so a non-Filter argument throws ClassCastException even though the
      // body is empty.
      this.onFilterSelected((Filter)filter);
      return Unit.INSTANCE;
   }

  public final void onFilterSelected(@NotNull Filter it) {
  }
}
