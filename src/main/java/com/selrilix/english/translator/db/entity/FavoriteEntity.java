package com.selrilix.english.translator.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A word in the favourites list, which the app shows as the word book with vocabulary id 1.
 */
@Entity(tableName = "favorite")
public class FavoriteEntity {
    @PrimaryKey
    @ColumnInfo(name = "word_id")
    private long wordId;

    public FavoriteEntity(long wordId) {
        this.wordId = wordId;
    }

    public long getWordId() {
        return wordId;
    }
}
