/*
 * Holds the settings.db Room database, with Entry and Settings tables, and hands out one lazily
 * built instance through double-checked locking on a volatile field; main-thread queries are
 * allowed.
 */
package com.selrilix.english.translator.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.words.core.base.data.dao.EntryDao;
import app.words.core.base.data.dao.SettingsDao;
import app.words.core.base.data.entity.Entry;
import app.words.core.base.data.entity.Settings;

@Database(entities = {Entry.class, Settings.class}, version = 1)
public abstract class SettingsDatabases extends RoomDatabase {
    private static final String TAG = SettingsDatabases.class.getSimpleName();
    private static volatile SettingsDatabases instance;

    public abstract SettingsDao getSettingsDao();

    public abstract EntryDao getEntryDao();

    public static SettingsDatabases getInstance(Context context) {
        if (instance == null) {
            synchronized (SettingsDatabases.class) {
                if (instance == null) {
                    // Unlike the dictionary database, this one uses the default open helper with
                    // no password, seed callback or migrations, and its file does not depend on
                    // the locale.
                    instance = Room.databaseBuilder(context, SettingsDatabases.class, "settings.db").allowMainThreadQueries().build();
                }
            }
        }
        return instance;
    }
}
