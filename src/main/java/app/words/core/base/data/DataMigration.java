package app.words.core.base.data;

import android.content.Context;

import com.selrilix.english.translator.db.SettingsDatabases;
import com.selrilix.english.translator.db.VocabulariesDatabases;
import com.selrilix.english.translator.db.dao.FavoriteDao;
import com.selrilix.english.translator.db.entity.FavoriteEntity;

import app.ads.SettingsManager;
import app.words.core.base.data.entity.Entry;
import app.words.core.base.data.entity.Settings;

/**
 * Moves what the old "settings.db" holds into the current data: its saved words become
 * favourites, its current word and book go to SettingsManager. The old file is deleted after the
 * move, so a new install, which has none, has nothing to migrate.
 */
public class DataMigration {
    private static final String OLD_DATABASE = "settings.db";

    public static boolean isMigrated(Context context) {
        return !context.getDatabasePath(OLD_DATABASE).exists();
    }

    public static void migrate(Context context) {
        SettingsDatabases oldDatabase = SettingsDatabases.getInstance(context);

        FavoriteDao favoriteDao = VocabulariesDatabases.getInstance(context).getFavoriteDao();
        for (Entry entry : oldDatabase.getEntryDao().getAll()) {
            favoriteDao.insertFavorite(new FavoriteEntity(entry.getWordId()));
        }

        Settings settings = oldDatabase.getSettingsDao().getSettings();
        if (settings != null) {
            SettingsManager settingsManager = SettingsManager.getInstance(context);
            settingsManager.setCurrentWordId(settings.getCurrentWordId());
            settingsManager.setCurrentBookId(settings.getCurrentBookId());
        }

        oldDatabase.close();
        context.deleteDatabase(OLD_DATABASE);
    }
}
