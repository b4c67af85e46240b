/*
 * Observable model holding a String name and two int values, selectedCategory and error. Each
 * public getter and setter goes through an ObservableBindingDelegate together with its entry in
 * the static properties array. That delegate reaches the private backing field through a bound
 * property reference (NameProperty, SelectedCategoryProperty or ErrorProperty) and the static
 * accessors. equals, hashCode and toString read the backing fields directly.
 */
package de.weldetia.dsbmobile.filter;

import androidx.databinding.BaseObservable;

import de.weldetia.dsbmobile.global.BindingExtensionsKt;
import de.weldetia.dsbmobile.global.ObservableBindingDelegate;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class AddFilterModel extends BaseObservable {
  private final ObservableBindingDelegate errorDelegate;
  private final ObservableBindingDelegate nameDelegate;
  private final ObservableBindingDelegate selectedCategoryDelegate;

  public AddFilterModel() {
    // Mask 7 sets bits 1, 2 and 4, so all three arguments take their defaults and the null and
    // zeros passed here are ignored.
    this(null, 0, 0, 7, null);
  }

  public AddFilterModel(String name, int selectedCategory, int error) {
    super();
    // The backing fields are assigned before the delegates are built, so the property references
    // already read the constructor values.
    this.name = name;
    this.selectedCategory = selectedCategory;
    this.error = error;
    this.nameDelegate = BindingExtensionsKt.bindDelegate$default(this, new NameProperty(this), null, null, 6, null);
    this.selectedCategoryDelegate = BindingExtensionsKt.bindDelegate$default(this, new SelectedCategoryProperty(this), null, null, 6, null);
    this.errorDelegate = BindingExtensionsKt.bindDelegate$default(this, new ErrorProperty(this), null, null, 6, null);
  }

  // applies the default values for the arguments flagged in mask
  public AddFilterModel(String name, int selectedCategory, int error, int mask, DefaultConstructorMarker marker) {
    // Bit 1 selects the name, bit 2 the category and bit 4 the error, and the category and error
    // default to -1. Example: mask 2 keeps the given name and error and sets the category to -1.
    this((mask & 1) != 0 ? "" : name, (mask & 2) != 0 ? -1 : selectedCategory, (mask & 4) != 0 ? -1 : error);
  }

  // accessors for the backing fields, used by the property references
  public static final int getSelectedCategoryValue(AddFilterModel model) {
    return model.selectedCategory;
  }

  public static final void setErrorValue(AddFilterModel model, int error) {
    model.error = error;
  }

  public static final void setNameValue(AddFilterModel model, String name) {
    model.name = name;
  }

  public static final void setSelectedCategoryValue(AddFilterModel model, int selectedCategory) {
    model.selectedCategory = selectedCategory;
  }

  public static final int getErrorValue(AddFilterModel model) {
    return model.error;
  }

  public static final String getNameValue(AddFilterModel model) {
    return model.name;
  }

  public final int getError() {
    return ((Number) this.errorDelegate.getValue(this, properties[2])).intValue();
  }

  public final String getName() {
    return (String) this.nameDelegate.getValue(this, properties[0]);
  }

  public final int getSelectedCategory() {
    return ((Number) this.selectedCategoryDelegate.getValue(this, properties[1])).intValue();
  }

  public final void setError(int error) {
    this.errorDelegate.setValue(this, properties[2], Integer.valueOf(error));
  }

  public final void setName(String name) {
    this.nameDelegate.setValue(this, properties[0], name);
  }

  public final void setSelectedCategory(int selectedCategory) {
    this.selectedCategoryDelegate.setValue(this, properties[1], Integer.valueOf(selectedCategory));
  }

  /**
   * Equal when the names match (null-safe) and the category and error ints match, compared on the
   * raw fields rather than through the delegates.
   */
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof AddFilterModel) {
        AddFilterModel addFilterModel = (AddFilterModel) other;
        if (Intrinsics.areEqual(this.name, addFilterModel.name) && this.selectedCategory == addFilterModel.selectedCategory && this.error == addFilterModel.error) {
          return true;
        }
        return false;
      }
      return false;
    }
    return true;
  }

  public int hashCode() {
    // Uses the same three fields as equals with the multiplier 31, and a null name counts as 0.
    return ((((name != null ? name.hashCode() : 0) * 31) + this.selectedCategory) * 31) + this.error;
  }

  public String toString() {
    return "UIAddFilter(_name=" + this.name + ", _selectedCategory=" + this.selectedCategory + ", _error=" + this.error + ")";
  }


  /**
   * Keep the order name, selectedCategory, error, because every getter and setter addresses its
   * entry by the fixed index 0, 1 or 2.
   */
  static final KProperty[] properties = {Reflection.mutableProperty1( new MutablePropertyReference1Impl(AddFilterModel.class, "name", "getName()Ljava/lang/String;", 0)), Reflection.mutableProperty1( new MutablePropertyReference1Impl(AddFilterModel.class, "selectedCategory", "getSelectedCategory()I", 0)), Reflection.mutableProperty1( new MutablePropertyReference1Impl(AddFilterModel.class, "error", "getError()I", 0))};
  private String name;
  private int selectedCategory;
  private int error;

}
