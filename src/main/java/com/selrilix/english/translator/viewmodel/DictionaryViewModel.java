/*
 * Backs the dictionary screen with two independent reads: translators come from SettingsManager,
 * and the search history comes from preferences. addHistory and removeHistoryItem each load the
 * history with getHistory, edit it in memory and pass it to saveHistory. saveHistory rewrites the
 * whole JSON array with apply(). New ids are at least the current time in milliseconds and one
 * above the current top's id, so each new front entry has a larger id than the entry it displaces.
 */
package com.selrilix.english.translator.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.selrilix.english.translator.data.SearchHistoryItem;
import com.selrilix.english.translator.module.DictionaryModule;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.ads.SettingsManager;

/**
 * Dictionary search screen: the translators chosen in Settings and the search history. The
 * history is a JSON array in the default preferences under PREF_SEARCH_HISTORY, newest first;
 * removing that key clears it.
 */
public class DictionaryViewModel extends AndroidViewModel {

    public static final String PREF_SEARCH_HISTORY = "search_history";

    private final SharedPreferences preferences;

    public DictionaryViewModel(@NonNull Application application) {
        super(application);
        preferences = PreferenceManager.getDefaultSharedPreferences(application);
    }

    /**
     * The extra dictionaries setting stores Translator ordinals as strings.
     */
    public ArrayList<DictionaryModule.Translator> getTranslators(Context context) {
        ArrayList<DictionaryModule.Translator> translators = new ArrayList<>();
        // Each stored string is parsed as an index into values(); for example, "2" selects the
        // third Translator constant. A non-numeric value throws NumberFormatException, and an
        // out-of-range one throws ArrayIndexOutOfBoundsException; neither is caught here.
        for (String value : SettingsManager.getInstance(context).getExtraDictionaries(context)) {
            translators.add(DictionaryModule.Translator.values()[Integer.parseInt(value)]);
        }
        return translators;
    }

    public List<SearchHistoryItem> getHistory() {
        List<SearchHistoryItem> history = new ArrayList<>();
        try {
            // A missing key parses as an empty array. If the JSON is malformed or an entry lacks a
            // field, the exception is caught and the entries read so far are returned, so a broken
            // value yields a partial or empty list.
            JSONArray array = new JSONArray(preferences.getString(PREF_SEARCH_HISTORY, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                history.add(new SearchHistoryItem(item.getLong("id"), item.getString("word"), item.getLong("timestamp")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return history;
    }

    /**
     * The word goes to the top; an earlier entry of the same word is dropped.
     */
    public void addHistory(String word) {
        List<SearchHistoryItem> history = getHistory();
        // The loop walks backwards so that remove(i) does not shift entries it has not checked
        // yet.
        for (int i = history.size() - 1; i >= 0; i--) {
            if (history.get(i).getWord().equals(word)) {
                history.remove(i);
            }
        }
        long now = System.currentTimeMillis();
        // Example: if the top id is 1000 and now is 900 because the clock went back, the new id is
        // 1001; if now is 2000, the id is 2000.
        long id = history.isEmpty() ? now : Math.max(now, history.get(0).getId() + 1);
        history.add(0, new SearchHistoryItem(id, word, now));
        saveHistory(history);
    }

    /**
     * Every entry with this id is removed. An unknown id leaves the list unchanged, but it is
     * still saved again.
     */
    public void removeHistoryItem(long id) {
        List<SearchHistoryItem> history = getHistory();
        for (int i = history.size() - 1; i >= 0; i--) {
            if (history.get(i).getId() == id) {
                history.remove(i);
            }
        }
        saveHistory(history);
    }

    private void saveHistory(List<SearchHistoryItem> history) {
        JSONArray array = new JSONArray();
        try {
            for (int i = 0; i < history.size(); i++) {
                SearchHistoryItem item = history.get(i);
                array.put(new JSONObject().put("id", item.getId()).put("word", item.getWord()).put("timestamp", item.getTimestamp()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // apply() writes to disk in the background, but SharedPreferences updates its in-memory
        // map at once, so a getHistory that follows sees the new list. If a JSONException occurs,
        // only the entries before the failing one are saved.
        preferences.edit().putString(PREF_SEARCH_HISTORY, array.toString()).apply();
    }
}
