/*
 * A Robolectric test walks from the vocabulary screen to the book list and then to one book's
 * words, each shown in the activity's R.id.fragment container, and checks the stored state through
 * the VocabulariesDatabases DAOs. The expected rows, counts and words come from the seeded
 * database: Favorites plus three books of 12 words each. The helpers lay a RecyclerView out at a
 * fixed size so that its rows exist as child views, read those rows as one string, and find a
 * row's check box or pin.
 */
package app.settings;

import static com.selrilix.english.translator.ui.MainHost.idleUntil;
import static com.selrilix.english.translator.ui.MainHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrilix.english.translator.R;
import com.selrilix.english.translator.db.VocabulariesDatabases;
import com.selrilix.english.translator.ui.MainActivity;
import com.selrilix.english.translator.ui.MainHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.SettingsManager;
import app.ui.binding.FragmentVocabularyBinding;

/** The word books and the words of one book, opened from the vocabulary screen. */
@RunWith(RobolectricTestRunner.class)
public class WordListFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final VocabulariesDatabases db = VocabulariesDatabases.getInstance(app);

    @Test
    public void booksAndWords() {
        // Book 3 (Travel) is turned off in the database before launch, so the book list opens with
        // it unchecked.
        SettingsManager.getInstance(app).setCurrentWordId(2);
        SettingsManager.getInstance(app).setCurrentBookId(2);
        db.getVocabularyDao().setActive(3, false);
        MainActivity activity = MainHost.launch(new Intent());
        FragmentVocabularyBinding vocabulary = MainHost.vocabulary(activity).binding;
        idleUntil(() -> text(vocabulary.wordLayout.wordText).equals("water"));

        // the books with their word counts
        vocabulary.toolBar.chapter.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BookListFragment books = (BookListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
        RecyclerView bookList = books.binding.listView;
        // Each row reads as title, word count and on or off, followed by ", ", so the whole string
        // ends with ", ".
        idleUntil(() -> rows(bookList).equals("Favorites 0 on, Basic words 12 on, Travel 12 off, Business 12 off, "));

        // with Travel off, Basic words is the last book with words and stays on; Business goes on
        check(bookList, 1).performClick();
        idleUntil(() -> rows(bookList).contains("Basic words 12 on"));
        assertTrue(db.getVocabularyDao().getBook(2).isActive());
        check(bookList, 3).performClick();
        idleUntil(() -> db.getVocabularyDao().getBook(4).isActive());

        // the footer closes the books; open them again and open Basic words
        books.binding.footerLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof VocabularyFragment);
        vocabulary.toolBar.chapter.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The reopened list belongs to a new BookListFragment, so the earlier bookList reference
        // is not reused.
        RecyclerView reopened = ((BookListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment)).binding.listView;
        idleUntil(() -> rows(reopened).contains("Basic words"));
        // Tapping the row itself rather than its check box opens that book's words.
        reopened.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WordListFragment words = (WordListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
        RecyclerView wordList = words.binding.list;
        // layout runs inside the condition so that every poll rebuilds the children; 12 is the
        // Basic words count shown in the book list.
        idleUntil(() -> layout(wordList).getChildCount() == 12);
        assertEquals("water", text(wordList.getChildAt(2).findViewById(R.id.word_text)));

        // the studied word is marked without looking pinned; pin and unpin a word
        assertTrue(wordList.getChildAt(2).isSelected());
        assertFalse(pin(wordList, 2).isSelected());
        pin(wordList, 1).performClick();
        // The row is laid out again on each poll because the pin's state only shows after the
        // adapter rebinds; row 1 holds word id 2, as the favourite check shows.
        idleUntil(() -> pin(layout(wordList), 1).isSelected());
        assertTrue(db.getFavoriteDao().isFavorite(2));
        pin(wordList, 1).performClick();
        idleUntil(() -> !pin(layout(wordList), 1).isSelected());
        assertFalse(db.getFavoriteDao().isFavorite(2));

        // a tap shows the word's dictionary popup
        ((ViewGroup) wordList.getChildAt(1)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(words.getChildFragmentManager().findFragmentById(R.id.root) instanceof DictionaryPopupFragment);

        // opening a word restarts the app at the vocabulary screen with that word
        wordList.getChildAt(1).findViewById(R.id.speaker).performClick();
        assertTrue(activity.isFinishing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        MainActivity restarted = MainHost.launch(restart);
        FragmentVocabularyBinding shown = MainHost.vocabulary(restarted).binding;
        idleUntil(() -> text(shown.wordLayout.wordText).equals("book"));
    }

    /**
     * Idles first so pending adapter updates run, then measures and lays out at exactly 1080 by
     * 1920 so the RecyclerView attaches child views for the rows that fit; it returns the same
     * list so calls can be chained.
     */
    private static RecyclerView layout(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Returns an empty string when no rows are laid out, so idleUntil keeps polling until the rows
     * appear.
     */
    private static String rows(RecyclerView list) {
        layout(list);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.append(text(row.findViewById(R.id.title_view))).append(' ')
                    .append(text(row.findViewById(R.id.subtitle_view))).append(' ')
                    .append(((CheckBox) row.findViewById(R.id.check_box)).isChecked() ? "on" : "off").append(", ");
        }
        return rows.toString();
    }

    /**
     * The index counts laid-out children, which matches the adapter position only while the list
     * is scrolled to the top.
     */
    private static View check(RecyclerView list, int row) {
        return list.getChildAt(row).findViewById(R.id.check_box);
    }

    private static View pin(RecyclerView list, int row) {
        return list.getChildAt(row).findViewById(R.id.pin);
    }
}
