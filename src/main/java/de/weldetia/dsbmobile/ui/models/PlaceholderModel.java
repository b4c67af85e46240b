/*
 * Observable model holding one boolean that decides whether a placeholder is shown. Reads and
 * writes of showPlaceholder go through an ObservableBindingDelegate. The delegate reaches the raw
 * field through ShowPlaceholderProperty and the get_showPlaceholder and setShowPlaceholderValue
 * pair.
 */
package de.weldetia.dsbmobile.ui.models;

import androidx.databinding.BaseObservable;

import de.weldetia.dsbmobile.util.extensions.VisibilityKt;
import de.weldetia.dsbmobile.global.BindingExtensionsKt;
import de.weldetia.dsbmobile.global.ObservableBindingDelegate;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class PlaceholderModel extends BaseObservable {
  private final ObservableBindingDelegate showPlaceholderDelegate;

  public PlaceholderModel() {
    // Mask 1 selects the default, so the flag starts as false whatever value is passed.
    this(false, 1, null);
  }

  public PlaceholderModel(boolean showPlaceholder) {
    this.showPlaceholder = showPlaceholder;
    // The field is set before the delegate is created, so the property reference already reads the
    // constructor value.
    this.showPlaceholderDelegate = BindingExtensionsKt.bindDelegate$default(this, new ShowPlaceholderProperty(this), null, null, 6, null);
  }

  // applies the default value for the argument flagged in mask
  public PlaceholderModel(boolean showPlaceholder, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? false : showPlaceholder);
  }

  public final int getPlaceholderVisibility() {
    // Both visibility getters map the same flag, so they always return the same value.
    return VisibilityKt.toVisibility(getShowPlaceholder());
  }

  public final int getVisibility() {
    return VisibilityKt.toVisibility(getShowPlaceholder());
  }

  public final boolean get_showPlaceholder() {
    return this.showPlaceholder;
  }

  public final boolean getShowPlaceholder() {
    // Index 0 is the only entry in properties.
    return ((Boolean) this.showPlaceholderDelegate.getValue(this, properties[0])).booleanValue();
  }

  public final void setShowPlaceholder(boolean showPlaceholder) {
    this.showPlaceholderDelegate.setValue(this, properties[0], Boolean.valueOf(showPlaceholder));
  }

  public final void setShowPlaceholderValue(boolean showPlaceholder) {
    // Writes the raw field directly, bypassing the delegate; ShowPlaceholderProperty.set calls it.
    this.showPlaceholder = showPlaceholder;
  }

  public boolean equals(Object other) {
    if (this != other) {
      // Equality and hash use the raw field, and the hash is 1 for true and 0 for false.
      return (other instanceof PlaceholderModel) && this.showPlaceholder == ((PlaceholderModel) other).showPlaceholder;
    }
    return true;
  }

  public int hashCode() {
    return showPlaceholder ? 1 : 0;
  }

  public String toString() {
    return "UIPlaceholder(_showPlaceholder=" + this.showPlaceholder + ")";
  }

  static final KProperty[] properties = {Reflection.mutableProperty1( new MutablePropertyReference1Impl(PlaceholderModel.class, "showPlaceholder", "getShowPlaceholder()Z", 0))};
  private boolean showPlaceholder;
}
