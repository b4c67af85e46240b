/*
 * Static helpers that hide the soft keyboard for a view's window and read screen and
 * navigation-bar sizes from the context's resources.
 */
package de.weldetia.dsbmobile.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Keyboard and screen measures for views.
 */
public class KeyboardUtils {

  public static void hideKeyboard(Activity activity, View view) {
    // getSystemService may return null, and then the call does nothing.
    InputMethodManager imm =
        (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm != null) {
      // The view only supplies its window token; flag 0 passes no hide options.
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  /**
   * The screen's size in pixels.
   */
  public static Point getScreenSize(Context context) {
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    return new Point(metrics.widthPixels, metrics.heightPixels);
  }

  /**
   * The height of the system's navigation bar in pixels, 0 where it has none.
   */
  public static int getNavigationBarHeight(Context context) {
    // The platform dimension is looked up by name at run time; getIdentifier returns 0 when it is
    // absent, which the check turns into a height of 0.
    int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
    return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
  }
}
