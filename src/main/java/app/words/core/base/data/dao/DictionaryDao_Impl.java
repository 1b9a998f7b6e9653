package app.words.core.base.data.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.words.core.base.data.Converters;
import com.selrilix.english.translator.db.entity.DictionaryEntity;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.List;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class DictionaryDao_Impl implements DictionaryDao {
  private final RoomDatabase __db;

  public DictionaryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public DictionaryEntity findByPhrase(final String phrase) {
    final String _sql = "SELECT * FROM translate WHERE phrase = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (phrase == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phrase);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "phrase");
      final int _cursorIndexOfExamples = CursorUtil.getColumnIndexOrThrow(_cursor, "translates");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final DictionaryEntity _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpLanguage;
        _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final List<String> _tmpExamples;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfExamples);
        _tmpExamples = Converters.toList(_tmp);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _result = new DictionaryEntity(_tmpId,_tmpLanguage,_tmpName,_tmpExamples,_tmpUrl);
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
