/*
 * Keeps the translation history as one JSON string in the preferences. Each change reads the whole
 * array into a list, edits the list in memory and writes all of it back. getHistory parses the
 * string, saveTranslation puts a new record at the front, and removeHistory drops records by id;
 * both writers finish through saveHistory.
 */
package app.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.google.common.base.Joiner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import app.ads.WebTranslator;
import app.data.TranslationHistory;

/**
 * Translation screen history: a JSON array in the default preferences under
 * PREF_TRANSLATION_HISTORY, newest first; removing that key clears it.
 */
public class TranslateViewModel extends AndroidViewModel {

    public static final String PREF_TRANSLATION_HISTORY = "translation_history";

    private final SharedPreferences preferences;

    public TranslateViewModel(@NonNull Application application) {
        super(application);
        preferences = PreferenceManager.getDefaultSharedPreferences(application);
    }

    /**
     * Saves the decoded source text and the translations joined by ", ", as they are shown.
     */
    public void saveTranslation(WebTranslator.TranslationData data) {
        String sourceText;
        try {
            // UTF-8 is always supported, so the fallback to the raw keyword is not expected to
            // run.
            sourceText = URLDecoder.decode(data.keyword, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            sourceText = data.keyword;
        }
        List<TranslationHistory> history = getHistory();
        long now = System.currentTimeMillis();
        // The id is at least one above the newest id. For example, with now = 1000 and a newest id
        // of 1000 the id becomes 1001, so two saves in the same millisecond, or a clock that moves
        // back, still get distinct ids that rise. The date keeps the real time.
        long id = history.isEmpty() ? now : Math.max(now, history.get(0).getId() + 1);
        history.add(0, new TranslationHistory(id, data.fromLanguage, data.toLanguage, sourceText,
                Joiner.on(", ").join(data.translations), now));
        saveHistory(history);
    }

    public List<TranslationHistory> getHistory() {
        List<TranslationHistory> history = new ArrayList<>();
        try {
            // A missing key reads as "[]", so the history starts out as an empty list.
            JSONArray array = new JSONArray(preferences.getString(PREF_TRANSLATION_HISTORY, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                history.add(new TranslationHistory(item.getLong("id"), item.getString("sourceLanguage"),
                        item.getString("targetLanguage"), item.getString("sourceText"),
                        item.getString("targetText"), item.getLong("date")));
            }
        } catch (JSONException e) {
            // If an item cannot be parsed, the entries read before it are kept and returned. The
            // next save then writes back only those entries.
            e.printStackTrace();
        }
        return history;
    }

    public void removeHistory(long id) {
        List<TranslationHistory> history = getHistory();
        // The loop walks backward so that a removal does not shift the indexes still to be
        // visited. It removes every entry with the id. With no match, the unchanged list is
        // written again.
        for (int i = history.size() - 1; i >= 0; i--) {
            if (history.get(i).getId() == id) {
                history.remove(i);
            }
        }
        saveHistory(history);
    }

    private void saveHistory(List<TranslationHistory> history) {
        JSONArray array = new JSONArray();
        try {
            for (int i = 0; i < history.size(); i++) {
                TranslationHistory item = history.get(i);
                // These keys must match the ones getHistory reads, or saved entries fail to parse.
                array.put(new JSONObject().put("id", item.getId())
                        .put("sourceLanguage", item.getSourceLanguage())
                        .put("targetLanguage", item.getTargetLanguage())
                        .put("sourceText", item.getSourceText())
                        .put("targetText", item.getTargetText())
                        .put("date", item.getDate()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // apply() writes to disk in the background, but the preferences in memory change at once,
        // so the next getHistory already sees the new array.
        preferences.edit().putString(PREF_TRANSLATION_HISTORY, array.toString()).apply();
    }
}
