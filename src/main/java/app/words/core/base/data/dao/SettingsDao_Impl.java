package app.words.core.base.data.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.words.core.base.data.entity.Settings;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class SettingsDao_Impl implements SettingsDao {
  private final RoomDatabase __db;

  public SettingsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public Settings getSettings() {
    final String _sql = "SELECT * FROM settings LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfCurrentWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "current_word_id");
      final int _cursorIndexOfCurrentBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "current_book_id");
      final Settings _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpCurrentWordId;
        _tmpCurrentWordId = _cursor.getLong(_cursorIndexOfCurrentWordId);
        final long _tmpCurrentBookId;
        _tmpCurrentBookId = _cursor.getLong(_cursorIndexOfCurrentBookId);
        _result = new Settings(_tmpId,_tmpCurrentWordId,_tmpCurrentBookId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
