/*
 * Builds the navigation action from the settings screen to the settings sub-screen, carrying one
 * non-null preferenceRoot string. Callers use Companion.actionToSettingsSubFragment, which checks
 * the string and wraps it in the private action class. The navigation component then reads the
 * action id and the Bundle from getArguments. The Bundle key "preference_root" is the same key
 * SettingsSubFragmentArgs requires on the receiving side.
 */
package de.weldetia.dsbmobile.ui.fragments;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import de.weldetia.ihk.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsFragmentDirections {

  public static final DirectionsFactory Companion = new DirectionsFactory(null);

  private static final class ActionSettingsFragmentToSettingsSubFragment implements NavDirections {

    private final String preferenceRoot;

    public ActionSettingsFragmentToSettingsSubFragment(String str) {
      Intrinsics.checkNotNullParameter(str, "preferenceRoot");
      this.preferenceRoot = str;
    }

    @Override
    public Bundle getArguments() {
      Bundle bundle = new Bundle();
      // A new Bundle is built on each call, so a caller that changes one does not affect the
      // action or later calls.
      bundle.putString("preference_root", this.preferenceRoot);
      return bundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_settingsFragment_to_settingsSubFragment;
    }

    @Override
    public boolean equals(Object obj) {
      // Two actions are equal when their preferenceRoot strings are equal, and hashCode uses the
      // same string's hash.
      if (this != obj) {
        if ((obj instanceof ActionSettingsFragmentToSettingsSubFragment) && Intrinsics
            .areEqual(this.preferenceRoot, ((ActionSettingsFragmentToSettingsSubFragment) obj).preferenceRoot)) {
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
      return "ActionSettingsFragmentToSettingsSubFragment(preferenceRoot=" + this.preferenceRoot + ")";
    }

  }

  public static final class DirectionsFactory {

    private DirectionsFactory() {
    }

    /**
     * The DefaultConstructorMarker argument is ignored; it only selects this public constructor.
     */
    public DirectionsFactory(DefaultConstructorMarker marker) {
      this();
    }

    public final NavDirections actionToSettingsSubFragment(String str) {
      Intrinsics.checkNotNullParameter(str, "preferenceRoot");
      return new ActionSettingsFragmentToSettingsSubFragment(str);
    }

  }

}
