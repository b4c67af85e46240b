/*
 * Maps Timetable objects to rows of the timetables table through Room, and maps rows back to
 * objects. Writes go through three adapters that the constructor builds once. Each adapter pairs
 * an SQL statement with a bind method that fills its numbered placeholders from a Timetable. Reads
 * bind their arguments into a pooled RoomSQLiteQuery, walk the cursor and rebuild each Timetable
 * column by column. Writes find a row by the pair of id and guid, and the childs list is stored as
 * one JSON string through ContentJson in both directions. Every write, including the two that
 * delegate to the base class, runs inside a transaction that commits only if no exception escapes.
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

import de.weldetia.dsbmobile.data.models.Timetable;
import de.weldetia.dsbmobile.serialization.ContentJson;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the abstract queries of TimetableDao and overrides deleteAllExcept and upsertAll only
 * to wrap the base logic in a transaction.
 */
public final class TimetableDaoImpl extends TimetableDao {
  /**
   * Database that every adapter and query runs against; its transaction methods bracket each
   * write.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT statement; its bind method fills all twelve columns in the order createQuery
   * lists them.
   */
  private final EntityInsertionAdapter<Timetable> __insertionAdapterOfTimetable;

  /**
   * Holds the DELETE statement, whose bind method supplies only the two key columns id and guid.
   */
  private final EntityDeletionOrUpdateAdapter<Timetable> __deletionAdapterOfTimetable;

  /**
   * Holds the UPDATE statement; it binds all twelve columns and then binds id and guid again for
   * the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<Timetable> __updateAdapterOfTimetable;

  /**
   * The adapters are created once here and reused for every later write.
   */
  public TimetableDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTimetable = new EntityInsertionAdapter<Timetable>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement with an exception instead of
        // replacing a row, and insertTimetable then rolls its transaction back; `index` is quoted
        // with backticks because INDEX is an SQL keyword.
        return "INSERT OR ABORT INTO `timetables` (`id`,`date`,`title`,`detail`,`tags`,`conType`,`prio`,`index`,`childs`,`preview`,`guid`,`isNew`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Timetable value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getDate() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getDate());
        }
        if (value.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getTitle());
        }
        if (value.getDetail() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getDetail());
        }
        if (value.getTags() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getTags());
        }
        // The three integer fields are bound with bindLong, the statement's only integer binder.
        statement.bindLong(6, value.getConType());
        statement.bindLong(7, value.getPrio());
        statement.bindLong(8, value.getIndex());
        // child contents are stored as a single serialized column
        final String _tmp = ContentJson.toJson(value.getChilds());
        // When ContentJson returns null the column is stored as NULL, and the read methods later
        // pass that NULL string straight to ContentJson.fromJson.
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp);
        }
        if (value.getPreview() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getPreview());
        }
        if (value.getGuid() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getGuid());
        }
        // isNew is stored as 1 or 0; the readers turn it back with != 0, so any nonzero value
        // reads as true.
        final int _tmp_1 = value.isNew() ? 1 : 0;
        statement.bindLong(12, _tmp_1);
      }
    };
    this.__deletionAdapterOfTimetable = new EntityDeletionOrUpdateAdapter<Timetable>(__db) {
      @Override
      public String createQuery() {
        // Removes only a row matching both id and guid; because "= NULL" is never true in SQL, a
        // Timetable with a null id or guid deletes nothing.
        return "DELETE FROM `timetables` WHERE `id` = ? AND `guid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Timetable value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getGuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getGuid());
        }
      }
    };
    this.__updateAdapterOfTimetable = new EntityDeletionOrUpdateAdapter<Timetable>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that if the new values clash with a uniqueness constraint on another
        // row, that other row is deleted so the update can proceed; SET writes back the same id
        // and guid that WHERE matches on, so the row's key does not change.
        return "UPDATE OR REPLACE `timetables` SET `id` = ?,`date` = ?,`title` = ?,`detail` = ?,`tags` = ?,`conType` = ?,`prio` = ?,`index` = ?,`childs` = ?,`preview` = ?,`guid` = ?,`isNew` = ? WHERE `id` = ? AND `guid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Timetable value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getDate() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getDate());
        }
        if (value.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getTitle());
        }
        if (value.getDetail() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getDetail());
        }
        if (value.getTags() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getTags());
        }
        statement.bindLong(6, value.getConType());
        statement.bindLong(7, value.getPrio());
        statement.bindLong(8, value.getIndex());
        final String _tmp = ContentJson.toJson(value.getChilds());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp);
        }
        if (value.getPreview() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getPreview());
        }
        if (value.getGuid() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getGuid());
        }
        final int _tmp_1 = value.isNew() ? 1 : 0;
        statement.bindLong(12, _tmp_1);
        // key columns of the WHERE clause
        if (value.getId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getId());
        }
        if (value.getGuid() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getGuid());
        }
      }
    };
  }

  @Override
  public void deleteTimetable(Timetable timetable) {
    // This is Room's guard against running this blocking write inside a suspending transaction on
    // the same database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is dropped here, so deleting a row that
      // does not exist is silent.
      __deletionAdapterOfTimetable.handle(timetable);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran; if handle throws, the delete
      // is rolled back.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllExcept(List<Timetable> remoteContents, String guid) {
    // runs the base implementation inside one transaction
    __db.beginTransaction();
    try {
      // Everything the base implementation writes commits or rolls back as one unit: an exception
      // from super skips setTransactionSuccessful, and endTransaction then undoes every change
      // made so far; unlike the single-row writes, no assertNotSuspendingTransaction check runs
      // first.
      super.deleteAllExcept(remoteContents, guid);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Timetable findByFields(String id, String title, String date, String details, String guid) {
    // Every filter uses =, so a null argument is bound as NULL, matches no row and makes the
    // method return null; the capitalised table name refers to timetables because SQLite table
    // names ignore case.
    final String _sql = "SELECT * FROM TIMETABLES WHERE id = ? AND title = ? AND date = ? AND detail = ? AND guid = ?";
    // acquire takes a statement sized for five arguments from Room's shared pool; the finally
    // block releases it back, so it must not be used after the method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    _argIndex = 3;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 4;
    if (details == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, details);
    }
    _argIndex = 5;
    if (guid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, guid);
    }
    __db.assertNotSuspendingTransaction();
    Timetable _result = null;
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Because of SELECT *, the table decides column order, so each column is looked up by name;
      // a missing column throws before any row is read.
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
      // moveToFirst is false on an empty result, which leaves _result null; when several rows
      // match, only the first one the cursor yields is mapped.
      if (_cursor.moveToFirst()) {
        _result = new Timetable();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _result.setDate(_tmpDate);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final String _tmpDetail;
        _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
        _result.setDetail(_tmpDetail);
        final String _tmpTags;
        _tmpTags = _cursor.getString(_cursorIndexOfTags);
        _result.setTags(_tmpTags);
        final int _tmpConType;
        _tmpConType = _cursor.getInt(_cursorIndexOfConType);
        _result.setConType(_tmpConType);
        final int _tmpPrio;
        _tmpPrio = _cursor.getInt(_cursorIndexOfPrio);
        _result.setPrio(_tmpPrio);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _result.setIndex(_tmpIndex);
        final String _tmpChilds;
        _tmpChilds = _cursor.getString(_cursorIndexOfChilds);
        // The stored JSON string, which may be NULL, is turned back into the childs list by
        // ContentJson.fromJson.
        _result.setChilds(ContentJson.fromJson(_tmpChilds));
        final String _tmpPreview;
        _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
        _result.setPreview(_tmpPreview);
        final String _tmpGuid;
        _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
        _result.setGuid(_tmpGuid);
        final boolean _tmpIsNew;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp != 0;
        _result.setNew(_tmpIsNew);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, both on a normal return
      // and on an exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Timetable> getTimetablesByGuid(String guid) {
    // Rows come back sorted on the date column in descending order, using SQLite's comparison of
    // the stored values; a null guid matches nothing and yields an empty list.
    final String _sql = "SELECT * FROM TIMETABLES WHERE guid = ? ORDER BY date DESC";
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
      // Sizing the list with getCount lets it fill without resizing; an empty result gives an
      // empty list, never null.
      final List<Timetable> _result = new ArrayList<Timetable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Timetable _item;
        _item = new Timetable();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpDetail;
        _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
        _item.setDetail(_tmpDetail);
        final String _tmpTags;
        _tmpTags = _cursor.getString(_cursorIndexOfTags);
        _item.setTags(_tmpTags);
        final int _tmpConType;
        _tmpConType = _cursor.getInt(_cursorIndexOfConType);
        _item.setConType(_tmpConType);
        final int _tmpPrio;
        _tmpPrio = _cursor.getInt(_cursorIndexOfPrio);
        _item.setPrio(_tmpPrio);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _item.setIndex(_tmpIndex);
        final String _tmpChilds;
        _tmpChilds = _cursor.getString(_cursorIndexOfChilds);
        _item.setChilds(ContentJson.fromJson(_tmpChilds));
        final String _tmpPreview;
        _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
        _item.setPreview(_tmpPreview);
        final String _tmpGuid;
        _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
        _item.setGuid(_tmpGuid);
        final boolean _tmpIsNew;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp != 0;
        _item.setNew(_tmpIsNew);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  List<Timetable> queryByGuid(String guid) {
    final String _sql = "SELECT * FROM TIMETABLES WHERE guid = ?";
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
      final List<Timetable> _result = new ArrayList<Timetable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Timetable _item;
        _item = new Timetable();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpDetail;
        _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
        _item.setDetail(_tmpDetail);
        final String _tmpTags;
        _tmpTags = _cursor.getString(_cursorIndexOfTags);
        _item.setTags(_tmpTags);
        final int _tmpConType;
        _tmpConType = _cursor.getInt(_cursorIndexOfConType);
        _item.setConType(_tmpConType);
        final int _tmpPrio;
        _tmpPrio = _cursor.getInt(_cursorIndexOfPrio);
        _item.setPrio(_tmpPrio);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _item.setIndex(_tmpIndex);
        final String _tmpChilds;
        _tmpChilds = _cursor.getString(_cursorIndexOfChilds);
        _item.setChilds(ContentJson.fromJson(_tmpChilds));
        final String _tmpPreview;
        _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
        _item.setPreview(_tmpPreview);
        final String _tmpGuid;
        _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
        _item.setGuid(_tmpGuid);
        final boolean _tmpIsNew;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp != 0;
        _item.setNew(_tmpIsNew);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insertTimetable(Timetable timetable) {
    long _result = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the SQLite rowid of the new row; on a conflict OR ABORT throws,
      // the transaction rolls back and the exception propagates, so the initial 0 is never
      // returned.
      _result = __insertionAdapterOfTimetable.insertAndReturnId(timetable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _result;
  }

  @Override
  public void upsertAll(String guid, List<Timetable> serverContents) {
    // runs the base implementation inside one transaction
    __db.beginTransaction();
    try {
      // Wrapped like deleteAllExcept: all writes made by the base implementation share one
      // transaction and roll back together on an exception.
      super.upsertAll(guid, serverContents);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTimetable(Timetable timetable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle's count of updated rows is discarded, so a Timetable whose id and guid match no row
      // changes nothing and raises no error.
      __updateAdapterOfTimetable.handle(timetable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
