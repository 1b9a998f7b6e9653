/*
 * Finds the first translate row whose phrase matches exactly; returns null when there is none.
 */
package app.words.core.base.data.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.selrilix.english.translator.db.entity.DictionaryEntity;

@Dao
public interface DictionaryDao {
    @Query("SELECT * FROM translate WHERE phrase = :phrase LIMIT 1")
    DictionaryEntity findByPhrase(String phrase);
}
