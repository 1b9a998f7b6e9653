package app.words.core.base.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.selrilix.english.translator.db.entity.WordEntity;

import java.util.List;

/**
 * Words of the word books. The words of vocabulary id 1, the favourites list, are the favourite
 * words: getFavoriteWords.
 */
@Dao
public interface WordDao {
    @Query("SELECT * FROM word WHERE _id = :id")
    WordEntity getWord(long id);

    @Query("SELECT word.* FROM word INNER JOIN favorite ON favorite.word_id = word._id")
    List<WordEntity> getFavoriteWords();

    @Query("SELECT * FROM word WHERE vocabulary_id IN (:vocabularyIds)")
    List<WordEntity> getWordsByVocabularyIds(List<Long> vocabularyIds);

    @Query("SELECT * FROM word WHERE vocabulary_id = :vocabularyId")
    LiveData<List<WordEntity>> getWordsLiveData(long vocabularyId);

    @Query("DELETE FROM word")
    void deleteAll();
}
