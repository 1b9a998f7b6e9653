/*
 * Reads the first settings row, or null when the table is empty; migration copies its ids.
 */
package app.words.core.base.data.dao;

import androidx.room.Dao;
import androidx.room.Query;

import app.words.core.base.data.entity.Settings;

@Dao
public interface SettingsDao {
    @Query("SELECT * FROM settings LIMIT 1")
    Settings getSettings();
}
