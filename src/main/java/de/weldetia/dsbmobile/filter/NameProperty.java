/*
 * Mutable property reference bound to one AddFilterModel. get and set reach its name field through
 * the static accessors, and set casts the value to String.
 */
package de.weldetia.dsbmobile.filter;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

final class NameProperty extends MutablePropertyReference0Impl {
  NameProperty(AddFilterModel addFilterModel) {
    super(addFilterModel, AddFilterModel.class, "_name", "get_name()Ljava/lang/String;", 0);
  }

  @Override
  public Object get() {
    return AddFilterModel.getNameValue((AddFilterModel)this.receiver);
  }

  @Override
  public void set(Object value) {
    AddFilterModel.setNameValue((AddFilterModel)this.receiver, (String)value);
  }
}
