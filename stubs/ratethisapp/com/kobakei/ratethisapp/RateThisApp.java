/*
 * Stand-in for the RateThisApp library, which no registry serves: only the members the app calls.
 * It counts the app's launches and the days since the first one, and shows a rating prompt once
 * both reach the configured criteria. Compiled into the app (see pom.xml); named in the README.
 */
package com.kobakei.ratethisapp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

public class RateThisApp {
  private static final String PREFS = "RateThisApp";
  private static final String KEY_INSTALL_DATE = "install_date";
  private static final String KEY_LAUNCH_TIMES = "launch_times";
  private static final String KEY_DONE = "done";

  private static Config config = new Config(7, 10);

  public static class Config {
    final int installDays;
    final int launchTimes;

    public Config(int installDays, int launchTimes) {
      this.installDays = installDays;
      this.launchTimes = launchTimes;
    }
  }

  public static void init(Config newConfig) {
    config = newConfig;
  }

  /** Counts one launch; the first one fixes the install date. */
  public static void onCreate(Context context) {
    SharedPreferences prefs = prefs(context);
    SharedPreferences.Editor editor = prefs.edit();
    if (!prefs.contains(KEY_INSTALL_DATE)) {
      editor.putLong(KEY_INSTALL_DATE, System.currentTimeMillis());
    }
    editor.putInt(KEY_LAUNCH_TIMES, prefs.getInt(KEY_LAUNCH_TIMES, 0) + 1).apply();
  }

  /** Shows the prompt when both criteria are met and it was not answered before. */
  public static boolean showRateDialogIfNeeded(Context context) {
    SharedPreferences prefs = prefs(context);
    long days = TimeUnit.MILLISECONDS.toDays(
        System.currentTimeMillis() - prefs.getLong(KEY_INSTALL_DATE, System.currentTimeMillis()));
    if (prefs.getBoolean(KEY_DONE, false) || days < config.installDays
        || prefs.getInt(KEY_LAUNCH_TIMES, 0) < config.launchTimes) {
      return false;
    }
    // Both buttons only mark the prompt as answered. Unlike RateThisApp, the rate button opens no
    // store page, and there is no button for asking later.
    new AlertDialog.Builder(context)
        .setTitle("App bewerten")
        .setMessage("Gefällt Ihnen die App? Dann bewerten Sie sie bitte.")
        .setPositiveButton("Bewerten", (dialog, which) -> done(context))
        .setNegativeButton("Nein, danke", (dialog, which) -> done(context))
        .show();
    return true;
  }

  private static void done(Context context) {
    prefs(context).edit().putBoolean(KEY_DONE, true).apply();
  }

  private static SharedPreferences prefs(Context context) {
    return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
  }
}
