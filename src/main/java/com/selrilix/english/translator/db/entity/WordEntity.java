/*
 * Room entity for a word-book entry that can also be passed through a Parcel. Equality and hashing
 * look only at the id. Only vocabularyId has a setter; every other field is fixed at construction.
 * writeToParcel and CREATOR must handle the six fields in the same order.
 */
package com.selrilix.english.translator.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.selrilix.english.translator.model.Word;

/**
 * A word of a word book (vocabulary). Two words are equal when their ids are.
 */
@Entity(tableName = "word")
public class WordEntity implements Word {
    /**
     * With autoGenerate, inserting an entity whose id is 0 lets SQLite assign the next rowid.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    private long id;

    @ColumnInfo(name = "vocabulary_id")
    private long vocabularyId;

    private String text;

    private String meaning;

    private String pronunciation;

    private long timestamp;

    public WordEntity(long id, long vocabularyId, String text, String meaning, String pronunciation, long timestamp) {
        this.id = id;
        this.vocabularyId = vocabularyId;
        this.text = text;
        this.meaning = meaning;
        this.pronunciation = pronunciation;
        this.timestamp = timestamp;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public long getVocabularyId() {
        return vocabularyId;
    }

    public void setVocabularyId(long vocabularyId) {
        this.vocabularyId = vocabularyId;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public String getMeaning() {
        return meaning;
    }

    @Override
    public String getPronunciation() {
        return pronunciation;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * This accepts any Word implementation, not only WordEntity, and compares ids alone. Two
     * entities with the same id are equal even if their text or meaning differ. For example, two
     * entities that both hold id 0 are equal.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof Word && ((Word) obj).getId() == id;
    }

    /**
     * This hashes the same single field that equals compares, so equal words land in the same hash
     * bucket.
     */
    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }

    @Override
    public String toString() {
        return "WordEntity{id=" + id + ", vocabularyId=" + vocabularyId + ", text=" + text + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(vocabularyId);
        dest.writeString(text);
        dest.writeString(meaning);
        dest.writeString(pronunciation);
        dest.writeLong(timestamp);
    }

    /**
     * CREATOR reads the values as long, long, three strings, then long, mirroring writeToParcel.
     * Reordering either side would put the values into the wrong fields.
     */
    public static final Parcelable.Creator<WordEntity> CREATOR = new Parcelable.Creator<WordEntity>() {
        @Override
        public WordEntity createFromParcel(Parcel in) {
            return new WordEntity(in.readLong(), in.readLong(), in.readString(), in.readString(), in.readString(), in.readLong());
        }

        @Override
        public WordEntity[] newArray(int size) {
            return new WordEntity[size];
        }
    };
}
