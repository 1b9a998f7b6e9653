package app.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.selrilix.english.translator.db.VocabulariesDatabases;
import com.selrilix.english.translator.db.entity.FavoriteEntity;
import com.selrilix.english.translator.db.entity.WordEntity;
import com.selrilix.english.translator.model.Word;

import app.data.Book;

import java.util.ArrayList;
import java.util.List;

/**
 * Word books and the words of one book, read from the vocabulary database. Book id 1 is the
 * favourites list: its words are the pinned (favourite) words.
 */
public class WordListViewModel extends AndroidViewModel {

    private static final long FAVORITES_ID = 1L;

    private final VocabulariesDatabases database;
    private final LiveData<List<Long>> pinnedWords;

    public WordListViewModel(@NonNull Application application) {
        super(application);
        database = VocabulariesDatabases.getInstance(application);
        pinnedWords = Transformations.map(database.getFavoriteDao().getFavoriteWordsLiveData(), words -> {
            List<Long> ids = new ArrayList<>();
            for (WordEntity word : words) {
                ids.add(word.getId());
            }
            return ids;
        });
    }

    public LiveData<List<Book>> getBooksLiveData() {
        return database.getVocabularyDao().getAllLiveData();
    }

    /**
     * The books as they are now, read on the calling thread.
     */
    public List<Book> getBookList() {
        return database.getVocabularyDao().getAll();
    }

    /**
     * The number of words in the book; follows the database.
     */
    public LiveData<Integer> getWordCountLiveData(long bookId) {
        return Transformations.map(getWords(bookId), words -> words.size());
    }

    public void setActive(long bookId, boolean active) {
        database.getVocabularyDao().setActive(bookId, active);
    }

    public LiveData<Book> getBook(long bookId) {
        return database.getVocabularyDao().getBookLiveData(bookId);
    }

    public LiveData<List<Word>> getWords(long bookId) {
        LiveData<List<WordEntity>> words = bookId == FAVORITES_ID
                ? database.getFavoriteDao().getFavoriteWordsLiveData()
                : database.getWordDao().getWordsLiveData(bookId);
        return Transformations.map(words, list -> new ArrayList<Word>(list));
    }

    /**
     * The ids of the pinned words.
     */
    public LiveData<List<Long>> getPinnedWords() {
        return pinnedWords;
    }

    public void setPinned(Word word, boolean pinned) {
        if (pinned) {
            database.getFavoriteDao().insertFavorite(new FavoriteEntity(word.getId()));
        } else {
            database.getFavoriteDao().deleteFavorite(word.getId());
        }
    }

    /**
     * Read from the pinned ids last delivered to an observer.
     */
    public boolean isPinned(long wordId) {
        List<Long> ids = pinnedWords.getValue();
        return ids != null && ids.contains(wordId);
    }
}
