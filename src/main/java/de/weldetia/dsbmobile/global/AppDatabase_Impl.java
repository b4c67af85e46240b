/*
 * Concrete Room database for the app's six tables: five content tables that share one
 * twelve-column layout keyed by (id, guid), and a filter table keyed by (name, schoolID,
 * category). RoomDatabase calls createOpenHelper and createInvalidationTracker while it is being
 * initialised. The open helper's delegate creates, drops and validates the schema as SQLite opens
 * or migrates the file, and the tracker lets observers hear about writes to the six tables.
 * clearAllTables empties every table in one transaction, and each DAO getter creates its DAO on
 * first use and returns the same instance afterwards.
 */
package de.weldetia.dsbmobile.global;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import de.weldetia.dsbmobile.database.dao.ContentStartSync;
import de.weldetia.dsbmobile.database.dao.ContentDaoImpl;
import de.weldetia.dsbmobile.database.dao.DocumentSyncer;
import de.weldetia.dsbmobile.database.dao.RoomDocumentDao;
import de.weldetia.dsbmobile.database.dao.FilterDao;
import de.weldetia.dsbmobile.database.dao.FilterDaoImpl;
import de.weldetia.dsbmobile.database.dao.NewsDao;
import de.weldetia.dsbmobile.database.dao.NewsDaoImpl;
import de.weldetia.dsbmobile.database.dao.TimetableDao;
import de.weldetia.dsbmobile.database.dao.TimetableDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * The DAO fields are volatile because the getters read them without a lock; volatile
     * guarantees that a thread which sees a non-null reference also sees the fully constructed
     * DAO.
     */
    private volatile ContentStartSync contentDao;

    private volatile NewsDao newsDao;

    private volatile DocumentSyncer documentDao;

    private volatile TimetableDao timetableDao;

    private volatile FilterDao filterDao;

    /**
     * Takes no arguments; the database configuration arrives later, through the overridden factory
     * methods that RoomDatabase invokes during initialisation.
     */
    public AppDatabase_Impl() {
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because no table here has a shadow table and no views are declared;
        // only the tables named in the array can be observed through the tracker.
        HashMap _hashMap = new HashMap(0);
        HashMap _hashMap2 = new HashMap(0);
        return new InvalidationTracker(this, _hashMap, _hashMap2, new String[] { "timetables", "documents", "news", "content", "start_content", "filter" });
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate receives the schema version 13; RoomOpenHelper compares it with the version
        // stored in the file to choose between creating, migrating or simply opening the database.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(13) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // `index` is back-quoted because INDEX is an SQL keyword. The composite key lets
                // one id appear several times with different guid values: ("7", "g1") and ("7",
                // "g2") are separate rows, while a second ("7", "g1") conflicts with the first.
                db.execSQL("CREATE TABLE IF NOT EXISTS `timetables` (`id` TEXT NOT NULL, `date` TEXT, `title` TEXT, `detail` TEXT, `tags` TEXT, `conType` INTEGER NOT NULL, `prio` INTEGER NOT NULL, `index` INTEGER NOT NULL, `childs` TEXT, `preview` TEXT, `guid` TEXT NOT NULL, `isNew` INTEGER NOT NULL, PRIMARY KEY(`id`, `guid`))");
                // Same columns and key as timetables. A change to one content table's layout has
                // to be made both in its statement here and in the matching map in
                // onValidateSchema, which checks the file against that map.
                db.execSQL("CREATE TABLE IF NOT EXISTS `documents` (`id` TEXT NOT NULL, `date` TEXT, `title` TEXT, `detail` TEXT, `tags` TEXT, `conType` INTEGER NOT NULL, `prio` INTEGER NOT NULL, `index` INTEGER NOT NULL, `childs` TEXT, `preview` TEXT, `guid` TEXT NOT NULL, `isNew` INTEGER NOT NULL, PRIMARY KEY(`id`, `guid`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `news` (`id` TEXT NOT NULL, `date` TEXT, `title` TEXT, `detail` TEXT, `tags` TEXT, `conType` INTEGER NOT NULL, `prio` INTEGER NOT NULL, `index` INTEGER NOT NULL, `childs` TEXT, `preview` TEXT, `guid` TEXT NOT NULL, `isNew` INTEGER NOT NULL, PRIMARY KEY(`id`, `guid`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `content` (`id` TEXT NOT NULL, `date` TEXT, `title` TEXT, `detail` TEXT, `tags` TEXT, `conType` INTEGER NOT NULL, `prio` INTEGER NOT NULL, `index` INTEGER NOT NULL, `childs` TEXT, `preview` TEXT, `guid` TEXT NOT NULL, `isNew` INTEGER NOT NULL, PRIMARY KEY(`id`, `guid`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `start_content` (`id` TEXT NOT NULL, `date` TEXT, `title` TEXT, `detail` TEXT, `tags` TEXT, `conType` INTEGER NOT NULL, `prio` INTEGER NOT NULL, `index` INTEGER NOT NULL, `childs` TEXT, `preview` TEXT, `guid` TEXT NOT NULL, `isNew` INTEGER NOT NULL, PRIMARY KEY(`id`, `guid`))");
                // Filter rows are unique per name within one school and category, so the same name
                // may exist for several schools.
                db.execSQL("CREATE TABLE IF NOT EXISTS `filter` (`name` TEXT NOT NULL, `schoolID` INTEGER NOT NULL, `category` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, `isCustom` INTEGER NOT NULL, PRIMARY KEY(`name`, `schoolID`, `category`))");
                // room_master_table holds one row with the schema's identity hash. INSERT OR
                // REPLACE keeps it a single row if creation runs again, and the stored value
                // equals the first hash string passed to RoomOpenHelper.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '202f91c3fb865dc6beae46a4718c76e2')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `timetables`");
                db.execSQL("DROP TABLE IF EXISTS `documents`");
                db.execSQL("DROP TABLE IF EXISTS `news`");
                db.execSQL("DROP TABLE IF EXISTS `content`");
                db.execSQL("DROP TABLE IF EXISTS `start_content`");
                db.execSQL("DROP TABLE IF EXISTS `filter`");
                // mCallbacks is null when no callbacks were registered on the builder, hence the
                // check before the indexed loop.
                if (mCallbacks != null) {
                    int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The database reference and the invalidation tracker are set up before the user
                // callbacks run, so anything a callback queries or observes finds them ready.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
                // Removes any Room FTS sync triggers after a migration; this schema declares no
                // FTS tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                final HashMap _hashMap = new HashMap(12);
                // The Column arguments are name, SQL type, NOT NULL flag, position in the primary
                // key (0 for none) and default value. id is key column 1 and guid is key column 2,
                // matching PRIMARY KEY(`id`, `guid`) in createAllTables.
                _hashMap.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _hashMap.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
                _hashMap.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _hashMap.put("detail", new TableInfo.Column("detail", "TEXT", false, 0, null, 1));
                _hashMap.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, 1));
                _hashMap.put("conType", new TableInfo.Column("conType", "INTEGER", true, 0, null, 1));
                _hashMap.put("prio", new TableInfo.Column("prio", "INTEGER", true, 0, null, 1));
                _hashMap.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, 1));
                _hashMap.put("childs", new TableInfo.Column("childs", "TEXT", false, 0, null, 1));
                _hashMap.put("preview", new TableInfo.Column("preview", "TEXT", false, 0, null, 1));
                _hashMap.put("guid", new TableInfo.Column("guid", "TEXT", true, 2, null, 1));
                _hashMap.put("isNew", new TableInfo.Column("isNew", "INTEGER", true, 0, null, 1));
                // No foreign keys or indices are expected on this table.
                final HashSet _foreignKeys = new HashSet(0);
                final HashSet _indices = new HashSet(0);
                final TableInfo _infoTimetables = new TableInfo("timetables", _hashMap, _foreignKeys, _indices);
                final TableInfo _existingTimetables = TableInfo.read(db, "timetables");
                if (!_infoTimetables.equals(_existingTimetables)) {
                    // The message names the table and its model class and prints the expected
                    // layout against the one found, which is what appears in the crash when a
                    // migration left a different layout.
                    return new RoomOpenHelper.ValidationResult(false, "timetables(de.weldetia.dsbmobile.data.models.Timetable).\n"
                            + " Expected:\n" + _infoTimetables + "\n"
                            + " Found:\n" + _existingTimetables);
                }
                // Documents uses the same twelve columns as timetables but gets its own map and
                // sets, so each TableInfo stands on its own.
                final HashMap _hashMap2 = new HashMap(12);
                _hashMap2.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _hashMap2.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
                _hashMap2.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _hashMap2.put("detail", new TableInfo.Column("detail", "TEXT", false, 0, null, 1));
                _hashMap2.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, 1));
                _hashMap2.put("conType", new TableInfo.Column("conType", "INTEGER", true, 0, null, 1));
                _hashMap2.put("prio", new TableInfo.Column("prio", "INTEGER", true, 0, null, 1));
                _hashMap2.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, 1));
                _hashMap2.put("childs", new TableInfo.Column("childs", "TEXT", false, 0, null, 1));
                _hashMap2.put("preview", new TableInfo.Column("preview", "TEXT", false, 0, null, 1));
                _hashMap2.put("guid", new TableInfo.Column("guid", "TEXT", true, 2, null, 1));
                _hashMap2.put("isNew", new TableInfo.Column("isNew", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeys2 = new HashSet(0);
                final HashSet _indices2 = new HashSet(0);
                final TableInfo _infoDocuments = new TableInfo("documents", _hashMap2, _foreignKeys2, _indices2);
                final TableInfo _existingDocuments = TableInfo.read(db, "documents");
                if (!_infoDocuments.equals(_existingDocuments)) {
                    return new RoomOpenHelper.ValidationResult(false, "documents(de.weldetia.dsbmobile.data.models.Document).\n"
                            + " Expected:\n" + _infoDocuments + "\n"
                            + " Found:\n" + _existingDocuments);
                }
                // News expects the same columns; this check is reached only if timetables and
                // documents already matched.
                final HashMap _hashMap3 = new HashMap(12);
                _hashMap3.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _hashMap3.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
                _hashMap3.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _hashMap3.put("detail", new TableInfo.Column("detail", "TEXT", false, 0, null, 1));
                _hashMap3.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, 1));
                _hashMap3.put("conType", new TableInfo.Column("conType", "INTEGER", true, 0, null, 1));
                _hashMap3.put("prio", new TableInfo.Column("prio", "INTEGER", true, 0, null, 1));
                _hashMap3.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, 1));
                _hashMap3.put("childs", new TableInfo.Column("childs", "TEXT", false, 0, null, 1));
                _hashMap3.put("preview", new TableInfo.Column("preview", "TEXT", false, 0, null, 1));
                _hashMap3.put("guid", new TableInfo.Column("guid", "TEXT", true, 2, null, 1));
                _hashMap3.put("isNew", new TableInfo.Column("isNew", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeys3 = new HashSet(0);
                final HashSet _indices3 = new HashSet(0);
                final TableInfo _infoNews = new TableInfo("news", _hashMap3, _foreignKeys3, _indices3);
                final TableInfo _existingNews = TableInfo.read(db, "news");
                if (!_infoNews.equals(_existingNews)) {
                    return new RoomOpenHelper.ValidationResult(false, "news(de.weldetia.dsbmobile.data.models.News).\n"
                            + " Expected:\n" + _infoNews + "\n"
                            + " Found:\n" + _existingNews);
                }
                // The content and start_content checks follow the same pattern with identical
                // column maps and differ only in table and model names.
                final HashMap _hashMap4 = new HashMap(12);
                _hashMap4.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _hashMap4.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
                _hashMap4.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _hashMap4.put("detail", new TableInfo.Column("detail", "TEXT", false, 0, null, 1));
                _hashMap4.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, 1));
                _hashMap4.put("conType", new TableInfo.Column("conType", "INTEGER", true, 0, null, 1));
                _hashMap4.put("prio", new TableInfo.Column("prio", "INTEGER", true, 0, null, 1));
                _hashMap4.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, 1));
                _hashMap4.put("childs", new TableInfo.Column("childs", "TEXT", false, 0, null, 1));
                _hashMap4.put("preview", new TableInfo.Column("preview", "TEXT", false, 0, null, 1));
                _hashMap4.put("guid", new TableInfo.Column("guid", "TEXT", true, 2, null, 1));
                _hashMap4.put("isNew", new TableInfo.Column("isNew", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeys4 = new HashSet(0);
                final HashSet _indices4 = new HashSet(0);
                final TableInfo _infoContent = new TableInfo("content", _hashMap4, _foreignKeys4, _indices4);
                final TableInfo _existingContent = TableInfo.read(db, "content");
                if (!_infoContent.equals(_existingContent)) {
                    return new RoomOpenHelper.ValidationResult(false, "content(de.weldetia.dsbmobile.data.models.Content).\n"
                            + " Expected:\n" + _infoContent + "\n"
                            + " Found:\n" + _existingContent);
                }
                final HashMap _hashMap5 = new HashMap(12);
                _hashMap5.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _hashMap5.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
                _hashMap5.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _hashMap5.put("detail", new TableInfo.Column("detail", "TEXT", false, 0, null, 1));
                _hashMap5.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, 1));
                _hashMap5.put("conType", new TableInfo.Column("conType", "INTEGER", true, 0, null, 1));
                _hashMap5.put("prio", new TableInfo.Column("prio", "INTEGER", true, 0, null, 1));
                _hashMap5.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, 1));
                _hashMap5.put("childs", new TableInfo.Column("childs", "TEXT", false, 0, null, 1));
                _hashMap5.put("preview", new TableInfo.Column("preview", "TEXT", false, 0, null, 1));
                _hashMap5.put("guid", new TableInfo.Column("guid", "TEXT", true, 2, null, 1));
                _hashMap5.put("isNew", new TableInfo.Column("isNew", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeys5 = new HashSet(0);
                final HashSet _indices5 = new HashSet(0);
                final TableInfo _infoStartContent = new TableInfo("start_content", _hashMap5, _foreignKeys5, _indices5);
                final TableInfo _existingStartContent = TableInfo.read(db, "start_content");
                if (!_infoStartContent.equals(_existingStartContent)) {
                    return new RoomOpenHelper.ValidationResult(false, "start_content(de.weldetia.dsbmobile.data.models.Start).\n"
                            + " Expected:\n" + _infoStartContent + "\n"
                            + " Found:\n" + _existingStartContent);
                }
                // The filter map has five columns; name, schoolID and category carry key positions
                // 1, 2 and 3, the order used in the filter table's PRIMARY KEY.
                final HashMap _hashMap6 = new HashMap(5);
                _hashMap6.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
                _hashMap6.put("schoolID", new TableInfo.Column("schoolID", "INTEGER", true, 2, null, 1));
                _hashMap6.put("category", new TableInfo.Column("category", "TEXT", true, 3, null, 1));
                _hashMap6.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1));
                _hashMap6.put("isCustom", new TableInfo.Column("isCustom", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeys6 = new HashSet(0);
                final HashSet _indices6 = new HashSet(0);
                final TableInfo _infoFilter = new TableInfo("filter", _hashMap6, _foreignKeys6, _indices6);
                final TableInfo _existingFilter = TableInfo.read(db, "filter");
                if (!_infoFilter.equals(_existingFilter)) {
                    return new RoomOpenHelper.ValidationResult(false, "filter(de.weldetia.dsbmobile.data.models.Filter).\n"
                            + " Expected:\n" + _infoFilter + "\n"
                            + " Found:\n" + _existingFilter);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "202f91c3fb865dc6beae46a4718c76e2", "b346b714fa3fcdafca28e43208765663");
        // The two strings passed to RoomOpenHelper above are the identity hash and the legacy hash
        // it checks against room_master_table. The RoomOpenHelper is installed as the SQLite
        // callback, so creation, upgrade and open events from the helper built by the configured
        // factory all pass through the delegate; the file name comes from the configuration.
        final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        _sqliteConfigBuilder.name(configuration.name);
        _sqliteConfigBuilder.callback(_openHelper);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Beginning and ending the transaction through RoomDatabase, rather than on _db, lets
            // the invalidation tracker pick up the deletes and notify observers.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `timetables`");
            _db.execSQL("DELETE FROM `documents`");
            _db.execSQL("DELETE FROM `news`");
            _db.execSQL("DELETE FROM `content`");
            _db.execSQL("DELETE FROM `start_content`");
            _db.execSQL("DELETE FROM `filter`");
            super.setTransactionSuccessful();
        } finally {
            // This finally block runs even if a delete failed. The WAL checkpoint copies pending
            // pages into the main file, and VACUUM then shrinks it. VACUUM cannot run inside a
            // transaction, so it is skipped while an outer transaction is still open, for example
            // one the caller had running.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public TimetableDao getTimetableDao() {
        if (this.timetableDao != null) {
            return this.timetableDao;
        } else {
            synchronized(this) {
                if(this.timetableDao == null) {
                    this.timetableDao = new TimetableDaoImpl(this);
                }
                return this.timetableDao;
            }
        }
    }

    @Override
    public DocumentSyncer getDocumentDao() {
        if (this.documentDao != null) {
            return this.documentDao;
        } else {
            synchronized(this) {
                if(this.documentDao == null) {
                    this.documentDao = new RoomDocumentDao(this);
                }
                return this.documentDao;
            }
        }
    }

    @Override
    public NewsDao getNewsDao() {
        if (this.newsDao != null) {
            return this.newsDao;
        } else {
            synchronized(this) {
                if(this.newsDao == null) {
                    this.newsDao = new NewsDaoImpl(this);
                }
                return this.newsDao;
            }
        }
    }

    @Override
    public ContentStartSync getContentDao() {
        if (this.contentDao != null) {
            return this.contentDao;
        } else {
            synchronized(this) {
                if(this.contentDao == null) {
                    this.contentDao = new ContentDaoImpl(this);
                }
                return this.contentDao;
            }
        }
    }

    @Override
    public FilterDao getFilterDao() {
        if (this.filterDao != null) {
            return this.filterDao;
        } else {
            synchronized(this) {
                if(this.filterDao == null) {
                    this.filterDao = new FilterDaoImpl(this);
                }
                return this.filterDao;
            }
        }
    }
}
