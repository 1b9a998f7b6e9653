package app.words.core.base.data.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The one row of the old "settings.db" settings: the current word and word book, which
 * DataMigration moves to SettingsManager.
 */
@Entity(tableName = "settings")
public class Settings {
    @PrimaryKey
    @ColumnInfo(name = "_id")
    private long id;

    @ColumnInfo(name = "current_word_id")
    private long currentWordId;

    @ColumnInfo(name = "current_book_id")
    private long currentBookId;

    public Settings(long id, long currentWordId, long currentBookId) {
        this.id = id;
        this.currentWordId = currentWordId;
        this.currentBookId = currentBookId;
    }

    public long getId() {
        return id;
    }

    public long getCurrentWordId() {
        return currentWordId;
    }

    public long getCurrentBookId() {
        return currentBookId;
    }
}
