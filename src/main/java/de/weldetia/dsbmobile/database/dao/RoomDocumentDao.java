/*
 * Implements the abstract document DAO on a RoomDatabase. Three adapters built in the constructor
 * turn a Document into bound parameters for insert, delete and update, and delete and update find
 * rows by the pair of id and guid. Each write method runs its adapter inside its own transaction.
 * removeMissing wraps the inherited loop so that its deletes commit or roll back together. The
 * read methods bind their arguments to a pooled RoomSQLiteQuery, map each cursor row back to a
 * Document column by column, and release the cursor and the statement in finally.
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

import de.weldetia.dsbmobile.data.models.Document;
import de.weldetia.dsbmobile.serialization.ContentJson;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class RoomDocumentDao extends DocumentSyncer {
  /**
   * Every statement runs on this database, and the write methods open and close their transactions
   * on it.
   */
  private final RoomDatabase __db;
  private final EntityDeletionOrUpdateAdapter<Document> __deletionAdapterOfDocument;
  private final EntityInsertionAdapter<Document> __insertionAdapterOfDocument;
  private final EntityDeletionOrUpdateAdapter<Document> __updateAdapterOfDocument;

  public RoomDocumentDao(RoomDatabase __db) {
    this.__db = __db;
    // Binds the twelve columns in the order of the INSERT column list, so positions 1 to 12 must
    // stay aligned with that list whenever a column is added or moved.
    this.__insertionAdapterOfDocument = new EntityInsertionAdapter<Document>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement and undo its changes instead
        // of replacing the existing row.
        return "INSERT OR ABORT INTO `documents` (`id`,`date`,`title`,`detail`,`tags`,`conType`,`prio`,`index`,`childs`,`preview`,`guid`,`isNew`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Document entity) {
        // Nullable string fields are bound as SQL NULL rather than passed to bindString, which
        // takes a string value.
        if (entity.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getId());
        }
        if (entity.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getDate());
        }
        if (entity.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getTitle());
        }
        if (entity.getDetail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getDetail());
        }
        if (entity.getTags() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getTags());
        }
        // The three numeric fields are bound directly as integers with no null branch, and the
        // readers get them back with getInt.
        stmt.bindLong(6, entity.getConType());
        stmt.bindLong(7, entity.getPrio());
        stmt.bindLong(8, entity.getIndex());
        // childs is stored as JSON text from ContentJson. The read methods turn it back with
        // ContentJson.fromJson, so both directions must agree on the format.
        final String _tmp = ContentJson.toJson(entity.getChilds());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        if (entity.getPreview() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getPreview());
        }
        if (entity.getGuid() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getGuid());
        }
        // The flag is stored as 1 or 0, and the readers treat any non-zero value as true.
        final int _tmp_1 = entity.isNew() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
      }
    };
    this.__deletionAdapterOfDocument = new EntityDeletionOrUpdateAdapter<Document>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on both id and guid, so a document with the same id under another guid
        // is left alone.
        return "DELETE FROM `documents` WHERE `id` = ? AND `guid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Document entity) {
        if (entity.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getId());
        }
        if (entity.getGuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getGuid());
        }
      }
    };
    // The update adapter binds the same twelve SET values as the insert adapter, plus the two key
    // parameters for the WHERE clause.
    this.__updateAdapterOfDocument = new EntityDeletionOrUpdateAdapter<Document>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, including id and guid, and the WHERE clause finds the target
        // row by the entity's own id and guid.
        return "UPDATE OR ABORT `documents` SET `id` = ?,`date` = ?,`title` = ?,`detail` = ?,`tags` = ?,`conType` = ?,`prio` = ?,`index` = ?,`childs` = ?,`preview` = ?,`guid` = ?,`isNew` = ? WHERE `id` = ? AND `guid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Document entity) {
        if (entity.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getId());
        }
        if (entity.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getDate());
        }
        if (entity.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getTitle());
        }
        if (entity.getDetail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getDetail());
        }
        if (entity.getTags() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getTags());
        }
        stmt.bindLong(6, entity.getConType());
        stmt.bindLong(7, entity.getPrio());
        stmt.bindLong(8, entity.getIndex());
        final String _tmp = ContentJson.toJson(entity.getChilds());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        if (entity.getPreview() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getPreview());
        }
        if (entity.getGuid() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getGuid());
        }
        final int _tmp_1 = entity.isNew() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        // Parameters 13 and 14 repeat id and guid from the same entity as parameters 1 and 11, so
        // the key columns are rewritten with the values that located the row.
        if (entity.getId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, entity.getId());
        }
        if (entity.getGuid() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getGuid());
        }
      }
    };
  }

  @Override
  public void deleteDocument(final Document doc) {
    // Room's guard against running this blocking call while a suspending transaction is in
    // progress.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes the row that matches the document's id and guid. A document with no stored row
      // changes nothing.
      __deletionAdapterOfDocument.handle(doc);
      // Without this mark, endTransaction rolls back, so an exception thrown by handle leaves the
      // table unchanged.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeMissing(final String guid, final List<Document> keep) {
    // Opens an outer transaction. The deleteDocument calls made inside super nest their own
    // transactions on the same connection, so all the deletes commit together or none of them do.
    __db.beginTransaction();
    try {
      // Runs the inherited loop: it reads the guid's rows, then deletes each one that keep does
      // not contain.
      super.removeMissing(guid, keep);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  Document findDocument(final String id, final String guid) {
    final String _sql = "SELECT * FROM documents WHERE id = ? AND guid = ?";
    // acquire hands out a pooled statement sized for two arguments, and the statement is released
    // in finally so the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null id binds NULL, and because id = NULL is never true in SQL, such a lookup finds no row
    // and returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    if (guid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, guid);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once by name and throws if the column is missing from the
      // result, so a renamed column fails here instead of being read at a wrong position.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfConType = CursorUtil.getColumnIndexOrThrow(_cursor, "conType");
      final int _cursorIndexOfPrio = CursorUtil.getColumnIndexOrThrow(_cursor, "prio");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfChilds = CursorUtil.getColumnIndexOrThrow(_cursor, "childs");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final Document _result;
      // Only the first row is mapped and any further rows are ignored. An empty result yields
      // null, which saveDocument takes as its cue to insert.
      if(_cursor.moveToFirst()) {
        _result = new Document();
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setDate(_cursor.getString(_cursorIndexOfDate));
        _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _result.setDetail(_cursor.getString(_cursorIndexOfDetail));
        _result.setTags(_cursor.getString(_cursorIndexOfTags));
        _result.setConType(_cursor.getInt(_cursorIndexOfConType));
        _result.setPrio(_cursor.getInt(_cursorIndexOfPrio));
        _result.setIndex(_cursor.getInt(_cursorIndexOfIndex));
        // Rebuilds the children from the JSON text that the adapters wrote.
        _result.setChilds(ContentJson.fromJson(_cursor.getString(_cursorIndexOfChilds)));
        _result.setPreview(_cursor.getString(_cursorIndexOfPreview));
        _result.setGuid(_cursor.getString(_cursorIndexOfGuid));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNew);
        _result.setNew(_tmp != 0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement returns to the pool, on success and on exception
      // alike.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row of the guid ordered by the stored date string, highest first. The comparison
   * is on the stored text, not on parsed dates.
   */
  @Override
  public List<Document> findByGuid(final String guid) {
    final String _sql = "SELECT * FROM documents WHERE guid = ? ORDER BY date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (guid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, guid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfConType = CursorUtil.getColumnIndexOrThrow(_cursor, "conType");
      final int _cursorIndexOfPrio = CursorUtil.getColumnIndexOrThrow(_cursor, "prio");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfChilds = CursorUtil.getColumnIndexOrThrow(_cursor, "childs");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      // The list is sized to the row count, and a guid with no rows gives an empty list rather
      // than null.
      final List<Document> _result = new ArrayList<Document>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Document _item;
        _item = new Document();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setDate(_cursor.getString(_cursorIndexOfDate));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setDetail(_cursor.getString(_cursorIndexOfDetail));
        _item.setTags(_cursor.getString(_cursorIndexOfTags));
        _item.setConType(_cursor.getInt(_cursorIndexOfConType));
        _item.setPrio(_cursor.getInt(_cursorIndexOfPrio));
        _item.setIndex(_cursor.getInt(_cursorIndexOfIndex));
        _item.setChilds(ContentJson.fromJson(_cursor.getString(_cursorIndexOfChilds)));
        _item.setPreview(_cursor.getString(_cursorIndexOfPreview));
        _item.setGuid(_cursor.getString(_cursorIndexOfGuid));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNew);
        _item.setNew(_tmp != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same SQL and the same mapping as findByGuid, so both methods return equal contents for the
   * same guid.
   */
  @Override
  public List<Document> queryByGuid(final String guid) {
    final String _sql = "SELECT * FROM documents WHERE guid = ? ORDER BY date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (guid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, guid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfConType = CursorUtil.getColumnIndexOrThrow(_cursor, "conType");
      final int _cursorIndexOfPrio = CursorUtil.getColumnIndexOrThrow(_cursor, "prio");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfChilds = CursorUtil.getColumnIndexOrThrow(_cursor, "childs");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final List<Document> _result = new ArrayList<Document>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Document _item;
        _item = new Document();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setDate(_cursor.getString(_cursorIndexOfDate));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setDetail(_cursor.getString(_cursorIndexOfDetail));
        _item.setTags(_cursor.getString(_cursorIndexOfTags));
        _item.setConType(_cursor.getInt(_cursorIndexOfConType));
        _item.setPrio(_cursor.getInt(_cursorIndexOfPrio));
        _item.setIndex(_cursor.getInt(_cursorIndexOfIndex));
        _item.setChilds(ContentJson.fromJson(_cursor.getString(_cursorIndexOfChilds)));
        _item.setPreview(_cursor.getString(_cursorIndexOfPreview));
        _item.setGuid(_cursor.getString(_cursorIndexOfGuid));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNew);
        _item.setNew(_tmp != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insertDocument(final Document d) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the new row. A conflict throws before
      // setTransactionSuccessful, so the transaction is rolled back.
      long _result = __insertionAdapterOfDocument.insertAndReturnId(d);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDocument(final Document d) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates the row keyed by the document's id and guid. If no row matches, nothing changes
      // and no error is raised.
      __updateAdapterOfDocument.handle(d);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
