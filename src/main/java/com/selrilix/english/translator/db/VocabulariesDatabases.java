/*
 * Room database over three tables: vocabulary (mapped to Book), word and favorite, each read and
 * written through its own DAO. Callers get the one shared instance from getInstance and then ask
 * it for a DAO. The schema is version 1, so changing an entity needs a new version number before
 * Room will accept the file on open.
 */
package com.selrilix.english.translator.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.selrilix.english.translator.db.dao.FavoriteDao;
import com.selrilix.english.translator.db.dao.VocabularyDao;
import com.selrilix.english.translator.db.entity.FavoriteEntity;
import com.selrilix.english.translator.db.entity.WordEntity;

import app.data.Book;
import app.words.core.base.data.dao.WordDao;

/**
 * The word books, their words and the favourites, stored as "vocabularies.db". A new file is
 * filled from the seed asset. Main-thread queries are allowed because receivers query it from
 * onReceive.
 */
@Database(entities = {Book.class, WordEntity.class, FavoriteEntity.class}, version = 1)
public abstract class VocabulariesDatabases extends RoomDatabase {
    // Volatile so that a thread reading it outside the lock sees a fully built database under
    // double-checked locking.
    private static volatile VocabulariesDatabases instance;

    public abstract WordDao getWordDao();

    public abstract VocabularyDao getVocabularyDao();

    public abstract FavoriteDao getFavoriteDao();

    // The first null check skips the lock once the database exists, and the second check inside
    // the lock stops two racing threads from both building it. Only the first call's context is
    // used.
    public static VocabulariesDatabases getInstance(Context context) {
        if (instance == null) {
            synchronized (VocabulariesDatabases.class) {
                if (instance == null) {
                    // The application context keeps the long-lived singleton from holding on to a
                    // short-lived Activity or receiver context.
                    instance = Room.databaseBuilder(context.getApplicationContext(), VocabulariesDatabases.class, "vocabularies.db")
                            .addCallback(new SeedCallback(context.getApplicationContext(), "seed/vocabularies.sql"))
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}
