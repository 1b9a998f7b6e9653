/*
 * Room entity holding one word's four image blobs, which can also be passed through a Parcel. Room
 * builds it through the constructor. Callers can read a blob by its getter or by position through
 * getImageAt. writeToParcel and CREATOR must handle id, word and the four arrays in the same
 * order.
 */
package com.selrilix.english.translator.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.selrilix.english.translator.model.WordImage;

/**
 * The images of one word in "thumbnails.db", looked up by the word's text. getImageAt counts
 * the images in column order: 0 thumbnail, 1 image, 2 full_image, 3 bitmap.
 */
@Entity(tableName = "word_image")
public class WordImageEntity implements WordImage {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    private long id;

    private String word;

    /**
     * Each blob comes from Cursor.getBlob and is null when the column holds SQL NULL.
     */
    private byte[] thumbnail;

    private byte[] image;

    @ColumnInfo(name = "full_image")
    private byte[] fullImage;

    private byte[] bitmap;

    public WordImageEntity(long id, String word, byte[] thumbnail, byte[] image, byte[] fullImage, byte[] bitmap) {
        this.id = id;
        this.word = word;
        this.thumbnail = thumbnail;
        this.image = image;
        this.fullImage = fullImage;
        this.bitmap = bitmap;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getWord() {
        return word;
    }

    @Override
    public byte[] getThumbnail() {
        return thumbnail;
    }

    @Override
    public byte[] getImage() {
        return image;
    }

    @Override
    public byte[] getFullImage() {
        return fullImage;
    }

    @Override
    public byte[] getBitmap() {
        return bitmap;
    }

    /**
     * This builds a new four-element array on every call and indexes it. An i outside 0 to 3
     * throws ArrayIndexOutOfBoundsException. The stored arrays are returned as they are, not
     * copied.
     */
    @Override
    public byte[] getImageAt(int i) {
        return new byte[][] {thumbnail, image, fullImage, bitmap}[i];
    }

    @Override
    public String toString() {
        // The blobs are left out, so logging an entity prints only the id and the word.
        return "WordImageEntity{id=" + id + ", word=" + word + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeByteArray records a null array as a marker that createByteArray turns back into null,
     * so missing images stay null after parcelling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(word);
        dest.writeByteArray(thumbnail);
        dest.writeByteArray(image);
        dest.writeByteArray(fullImage);
        dest.writeByteArray(bitmap);
    }

    /**
     * The four createByteArray calls read the blobs back in the order they were written:
     * thumbnail, image, full_image, bitmap.
     */
    public static final Parcelable.Creator<WordImageEntity> CREATOR = new Parcelable.Creator<WordImageEntity>() {
        @Override
        public WordImageEntity createFromParcel(Parcel in) {
            return new WordImageEntity(in.readLong(), in.readString(), in.createByteArray(), in.createByteArray(), in.createByteArray(), in.createByteArray());
        }

        @Override
        public WordImageEntity[] newArray(int size) {
            return new WordImageEntity[size];
        }
    };
}
