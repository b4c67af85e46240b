/*
 * Holds the non-null preferenceRoot argument of the settings sub-screen and rebuilds it from a
 * Bundle. fromBundle passes the Bundle to the Companion factory, which reads the key
 * "preference_root" written by SettingsFragmentDirections. Unlike the name and userID arguments in
 * this package, this one has no default: a missing key and a null value both end in
 * IllegalArgumentException. Equality and hashCode depend only on preferenceRoot.
 */
package de.weldetia.dsbmobile.ui.fragments;

import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsSubFragmentArgs {

  public static final de.weldetia.dsbmobile.ui.fragments.SettingsSubFragmentArgs.SettingsSubFragmentArgsFactory Companion = new de.weldetia.dsbmobile.ui.fragments.SettingsSubFragmentArgs.SettingsSubFragmentArgsFactory(
      null);
  private final String preferenceRoot;

  /**
   * The null check here means every built instance holds a non-null preferenceRoot.
   */
  public SettingsSubFragmentArgs(String str) {
    Intrinsics.checkNotNullParameter(str, "preferenceRoot");
    this.preferenceRoot = str;
  }

  public static final de.weldetia.dsbmobile.ui.fragments.SettingsSubFragmentArgs fromBundle(
      Bundle bundle) {
    return Companion.fromBundle2(bundle);
  }

  public final String getPreferenceRoot() {
    return this.preferenceRoot;
  }

  @Override
  public boolean equals(Object obj) {
    if (this != obj) {
      if ((obj instanceof de.weldetia.dsbmobile.ui.fragments.SettingsSubFragmentArgs) && Intrinsics
          .areEqual(this.preferenceRoot, ((de.weldetia.dsbmobile.ui.fragments.SettingsSubFragmentArgs) obj).preferenceRoot)) {
        return true;
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    String str = this.preferenceRoot;
    if (str != null) {
      return str.hashCode();
    }
    return 0;
  }

  @Override
  public String toString() {
    return "SettingsSubFragmentArgs(preferenceRoot=" + this.preferenceRoot + ")";
  }


  public static final class SettingsSubFragmentArgsFactory {

    private SettingsSubFragmentArgsFactory() {
    }

    public SettingsSubFragmentArgsFactory(DefaultConstructorMarker marker) {
      this();
    }

    public final de.weldetia.dsbmobile.ui.fragments.SettingsSubFragmentArgs fromBundle2(
        Bundle bundle) {
      Intrinsics.checkNotNullParameter(bundle, "bundle");
      // The class loader is set before any value is read.
      bundle.setClassLoader(de.weldetia.dsbmobile.ui.fragments.SettingsSubFragmentArgs.class.getClassLoader());
      // Three outcomes: no key throws the missing-argument error, a non-null string builds the
      // args, and a key holding null throws the non-null error.
      if (!bundle.containsKey("preference_root")) {
        throw new IllegalArgumentException(
            "Required argument \"preference_root\" is missing and does not have an android:defaultValue");
      } else if (bundle.getString("preference_root") != null) {
        return new de.weldetia.dsbmobile.ui.fragments.SettingsSubFragmentArgs(bundle.getString("preference_root"));
      } else {
        throw new IllegalArgumentException(
            "Argument \"preference_root\" is marked as non-null but was passed a null value.");
      }
    }

  }

}
