/*
 * Room lookup of one word_image row by its word text; no match yields null.
 */
package com.selrilix.english.translator.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.selrilix.english.translator.db.entity.WordImageEntity;

@Dao
public interface WordImageDao {
    @Query("SELECT * FROM word_image WHERE word = :word LIMIT 1")
    WordImageEntity findByWord(String word);
}
