/*
 * Reads vocabulary rows as Book in id order and sets their active flag. The LiveData reads refresh
 * after any vocabulary change, including setActive.
 */
package com.selrilix.english.translator.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import app.data.Book;

/**
 * The word books (vocabularies).
 */
@Dao
public interface VocabularyDao {
    @Query("SELECT * FROM vocabulary ORDER BY _id")
    List<Book> getAll();

    @Query("SELECT * FROM vocabulary ORDER BY _id")
    LiveData<List<Book>> getAllLiveData();

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM vocabulary WHERE _id = :id")
    Book getBook(long id);

    @Query("SELECT * FROM vocabulary WHERE _id = :id")
    LiveData<Book> getBookLiveData(long id);

    /**
     * The flag is stored as 1 or 0, and an unknown id updates nothing.
     */
    @Query("UPDATE vocabulary SET active = :active WHERE _id = :id")
    void setActive(long id, boolean active);
}
