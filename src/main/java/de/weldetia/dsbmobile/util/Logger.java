package de.weldetia.dsbmobile.util;

import android.util.Log;

/**
 * Diese Klasse ermöglicht das Logging in der App.
 */
public class Logger {
  /**
   * Die Log-Level.
   */
  public enum LogLevel {
    /**
     * Higher values mean more detail. A message is logged when the configured level is at least
     * the message's own value.
     */
    ERROR(0),
    WARNING(1),
    INFO(2),
    DEBUG(3),
    VERBOSE(4);

    private int value;

    LogLevel(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }
  }

  /**
   * Stellt den Log-Level ein.
   */
  private static int level = LogLevel.VERBOSE.getValue();

  /**
   * Protokolliert eine debug Nachricht.
   *
   * @param tag      Tag
   * @param message  Nachricht
   */
  public static void debug(final String tag, final String message) {
    // With the level at VERBOSE (4), every message passes, e.g. DEBUG (3) <= 4.
    if (level >= LogLevel.DEBUG.getValue()) {
      Log.d(tag, message);
    }
  }

  /**
   * Protokolliert eine debug Nachricht.
   *
   * @param tag     Tag
   * @param message Nachricht
   * @param objs    Objekte
   */
  public static void debugFormat(String tag, String message, Object... objs) {
    if (level >= LogLevel.DEBUG.getValue()) {
      // message is a String.format pattern using the default locale. A pattern that does not match
      // objs throws here.
      Log.d(tag, String.format(message, objs));
    }
  }


  /**
   * Protokolliert eine Fehlermeldung.
   *
   * @param tag     Tag
   * @param message Nachricht
   */
  public static void error(String tag, String message) {
    // ERROR has the lowest value, so errors are logged at every enum level.
    if (level >= LogLevel.ERROR.getValue()) {
      Log.e(tag, message);
    }
  }


  /**
   * Protokolliert eine Fehlermeldung.
   *
   * @param tag     Tag
   * @param message Nachricht
   * @param ex      Ausnahme
   */
  public static void errorWithException(String tag, String message, Exception ex) {
    if (level >= LogLevel.ERROR.getValue()) {
      Log.e(tag, message, ex);
    }
  }


  /**
   * Protokolliert eine Fehlermeldung.
   *
   * @param tag     Tag
   * @param message Nachricht
   * @param objs    Objekte
   */
  public static void errorFormat(String tag, String message, Object... objs) {
    if (level >= LogLevel.ERROR.getValue()) {
      Log.e(tag, String.format(message, objs));
    }
  }

  /**
   * Protokolliert eine Warnmeldung.
   *
   * @param tag     Tag
   * @param message Nachricht
   */
  public static void warning(String tag, String message) {
    if (level >= LogLevel.WARNING.getValue()) {
      Log.w(tag, message);
    }
  }
}
