/*
 * Mutable property reference bound to one PlaceholderModel. It reads and writes the raw
 * showPlaceholder field, and set unboxes the value as Boolean.
 */
package de.weldetia.dsbmobile.ui.models;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

final class ShowPlaceholderProperty extends MutablePropertyReference0Impl {
  ShowPlaceholderProperty(PlaceholderModel placeholderModel) {
    super(placeholderModel, PlaceholderModel.class, "_showPlaceholder", "get_showPlaceholder()Z", 0);
  }

  @Override
  public Object get() {
    return ((PlaceholderModel)this.receiver).get_showPlaceholder();
  }

  @Override
  public void set(Object value) {
    ((PlaceholderModel)this.receiver).setShowPlaceholderValue(((Boolean)value).booleanValue());
  }
}
