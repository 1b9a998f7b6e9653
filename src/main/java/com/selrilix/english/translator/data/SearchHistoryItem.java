package com.selrilix.english.translator.data;

/**
 * One recorded dictionary search: the word and when it was searched (epoch milliseconds). The
 * history row binding (item_dictionary_history) shows getWord and getTimestamp.
 */
public class SearchHistoryItem {
    private long id;
    private String word;
    private long timestamp;

    public SearchHistoryItem(long id, String word, long timestamp) {
        this.id = id;
        this.word = word;
        this.timestamp = timestamp;
    }

    public long getId() {
        return id;
    }

    public String getWord() {
        return word;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
