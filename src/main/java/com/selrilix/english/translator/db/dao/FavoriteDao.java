package com.selrilix.english.translator.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.selrilix.english.translator.db.entity.FavoriteEntity;

import app.words.core.base.data.dao.WordDao;

/**
 * The favourites list (vocabulary id 1). Its words are WordDao.getFavoriteWords.
 */
@Dao
public interface FavoriteDao extends WordDao {
    @Query("SELECT COUNT(*) > 0 FROM favorite WHERE word_id = :wordId")
    boolean isFavorite(long wordId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertFavorite(FavoriteEntity favorite);

    @Query("DELETE FROM favorite WHERE word_id = :wordId")
    void deleteFavorite(long wordId);

    @Query("DELETE FROM favorite")
    void deleteFavorites();
}
