/*
 * Shared click listener that does nothing; FilterItem holds it until setClickListener replaces it.
 */
package de.weldetia.dsbmobile.filter;

import android.view.View;

import org.jetbrains.annotations.NotNull;

final class NoOpClickListener implements View.OnClickListener {
  public static final NoOpClickListener INSTANCE = new NoOpClickListener();

  public final void onClick(@NotNull View v) {
  }
}
