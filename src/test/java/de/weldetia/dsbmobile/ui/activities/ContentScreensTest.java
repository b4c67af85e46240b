/*
 * Checks the main screen's content destinations after StubBackend.loginToMain: posters, news, the
 * folder, plans and home, each filled from the stub. The open helper navigates and returns the nav
 * host's primary fragment. The list helper measures and lays out the RecyclerView at a fixed 1080
 * by 1920, so that rows exist as child views that can be read or clicked. The tests also cover
 * search, the sort dialog, a folder's children, marking a plan as read, a failed refresh, and
 * filtering on the home screen.
 */
package de.weldetia.dsbmobile.ui.activities;

import static de.weldetia.dsbmobile.StubBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import de.weldetia.dsbmobile.StubBackend;
import de.weldetia.dsbmobile.data.models.Content;
import de.weldetia.dsbmobile.data.models.enums.ContentViewType;
import de.weldetia.dsbmobile.data.models.enums.Display;
import de.weldetia.dsbmobile.data.models.enums.SortOrder;
import de.weldetia.dsbmobile.storage.SettingsStore;
import de.weldetia.dsbmobile.ui.fragments.HomeFragment;
import de.weldetia.dsbmobile.ui.fragments.NewsFragment;
import de.weldetia.ihk.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The content screens of the main screen, filled from the stub after a login. */
@RunWith(RobolectricTestRunner.class)
public class ContentScreensTest {
  /**
   * The main activity after login, built again for each test.
   */
  private NewMainActivity main;

  @Before
  public void loginAndOpenTheMainScreen() throws Exception {
    main = StubBackend.loginToMain("1001", "geheim");
  }

  /**
   * Navigation posts fragment transactions to the main looper, so the looper is idled before the
   * current destination is read from the nav host's child fragment manager.
   */
  private Fragment open(int destination) {
    main.navController.navigate(destination);
    org.robolectric.shadows.ShadowLooper.idleMainLooper();
    return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
        .getChildFragmentManager().getPrimaryNavigationFragment();
  }

  /**
   * Robolectric does no layout pass, so without this measure and layout the RecyclerView has no
   * child views even when its adapter has items; each call lays it out again with the current
   * data.
   */
  private RecyclerView list(Fragment screen) {
    RecyclerView list = screen.getView().findViewById(R.id.rv_content);
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 1920);
    return list;
  }

  /**
   * Reads the text of the TextView with this id inside a row.
   */
  private static String text(View row, int id) {
    return ((android.widget.TextView) row.findViewById(id)).getText().toString();
  }

  @Test
  public void eachScreenShowsTheStubsItems() throws Exception {
    Fragment posters = open(R.id.action_poster);
    // Each poll calls list() again, so layout is redone with whatever data has arrived.
    await(() -> list(posters).getAdapter().getItemCount() == 1);
    Fragment news = open(R.id.action_news);
    await(() -> list(news).getAdapter().getItemCount() == 2);
    Fragment folder = open(R.id.action_ihk);
    await(() -> list(folder).getAdapter().getItemCount() == 2);
  }

  @Test
  public void openingAPlanMarksItReadAndOpensItsPages() throws Exception {
    // The list display is set first, so that the plans screen shows rows carrying row_title.
    SettingsStore.getInstance().setDisplay(ContentViewType.PLANS, Display.LIST);
    Fragment plans = open(R.id.action_plans);
    await(() -> list(plans).getAdapter().getItemCount() == 2);
    View first = list(plans).getChildAt(0);
    assertEquals("Vertretungsplan Dienstag", text(first, R.id.row_title));
    first.performClick();

    // The click starts MediaFullscreenActivity with the plan's three pages in mediaList.
    Intent media = Shadows.shadowOf(main).getNextStartedActivity();
    assertEquals(MediaFullscreenActivity.class.getName(), media.getComponent().getClassName());
    assertEquals(3, media.getParcelableArrayListExtra("mediaList").size());
    // A Content built with the id, date, type and empty children that the read mark is checked
    // against, so isContentRead can find the state the click stored.
    Content plan = new Content("t1");
    plan.setDate("15.12.2026 07:30");
    plan.setConType(2);
    plan.setChilds(new java.util.ArrayList<>());
    assertTrue(SettingsStore.getInstance().isContentRead(plan));
  }

  @Test
  public void aFolderOpensItsChildren() throws Exception {
    Fragment folder = open(R.id.action_ihk);
    await(() -> list(folder).getAdapter().getItemCount() == 2);
    View career = list(folder).getChildAt(0);
    assertEquals("Ausbildungsberufe", text(career, R.id.folder_title));
    // The click navigates into the folder, and idling lets the new destination become primary
    // before it is read.
    career.performClick();
    org.robolectric.shadows.ShadowLooper.idleMainLooper();
    Fragment children = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
        .getChildFragmentManager().getPrimaryNavigationFragment();
    await(() -> list(children).getAdapter().getItemCount() == 4);
    assertEquals("Berufsfilm", text(list(children).getChildAt(0), R.id.poster_title));
  }

  @Test
  public void anOpenedPosterLeavesTheList() throws Exception {
    // The list display makes the single poster a child row that can be clicked.
    SettingsStore.getInstance().setDisplay(ContentViewType.POSTER, Display.LIST);
    Fragment posters = open(R.id.action_poster);
    await(() -> list(posters).getChildCount() == 1);
    list(posters).getChildAt(0).performClick();
    org.robolectric.shadows.ShadowLooper.idleMainLooper();
    assertEquals(0, list(posters).getChildCount());
  }

  @Test
  public void folderSearchShowsTheMatchesAndClosingItRestoresTheFolder() throws Exception {
    de.weldetia.dsbmobile.ui.fragments.FolderFragment folder =
        (de.weldetia.dsbmobile.ui.fragments.FolderFragment) open(R.id.action_ihk);
    await(() -> list(folder).getChildCount() == 2);
    // The adapter is taken once, and the counts below read it after each search, so search must
    // change its items rather than replace it.
    de.weldetia.dsbmobile.adapters.content.ContentListAdapter shown =
        (de.weldetia.dsbmobile.adapters.content.ContentListAdapter) list(folder).getAdapter();
    // The one item whose title holds the term, found inside the folder's tree.
    folder.onSearchQueryChanged("Kauf");
    assertEquals(1, shown.getItemCount());
    assertEquals("Kaufleute", shown.getItem(0).getContent().getTitle());
    // An empty query restores the folder's two top-level items, with Messe second.
    folder.onSearchQueryChanged("");
    assertEquals(2, shown.getItemCount());
    assertEquals("Messe", shown.getItem(1).getContent().getTitle());
  }

  @Test
  public void searchNarrowsAListAndASortChangeReordersIt() throws Exception {
    SettingsStore.getInstance().setDisplay(ContentViewType.NEWS, Display.LIST);
    NewsFragment news = (NewsFragment) open(R.id.action_news);
    await(() -> list(news).getAdapter().getItemCount() == 2);
    assertEquals("Weihnachtsferien", text(list(news).getChildAt(0), R.id.news_title));

    // The lower-case term must still find the one item whose title holds it.
    news.onSearchQueryChanged("prüfung");
    assertEquals(1, list(news).getAdapter().getItemCount());
    // The search is cleared before sorting, so both items are listed again.
    news.onSearchQueryChanged("");

    // The sort dialog from the toolbar menu stores the new order, and closing it re-sorts the list.
    android.view.Menu menu = Shadows.shadowOf(main).getOptionsMenu();
    // The menu action is performed directly, and the looper is then idled so the sort dialog
    // appears.
    menu.performIdentifierAction(R.id.action_content_sort, 0);
    org.robolectric.shadows.ShadowLooper.idleMainLooper();
    android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    dialog.findViewById(R.id.radio_order_asc).performClick();
    dialog.dismiss();
    org.robolectric.shadows.ShadowLooper.idleMainLooper();
    assertEquals(SortOrder.ASCENDING, SettingsStore.getInstance().getSortOrder(ContentViewType.NEWS));
    // Ascending order puts Prüfungsanmeldung ahead of Weihnachtsferien, which was first before.
    assertEquals("Prüfungsanmeldung", text(list(news).getChildAt(0), R.id.news_title));
  }

  @Test
  public void aFailedRefreshOffersARetry() throws Exception {
    Fragment plans = open(R.id.action_plans);
    await(() -> list(plans).getAdapter().getItemCount() == 2);
    // Giving the current user a guid the stub does not know makes the next refresh fail.
    SettingsStore.getInstance().getUser().setGuid("unbekannt");
    androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipe = plans.getView().findViewById(R.id.swipe_refresh);
    // SwipeRefreshLayout offers no public way to fire its listener, so the private mListener field
    // is read by reflection and called as a swipe would call it.
    java.lang.reflect.Field listener = swipe.getClass().getDeclaredField("mListener");
    listener.setAccessible(true);
    ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    // The snackbar appears later, and its text view exists only once it is attached.
    await(() -> main.findViewById(com.google.android.material.R.id.snackbar_text) != null);
    assertEquals(main.getString(R.string.error_loading_failed),
        ((android.widget.TextView) main.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
  }

  @Test
  public void homeShowsThePlanFilteredByTheSelectedFilters() throws Exception {
    HomeFragment home = (HomeFragment) open(R.id.action_home);
    // Loads the filters through the home view model, with null passed as the callback.
    home.viewModel.loadFilters(null);
    androidx.lifecycle.LiveData<java.util.List<de.weldetia.dsbmobile.data.models.Filter>> all =
        home.viewModel.getFilterList();
    all.observeForever(value -> { });
    await(() -> all.getValue() != null && all.getValue().size() == 5);
    // Selecting IT21a starts a new plan load into result; the wait ends on a finished resource
    // that keeps IT21a and drops EL20.
    home.viewModel.updateFilter(new de.weldetia.dsbmobile.data.models.Filter("IT21a", 1001, "Klasse", true, false));
    await(() -> home.viewModel.result.getValue() != null && !home.viewModel.result.getValue().isLoading()
        && home.viewModel.result.getValue().getData().contains("IT21a")
        && !home.viewModel.result.getValue().getData().contains("EL20"));
    // The top list has one entry for the one selected filter.
    RecyclerView chips = home.getView().findViewById(R.id.rv_top);
    assertEquals(1, chips.getAdapter().getItemCount());
  }
}
