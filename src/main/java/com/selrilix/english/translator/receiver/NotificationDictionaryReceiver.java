/*
 * Handles taps on the word notification's actions. One action speaks the word through the
 * application's text-to-speech. The other flips the word's favorite state in the vocabulary
 * database and rebuilds the notification. The word, dictionary and image arrive as Parcelable
 * extras and go back into the updated notification unchanged.
 */
package com.selrilix.english.translator.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

import com.selrilix.english.translator.Logger;
import com.selrilix.english.translator.WordsApplication;
import com.selrilix.english.translator.db.VocabulariesDatabases;
import com.selrilix.english.translator.db.dao.FavoriteDao;
import com.selrilix.english.translator.db.entity.FavoriteEntity;
import com.selrilix.english.translator.model.Dictionary;
import com.selrilix.english.translator.model.Word;
import com.selrilix.english.translator.model.WordImage;
import app.ui.TranslationNotification;

public class NotificationDictionaryReceiver extends BroadcastReceiver {
    private static final String TAG = NotificationDictionaryReceiver.class.getSimpleName();
    private TextToSpeech textToSpeech;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getStringExtra("action");
        Logger.d(TAG, "onReceive() " + action);
        // The action comes from the "action" extra; a missing, empty or unmatched value does
        // nothing.
        if (!TextUtils.isEmpty(action)) {
            switch(action) {
                case "selrilix.anytranslator.intent.action.SPEAK_WORD":
                    // Extras are keyed by each interface's simple name, e.g. "Word", so senders
                    // must use the same keys.
                    speakWord(context, intent.getParcelableExtra(Word.class.getSimpleName()));
                    break;
                case "selrilix.anytranslator.intent.action.TOGGLE_FAVORITE":
                    toggleFavorite(context,
                            intent.getParcelableExtra(Word.class.getSimpleName()),
                            intent.getParcelableExtra(Dictionary.class.getSimpleName()),
                            intent.getParcelableExtra(WordImage.class.getSimpleName())
                    );
                    break;
            }
        }
    }

    /**
     * Requires the application object to be a WordsApplication, or the cast throws
     * ClassCastException.
     */
    private void speakWord(Context context, Word word) {
        ((WordsApplication) context.getApplicationContext()).speakWord(word);
    }

    private void toggleFavorite(Context context, Word word, Dictionary dictionary, WordImage wordImage) {
        Logger.d(TAG, "toggleFavorite() " + word);
        VocabulariesDatabases db = VocabulariesDatabases.getInstance(context);
        FavoriteDao favoriteDao = db.getFavoriteDao();
        Logger.d(TAG, "toggleFavorite() favorite:" + favoriteDao.isFavorite(word.getId()));
        // Toggles by word id: an existing favorite row is deleted, otherwise a new one is
        // inserted; both database calls run synchronously inside onReceive.
        if (favoriteDao.isFavorite(word.getId())) {
            favoriteDao.deleteFavorite(word.getId());
        } else {
            favoriteDao.insertFavorite(new FavoriteEntity(word.getId()));
        }
        // Rebuilds the notification from the same objects so it reflects the new favorite state.
        TranslationNotification.updateNotification(context, word, dictionary, wordImage);
    }
}
