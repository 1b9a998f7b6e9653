package app.words.core.base.data.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A word saved in the old "settings.db", by word id; DataMigration moves it to the favourites.
 */
@Entity(tableName = "entry")
public class Entry {
    @PrimaryKey
    @ColumnInfo(name = "word_id")
    private long wordId;

    public Entry(long wordId) {
        this.wordId = wordId;
    }

    public long getWordId() {
        return wordId;
    }
}
