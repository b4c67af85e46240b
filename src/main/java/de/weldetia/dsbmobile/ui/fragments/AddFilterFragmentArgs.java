/*
 * Holds the single "name" argument of the add-filter screen and rebuilds it from a Bundle.
 * fromBundle delegates to the static Companion factory, which reads the "name" key. It falls back
 * to an empty string when the key is absent and rejects a key that is present but holds null. The
 * no-argument constructor reaches the same empty-string default through the mask constructor. Two
 * instances are equal when their names are equal, and hashCode uses the name's hash.
 */
package de.weldetia.dsbmobile.ui.fragments;

import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AddFilterFragmentArgs {

  public static final de.weldetia.dsbmobile.ui.fragments.AddFilterFragmentArgs.AddFilterFragmentArgsFactory Companion = new de.weldetia.dsbmobile.ui.fragments.AddFilterFragmentArgs.AddFilterFragmentArgsFactory(
      null);
  private final String name;

  public AddFilterFragmentArgs() {
    this(null, 1, null);
  }

  public AddFilterFragmentArgs(String str) {
    Intrinsics.checkNotNullParameter(str, "name");
    this.name = str;
  }

  /**
   * Bit 1 of defaultsMask selects the default: a mask of 1 ignores str and stores "", while a mask
   * of 0 keeps str, which the next constructor then checks for null.
   */
  public AddFilterFragmentArgs(String str, int defaultsMask, DefaultConstructorMarker marker) {
    this((defaultsMask & 1) != 0 ? "" : str);
  }

  public static final de.weldetia.dsbmobile.ui.fragments.AddFilterFragmentArgs fromBundle(
      Bundle bundle) {
    return Companion.fromBundle4(bundle);
  }

  public final String getName() {
    return this.name;
  }

  @Override
  public boolean equals(Object obj) {
    if (this != obj) {
      if ((obj instanceof de.weldetia.dsbmobile.ui.fragments.AddFilterFragmentArgs) && Intrinsics
          .areEqual(this.name, ((de.weldetia.dsbmobile.ui.fragments.AddFilterFragmentArgs) obj).name)) {
        return true;
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    String str = this.name;
    if (str != null) {
      return str.hashCode();
    }
    return 0;
  }

  @Override
  public String toString() {
    return "AddFilterFragmentArgs(name=" + this.name + ")";
  }


  public static final class AddFilterFragmentArgsFactory {

    private AddFilterFragmentArgsFactory() {
    }

    public AddFilterFragmentArgsFactory(DefaultConstructorMarker marker) {
      this();
    }

    public final de.weldetia.dsbmobile.ui.fragments.AddFilterFragmentArgs fromBundle4(
        Bundle bundle) {
      Intrinsics.checkNotNullParameter(bundle, "bundle");
      // Sets the bundle's class loader to this class's loader before any value is read.
      bundle.setClassLoader(de.weldetia.dsbmobile.ui.fragments.AddFilterFragmentArgs.class.getClassLoader());
      String string;
      // An absent key gives "", so a bundle without "name" yields name "", while a bundle mapping
      // "name" to null throws.
      if (bundle.containsKey("name")) {
        string = bundle.getString("name");
        if (string == null) {
          throw new IllegalArgumentException(
              "Argument \"name\" is marked as non-null but was passed a null value.");
        }
      } else {
        string = "";
      }
      return new de.weldetia.dsbmobile.ui.fragments.AddFilterFragmentArgs(string);
    }

  }

}
