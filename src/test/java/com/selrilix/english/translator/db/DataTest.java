package com.selrilix.english.translator.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.selrilix.english.translator.db.entity.FavoriteEntity;
import com.selrilix.english.translator.model.Dictionary;
import com.selrilix.english.translator.model.USER;
import com.selrilix.english.translator.model.Word;
import com.selrilix.english.translator.model.WordImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.ads.PremiumManager;
import app.ads.SettingsManager;
import app.billing.IabHelper;
import app.billing.Purchase;
import app.data.Book;
import app.words.core.base.data.DataMigration;

/**
 * A new install: the databases open with their seed, favourites and the current word/book work,
 * the trial tiers follow the first start, and premium comes only from a purchase the test sets.
 */
@RunWith(RobolectricTestRunner.class)
public class DataTest {

    @Test
    public void newInstall() {
        Application app = RuntimeEnvironment.getApplication();
        SettingsManager settings = SettingsManager.getInstance(app);
        shadowOf(Looper.getMainLooper()).idle();

        // nothing to migrate on a new install
        assertTrue(DataMigration.isMigrated(app));

        // seed: books, their words, the dictionary entry (through the committed _Impl) and the thumbnail
        VocabulariesDatabases vocabularies = VocabulariesDatabases.getInstance(app);
        List<Book> books = vocabularies.getVocabularyDao().getAll();
        assertTrue(books.size() >= 3);
        assertEquals(1L, books.get(0).getId());
        List<? extends Word> words = vocabularies.getWordDao().getWordsByVocabularyIds(Arrays.asList(2L, 3L));
        assertTrue(words.size() >= 20);
        Word word = words.get(0);
        assertEquals("apple", word.getText());
        assertFalse(word.getMeaning().isEmpty());
        assertFalse(word.getPronunciation().isEmpty());

        DictionariesDatabases dictionaries = DictionariesDatabases.getInstance(app);
        assertEquals(DictionariesDatabases_Impl.class, dictionaries.getClass());
        Dictionary dictionary = dictionaries.getDictionaryDao().findByPhrase("apple");
        assertEquals("en", dictionary.getLanguage());
        assertTrue(dictionary.getExamples().size() >= 2);
        // the meaning language picks the dictionary file
        settings.setMeaningLanguage("ko", true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ko", DictionariesDatabases.getInstance(app).getDictionaryDao().findByPhrase("apple").getLanguage());

        WordImage image = ThumbnailsDatabases.getInstance(app).getWordImageDao().findByWord("apple");
        assertNotNull(BitmapFactory.decodeByteArray(image.getThumbnail(), 0, image.getThumbnail().length));

        // favourites (vocabulary id 1)
        assertFalse(vocabularies.getFavoriteDao().isFavorite(word.getId()));
        vocabularies.getFavoriteDao().insertFavorite(new FavoriteEntity(word.getId()));
        assertTrue(vocabularies.getFavoriteDao().isFavorite(word.getId()));
        assertEquals(Arrays.asList(word), vocabularies.getFavoriteDao().getFavoriteWords());
        vocabularies.getFavoriteDao().deleteFavorite(word.getId());
        assertFalse(vocabularies.getFavoriteDao().isFavorite(word.getId()));
        vocabularies.getFavoriteDao().insertFavorite(new FavoriteEntity(word.getId()));
        settings.deleteFavorites();
        assertTrue(vocabularies.getFavoriteDao().getFavoriteWords().isEmpty());

        // current word and book
        settings.setCurrentWordId(word.getId());
        settings.setCurrentBookId(2L);
        assertEquals(word, settings.getCurrentWord());
        assertEquals(2L, settings.getCurrentWord().getVocabularyId());
        assertEquals("Basic words", settings.getCurrentBook().getName());

        // tiers: BEGINNER within 30 days of the first start, NORMAL after
        assertEquals(USER.BEGINNER, settings.getUserLiveData().getValue());
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putLong("app_first_start", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(31)).commit();
        assertEquals(USER.NORMAL, settings.getUserLiveData().getValue());

        // premium only from a purchase: the stand-in answers unpaid until the test sets one
        PremiumManager premium = PremiumManager.getInstance();
        premium.setup(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(premium.isPremium());
        assertEquals(USER.NORMAL, settings.getUserLiveData().getValue());
        try {
            IabHelper.setTestPurchase(new Purchase(PremiumManager.SKU_PREMIUM));
            premium.restore(null);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(premium.isPremium());
            assertEquals(USER.PREMIUM, settings.getUserLiveData().getValue());
        } finally {
            IabHelper.setTestPurchase(null);
        }
    }
}
