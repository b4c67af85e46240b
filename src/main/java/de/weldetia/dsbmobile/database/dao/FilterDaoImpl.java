/*
 * Implements FilterDao on a Room database for rows of the filter table, which delete and update
 * locate by name, schoolID and category and which store isSelected and isCustom as 0 or 1. The
 * constructor builds one adapter per write kind: insert-or-replace, insert-or-ignore, delete and
 * update. Each adapter turns a Filter into positional statement arguments, and each write method
 * runs its adapter inside its own transaction, so a batch commits all or nothing. Reads either
 * return a List at once or a LiveData that the invalidation tracker reruns after writes to FILTER.
 * replaceNames builds its SQL per call because its IN list needs one placeholder per name.
 */
package de.weldetia.dsbmobile.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.weldetia.dsbmobile.data.models.Filter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every method works through the single database handed to the constructor. Beyond the final
 * adapter fields the class holds no state, so one instance can serve any number of schools.
 */
public final class FilterDaoImpl implements FilterDao {
    private final RoomDatabase database;

    /**
     * Used only by saveAll, where an incoming filter overwrites a conflicting row.
     */
    private final EntityInsertionAdapter<Filter> insertOrReplaceAdapter;

    /**
     * Used only by insert, where a conflicting row is kept and the incoming filter is dropped.
     */
    private final EntityInsertionAdapter<Filter> insertOrIgnoreAdapter;

    /**
     * Used by delete, which matches rows on the three key columns only.
     */
    private final EntityDeletionOrUpdateAdapter<Filter> deleteAdapter;

    /**
     * Used by update, which rewrites every column of the row matched by the key columns.
     */
    private final EntityDeletionOrUpdateAdapter<Filter> updateAdapter;

    /**
     * Builds the four adapters once, so each write reuses the same SQL text and the same binding
     * code instead of assembling them per call.
     */
    public FilterDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertOrReplaceAdapter = new EntityInsertionAdapter<Filter>(__db) {
            @Override
            public String createQuery() {
                // Placeholders 1 to 5 follow this column order, and bind must fill them in the
                // same order. If a row breaks a uniqueness constraint, SQLite replaces the
                // existing row instead of failing.
                return "INSERT OR REPLACE INTO `filter` (`name`,`schoolID`,`category`,`isSelected`,`isCustom`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Filter value) {
                // A null name or category binds SQL NULL instead of throwing. The two booleans are
                // stored as 1 for true and 0 for false, as the query methods expect when they read
                // them back.
                if (value.getName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getName());
                }
                stmt.bindLong(2, value.getSchoolID());
                if (value.getCategory() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCategory());
                }
                final int _tmp;
                _tmp = value.isSelected() ? 1 : 0;
                stmt.bindLong(4, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isCustom() ? 1 : 0;
                stmt.bindLong(5, _tmp_1);
            }
        };
        this.insertOrIgnoreAdapter = new EntityInsertionAdapter<Filter>(__db) {
            @Override
            public String createQuery() {
                // Same columns and binding as the replace adapter. On a conflict the existing row
                // keeps all its values and the new filter is skipped without an error.
                return "INSERT OR IGNORE INTO `filter` (`name`,`schoolID`,`category`,`isSelected`,`isCustom`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Filter value) {
                if (value.getName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getName());
                }
                stmt.bindLong(2, value.getSchoolID());
                if (value.getCategory() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCategory());
                }
                final int _tmp;
                _tmp = value.isSelected() ? 1 : 0;
                stmt.bindLong(4, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isCustom() ? 1 : 0;
                stmt.bindLong(5, _tmp_1);
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<Filter>(__db) {
            @Override
            public String createQuery() {
                // Only name, schoolID and category select the row, so the isSelected and isCustom
                // values of the passed Filter make no difference to what is deleted. A null name
                // or category binds NULL, and in SQL NULL = NULL is not true, so such a Filter
                // deletes nothing.
                return "DELETE FROM `filter` WHERE `name` = ? AND `schoolID` = ? AND `category` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Filter value) {
                if (value.getName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getName());
                }
                stmt.bindLong(2, value.getSchoolID());
                if (value.getCategory() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCategory());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Filter>(__db) {
            @Override
            public String createQuery() {
                // Placeholders 1 to 5 carry the new values and 6 to 8 repeat name, schoolID and
                // category to find the row. An update therefore changes the flags of the row whose
                // key equals the Filter's own key. OR ABORT undoes just this statement if it
                // breaks a constraint.
                return "UPDATE OR ABORT `filter` SET `name` = ?,`schoolID` = ?,`category` = ?,`isSelected` = ?,`isCustom` = ? WHERE `name` = ? AND `schoolID` = ? AND `category` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Filter value) {
                if (value.getName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getName());
                }
                stmt.bindLong(2, value.getSchoolID());
                if (value.getCategory() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCategory());
                }
                final int _tmp;
                _tmp = value.isSelected() ? 1 : 0;
                stmt.bindLong(4, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isCustom() ? 1 : 0;
                stmt.bindLong(5, _tmp_1);
                // The WHERE arguments come from the same Filter as the SET values, so the key
                // columns are written back with the values they already hold.
                if (value.getName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getName());
                }
                stmt.bindLong(7, value.getSchoolID());
                if (value.getCategory() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCategory());
                }
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM FILTER WHERE schoolID = ? AND isCustom = 1 AND name = ? AND category = ?";
                return _query;
            }
        };
    }

    @Override
    public void replaceFilters(long schoolID, List<Filter> filters) {
        // Runs the interface's default body inside one transaction, so its steps commit
        // together. An exception skips setTransactionSuccessful, and endTransaction rolls
        // everything back.
        database.beginTransaction();
        try {
            FilterDao.super.replaceFilters(schoolID, filters);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public LiveData<Filter> findFilter(final long schoolID, final String category,
                                       final String name) {
        // Arguments are bound by position: placeholder 2 takes name and placeholder 3 takes
        // category, the reverse of the parameter order, so the binding lines must keep this
        // mapping.
        final String _sql = "SELECT * FROM FILTER WHERE schoolID = ? AND name = ? AND category = ?";
        final int _argCount = 3;
        // The acquired query belongs to the callable below and is released only in its finalize,
        // because every invalidation of the table runs it again.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, schoolID);
        _argIndex = 2;
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        _argIndex = 3;
        if (category == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, category);
        }
        // The tracker reruns the callable after each write to FILTER and pushes the new result to
        // observers. The false argument means the query is not wrapped in a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"FILTER"}, false, new Callable<Filter>() {
            @Override
            public Filter call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfSchoolID = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolID");
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
                    final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustom");
                    final Filter _result;
                    // Only the first row is read. When no row matches, the LiveData emits null, so
                    // observers must handle a missing filter.
                    if (_cursor.moveToFirst()) {
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final long _tmpSchoolID;
                        _tmpSchoolID = _cursor.getLong(_cursorIndexOfSchoolID);
                        final String _tmpCategory;
                        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                        final boolean _tmpIsSelected;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
                        // Any nonzero stored value reads as true. For example, 1 gives true and 0
                        // gives false, matching what the adapters write.
                        _tmpIsSelected = _tmp != 0;
                        final boolean _tmpIsCustom;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsCustom);
                        _tmpIsCustom = _tmp_1 != 0;
                        _result = new Filter(_tmpName,_tmpSchoolID,_tmpCategory,_tmpIsSelected,_tmpIsCustom);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public void saveAll(Collection<? extends Filter> filters) {
        // Room's check rejects a call made inside a coroutine-based transaction. The batch then
        // runs in one plain transaction, so a failure partway through leaves no filter of the
        // batch written.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Conflicting rows are overwritten. This differs from insert, which leaves them as
            // they are.
            insertOrReplaceAdapter.insert(filters);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public LiveData<List<Filter>> observeFilters(final long schoolID) {
        // Returns every filter of the school, selected or not. When nothing matches, the list is
        // empty, never null.
        final String _sql = "SELECT * FROM FILTER WHERE schoolID = ?";
        final int _argCount = 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, schoolID);
        return database.getInvalidationTracker().createLiveData(new String[]{"FILTER"}, false, new Callable<List<Filter>>() {
            @Override
            public List<Filter> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfSchoolID = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolID");
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
                    final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustom");
                    // The list is sized to the cursor's row count up front. The loop adds one
                    // Filter per row in cursor order.
                    final List<Filter> _result = new ArrayList<Filter>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Filter _item;
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final long _tmpSchoolID;
                        _tmpSchoolID = _cursor.getLong(_cursorIndexOfSchoolID);
                        final String _tmpCategory;
                        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                        final boolean _tmpIsSelected;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
                        _tmpIsSelected = _tmp != 0;
                        final boolean _tmpIsCustom;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsCustom);
                        _tmpIsCustom = _tmp_1 != 0;
                        _item = new Filter(_tmpName,_tmpSchoolID,_tmpCategory,_tmpIsSelected,_tmpIsCustom);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Deletes the school's non-custom filters whose names are absent from nameDifference, and
     * never touches custom filters. For example, if the school has names A and B and the list
     * holds only A, B's row is removed and A's stays.
     */
    @Override
    public void replaceNames(long schoolID, List<String> nameDifference) {
        database.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM FILTER WHERE schoolID = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND isCustom = 0 AND NOT name IN (");
        // Adds one placeholder per name, so three names end the SQL in NOT name IN (?,?,?). An
        // empty list yields NOT name IN (), which SQLite treats as an empty set, so every
        // non-custom filter of the school is deleted.
        final int _inputSize = nameDifference.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, schoolID);
        // Names start at argument 2 because argument 1 is schoolID. Each item moves the index up
        // by one, so the count of names must match the placeholders appended above.
        _argIndex = 2;
        for (String _item : nameDifference) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The statement is compiled and bound before the transaction opens. Only the delete itself
        // runs inside it.
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<Filter> getFilters(final long schoolID) {
        // Returns only selected filters and runs the query on the calling thread. Unlike the
        // LiveData queries, the statement is released in the same finally that closes the cursor,
        // since it is never rerun.
        final String _sql = "SELECT * FROM FILTER WHERE schoolID = ? AND isSelected = 1";
        final int _argCount = 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, schoolID);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfSchoolID = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolID");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
            final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustom");
            final List<Filter> _result = new ArrayList<Filter>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Filter _item;
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final long _tmpSchoolID;
                _tmpSchoolID = _cursor.getLong(_cursorIndexOfSchoolID);
                final String _tmpCategory;
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                final boolean _tmpIsSelected;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
                _tmpIsSelected = _tmp != 0;
                final boolean _tmpIsCustom;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsCustom);
                _tmpIsCustom = _tmp_1 != 0;
                _item = new Filter(_tmpName,_tmpSchoolID,_tmpCategory,_tmpIsSelected,_tmpIsCustom);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<List<Filter>> observeFilterList(final long schoolId) {
        // Uses the same selected-only query as getFilters, but as a LiveData. The list is rebuilt
        // after each change to FILTER, so toggling isSelected updates observers without a new
        // call.
        final String _sql = "SELECT * FROM FILTER WHERE schoolID = ? AND isSelected = 1";
        final int _argCount = 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, schoolId);
        return database.getInvalidationTracker().createLiveData(new String[]{"FILTER"}, false, new Callable<List<Filter>>() {
            @Override
            public List<Filter> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfSchoolID = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolID");
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
                    final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustom");
                    final List<Filter> _result = new ArrayList<Filter>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Filter _item;
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final long _tmpSchoolID;
                        _tmpSchoolID = _cursor.getLong(_cursorIndexOfSchoolID);
                        final String _tmpCategory;
                        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                        final boolean _tmpIsSelected;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
                        _tmpIsSelected = _tmp != 0;
                        final boolean _tmpIsCustom;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsCustom);
                        _tmpIsCustom = _tmp_1 != 0;
                        _item = new Filter(_tmpName,_tmpSchoolID,_tmpCategory,_tmpIsSelected,_tmpIsCustom);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public void insert(Filter... filter) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Conflicting rows are skipped, so inserting an existing filter keeps its stored
            // isSelected and isCustom values.
            insertOrIgnoreAdapter.insert(filter);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void delete(Filter filters) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Deletes one Filter, located by its key columns. The transaction commits only if
            // handle returns normally.
            deleteAdapter.handle(filters);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void update(Filter... filters) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Updates each filter in turn inside one transaction, so if any one of them aborts,
            // the updates already made in this call are rolled back as well.
            updateAdapter.handleMultiple(filters);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
