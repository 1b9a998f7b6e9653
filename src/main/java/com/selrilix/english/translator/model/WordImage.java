/*
 * Parcelable image record for a word, exposing its picture data as byte arrays in several forms.
 */
package com.selrilix.english.translator.model;

import android.os.Parcelable;

public interface WordImage extends Parcelable {
    long getId();

    String getWord();

    byte[] getImage();

    byte[] getThumbnail();

    byte[] getBitmap();

    byte[] getFullImage();

    byte[] getImageAt(int i);
}
