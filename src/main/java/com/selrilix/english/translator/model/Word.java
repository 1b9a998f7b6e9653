/*
 * Parcelable saved word with its own id, owning list id, text, meaning, pronunciation and
 * timestamp, so it can be passed in intents.
 */
package com.selrilix.english.translator.model;

import android.os.Parcelable;

public interface Word extends Parcelable {
    long getId();

    long getVocabularyId();

    String getText();

    String getMeaning();

    String getPronunciation();

    long getTimestamp();

    @Override
    boolean equals(Object obj);

    @Override
    String toString();
}
