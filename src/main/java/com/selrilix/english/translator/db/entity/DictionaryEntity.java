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

    private String language;

    private String phrase;

    private List<String> translates;

    private String desc;

    public DictionaryEntity(int id, String language, String phrase, List<String> translates, String desc) {
        this.id = id;
        this.language = language;
        this.phrase = phrase;
        this.translates = translates;
        this.desc = desc;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getLanguage() {
        return language;
    }

    public String getPhrase() {
        return phrase;
    }

    @Override
    public String getName() {
        return phrase;
    }

    public List<String> getTranslates() {
        return translates;
    }

    @Override
    public List<String> getExamples() {
        return translates;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public String getUrl() {
        return desc;
    }

    @Override
    public String toString() {
        return "DictionaryEntity{id=" + id + ", language=" + language + ", phrase=" + phrase + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(language);
        dest.writeString(phrase);
        dest.writeStringList(translates);
        dest.writeString(desc);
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
