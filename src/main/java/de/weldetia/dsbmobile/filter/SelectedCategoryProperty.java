/*
 * Mutable property reference bound to one AddFilterModel. get and set reach its selectedCategory
 * field through the static accessors, and set unboxes the value through Number to an int.
 */
package de.weldetia.dsbmobile.filter;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

final class SelectedCategoryProperty extends MutablePropertyReference0Impl {
  SelectedCategoryProperty(AddFilterModel addFilterModel) {
    super(addFilterModel, AddFilterModel.class, "_selectedCategory", "get_selectedCategory()I", 0);
  }

  @Override
  public Object get() {
    return AddFilterModel.getSelectedCategoryValue((AddFilterModel)this.receiver);
  }

  @Override
  public void set(Object value) {
    AddFilterModel.setSelectedCategoryValue((AddFilterModel)this.receiver, ((Number)value).intValue());
  }
}
