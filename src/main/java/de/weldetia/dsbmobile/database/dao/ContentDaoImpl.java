/*
 * Implements the abstract ContentStartSync by handing every call to one of two ContentTable
 * instances: one for table content built with Content::new, and one for start_content built with
 * Start::new. Each insert, update and delete runs in its own transaction inside ContentTable, and
 * finds and loads read rows of one guid.
 */
package de.weldetia.dsbmobile.database.dao;

import androidx.room.RoomDatabase;

import de.weldetia.dsbmobile.data.models.Content;
import de.weldetia.dsbmobile.data.models.Start;

import java.util.List;

/**
 * ContentStartSync on the tables content (careers) and start_content (start items).
 */
public final class ContentDaoImpl extends ContentStartSync {
  private final ContentTable<Content> contents;
  private final ContentTable<Start> starts;

  public ContentDaoImpl(RoomDatabase __db) {
    // The supplier makes a fresh object for each cursor row.
    this.contents = new ContentTable<>(__db, "content", Content::new);
    this.starts = new ContentTable<>(__db, "start_content", Start::new);
  }

  @Override
  void insertContent(Content content) {
    contents.insert(content);
  }

  @Override
  void updateContent(Content contentRemote) {
    contents.update(contentRemote);
  }

  @Override
  public Content findContent(String id, String guid) {
    return contents.find(id, guid);
  }

  @Override
  public List<Content> loadContents(String guid) {
    return contents.queryByGuid(guid);
  }

  @Override
  public List<Content> queryContents(String guid) {
    // Runs the same query as loadContents; both return the guid's rows ordered by date descending.
    return contents.queryByGuid(guid);
  }

  @Override
  void insertStart(Start start) {
    starts.insert(start);
  }

  @Override
  void updateStart(Start start) {
    starts.update(start);
  }

  @Override
  Start findStart(String id, String guid) {
    return starts.find(id, guid);
  }

  @Override
  public List<Start> loadStarts(String guid) {
    return starts.queryByGuid(guid);
  }

  @Override
  void deleteContent(Content obj) {
    contents.delete(obj);
  }

  @Override
  void deleteStart(Start obj) {
    starts.delete(obj);
  }
}
