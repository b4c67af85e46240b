/*
 * Mutable property reference bound to one ShimmerRecyclerModel. It reads and writes the raw
 * inProgress field, and set unboxes the value as Boolean.
 */
package de.weldetia.dsbmobile.ui.models;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

final class InProgressProperty extends MutablePropertyReference0Impl {
  InProgressProperty(ShimmerRecyclerModel shimmerRecyclerModel) {
    super(shimmerRecyclerModel, ShimmerRecyclerModel.class, "_inProgress", "get_inProgress()Z", 0);
  }

  @Override
  public Object get() {
    return ((ShimmerRecyclerModel)this.receiver).get_inProgress();
  }

  @Override
  public void set(Object value) {
    ((ShimmerRecyclerModel)this.receiver).setInProgressValue(((Boolean)value).booleanValue());
  }
}
