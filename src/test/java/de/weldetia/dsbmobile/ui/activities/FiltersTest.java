/*
 * Tests the filters screen and its add-filter screen after a login against the stub. Setup
 * navigates to the filters destination and waits for nine rows: group headers are plain TextViews,
 * and filter rows hold a CheckBox. The helpers read the rows' texts after a forced layout, count
 * the selected filters through the fragment's view model, and submit a name on the add screen
 * through the toolbar's done action. Leaving the screen must push the selection to the stub, which
 * records every push.
 */
package de.weldetia.dsbmobile.ui.activities;

import static de.weldetia.dsbmobile.StubBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import de.weldetia.dsbmobile.StubBackend;
import de.weldetia.ihk.R;
import de.weldetia.stub.StubServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** The filters screen and the add-filter screen against the stub. */
@RunWith(RobolectricTestRunner.class)
public class FiltersTest {
  private StubServer stub;
  private NewMainActivity main;

  @Before
  public void loginAndOpenTheFilters() throws Exception {
    stub = StubBackend.start();
    main = StubBackend.loginToMain("1001", "geheim");
    main.navController.navigate(R.id.action_filters);
    ShadowLooper.idleMainLooper();
    // Setup ends only once the stub's filters are bound; row 0 is a leading row that the tests
    // skip, and the other eight are checked in the first test.
    await(() -> rows().size() == 9);
  }

  /**
   * Read again on each call, because navigation replaces the primary fragment.
   */
  private Fragment screen() {
    return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
        .getChildFragmentManager().getPrimaryNavigationFragment();
  }

  /** The texts of the list's rows, as shown. */
  private List<String> rows() {
    // A 4000-pixel-tall layout lets all nine rows be laid out as children at once.
    RecyclerView list = screen().getView().findViewById(R.id.recycler_view);
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 4000);
    // The rows' bindings run with the next frame.
    ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
    List<String> rows = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      View row = list.getChildAt(i);
      // A header row is the TextView itself, and a filter row carries its name as the CheckBox
      // text.
      rows.add(row instanceof TextView ? ((TextView) row).getText().toString()
          : ((CheckBox) row.findViewById(R.id.filter_check)).getText().toString());
    }
    return rows;
  }

  /**
   * Finds a row by its shown text; a text that is not shown gives index -1, and getChildAt then
   * returns null.
   */
  private View row(String text) {
    RecyclerView list = screen().getView().findViewById(R.id.recycler_view);
    return list.getChildAt(rows().indexOf(text));
  }

  @Test
  public void filtersAppearGroupedAndATogglePersistsThroughAReload() throws Exception {
    List<String> rows = rows();
    // Each group header comes before its entries: Fach, Klasse and Lehrer, each followed by its
    // filters.
    assertEquals(List.of("Fach", "Deutsch", "Mathe", "Klasse", "IT21a", "IT21b", "Lehrer", "Meier"), rows.subList(1, 9));

    ((CheckBox) row("Mathe").findViewById(R.id.filter_check)).performClick();
    await(() -> selectedCount() == 1);
    de.weldetia.dsbmobile.ui.fragments.FiltersFragment filters =
        (de.weldetia.dsbmobile.ui.fragments.FiltersFragment) screen();
    // After a reload from the view model, Mathe must still be checked, which shows that the toggle
    // was stored and not only drawn.
    filters.viewModel.loadFilters(null);
    ShadowLooper.idleMainLooper();
    await(() -> selectedCount() == 1 && ((CheckBox) row("Mathe").findViewById(R.id.filter_check)).isChecked());
  }

  @Test
  public void theToolbarSearchNarrowsTheListAndNoMatchShowsTheEmptyText() throws Exception {
    // The options menu is rebuilt so that the filters screen's search item exists.
    main.invalidateOptionsMenu();
    ShadowLooper.idleMainLooper();
    androidx.appcompat.widget.SearchView search = (androidx.appcompat.widget.SearchView)
        Shadows.shadowOf(main).getOptionsMenu().findItem(R.id.action_search).getActionView();
    // Setting the query without submitting filters the list at once, leaving only the Fach header
    // and Mathe.
    search.setQuery("Mathe", false);
    assertEquals(List.of("Fach", "Mathe"), rows().subList(1, rows().size()));
    TextView empty = screen().getView().findViewById(R.id.placeholder_view);
    assertEquals(View.GONE, empty.getVisibility());
    // A query with no match empties the list, and the placeholder becomes visible once the looper
    // has run.
    search.setQuery("Physik", false);
    ShadowLooper.idleMainLooper();
    assertEquals(View.VISIBLE, empty.getVisibility());
  }

  /**
   * Observes the selected filters so the LiveData delivers a value, idles the looper, then returns
   * the count, or -1 while no value has arrived.
   */
  private int selectedCount() throws Exception {
    de.weldetia.dsbmobile.ui.fragments.FiltersFragment filters =
        (de.weldetia.dsbmobile.ui.fragments.FiltersFragment) screen();
    androidx.lifecycle.LiveData<java.util.List<de.weldetia.dsbmobile.data.models.Filter>> selected =
        filters.viewModel.getSelectedFilters();
    selected.observeForever(value -> { });
    ShadowLooper.idleMainLooper();
    return selected.getValue() == null ? -1 : selected.getValue().size();
  }

  /**
   * Types the name, then performs the done menu action, whose checks show their error on the name
   * field's TextInputLayout.
   */
  private void done(String name) {
    EditText field = screen().getView().findViewById(R.id.et_filter_name);
    field.setText(name);
    Shadows.shadowOf(main).getOptionsMenu().performIdentifierAction(R.id.action_done, 0);
    ShadowLooper.idleMainLooper();
  }

  private CharSequence error() {
    return ((TextInputLayout) screen().getView().findViewById(R.id.til_filter_name)).getError();
  }

  @Test
  public void addRefusesAnEmptyAndAnExistingNameAndStoresANewOne() throws Exception {
    screen().getView().findViewById(R.id.fab).performClick();
    ShadowLooper.idleMainLooper();
    done("");
    // String.valueOf turns a missing error into the text "null", so the comparison fails instead
    // of throwing.
    assertEquals(main.getString(R.string.error_name_empty), String.valueOf(error()));
    done("Mathe");
    // The error for an existing name is awaited, while the empty-name error was read at once, so
    // this check may finish later.
    await(() -> main.getString(R.string.error_unique_name).equals(String.valueOf(error())));

    done("Physik");
    // A new name leads back to the filters screen, with Physik among the rows.
    await(() -> screen() instanceof de.weldetia.dsbmobile.ui.fragments.FiltersFragment && rows().contains("Physik"));
  }

  @Test
  public void leavingTheScreenDeliversTheSelectionToTheStub() throws Exception {
    ((CheckBox) row("IT21a").findViewById(R.id.filter_check)).performClick();
    await(() -> selectedCount() == 1);
    int before = stub.pushedFilters().size();
    // Navigating away from the filters screen causes the push, and the wait ends on a push made
    // after the counted ones.
    main.navController.navigate(R.id.action_home);
    ShadowLooper.idleMainLooper();
    await(() -> stub.pushedFilters().size() > before);
    String pushed = stub.pushedFilters().get(stub.pushedFilters().size() - 1).toString();
    // The push body is checked as JSON text for the IT21a entry together with its group name.
    assertTrue(pushed, pushed.contains("{\"name\":\"Klasse\",\"value\":\"IT21a\"}"));
  }
}
