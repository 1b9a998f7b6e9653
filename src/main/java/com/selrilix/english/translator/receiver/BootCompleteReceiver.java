/*
 * When it receives a broadcast, reopens the main screen with the lock-screen extra set once the
 * guide is complete. Separately, when study notifications are enabled, it shows a notification for
 * one randomly picked saved word. Words come from every vocabulary list plus the favorites,
 * gathered by collectWords. The chosen word's dictionary entry and image are then looked up by its
 * text and passed to the notification. All database reads run synchronously inside onReceive.
 */
package com.selrilix.english.translator.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.selrilix.english.translator.Logger;
import com.selrilix.english.translator.db.DictionariesDatabases;
import com.selrilix.english.translator.db.ThumbnailsDatabases;
import com.selrilix.english.translator.db.VocabulariesDatabases;
import com.selrilix.english.translator.db.dao.FavoriteDao;
import app.data.Book;
import com.selrilix.english.translator.db.entity.WordEntity;
import com.selrilix.english.translator.model.Dictionary;
import com.selrilix.english.translator.model.Word;
import com.selrilix.english.translator.model.WordImage;
import app.ads.SettingsManager;
import app.ui.TranslationNotification;
import com.selrilix.english.translator.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BootCompleteReceiver extends BroadcastReceiver {
    private static final String TAG = BootCompleteReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.d(TAG, "onReceive() " + intent);
        SettingsManager config = SettingsManager.getInstance(context);
        if (config.isGuideComplete()) {
            Intent mainIntent = new Intent(context, MainActivity.class);
            mainIntent.putExtra(MainActivity.START_SCREEN_EXTRA, MainActivity.SCREEN_FIRST);
            mainIntent.putExtra(MainActivity.LOCK_SCREEN_EXTRA, true);
            // NEW_TASK is needed to start an activity from a receiver; CLEAR_TASK discards any
            // existing task so the main screen starts fresh.
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            context.startActivity(mainIntent);
        }


        // Independent of the guide check, so both actions can run on one broadcast.
        if (config.isNotiStudy()) {
            showNotificationDictionary(context);
        }
    }

    private Dictionary findDictionary(Context context, Word word) {
        return DictionariesDatabases.getInstance(context).getDictionaryDao()
                .findByPhrase(word.getText());
    }

    /**
     * Mutates vocabularyIds: id 1 is removed after its words are added. Favorite words are tagged
     * with vocabulary id 1 so they look like members of that list.
     */
    private List<Word> collectWords(FavoriteDao favoriteDao, List<Long> vocabularyIds) {
        List<Word> words = new ArrayList<>();
        // Id 1 stands for the favorites list, whose words are loaded separately
        if (vocabularyIds.contains(1L)) {
            List<WordEntity> favorites = favoriteDao.getFavoriteWords();
            Stream.of(favorites)
                    .forEach(entity -> entity.setVocabularyId(1L));
            words.addAll(favorites);
            // remove(1L) boxes to Long and calls remove(Object), deleting the id value rather than
            // the element at index 1.
            vocabularyIds.remove(1L);
        }
        // For ids [1, 3, 5] the result is the favorites tagged 1, then the words of lists 3 and 5.
        words.addAll(favoriteDao.getWordsByVocabularyIds(vocabularyIds));
        return words;
    }

    private WordImage findWordImage(Context context, Word word) {
        return ThumbnailsDatabases.getInstance(context).getWordImageDao()
                .findByWord(word.getText());
    }

    private void showNotificationDictionary(Context context) {
        Logger.d(TAG, "showNotificationDictionary()");
        VocabulariesDatabases vocabularyDb = VocabulariesDatabases.getInstance(context);

        FavoriteDao favoriteDao = vocabularyDb.getFavoriteDao();
        List<Book> vocabularies = vocabularyDb.getVocabularyDao().getAll();
        // collectWords removes from this list, so it must support removal.
        List<Long> vocabularyIds = Stream.of(vocabularies)
                .map(Book::getId)
                .collect(Collectors.toList());

        List<Word> words = collectWords(favoriteDao, vocabularyIds);
        // The guard matters because nextInt(0) throws; with no words nothing is shown.
        if (words.size() > 0) {
            Random random = new Random();
            // Uniform index in [0, size): with 4 words, one of 0 to 3.
            int idx = random.nextInt(words.size());
            Word word = words.get(idx);
            Logger.d(TAG, "showNotificationDictionary() " + word);
            Dictionary dictionary = findDictionary(context, word);
            WordImage wordImage = findWordImage(context, word);
            TranslationNotification.showNotification(context, word, dictionary, wordImage);
        }
    }

}
