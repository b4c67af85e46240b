/*
 * Reads the app's version name from the package manager and formats it for display, with "0" as
 * the fallback in every failure case.
 */
package de.weldetia.dsbmobile.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's version as the package manager reports it.
 */
public class AppVersionInfo {

  /**
   * The version name, e.g. "4.6"; never null, an unknown version gives "0".
   */
  public static String getVersionName(Context context) {
    try {
      // Flag 0 asks for no extra package details; versionName can be null when the manifest sets
      // none, hence the check.
      String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
      return name != null ? name : "0";
    } catch (PackageManager.NameNotFoundException e) {
      // The app's own package not being found gives the same fallback as a missing name.
      return "0";
    }
  }

  /**
   * The line the About screen shows, e.g. "Version 4.6".
   */
  public static String getAppVersion(Context context) {
    return "Version " + getVersionName(context);
  }
}
