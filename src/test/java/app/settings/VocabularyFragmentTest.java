package app.settings;

import static com.selrilix.english.translator.ui.MainHost.idleUntil;
import static com.selrilix.english.translator.ui.MainHost.snackbar;
import static com.selrilix.english.translator.ui.MainHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;

import com.selrilix.english.translator.R;
import com.selrilix.english.translator.db.VocabulariesDatabases;
import com.selrilix.english.translator.db.entity.FavoriteEntity;
import com.selrilix.english.translator.model.Word;
import com.selrilix.english.translator.ui.DownloadImagesActivity;
import com.selrilix.english.translator.ui.MainActivity;
import com.selrilix.english.translator.ui.MainHost;
import com.selrilix.english.translator.ui.fragment.DictionaryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.List;

import app.ads.SettingsManager;
import app.ui.binding.FragmentVocabularyBinding;

/** Studying the words of the active books on the vocabulary screen. */
@RunWith(RobolectricTestRunner.class)
public class VocabularyFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SettingsManager settings = SettingsManager.getInstance(app);

    @Test
    public void study() {
        settings.setAutoNextWord(false, true);
        settings.setCurrentWordId(1);
        settings.setShuffle(0, true);
        settings.setMeaningVisible(true, true);
        settings.deleteFavorites();
        MainActivity activity = MainHost.launch(new Intent());
        VocabularyFragment fragment = MainHost.vocabulary(activity);
        FragmentVocabularyBinding binding = fragment.binding;

        // the card: word, meaning, book, dictionary examples, thumbnails
        idleUntil(() -> text(binding.wordLayout.wordText).equals("apple"));
        assertEquals("[a round fruit with red or green skin]", text(binding.wordLayout.meaningText));
        assertEquals("Basic words", text(binding.wordLayout.nameText));
        assertEquals("a round fruit with firm white flesh and red, green or yellow skin", text(binding.dictionaryLayout.exampleFirst));
        assertNotNull(binding.thumbnailsLayout.image1.getDrawable());

        // previous on the first word says so; next moves on
        binding.controlPanel.previous.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.str_first), snackbar(activity));
        binding.controlPanel.next.performClick();
        idleUntil(() -> text(binding.wordLayout.wordText).equals("book"));

        // favourite on and off
        binding.controlPanel.favorite.performClick();
        idleUntil(() -> binding.controlPanel.favorite.isSelected());
        assertTrue(VocabulariesDatabases.getInstance(app).getFavoriteDao().isFavorite(2));
        binding.controlPanel.favorite.performClick();
        idleUntil(() -> !binding.controlPanel.favorite.isSelected());

        // the controls toggle hides and shows the examples
        binding.dictionaryLayout.visibilityToggle.performClick();
        assertEquals(View.INVISIBLE, binding.dictionaryLayout.contentLayout.getVisibility());
        binding.dictionaryLayout.visibilityToggle.performClick();
        assertEquals(View.VISIBLE, binding.dictionaryLayout.contentLayout.getVisibility());

        // speak: the word, then its examples; the extra-images offer opens once
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(Looper.getMainLooper()).idle();
        binding.controlPanel.speak.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> spoken = tts.getSpokenTextList();
        assertEquals("book", spoken.get(spoken.size() - 2));
        assertTrue(spoken.get(spoken.size() - 1).startsWith("a written work published as printed pages"));
        assertEquals(DownloadImagesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        binding.controlPanel.speak.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // the detail button opens the word's dictionary popup; close pops it
        binding.wordLayout.dictionaryIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DictionaryPopupFragment popup = (DictionaryPopupFragment) fragment.getChildFragmentManager().findFragmentById(R.id.root);
        assertTrue(popup.getChildFragmentManager().findFragmentById(R.id.fragment) instanceof DictionaryFragment);
        popup.binding.closeButton.performClick();
        assertTrue(fragment.getChildFragmentManager().getFragments().isEmpty());
    }

    /**
     * A word handed in is shown first, without its meaning while meanings are hidden, in the sorted
     * list; a favourite that is also in an active book is listed once, so next steps past it.
     */
    @Test
    public void handedInWordSortedListAndFavourites() {
        settings.setCurrentWordId(13);
        settings.setShuffle(1, true);
        settings.setMeaningVisible(false, true);
        settings.deleteFavorites();
        VocabulariesDatabases.getInstance(app).getFavoriteDao().insertFavorite(new FavoriteEntity(1));
        Word schedule = VocabulariesDatabases.getInstance(app).getWordDao().getWord(30);
        MainActivity activity = MainHost.launch(new Intent().putExtra(Word.class.getSimpleName(), schedule));
        VocabularyFragment fragment = MainHost.vocabulary(activity);
        FragmentVocabularyBinding binding = fragment.binding;

        idleUntil(() -> text(binding.wordLayout.wordText).equals("schedule"));
        assertEquals(View.INVISIBLE, binding.wordLayout.meaningText.getVisibility());
        StringBuilder shown = new StringBuilder("schedule");
        for (int i = 0; i < 3; i++) {
            binding.controlPanel.next.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            shown.append(' ').append(text(binding.wordLayout.wordText));
        }
        assertEquals("schedule apple beach book", shown.toString());
        assertEquals(24, fragment.wordList.size());
    }

    /**
     * With auto next word on, the screen and the lock-screen card each open at the word after the
     * one studied last; with it off, at that word again, or at the first word when it is gone.
     */
    @Test
    public void autoNextWord() {
        settings.setCurrentWordId(1);
        settings.setShuffle(0, true);
        settings.setAutoNextWord(true, true);
        assertEquals("book", openedWord(new Intent()));
        assertEquals("water", openedWord(new Intent().putExtra(MainActivity.LOCK_SCREEN_EXTRA, true)));
        settings.setAutoNextWord(false, true);
        assertEquals("water", openedWord(new Intent()));
        // a saved word that is gone, with the favourites (book 1) current, opens at the first word
        settings.setCurrentWordId(999);
        settings.setCurrentBookId(1);
        assertEquals("apple", openedWord(new Intent()));
    }

    private String openedWord(Intent extras) {
        FragmentVocabularyBinding binding = MainHost.vocabulary(MainHost.launch(extras)).binding;
        idleUntil(() -> !text(binding.wordLayout.wordText).isEmpty());
        return text(binding.wordLayout.wordText);
    }
}
