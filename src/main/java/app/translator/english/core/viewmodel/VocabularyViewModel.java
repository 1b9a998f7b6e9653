package app.translator.english.core.viewmodel;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import com.selrilix.english.translator.db.DictionariesDatabases;
import com.selrilix.english.translator.db.ThumbnailsDatabases;
import com.selrilix.english.translator.db.VocabulariesDatabases;
import com.selrilix.english.translator.db.entity.FavoriteEntity;
import com.selrilix.english.translator.db.entity.WordEntity;
import com.selrilix.english.translator.model.Dictionary;
import com.selrilix.english.translator.model.USER;
import com.selrilix.english.translator.model.Word;
import com.selrilix.english.translator.model.WordImage;

import app.ads.SettingsManager;
import app.ads.SlideshowController;
import app.settings.VocabularyFragment;
import app.data.Book;
import app.words.core.base.data.dao.DictionaryDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * State of the vocabulary screen: the words of the active books, the current word, favourites,
 * the dictionary entry and images of a word, the slideshow and the speech engine.
 */
public class VocabularyViewModel extends AndroidViewModel {

    private static final long FAVORITES_ID = 1L;

    private final SettingsManager settingsManager;
    private final VocabulariesDatabases vocabularyDatabase;
    private DictionaryDao dictionaryDao;
    private final LiveData<List<Word>> wordListLiveData;
    private final LiveData<List<Long>> favoritesLiveData;
    private final MutableLiveData<Word> currentWordLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> ttsReadyLiveData = new MutableLiveData<>();
    private boolean controlsShown = true;

    private SlideshowController slideshowController;
    private LiveData<Word> slideWordLiveData;
    private final Observer<Word> slideWordObserver = word -> selectWord(word);

    private final TextToSpeech textToSpeech;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * What runs when an utterance ends, by utterance id; touched on the main thread only.
     */
    private final Map<String, Runnable> utteranceCallbacks = new HashMap<>();
    private int utteranceCount;

    public VocabularyViewModel(@NonNull Application application) {
        super(application);
        settingsManager = SettingsManager.getInstance(application);
        vocabularyDatabase = VocabulariesDatabases.getInstance(application);
        dictionaryDao = DictionariesDatabases.getInstance(application).getDictionaryDao();
        wordListLiveData = Transformations.map(vocabularyDatabase.getVocabularyDao().getAllLiveData(), books -> collectWords(books));
        favoritesLiveData = Transformations.map(vocabularyDatabase.getFavoriteDao().getFavoriteWordsLiveData(), words -> {
            List<Long> ids = new ArrayList<>();
            for (WordEntity word : words) {
                ids.add(word.getId());
            }
            return ids;
        });

        textToSpeech = new TextToSpeech(application, status -> ttsReadyLiveData.postValue(status == TextToSpeech.SUCCESS));
        textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {

            }

            @Override
            public void onDone(String utteranceId) {
                handler.post(() -> onUtteranceEnded(utteranceId));
            }

            @Override
            public void onError(String utteranceId) {
                handler.post(() -> onUtteranceEnded(utteranceId));
            }
        });
    }

    /**
     * Words of the active books. The favourites list (id 1) holds the favourite words, marked
     * with vocabulary id 1.
     */
    private List<Word> collectWords(List<Book> books) {
        List<Long> ids = new ArrayList<>();
        for (Book book : books) {
            if (book.isActive()) {
                ids.add(book.getId());
            }
        }
        List<WordEntity> entities = new ArrayList<>();
        if (ids.remove(Long.valueOf(FAVORITES_ID))) {
            List<WordEntity> favorites = vocabularyDatabase.getFavoriteDao().getFavoriteWords();
            for (WordEntity entity : favorites) {
                entity.setVocabularyId(FAVORITES_ID);
            }
            entities.addAll(favorites);
        }
        // Words are equal by id: a favourite that is also in another active book is listed once, as
        // next could not step past a word listed twice.
        for (WordEntity entity : vocabularyDatabase.getWordDao().getWordsByVocabularyIds(ids)) {
            if (!entities.contains(entity)) {
                entities.add(entity);
            }
        }
        return new ArrayList<>(entities);
    }

    /**
     * Keeps the speech engine's pitch and rate on the TTS settings while the owner lives.
     */
    public void bindTo(LifecycleOwner owner) {
        settingsManager.getTtsPitchLiveData().observe(owner, pitch -> textToSpeech.setPitch(pitch));
        settingsManager.getTtsRateLiveData().observe(owner, rate -> textToSpeech.setSpeechRate(rate));
    }

    /**
     * True once the speech engine has started.
     */
    public LiveData<Boolean> getTtsReadyLiveData() {
        return ttsReadyLiveData;
    }

    public LiveData<List<Word>> getWordListLiveData() {
        return wordListLiveData;
    }

    public LiveData<Word> getCurrentWordLiveData() {
        return currentWordLiveData;
    }

    /**
     * The word on screen, or before one is chosen the word saved last time.
     */
    public Word getCurrentWord() {
        Word word = currentWordLiveData.getValue();
        return word != null ? word : settingsManager.getCurrentWord();
    }

    /**
     * Shows the word, without its meaning while the meaning-visible setting is off, and saves it,
     * with its book, as the current one.
     */
    public void selectWord(Word word) {
        currentWordLiveData.setValue(settingsManager.isMeaningVisible() ? word : new WordEntity(word.getId(),
                word.getVocabularyId(), word.getText(), null, word.getPronunciation(), word.getTimestamp()));
        settingsManager.setCurrentWordId(word.getId());
        settingsManager.setCurrentBookId(word.getVocabularyId());
    }

    /**
     * The ids of the favourite words.
     */
    public LiveData<List<Long>> getFavoritesLiveData() {
        return favoritesLiveData;
    }

    public void setFavorite(Word word, boolean add) {
        if (add) {
            vocabularyDatabase.getFavoriteDao().insertFavorite(new FavoriteEntity(word.getId()));
        } else {
            vocabularyDatabase.getFavoriteDao().deleteFavorite(word.getId());
        }
    }

    /**
     * 1 sorts the words alphabetically.
     */
    public LiveData<Integer> getSortModeLiveData() {
        return settingsManager.getWordSortOrder();
    }

    public LiveData<Locale> getLocaleLiveData() {
        return settingsManager.getLocaleLiveData();
    }

    /**
     * The dictionary database follows the meaning language, so it is looked up again.
     */
    public void refreshLocale(Context context) {
        dictionaryDao = DictionariesDatabases.getInstance(context).getDictionaryDao();
    }

    public LiveData<USER> getUserLiveData() {
        return settingsManager.getUserLiveData();
    }

    /**
     * The book a word belongs to.
     */
    public Book getBook(long bookId) {
        return vocabularyDatabase.getVocabularyDao().getBook(bookId);
    }

    /**
     * The dictionary entry of the word in the meaning language.
     */
    public LiveData<Dictionary> getDictionaryLiveData(String word) {
        MutableLiveData<Dictionary> dictionary = new MutableLiveData<>();
        dictionary.setValue(dictionaryDao.findByPhrase(word));
        return dictionary;
    }

    public LiveData<WordImage> getWordImageLiveData(Word word) {
        MutableLiveData<WordImage> image = new MutableLiveData<>();
        image.setValue(ThumbnailsDatabases.getInstance(getApplication()).getWordImageDao().findByWord(word.getText()));
        return image;
    }

    public boolean isControlsShown() {
        return controlsShown;
    }

    public void setControlsShown(boolean shown) {
        controlsShown = shown;
    }

    /**
     * The auto-TTS setting: whether words are spoken by themselves on the lock screen.
     */
    public boolean isAutoPlayEnabled() {
        return Boolean.TRUE.equals(settingsManager.getAutoTtsLiveData().getValue());
    }

    /**
     * Whether the word can be spoken: the speech engine has started.
     */
    public boolean isTtsReady() {
        return Boolean.TRUE.equals(ttsReadyLiveData.getValue());
    }

    /**
     * Whether the meaning is spoken after the word: the auto-TTS-meaning setting.
     */
    public boolean isAutoTtsMeaningEnabled() {
        return Boolean.TRUE.equals(settingsManager.getAutoTtsMeaningLiveData().getValue());
    }

    /**
     * Speaks the word in the TTS voice, then runs callback.
     */
    public void speakWord(Word word, Runnable callback) {
        speak(word.getText(), settingsManager.getTtsLocaleLiveData().getValue(), callback);
    }

    /**
     * Speaks the dictionary's meanings in the meaning language, then runs callback.
     */
    public void speakMeanings(Dictionary dictionary, Runnable callback) {
        List<String> examples = dictionary.getExamples();
        if (examples == null || examples.isEmpty()) {
            callback.run();
            return;
        }
        speak(TextUtils.join(", ", examples), settingsManager.getLocaleLiveData().getValue(), callback);
    }

    private void speak(String text, Locale locale, Runnable callback) {
        String utteranceId = String.valueOf(++utteranceCount);
        utteranceCallbacks.put(utteranceId, callback);
        textToSpeech.setLanguage(locale);
        // A speech that cannot start never ends, so its callback runs now.
        if (textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId) != TextToSpeech.SUCCESS) {
            utteranceCallbacks.remove(utteranceId);
            callback.run();
        }
    }

    private void onUtteranceEnded(String utteranceId) {
        Runnable callback = utteranceCallbacks.remove(utteranceId);
        if (callback != null) {
            callback.run();
        }
    }

    /**
     * Stops what is being spoken and drops what was to follow it.
     */
    public void stopSpeaking() {
        utteranceCallbacks.clear();
        textToSpeech.stop();
    }

    /**
     * Steps through the owner's word list, in the order it shows, from word, one word per interval,
     * while owner lives; listener runs after the last word. The interval and sleep time are kept
     * for the next popup.
     */
    public void startSlide(VocabularyFragment owner, SlideConfig config, Word word, SlideshowController.OnCompleteListener listener) {
        stopSlide();
        settingsManager.setSlideInterval(config.interval);
        settingsManager.setSlideSleepTime(config.sleepMinutes);
        slideshowController = new SlideshowController(config.interval, config.repeat, config.sleepMinutes);
        slideWordLiveData = slideshowController.startSlideshow(owner.wordList, word, listener);
        slideWordLiveData.observe(owner, slideWordObserver);
    }

    public void stopSlide() {
        if (slideshowController != null) {
            slideshowController.stopTimers();
            slideWordLiveData.removeObserver(slideWordObserver);
            slideshowController = null;
        }
    }

    /**
     * Whether words slide on by themselves between visits: with the auto-next-word setting on, a
     * newly opened screen moves past the word studied last.
     */
    public boolean isAutoNextWord() {
        return settingsManager.isAutoNextWord();
    }

    public int getSlideInterval() {
        return settingsManager.getSlideInterval();
    }

    public int getSleepMinutes() {
        return settingsManager.getSlideSleepTime();
    }

    @Override
    protected void onCleared() {
        stopSlide();
        textToSpeech.shutdown();
    }

    /**
     * Slideshow settings: seconds per word, sleep mode (repeat) and its limit in minutes.
     */
    public static class SlideConfig {
        private final int interval;
        private final boolean repeat;
        private final int sleepMinutes;

        private SlideConfig(Builder builder) {
            interval = builder.interval;
            repeat = builder.repeat;
            sleepMinutes = builder.sleepMinutes;
        }

        public static class Builder {
            private int interval;
            private boolean repeat;
            private int sleepMinutes;

            public Builder setInterval(int interval) {
                this.interval = interval;
                return this;
            }

            public Builder setRepeat(boolean repeat) {
                this.repeat = repeat;
                return this;
            }

            public Builder setSleepMinutes(int sleepMinutes) {
                this.sleepMinutes = sleepMinutes;
                return this;
            }

            public SlideConfig build() {
                return new SlideConfig(this);
            }
        }
    }
}
