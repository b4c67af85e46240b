package de.weldetia.dsbmobile.ui.fragments;

import android.os.Bundle;

import androidx.navigation.m_2;

import de.weldetia.ihk.R;

import kotlin.h0.d.g_2;
import kotlin.h0.d.k_2;

public final class SettingsFragmentDirections {

  /**
   * Entry point for building the navigation action to the settings sub-screen.
   */
  public static final DirectionsFactory Companion = new DirectionsFactory(null);

  /**
   * preferenceRoot goes into the bundle under "preference_root", the key SettingsSubFragmentArgs
   * reads. Both names must stay equal.
   */
  private static final class ActionSettingsFragmentToSettingsSubFragment implements m_2 {

    private final String preferenceRoot;

    public ActionSettingsFragmentToSettingsSubFragment(String str) {
      k_2.e(str, "preferenceRoot");
      this.preferenceRoot = str;
    }

    @Override
    public Bundle a() {
      Bundle bundle = new Bundle();
      bundle.putString("preference_root", this.preferenceRoot);
      return bundle;
    }

    @Override
    public int b() {
      return R.id.action_settingsFragment_to_settingsSubFragment;
    }

    @Override
    public boolean equals(Object obj) {
      if (this != obj) {
        if ((obj instanceof ActionSettingsFragmentToSettingsSubFragment) && k_2
            .a(this.preferenceRoot, ((ActionSettingsFragmentToSettingsSubFragment) obj).preferenceRoot)) {
          return true;
        }
        return false;
      }
      return true;
    }

    /**
     * Equal actions share preferenceRoot, so hashing it keeps equals and hashCode consistent. A
     * null root hashes to 0.
     */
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
     * The g_2 argument is ignored; it only selects this public constructor.
     */
    public DirectionsFactory(g_2 marker) {
      this();
    }

    public final m_2 actionToSettingsSubFragment(String str) {
      k_2.e(str, "preferenceRoot");
      return new ActionSettingsFragmentToSettingsSubFragment(str);
    }

  }

}
