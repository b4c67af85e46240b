/*
 * Builds insert, update and delete statements and two queries for one table whose twelve columns
 * match Content's fields, so several DAOs can share the code by passing a table name and a
 * supplier of row objects. Writes go through Room's adapters, each wrapped in its own transaction.
 * Reads bind the arguments into a RoomSQLiteQuery and turn every cursor row into a new object from
 * the supplier, always closing the cursor and releasing the statement. Rows are keyed by id
 * together with guid.
 */
package de.weldetia.dsbmobile.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.weldetia.dsbmobile.data.models.Content;
import de.weldetia.dsbmobile.serialization.ContentJson;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * The statements of one of the tables that share Content's twelve columns (news, content,
 * start_content), written like RoomDocumentDao's, for the DAOs that have no generated code.
 */
final class ContentTable<T extends Content> {
  /**
   * Used only by the UPDATE statement; its column order must match the indexes 1 to 12 that
   * bindColumns uses, leaving 13 and 14 for the WHERE clause.
   */
  private static final String COLUMNS =
      "`id` = ?,`date` = ?,`title` = ?,`detail` = ?,`tags` = ?,`conType` = ?,`prio` = ?,`index` = ?,`childs` = ?,`preview` = ?,`guid` = ?,`isNew` = ?";
  private final RoomDatabase db;
  private final String table;
  private final Supplier<T> factory;
  private final EntityInsertionAdapter<T> insertion;
  private final EntityDeletionOrUpdateAdapter<T> update;
  private final EntityDeletionOrUpdateAdapter<T> deletion;

  ContentTable(RoomDatabase db, String table, Supplier<T> factory) {
    this.db = db;
    this.table = table;
    this.factory = factory;
    insertion = new EntityInsertionAdapter<T>(db) {
      @Override
      public String createQuery() {
        // Backticks are needed because index is an SQL keyword. OR ABORT makes a constraint
        // conflict throw, which leaves the transaction in insert unmarked, so it rolls back.
        return "INSERT OR ABORT INTO `" + table + "` (`id`,`date`,`title`,`detail`,`tags`,`conType`,`prio`,`index`,`childs`,`preview`,`guid`,`isNew`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, T entity) {
        bindColumns(stmt, entity);
      }
    };
    update = new EntityDeletionOrUpdateAdapter<T>(db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `" + table + "` SET " + COLUMNS + " WHERE `id` = ? AND `guid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, T entity) {
        bindColumns(stmt, entity);
        // The entity's id and guid also serve as the WHERE key, so an update can change other
        // columns but never move a row to another id or guid.
        bindString(stmt, 13, entity.getId());
        bindString(stmt, 14, entity.getGuid());
      }
    };
    deletion = new EntityDeletionOrUpdateAdapter<T>(db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `" + table + "` WHERE `id` = ? AND `guid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, T entity) {
        // Only the key columns are bound; the entity's other fields are ignored.
        bindString(stmt, 1, entity.getId());
        bindString(stmt, 2, entity.getGuid());
      }
    };
  }

  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    // A null value is stored as SQL NULL through bindNull rather than passed to bindString.
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  private static void bindColumns(SupportSQLiteStatement stmt, Content entity) {
    bindString(stmt, 1, entity.getId());
    bindString(stmt, 2, entity.getDate());
    bindString(stmt, 3, entity.getTitle());
    bindString(stmt, 4, entity.getDetail());
    bindString(stmt, 5, entity.getTags());
    stmt.bindLong(6, entity.getConType());
    stmt.bindLong(7, entity.getPrio());
    stmt.bindLong(8, entity.getIndex());
    // The child list is stored as one text column via ContentJson.toJson and rebuilt with
    // ContentJson.fromJson when read.
    bindString(stmt, 9, ContentJson.toJson(entity.getChilds()));
    bindString(stmt, 10, entity.getPreview());
    bindString(stmt, 11, entity.getGuid());
    stmt.bindLong(12, entity.isNew() ? 1 : 0);
  }

  void insert(T entity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertion.insert(entity);
      // If the insert throws, this line is skipped and endTransaction rolls the change back.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  void update(T entity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handle runs the UPDATE; if no row matches the id and guid, nothing changes and no error is
      // raised.
      update.handle(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  void delete(T entity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      deletion.handle(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /** The row with this id and guid, or null. */
  T find(String id, String guid) {
    // If several rows share the id and guid, only the first one the cursor returns is used.
    List<T> rows = query("SELECT * FROM " + table + " WHERE id = ? AND guid = ?", id, guid);
    return rows.isEmpty() ? null : rows.get(0);
  }

  /** The rows of one guid, newest first. */
  List<T> queryByGuid(String guid) {
    return query("SELECT * FROM " + table + " WHERE guid = ? ORDER BY date DESC", guid);
  }

  private List<T> query(String sql, String... args) {
    // The second argument sizes the statement's bindings to the number of arguments; positions
    // start at 1.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, args.length);
    for (int i = 0; i < args.length; i++) {
      if (args[i] == null) {
        statement.bindNull(i + 1);
      } else {
        statement.bindString(i + 1, args[i]);
      }
    }
    db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory, and null means no cancellation signal.
    final Cursor cursor = DBUtil.query(db, statement, false, null);
    try {
      final List<T> result = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        T item = factory.get();
        // getColumnIndexOrThrow throws if the table lacks one of the twelve columns, rather than
        // reading a wrong index.
        item.setId(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "id")));
        item.setDate(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "date")));
        item.setTitle(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "title")));
        item.setDetail(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "detail")));
        item.setTags(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "tags")));
        item.setConType(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "conType")));
        item.setPrio(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "prio")));
        item.setIndex(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "index")));
        item.setChilds(ContentJson.fromJson(
            cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "childs"))));
        item.setPreview(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "preview")));
        item.setGuid(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "guid")));
        item.setNew(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isNew")) != 0);
        result.add(item);
      }
      return result;
    } finally {
      // Runs even when mapping a row throws, so the cursor is closed and the pooled statement
      // released.
      cursor.close();
      statement.release();
    }
  }
}
