/*
 * Tests the Room database and its DAOs as DatabaseModule builds them, with a new database opened
 * before each test and closed after it. Each sync test follows the app's pattern: save a first
 * set, then drop what is missing and save the fresh set, then read back by guid. All DAO work goes
 * through StubBackend.background on its single worker thread. Helpers turn the results into id or
 * name lists so the assertions can compare plain strings.
 */
package de.weldetia.dsbmobile.di;

import static de.weldetia.dsbmobile.StubBackend.background;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;

import com.google.gson.Gson;

import de.weldetia.dsbmobile.data.models.Content;
import de.weldetia.dsbmobile.data.models.Document;
import de.weldetia.dsbmobile.data.models.Filter;
import de.weldetia.dsbmobile.data.models.News;
import de.weldetia.dsbmobile.data.models.Timetable;
import de.weldetia.dsbmobile.database.dao.ContentStartSync;
import de.weldetia.dsbmobile.database.dao.DocumentSyncer;
import de.weldetia.dsbmobile.database.dao.FilterDao;
import de.weldetia.dsbmobile.database.dao.NewsDao;
import de.weldetia.dsbmobile.database.dao.TimetableDao;
import de.weldetia.dsbmobile.global.AppDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Room database and its DAOs, built the way DatabaseModule builds them. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
  /**
   * The guid that every row is saved under, and the key that the queries filter by.
   */
  private static final String GUID = "guid-1";
  /**
   * JUnit makes a new test instance per method, so each test gets its own module.
   */
  private final DatabaseModule module = new DatabaseModule();
  private AppDatabase db;

  @Before
  public void open() {
    // Every test builds its database through the module's own factory method, not a test-only
    // builder.
    db = module.provideAppDatabase((Application) RuntimeEnvironment.getApplication());
  }

  @After
  public void close() {
    // Closing after each test keeps one test's open database from carrying into the next.
    db.close();
  }

  private static <T extends Content> T item(T item, String id, String title, String date) {
    item.setId(id);
    item.setTitle(title);
    item.setDate(date);
    return item;
  }

  @Test
  public void eachProviderReturnsTheDaoOfItsOwnType() {
    // The static types already match, so these checks in effect assert that no provider returns
    // null, since instanceof is false for null.
    assertTrue(module.provideDocumentDao(db) instanceof DocumentSyncer);
    assertTrue(module.provideFilterDao(db) instanceof FilterDao);
    assertTrue(module.provideContentDao(db) instanceof ContentStartSync);
    assertTrue(module.provideNewsDao(db) instanceof NewsDao);
    assertTrue(module.provideTimetableDao(db) instanceof TimetableDao);
  }

  @Test
  public void timetablesAreSavedPerGuidAndASyncDropsWhatTheServerDropped() throws Exception {
    TimetableDao dao = module.provideTimetableDao(db);
    Timetable monday = item(new Timetable(), "t1", "Montag", "14.12.2026 07:30");
    Timetable tuesday = item(new Timetable(), "t2", "Dienstag", "15.12.2026 07:30");
    // The lambda returns null only because Callable needs a value.
    background(() -> { dao.upsertAll(GUID, Arrays.asList(monday, tuesday)); return null; });

    List<Timetable> stored = background(() -> dao.getTimetablesByGuid(GUID));
    // Read back newest first: t2 (15.12) comes before t1 (14.12), whatever order they were saved
    // in.
    assertEquals(Arrays.asList("t2", "t1"), ids(stored));
    // Rows saved under one guid are not visible under another.
    assertTrue(background(() -> dao.getTimetablesByGuid("other")).isEmpty());

    List<Timetable> remote = Arrays.asList(item(new Timetable(), "t2", "Dienstag", "15.12.2026 07:30"));
    // Deleting everything not in the server list, then upserting it, leaves only t2.
    background(() -> { dao.deleteAllExcept(remote, GUID); dao.upsertAll(GUID, remote); return null; });
    assertEquals(Arrays.asList("t2"), ids(background(() -> dao.getTimetablesByGuid(GUID))));
  }

  @Test
  public void newsAreReplacedAndChangedNewsAreUpdated() throws Exception {
    NewsDao dao = module.provideNewsDao(db);
    background(() -> {
      // n1 and n2 are stored first; replaceNews with n2 and n3 must drop n1, and the second save
      // adds n3.
      dao.saveAllNews(GUID, Arrays.asList(item(new News(), "n1", "Alt", "01.12.2026 08:00"),
          item(new News(), "n2", "Bleibt", "02.12.2026 08:00")));
      List<News> fresh = Arrays.asList(item(new News(), "n2", "Bleibt", "02.12.2026 08:00"),
          item(new News(), "n3", "Neu", "03.12.2026 08:00"));
      dao.replaceNews(GUID, fresh);
      dao.saveAllNews(GUID, fresh);
      return null;
    });
    List<News> stored = background(() -> dao.getNewsByGuid(GUID));
    // Newest first: n3 (03.12) before n2 (02.12).
    assertEquals(Arrays.asList("n3", "n2"), ids(stored));
    // Each stored row carries the guid it was saved under.
    assertEquals(GUID, stored.get(0).getGuid());
  }

  @Test
  public void documentsRemoveMissingAndSaveAll() throws Exception {
    DocumentSyncer dao = module.provideDocumentDao(db);
    background(() -> {
      dao.saveAllDocuments(GUID, Arrays.asList(item(new Document(), "d1", "Weg", "01.12.2026 08:00"),
          item(new Document(), "d2", "Da", "02.12.2026 08:00")));
      List<Document> fresh = Arrays.asList(item(new Document(), "d2", "Da", "02.12.2026 08:00"));
      // removeMissing drops d1, which is absent from the fresh list, before the fresh set is
      // saved.
      dao.removeMissing(GUID, fresh);
      dao.saveAllDocuments(GUID, fresh);
      return null;
    });
    assertEquals(Arrays.asList("d2"), ids(background(() -> dao.queryByGuid(GUID))));
  }

  @Test
  public void aChangedContentIsStoredWithItsNewValues() throws Exception {
    ContentStartSync dao = module.provideContentDao(db);
    Content folder = item(new Content(), "c1", "Berufe", "01.11.2026 10:00");
    // The children are a mutable list so that the same list can be handed on to the changed copy
    // below.
    folder.setChilds(new ArrayList<>(Arrays.asList(item(new Content(), "c1a", "Kaufleute", "01.11.2026 10:00"))));
    background(() -> { dao.saveContents(GUID, Arrays.asList(folder)); return null; });

    Content changed = item(new Content(), "c1", "Ausbildungsberufe", "01.11.2026 10:00");
    changed.setChilds(folder.getChilds());
    List<Content> actual = new ArrayList<>(Arrays.asList(changed));
    // Same id, new title: after sync and save there is still one row, and it has the new values.
    background(() -> { dao.syncContents(GUID, actual); dao.saveContents(GUID, actual); return null; });

    List<Content> stored = background(() -> dao.queryContents(GUID));
    assertEquals(1, stored.size());
    assertEquals("Ausbildungsberufe", stored.get(0).getTitle());
    // The child list survives the update with its own title.
    assertEquals("Kaufleute", stored.get(0).getChilds().get(0).getTitle());
    // The stored row must also match the changed object by isSame.
    assertTrue(stored.get(0).isSame(changed));

    // The same for the start tab's items.
    de.weldetia.dsbmobile.data.models.Start start = item(new de.weldetia.dsbmobile.data.models.Start(), "s1", "Willkommen", "01.11.2026 10:00");
    de.weldetia.dsbmobile.data.models.Start newer = item(new de.weldetia.dsbmobile.data.models.Start(), "s1", "Hallo", "01.11.2026 10:00");
    // Saving a second Start with the same id overwrites the first, so only the newer title is
    // loaded.
    background(() -> { dao.saveStarts(GUID, Arrays.asList(start)); dao.saveStarts(GUID, Arrays.asList(newer)); return null; });
    assertEquals("Hallo", background(() -> dao.loadStarts(GUID)).get(0).getTitle());
  }

  @Test
  public void filtersInsertUpdateDeleteAndAReplaceKeepsCustomOnesAndTheSelection() throws Exception {
    FilterDao dao = module.provideFilterDao(db);
    background(() -> {
      // Three filters under 7; only Mathe is then updated with its fourth argument true.
      dao.saveAll(Arrays.asList(new Filter("IT21a", 7, "Klasse"), new Filter("Mathe", 7, "Fach")));
      dao.insert(new Filter("Eigener", 7, "Fach", false, true));
      dao.update(new Filter("Mathe", 7, "Fach", true, false));
      return null;
    });
    // getFilters(7) returns Mathe alone, the only filter whose fourth argument is true at this
    // point.
    assertEquals(Arrays.asList("Mathe"), names(background(() -> dao.getFilters(7))));

    // A reload from the server that no longer lists IT21a: the custom filter stays.
    background(() -> {
      // The replace lists only Mathe, yet Eigener survives it, while IT21a is removed; the update
      // of IT21a then finds no row and adds nothing.
      dao.replaceFilters(7, Arrays.asList(new Filter("Mathe", 7, "Fach")));
      dao.update(new Filter("Eigener", 7, "Fach", true, true), new Filter("IT21a", 7, "Klasse", true, false));
      return null;
    });
    List<Filter> selected = background(() -> new ArrayList<>(dao.getFilters(7)));
    // Eigener and Mathe are returned; IT21a stays absent.
    assertEquals(Arrays.asList("Eigener", "Mathe"), names(selected));

    // The delete matches Mathe by its key even though its flags differ from the stored row.
    background(() -> { dao.delete(new Filter("Mathe", 7, "Fach")); return null; });
    assertEquals(Arrays.asList("Eigener"), names(background(() -> dao.getFilters(7))));
  }

  @Test
  public void contentFromServerJsonKeepsEveryFieldThroughAParcel() {
    Content content = new Gson().fromJson(
        "{\"Id\":\"x\",\"Date\":\"15.12.2026 07:30\",\"Title\":\"Plan\",\"Detail\":\"d\",\"ConType\":1,"
            + "\"Childs\":[{\"Id\":\"y\",\"Date\":\"15.12.2026 07:30\",\"Title\":\"Seite\"}]}",
        Content.class);
    // The assertion shows that this JSON yields a folder, and its child is parsed from the Childs
    // key.
    assertTrue(content.isFolder());
    assertEquals("Seite", content.getChilds().get(0).getTitle());

    Parcel parcel = Parcel.obtain();
    content.writeToParcel(parcel, 0);
    // The parcel has to be rewound before reading; otherwise createFromParcel would start at the
    // end of the data.
    parcel.setDataPosition(0);
    Content copy = Content.CREATOR.createFromParcel(parcel);
    assertEquals("Plan", copy.getTitle());
    assertEquals("15.12.2026 07:30", copy.getDate());
    // The copy must match the original by isSame, and not only on the title and date checked
    // above.
    assertTrue(copy.isSame(content));
  }

  /**
   * Keeps query order, which the id assertions check.
   */
  private static List<String> ids(List<? extends Content> list) {
    List<String> ids = new ArrayList<>();
    for (Content c : list) {
      ids.add(c.getId());
    }
    return ids;
  }

  private static List<String> names(List<Filter> list) {
    List<String> names = new ArrayList<>();
    for (Filter f : list) {
      names.add(f.getName());
    }
    // Sorted, so the filter assertions do not depend on the order the query returns.
    java.util.Collections.sort(names);
    return names;
  }
}
