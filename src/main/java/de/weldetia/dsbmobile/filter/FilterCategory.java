/*
 * Three filter categories, each carrying a fixed display label that getLabel returns.
 */
package de.weldetia.dsbmobile.filter;

import org.jetbrains.annotations.NotNull;

public enum FilterCategory {
  SUBJECT("Fach"),
  CLASS("Klasse"),
  TEACHER("Lehrer");

  @NotNull
  private final String label;

  FilterCategory(final String label) {
    this.label = label;
  }

  @NotNull
  public final String getLabel() {
    return label;
  }
}
