package de.weldetia.dsbmobile.ui.fragments;

import androidx.lifecycle.v;

import kotlin.h0.c.l_2;
import kotlin.h0.d.k_2;

/**
 * Forwards every observed value to a Kotlin function.
 */
final class FunctionObserverOne implements v {

  private final l_2 function;

  /**
   * The function is stored as given; each observed value, null included, is passed to it
   * unchanged.
   */
  FunctionObserverOne(l_2 function) {
    this.function = function;
  }

  @Override
  public final void a(Object obj) {
    k_2.d(this.function.E(obj), "invoke(...)");
  }

}
