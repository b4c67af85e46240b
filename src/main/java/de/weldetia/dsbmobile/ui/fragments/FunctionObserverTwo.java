/*
 * Adapts a Function1 to an Observer: onChanged passes each value to the function and throws if the
 * function's result is null.
 */
package de.weldetia.dsbmobile.ui.fragments;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards every observed value to a Kotlin function.
 */
final class FunctionObserverTwo implements Observer {

  private final Function1 function;

  FunctionObserverTwo(Function1 function) {
    this.function = function;
  }

  @Override
  public final void onChanged(Object obj) {
    Intrinsics.checkNotNullExpressionValue(this.function.invoke(obj), "invoke(...)");
  }

}
