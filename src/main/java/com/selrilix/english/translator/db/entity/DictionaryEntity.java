/*
 * Room entity for the translate table that can also be passed through a Parcel. Room builds it
 * through the single constructor, since there are no setters. writeToParcel and CREATOR must
 * handle the five fields in the same order: id, language, name, examples, url. The Java field
 * names differ from the columns they are stored in, so queries must use the column names phrase,
 * translates and desc.
 */
package com.selrilix.english.translator.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.selrilix.english.translator.model.Dictionary;

import java.util.List;

/**
 * A row of the "translate" table in a meaning-language database ("en.db", "ko.db"): the phrase
 * and its translations and example sentences in that language.
 */
@Entity(tableName = "translate", indices = @Index(name = "phrase_index", value = "phrase"))
public class DictionaryEntity implements Dictionary {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    private int id;

    /**
     * Without ColumnInfo, Room stores this field in a column named language.
     */
    private String language;

    @ColumnInfo(name = "phrase")
    private String name;

    /**
     * Room can store a List column only through a type converter, so the database must register
     * one for List<String>.
     */
    @ColumnInfo(name = "translates")
    private List<String> examples;

    @ColumnInfo(name = "desc")
    private String url;

    /**
     * Room fills rows through this constructor by matching parameter names to fields. CREATOR
     * passes values in this same argument order.
     */
    public DictionaryEntity(int id, String language, String name, List<String> examples, String url) {
        this.id = id;
        this.language = language;
        this.name = name;
        this.examples = examples;
        this.url = url;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getLanguage() {
        return language;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public List<String> getExamples() {
        return examples;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(language);
        dest.writeString(name);
        // A null list is written as a marker, and createStringArrayList then returns null, so a
        // null examples list survives parcelling.
        dest.writeStringList(examples);
        dest.writeString(url);
    }

    public static final Parcelable.Creator<DictionaryEntity> CREATOR = new Parcelable.Creator<DictionaryEntity>() {
        @Override
        public DictionaryEntity createFromParcel(Parcel in) {
            return new DictionaryEntity(in.readInt(), in.readString(), in.readString(), in.createStringArrayList(), in.readString());
        }

        @Override
        public DictionaryEntity[] newArray(int size) {
            return new DictionaryEntity[size];
        }
    };
}
