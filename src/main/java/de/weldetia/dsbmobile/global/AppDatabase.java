/*
 * Declares the Room database type, with one accessor for each of its five DAO interfaces; the
 * concrete subclass supplies the schema and creates each DAO lazily.
 */
package de.weldetia.dsbmobile.global;

import androidx.room.RoomDatabase;

import de.weldetia.dsbmobile.database.dao.ContentStartSync;
import de.weldetia.dsbmobile.database.dao.DocumentSyncer;
import de.weldetia.dsbmobile.database.dao.FilterDao;
import de.weldetia.dsbmobile.database.dao.NewsDao;
import de.weldetia.dsbmobile.database.dao.TimetableDao;

public abstract class AppDatabase extends RoomDatabase {

    public abstract TimetableDao getTimetableDao();
    public abstract DocumentSyncer getDocumentDao();
    public abstract FilterDao getFilterDao();
    public abstract NewsDao getNewsDao();
    public abstract ContentStartSync getContentDao();

}
