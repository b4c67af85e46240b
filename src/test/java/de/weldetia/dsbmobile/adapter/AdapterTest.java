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

  private static <T extends Content> T content(T c, String id, String title, String date) {
    c.setId(id);
    c.setTitle(title);
    c.setDate(date);
    return c;
  }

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
    ShadowLooper.idleMainLooper();
    // Plans start by date, newest first.
    assertEquals(Arrays.asList("Dienstag", "Montag", "Anhang"), titles(adapter.getCurrentItems()));

    SettingsStore.getInstance().setSortMode(ContentViewType.PLANS, SortMode.TITLE.getValue());
    SettingsStore.getInstance().setSortOrder(ContentViewType.PLANS, SortOrder.ASCENDING.getValue());
    adapter.reloadItems();
    ShadowLooper.idleMainLooper();
    assertEquals(Arrays.asList("Anhang", "Dienstag", "Montag"), titles(adapter.getCurrentItems()));

    adapter.updateList(Arrays.asList(
        new TimetableItem(content(new Timetable(), "2", "Zeugnisse", "15.12.2026 07:30")),
        new TimetableItem(content(new Timetable(), "3", "Anhang", "01.12.2026 07:30")),
        new TimetableItem(content(new Timetable(), "4", "Klausuren", "16.12.2026 07:30"))));
    ShadowLooper.idleMainLooper();
    assertEquals(Arrays.asList("Anhang", "Klausuren", "Zeugnisse"), titles(adapter.getCurrentItems()));
  }

  @Test
  public void theFolderListIsSortedByTitleAndARemovedItemLeavesIt() {
    ContentListAdapter adapter = new ContentListAdapter(ContentViewType.FOLDER, false, content -> { });
    adapter.updateContents(Arrays.asList(content(new Content(), "b", "Messe", "05.11.2026 10:00"),
        content(new Content(), "a", "Ausbildung", "01.11.2026 10:00"),
        content(new Content(), "c", "Bewerbung", "03.11.2026 10:00")));
    ShadowLooper.idleMainLooper();
    List<GenericContentItem> items = adapter.getCurrentItems();
    assertEquals(Arrays.asList("Ausbildung", "Bewerbung", "Messe"), titles(items));

    adapter.removeItem(items.get(1));
    ShadowLooper.idleMainLooper();
    assertEquals(Arrays.asList("Ausbildung", "Messe"), titles(adapter.getCurrentItems()));
    assertEquals(2, adapter.getItemCount());
  }

  @Test
  public void glideHandsOutTheAppsRequestsThroughTheAppsModule() {
    assertEquals(de.weldetia.dsbmobile.other.glide.GlideRequests.class,
        de.weldetia.dsbmobile.other.glide.GlideAccess.withContext(
            org.robolectric.RuntimeEnvironment.getApplication()).getClass());
  }
}
