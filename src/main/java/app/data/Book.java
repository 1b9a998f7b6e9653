package app.data;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A word book, kept as a row of the "vocabulary" table. Id 1 is the favourites list. Only the
 * words of active books are studied. The title heads the book in lists, and is also the prefix
 * of the words list header ("title - name").
 */
@Entity(tableName = "vocabulary")
public class Book {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    private long id;

    private String name;

    private String title;

    private boolean active;

    public Book(long id, String name, String title, boolean active) {
        this.id = id;
        this.name = name;
        this.title = title;
        this.active = active;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getHeaderPrefix() {
        return title;
    }

    public boolean isActive() {
        return active;
    }
}
