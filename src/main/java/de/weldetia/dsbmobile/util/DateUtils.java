/*
 * Converts German "dd.MM.yyyy HH:mm" strings into Dates or display text, and formats Dates
 * relative to the current time. Weekday and day labels come from string resources, and short dates
 * and times follow the system formats. Parse or format failures are logged through Logger, and the
 * method then returns a fallback: the current time, an empty string or null.
 */
package de.weldetia.dsbmobile.util;

import android.content.Context;
import android.text.format.DateFormat;

import androidx.core.os.ConfigurationCompat;

import de.weldetia.dsbmobile.global.App;
import de.weldetia.ihk.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
  private static final String TAG = "DateUtils";


  public static Date parseDateTime(String date) {
    // Starts as the current time, so unparseable or null input yields "now" rather than null.
    Date res = new Date();
    try {
      SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.GERMANY);
      res = format.parse(date);
    } catch (Exception e) {
      Logger.errorWithException(TAG, "Exception occurred: ", e);
    }
    return res;
  }

  /**
   * Truncates to midnight in the default time zone, so two times on one calendar day give equal
   * Calendars.
   */
  private static Calendar startOfDay(Date date) {
    Calendar res = Calendar.getInstance();
    res.setTime(date);
    res.set(Calendar.HOUR_OF_DAY, 0);
    res.set(Calendar.MINUTE, 0);
    res.set(Calendar.SECOND, 0);
    res.set(Calendar.MILLISECOND, 0);
    return res;
  }

  private static String weekdayName(Context context, Date date) {
    String res = "";
    String[] weekdays = {
      context.getString(R.string.sunday),
      context.getString(R.string.monday),
      context.getString(R.string.tuesday),
      context.getString(R.string.wednesday),
      context.getString(R.string.thursday),
      context.getString(R.string.friday),
      context.getString(R.string.saturday)};
    try {
      Calendar c = Calendar.getInstance();
      c.setTime(date);
      // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), and the array starts with Sunday.
      // Subtracting 1 gives the index, so Wednesday (4) maps to index 3.
      int nameIndex = c.get(Calendar.DAY_OF_WEEK) - 1;
      if (nameIndex < 0) {
        nameIndex += 7;
      }
      res = weekdays[nameIndex];
    } catch (Exception e) {
      Logger.errorWithException(TAG, "Exception occurred: ", e);
    }
    return res;
  }


  public static String formatLongDate(String s) {
    // Stays null if parsing or formatting fails.
    String res = null;

    try {
      SimpleDateFormat inputFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.GERMANY);

      Date d = inputFormat.parse(s);

      // The output locale is the first locale of the app configuration, so names follow the device
      // language. In English, "19.03.2015 21:15" becomes "Thu 19. Mar 2015 - 21:15".
      SimpleDateFormat outputFormat = new SimpleDateFormat("EEE dd. MMM yyyy - HH:mm", ConfigurationCompat.getLocales(App
        .getAppContext().getResources().getConfiguration()).get(0));
      res = outputFormat.format(d);
    } catch (Exception e) {
      Logger.errorWithException(TAG, "Exception occurred: ", e);
    }
    return res;
  }


  // Formatiert ein Datum nach kurzem Datumsformat des Systems (zB 19/03/2015)
  public static String formatDate(Context context, Date d) {
    return DateFormat.getDateFormat(context).format(d);
  }

  // Formatiert eine Uhrzeit nach dem Zeitformat des Systems (zB 21:15)
  public static String formatTime(Context context, Date d) {
    return DateFormat.getTimeFormat(context).format(d);
  }

  // Erwartet ein Datum und gibt es "relativ" zurück:
  //
  // - Heute
  // - Gestern
  // - Wochentag wenn höchstens 7 Tage entfernt
  // - Datum (Kurz) wenn größer 7
  public static String formatRelative(Context context, Date date, boolean addTime) {
    if (date == null) {
      return "";
    }
    String res = "";
    Date today = new Date(System.currentTimeMillis());
    Calendar c1 = Calendar.getInstance();
    c1.setTime(today);
    int dayYearToday = c1.get(Calendar.DAY_OF_YEAR);
    c1.setTime(date);
    int dayYearGiven = c1.get(Calendar.DAY_OF_YEAR);

    try {
      // Takes the absolute difference, so future dates are bucketed like past ones. For example,
      // 36 hours gives days = 1.5.
      long diff = Math.abs(today.getTime() - date.getTime());
      float days = diff / (1000f * 60 * 60 * 24);
      // Requiring days < 2 keeps the same day of year in a different year from counting as today.
      if (days < 2 && dayYearToday == dayYearGiven) {
        res = context.getString(R.string.today);
      } else if (days < 2 && (dayYearToday == (dayYearGiven + 1)
          || dayYearToday == 1 && dayYearGiven == c1.getActualMaximum(Calendar.DAY_OF_YEAR))) {
        // This branch is chosen when the given day of year is one less than today's, or when today
        // is January 1 and the given day is the last day of its year. c1 still holds the given
        // date, so getActualMaximum yields 365 or 366 for that year.
        res = context.getString(R.string.yesterday);
      } else if (days <= 7) {
        // Covers dates up to 7 days away that are not today or yesterday. The any_day_at format
        // receives the weekday first and the time second.
        if (addTime) {
          res = String.format(
            context.getString(R.string.any_day_at),
            weekdayName(context, date),
            formatTime(context, date));
        } else {
          res = weekdayName(context, date);
        }
      } else {
        // Anything more than 7 days away falls back to the short system date.
        res = formatDate(context, date);
      }
    } catch (Exception e) {
      Logger.errorWithException(TAG, "Exception occurred: ", e);
    }
    return res;
  }

  // Gibt aus einem kpl. Datum nur die Zeit zurück
  public static String formatShortTime(String s) {
    String res = null;

    try {
      SimpleDateFormat inputFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.GERMANY);
      Date d = inputFormat.parse(s);

      // Keeps only the time part, so "19.03.2015 21:15" yields "21:15". On failure the method
      // returns null.
      SimpleDateFormat outputFormat = new SimpleDateFormat("HH:mm", Locale.GERMANY);
      res = outputFormat.format(d);
    } catch (Exception e) {
      Logger.errorWithException(TAG, "Exception occurred: ", e);
    }
    return res;
  }

  // Vergleicht ob zwei Dates verschiedene Tage sind
  public static boolean isDifferentDay(Date dt1, Date dt2) {
    // Compares midnight-truncated Calendars, so 23:59 and 00:01 of the following day count as
    // different days.
    return !startOfDay(dt1).equals(startOfDay(dt2));
  }

}
