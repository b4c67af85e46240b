package de.weldetia.dsbmobile.util;

import android.content.Context;

import java.io.File;

/**
 * Diese Klasse stellt Methoden zum Löschen des App-Caches und der App-Daten zur Verfügung.
 */
@SuppressWarnings("WeakerAccess")
public class CacheUtils {
  /**
   * Löscht alle App-Daten.
   *
   * @param ctx Application Context
   */
  public static void clearAppData(Context ctx) {
    // Errors are only printed, and the command's exit status is not checked.
    try {
      String packageName = ctx.getApplicationContext().getPackageName();
      Runtime runtime = Runtime.getRuntime();
      runtime.exec("pm clear " + packageName);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Löscht den App-Cache.
   *
   * @param ctx Application Context
   */
  public static void clearCache(Context ctx) {
    try {
      File dir = ctx.getCacheDir();
      deleteRecursive(dir);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Löscht fileOrDirectory samt aller darunterliegenden Dateien und Ordner.
   *
   * @param fileOrDirectory Datei oder Ordner, der gelöscht werden soll
   * @return true wenn kein Fehler aufgetreten ist
   */
  public static boolean deleteRecursive(File fileOrDirectory) {
    // Returns false for null and for a path that is neither file nor directory, such as one that
    // does not exist.
    if (fileOrDirectory != null) {
      if (fileOrDirectory.isDirectory()) {
        // Stops at the first entry that cannot be deleted. The remaining entries and the directory
        // itself are left in place.
        for (String dir : fileOrDirectory.list()) {
          boolean success = deleteRecursive(new File(fileOrDirectory, dir));

          if (!success) {
            return false;
          }
        }
        // A directory can only be removed once it is empty, so its children are deleted first.
        return fileOrDirectory.delete();
      } else if (fileOrDirectory.isFile()) {
        return fileOrDirectory.delete();
      }
    }
    return false;
  }
}
