package com.selrilix.english.translator.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.selrilix.english.translator.db.dao.WordImageDao;
import com.selrilix.english.translator.db.entity.WordImageEntity;

/**
 * The word images, stored as "thumbnails.db". A new file holds the seed's small thumbnails; the
 * extra-images download replaces the file while the database is closed, so close() lets the
 * next getInstance open the new file.
 */
@Database(entities = WordImageEntity.class, version = 1)
public abstract class ThumbnailsDatabases extends RoomDatabase {
    private static volatile ThumbnailsDatabases instance;

    public abstract WordImageDao getWordImageDao();

    public static ThumbnailsDatabases getInstance(Context context) {
        if (instance == null) {
            synchronized (ThumbnailsDatabases.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), ThumbnailsDatabases.class, "thumbnails.db")
                            .addCallback(new SeedCallback(context.getApplicationContext(), "seed/thumbnails.sql"))
                            .allowMainThreadQueries()
                            .build();
                    // Opened at once, so the file exists for the download to swap.
                    instance.getOpenHelper().getWritableDatabase();
                }
            }
        }
        return instance;
    }

    @Override
    public void close() {
        super.close();
        instance = null;
    }
}
