/*
 * Checks ViewUtils.setErrorText on a Material TextInputLayout: a string resource id shows that
 * string as the error, and -1 removes the error.
 */
package de.weldetia.dsbmobile.ui.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.ContextThemeWrapper;

import com.google.android.material.textfield.TextInputLayout;

import de.weldetia.ihk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewUtilsTest {

  @Test
  public void errorTextIsReadFromTheAppsStringsAndMinusOneClearsIt() {
    // Material's TextInputLayout refuses to inflate without a suitable theme, so the application
    // context is wrapped in the app's theme.
    TextInputLayout layout = new TextInputLayout(
        new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    ViewUtils.setErrorText(layout, R.string.yesterday);
    assertEquals("Gestern", String.valueOf(layout.getError()));

    ViewUtils.setErrorText(layout, -1);
    assertNull(layout.getError());
  }
}
