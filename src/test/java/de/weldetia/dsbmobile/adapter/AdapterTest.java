/*
 * Tests the list adapters from the outside. It checks ContentAdapter's plan order under the sort
 * settings, after reloads and after updates while a search filter hides items. It also checks
 * ContentListAdapter's folder order and removal. Further tests check that ContentFeedAdapter rows
 * load their preview image from the stub server, and that the app's Glide access returns its own
 * request class. Where an adapter applies changes through the main looper, the tests idle it
 * before reading getCurrentItems.
 */
package de.weldetia.dsbmobile.adapter;

import static org.junit.Assert.assertEquals;

import de.weldetia.dsbmobile.adapters.content.ContentListAdapter;
import de.weldetia.dsbmobile.data.models.Content;
import de.weldetia.dsbmobile.data.models.Timetable;
import de.weldetia.dsbmobile.data.models.enums.ContentViewType;
import de.weldetia.dsbmobile.data.models.enums.SortMode;
import de.weldetia.dsbmobile.data.models.enums.SortOrder;
import de.weldetia.dsbmobile.storage.SettingsStore;
import de.weldetia.dsbmobile.ui.models.ContentListItem;
import de.weldetia.dsbmobile.ui.models.GenericContentItem;
import de.weldetia.dsbmobile.ui.models.TimetableItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The lists' adapters: their order after a sort change and after an update. */
@RunWith(RobolectricTestRunner.class)
public class AdapterTest {

  /**
   * Sets the three fields every item needs and returns the same object, so the constructor call
   * can be nested inline.
   */
  private static <T extends Content> T content(T c, String id, String title, String date) {
    c.setId(id);
    c.setTitle(title);
    c.setDate(date);
    return c;
  }

  /**
   * Keeps adapter order, which every ordering assertion depends on.
   */
  private static List<String> titles(List<? extends ContentListItem<?>> items) {
    List<String> titles = new ArrayList<>();
    for (ContentListItem<?> item : items) {
      titles.add(item.getTitle());
    }
    return titles;
  }

  @Test
  public void plansFollowTheSortSettingsAndAnUpdateAddsChangesAndRemoves() {
    ContentAdapter adapter = new ContentAdapter(ContentViewType.PLANS, null);
    adapter.updateList(Arrays.asList(
        new TimetableItem(content(new Timetable(), "1", "Montag", "14.12.2026 07:30")),
        new TimetableItem(content(new Timetable(), "2", "Dienstag", "15.12.2026 07:30")),
        new TimetableItem(content(new Timetable(), "3", "Anhang", "01.12.2026 07:30"))));
    // Lets the update that the adapter posted to the main looper finish before the list is read.
    ShadowLooper.idleMainLooper();
    // Plans start by date, newest first.
    assertEquals(Arrays.asList("Dienstag", "Montag", "Anhang"), titles(adapter.getCurrentItems()));

    // Switches plans to title, ascending, through the shared SettingsStore; reloadItems then
    // re-sorts the items already held.
    SettingsStore.getInstance().setSortMode(ContentViewType.PLANS, SortMode.TITLE.getValue());
    SettingsStore.getInstance().setSortOrder(ContentViewType.PLANS, SortOrder.ASCENDING.getValue());
    adapter.reloadItems();
    ShadowLooper.idleMainLooper();
    // Ascending by title: Anhang before Dienstag before Montag, with dates no longer counting.
    assertEquals(Arrays.asList("Anhang", "Dienstag", "Montag"), titles(adapter.getCurrentItems()));

    // Id 2 comes back renamed, 3 stays, 4 is new, and 1 is missing, so the outcome shows Montag
    // removed, Dienstag replaced and Klausuren added, all in title order.
    adapter.updateList(Arrays.asList(
        new TimetableItem(content(new Timetable(), "2", "Zeugnisse", "15.12.2026 07:30")),
        new TimetableItem(content(new Timetable(), "3", "Anhang", "01.12.2026 07:30")),
        new TimetableItem(content(new Timetable(), "4", "Klausuren", "16.12.2026 07:30"))));
    ShadowLooper.idleMainLooper();
    assertEquals(Arrays.asList("Anhang", "Klausuren", "Zeugnisse"), titles(adapter.getCurrentItems()));
  }

  @Test
  public void theFolderListIsSortedByTitleAndARemovedItemLeavesIt() {
    // FOLDER type with a listener that ignores clicks.
    ContentListAdapter adapter = new ContentListAdapter(ContentViewType.FOLDER, false, content -> { });
    adapter.updateContents(Arrays.asList(content(new Content(), "b", "Messe", "05.11.2026 10:00"),
        content(new Content(), "a", "Ausbildung", "01.11.2026 10:00"),
        content(new Content(), "c", "Bewerbung", "03.11.2026 10:00")));
    ShadowLooper.idleMainLooper();
    List<GenericContentItem> items = adapter.getCurrentItems();
    // The items went in as Messe, Ausbildung, Bewerbung, so this order can only come from sorting
    // by title.
    assertEquals(Arrays.asList("Ausbildung", "Bewerbung", "Messe"), titles(items));

    // items.get(1) is Bewerbung, the middle entry after sorting.
    adapter.removeItem(items.get(1));
    ShadowLooper.idleMainLooper();
    assertEquals(Arrays.asList("Ausbildung", "Messe"), titles(adapter.getCurrentItems()));
    // getItemCount must agree with the list after the removal.
    assertEquals(2, adapter.getItemCount());
  }

  @Test
  public void whileSearchingAReloadKeepsTheHiddenPlansAndUpdatesDropTheMissingOnes() {
    ContentAdapter adapter = new ContentAdapter(ContentViewType.PLANS, null);
    TimetableItem monday = new TimetableItem(content(new Timetable(), "1", "Montag", "14.12.2026 07:30"));
    TimetableItem tuesday = new TimetableItem(content(new Timetable(), "2", "Dienstag", "15.12.2026 07:30"));
    TimetableItem annex = new TimetableItem(content(new Timetable(), "3", "Anhang", "01.12.2026 07:30"));
    adapter.updateList(Arrays.asList(monday, tuesday, annex));
    ShadowLooper.idleMainLooper();

    // Only Montag is visible when the reload happens; after the filter is cleared all three are
    // back, newest date first (15.12, 14.12, 01.12).
    adapter.filter("Montag");
    adapter.reloadItems();
    adapter.filter("");
    assertEquals(Arrays.asList("Dienstag", "Montag", "Anhang"), titles(adapter.getCurrentItems()));

    // The annex leaves the server's list while only Monday is shown.
    adapter.filter("Montag");
    // An update made while filtered must still drop Anhang from the hidden part of the list.
    adapter.updateList(Arrays.asList(monday, tuesday));
    adapter.filter("");
    assertEquals(Arrays.asList("Dienstag", "Montag"), titles(adapter.getCurrentItems()));

    adapter.filter("Montag");
    // A fresh mutable list is passed, so the adapter receives a list it may change; after it only
    // Montag remains.
    adapter.updateItems(new ArrayList<>(Arrays.asList(monday)));
    adapter.filter("");
    assertEquals(Arrays.asList("Montag"), titles(adapter.getCurrentItems()));
  }

  @Test
  public void aVideoAndAnUnsupportedItemShowTheirPreviewAndNotTheMedia() throws Exception {
    // The stub serves the preview image, so the test depends on start() having run.
    int port = de.weldetia.dsbmobile.StubBackend.start().port();
    Content feed = new Content("f");
    List<Content> items = new ArrayList<>();
    // Builds one feed child for each value in the array, identical except for its type.
    for (int type : new int[] {7, 8}) {
      Content item = content(new Content(), "i" + type, "Film", "03.11.2026 10:00");
      item.setConType(type);
      // The media can't be had here; its preview can.
      item.setDetail("http://127.0.0.1:1/film.mp4");
      item.setPreview("http://127.0.0.1:" + port + "/media/vorschau.png");
      items.add(item);
    }
    feed.setChilds(items);
    android.app.Activity host = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
    androidx.recyclerview.widget.RecyclerView list = new androidx.recyclerview.widget.RecyclerView(host);
    list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(host));
    // The null second argument is passed through as is.
    list.setAdapter(new ContentFeedAdapter(feed, null));
    host.setContentView(list);
    // Without an explicit measure and layout the RecyclerView creates no rows, so nothing would
    // bind or load.
    list.measure(android.view.View.MeasureSpec.makeMeasureSpec(400, android.view.View.MeasureSpec.EXACTLY),
        android.view.View.MeasureSpec.makeMeasureSpec(2000, android.view.View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 400, 2000);
    // A loaded image fades in over the placeholder; a failed load leaves the placeholder alone.
    de.weldetia.dsbmobile.StubBackend.await(() -> image(list, 0) instanceof android.graphics.drawable.TransitionDrawable
        && image(list, 1) instanceof android.graphics.drawable.TransitionDrawable);
    // Row 1 takes the second type; its unsupported marker must be hidden once the preview is
    // shown.
    assertEquals(android.view.View.GONE,
        list.getChildAt(1).findViewById(de.weldetia.ihk.R.id.content_item_img_unsupported).getVisibility());
  }

  private static android.graphics.drawable.Drawable image(androidx.recyclerview.widget.RecyclerView list, int row) {
    // The child index equals the adapter position because both rows are laid out from the top
    // without scrolling.
    return ((android.widget.ImageView) list.getChildAt(row).findViewById(de.weldetia.ihk.R.id.content_item_img)).getDrawable();
  }

  @Test
  public void glideHandsOutTheAppsRequestsThroughTheAppsModule() {
    // Compares the exact class, so a subclass or any other request type fails the test.
    assertEquals(de.weldetia.dsbmobile.other.glide.GlideRequests.class,
        de.weldetia.dsbmobile.other.glide.GlideAccess.withContext(
            org.robolectric.RuntimeEnvironment.getApplication()).getClass());
  }
}
