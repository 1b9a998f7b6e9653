/*
 * Reads and edits the favorite table, which stores only word ids, and joins it to word to return
 * full WordEntity rows. The LiveData query re-runs whenever either table changes.
 */
package com.selrilix.english.translator.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.selrilix.english.translator.db.entity.FavoriteEntity;
import com.selrilix.english.translator.db.entity.WordEntity;

import java.util.List;

/**
 * The favourites list (vocabulary id 1): its words, and the word queries its callers run beside them.
 */
@Dao
public interface FavoriteDao {
    /**
     * No ORDER BY, so the row order is not fixed.
     */
    @Query("SELECT word.* FROM word INNER JOIN favorite ON favorite.word_id = word._id")
    List<WordEntity> getFavoriteWords();

    @Query("SELECT word.* FROM word INNER JOIN favorite ON favorite.word_id = word._id")
    LiveData<List<WordEntity>> getFavoriteWordsLiveData();

    /**
     * A null id in the list is bound as NULL and matches no row.
     */
    @Query("SELECT * FROM word WHERE vocabulary_id IN (:vocabularyIds)")
    List<WordEntity> getWordsByVocabularyIds(List<Long> vocabularyIds);

    /**
     * True when a favorite row exists for the id, even if no word has it.
     */
    @Query("SELECT COUNT(*) > 0 FROM favorite WHERE word_id = :wordId")
    boolean isFavorite(long wordId);

    /**
     * REPLACE turns adding an existing favorite into an overwrite instead of a conflict error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertFavorite(FavoriteEntity favorite);

    @Query("DELETE FROM favorite WHERE word_id = :wordId")
    void deleteFavorite(long wordId);

    /**
     * Removes every favorite row and leaves the words themselves untouched.
     */
    @Query("DELETE FROM favorite")
    void deleteFavorites();
}
