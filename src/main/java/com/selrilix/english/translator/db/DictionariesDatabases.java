package com.selrilix.english.translator.db;

import android.content.Context;
import android.text.SpannableStringBuilder;

import androidx.lifecycle.LiveData;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.commonsware.cwac.saferoom.SafeHelperFactory;
import com.selrilix.english.translator.db.entity.DictionaryEntity;

import com.selrilix.english.translator.FragmentUtils;
import com.selrilix.english.translator.Logger;
import app.words.core.base.data.Converters;
import app.words.core.base.data.dao.DictionaryDao;
import app.ads.SettingsManager;

import java.util.Locale;

/**
 * One database file per language, named "<language>.db", for example "en.db".
 */
@Database(entities = DictionaryEntity.class, version = 4)
@TypeConverters(Converters.class)
public abstract class DictionariesDatabases extends RoomDatabase {
    private static final String TAG = DictionariesDatabases.class.getSimpleName();
    private static DictionariesDatabases instance;

    public abstract DictionaryDao getDictionaryDao();

    // 버전 간 스키마 변경 없음
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
        }
    };

    /**
     * These migrations only raise the version, but they must still be registered. Without a path
     * from 1, 2 or 3 to 4, Room will not open an older file.
     */
    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
        }
    };

    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
        }
    };

    /**
     * Encrypted through SafeHelperFactory. The password must be the one the file was created with.
     * Main-thread queries are allowed because the receiver calls the DAO from onReceive.
     */
    private static DictionariesDatabases build(Context context, String lang) {
        Logger.log(TAG, "build() locale=" + lang);
        return Room.databaseBuilder(context.getApplicationContext(),
                DictionariesDatabases.class, lang +".db")
                .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4)
                .addCallback(new SeedCallback(context.getApplicationContext(), "seed/" + lang + ".sql"))
                .openHelperFactory(SafeHelperFactory.fromUser(new SpannableStringBuilder(FragmentUtils.getDatabasePassword(context))))
                .allowMainThreadQueries()
                .build();
    }

    public static DictionariesDatabases getInstance(Context context) {
        if (instance == null) {
            synchronized (DictionariesDatabases.class) {
                // observeForever keeps this observer for the life of the process. Every later
                // locale change rebuilds instance, so later calls return the new language's
                // database, and closes the old one. References taken earlier still point to the
                // old one, which opens its file again if they use it.
                LiveData<Locale> localeLiveData =
                        SettingsManager.getInstance(context).getLocaleLiveData();

                // 사용자가 선택한 언어값에 따라 DB를 선택
                localeLiveData.observeForever(locale -> {
                    DictionariesDatabases previous = instance;
                    instance = build(context, locale.getLanguage());
                    if (previous != null) {
                        previous.close();
                    }
                });

                // 옵저버가 바로 호출되지 않았을 경우 현재 값으로 생성
                if (instance == null) {
                    instance = build(context, localeLiveData.getValue().getLanguage());
                }
            }
        }
        return instance;
    }
}
