/*
 * Mutable property reference bound to one ShimmerRecyclerModel. It reads and writes the raw
 * itemsAvailable field through get_itemsAvailable and setItemsAvailableValue, unboxing as Boolean.
 */
package de.weldetia.dsbmobile.ui.models;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

final class ItemsAvailableProperty extends MutablePropertyReference0Impl {
  ItemsAvailableProperty(ShimmerRecyclerModel shimmerRecyclerModel) {
    super(shimmerRecyclerModel, ShimmerRecyclerModel.class, "_itemsAvailable", "get_itemsAvailable()Z", 0);
  }

  @Override
  public Object get() {
    return ((ShimmerRecyclerModel)this.receiver).get_itemsAvailable();
  }

  @Override
  public void set(Object value) {
    ((ShimmerRecyclerModel)this.receiver).setItemsAvailableValue(((Boolean)value).booleanValue());
  }
}
