/*
 * Mutable property reference bound to one AddFilterModel. get and set reach its error field
 * through the static accessors, and set unboxes the value through Number.
 */
package de.weldetia.dsbmobile.filter;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

final class ErrorProperty extends MutablePropertyReference0Impl {
  ErrorProperty(AddFilterModel addFilterModel) {
    super(addFilterModel, AddFilterModel.class, "_error", "get_error()I", 0);
  }

  @Override
  public Object get() {
    return AddFilterModel.getErrorValue((AddFilterModel)this.receiver);
  }

  @Override
  public void set(Object value) {
    AddFilterModel.setErrorValue((AddFilterModel)this.receiver, ((Number)value).intValue());
  }
}
