/*
 * Opens the Room database and exposes its DAOs. provideAppDatabase builds an AppDatabase whose
 * file name comes from the app version. Each DAO method reads its DAO from the AppDatabase it is
 * given, so all DAOs share whichever database instance the graph passes in.
 */
package de.weldetia.dsbmobile.di;

import android.app.Application;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import de.weldetia.dsbmobile.database.dao.ContentStartSync;
import de.weldetia.dsbmobile.database.dao.DocumentSyncer;
import de.weldetia.dsbmobile.database.dao.FilterDao;
import de.weldetia.dsbmobile.database.dao.NewsDao;
import de.weldetia.dsbmobile.database.dao.TimetableDao;
import de.weldetia.dsbmobile.global.AppDatabase;
import de.weldetia.dsbmobile.util.AppVersionInfo;

import javax.inject.Singleton;

public class DatabaseModule {

    @Singleton
    AppDatabase provideAppDatabase(Application application) {
        // One database file per app version
        String version = AppVersionInfo.getVersionName(application).replace(".", "_");
        RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(application, AppDatabase.class, "dsb" + version + ".db");
        // When a schema change has no migration, Room drops and recreates the tables instead of
        // failing to open, so the cached rows are lost.
        builder.fallbackToDestructiveMigration();
        return builder.build();
    }

    /**
     * Dagger binds by return type, so this method serves every DocumentSyncer injection.
     */
    @Singleton
    DocumentSyncer provideDocumentDao(AppDatabase db) {
        return db.getDocumentDao();
    }

    @Singleton
    FilterDao provideFilterDao(AppDatabase db) {
        return db.getFilterDao();
    }

    @Singleton
    ContentStartSync provideContentDao(AppDatabase db) {
        return db.getContentDao();
    }

    @Singleton
    NewsDao provideNewsDao(AppDatabase db) {
        return db.getNewsDao();
    }

    @Singleton
    TimetableDao provideTimetableDao(AppDatabase db) {
        return db.getTimetableDao();
    }

}
