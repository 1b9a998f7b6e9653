/*
 * Parcelable read-only view of a dictionary: its name, language, id, example sentences and URL.
 */
package com.selrilix.english.translator.model;

import android.os.Parcelable;

import java.util.List;

public interface Dictionary extends Parcelable {
    String getName();

    String getLanguage();

    int getId();

    List<String> getExamples();

    String getUrl();
}
