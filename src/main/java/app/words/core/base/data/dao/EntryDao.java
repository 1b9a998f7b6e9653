/*
 * Reads every row of the entry table; migration turns each word id into a favourite.
 */
package app.words.core.base.data.dao;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import app.words.core.base.data.entity.Entry;

@Dao
public interface EntryDao {
    @Query("SELECT * FROM entry")
    List<Entry> getAll();
}
