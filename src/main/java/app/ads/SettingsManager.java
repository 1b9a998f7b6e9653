/*
 * Keeps the app's settings in the default SharedPreferences, in one process-wide instance, and
 * mirrors the values the UI watches into LiveData. The constructor records the first launch time,
 * clears the last notification dictionary, resolves the meaning locale, reads the resource-based
 * keys and the TTS values, and then follows the premium state. Most setters take an
 * applyPreferences flag: true writes the value to storage, while false only changes the LiveData,
 * or does nothing for settings that have no LiveData. Plain getters read SharedPreferences on
 * every call, so a stored change shows up on the next read.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.base.Joiner;

import com.selrilix.english.translator.R;
import com.selrilix.english.translator.WordsApplication;
import com.selrilix.english.translator.db.ThumbnailsDatabases;
import com.selrilix.english.translator.db.VocabulariesDatabases;
import com.selrilix.english.translator.db.entity.WordEntity;
import com.selrilix.english.translator.model.USER;
import com.selrilix.english.translator.model.Word;
import com.selrilix.english.translator.ui.DownloadImagesActivity;
import com.selrilix.english.translator.ui.Theme;
import com.selrilix.english.translator.viewmodel.DictionaryViewModel;

import com.selrilix.english.translator.FragmentUtils;
import com.selrilix.english.translator.Logger;
import app.data.Book;
import app.ui.TranslationNotification;
import app.settings.BindingFragment;
import app.viewmodel.TranslateViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class SettingsManager {

    private static final String logTag = SettingsManager.class.getSimpleName();

    /**
     * Volatile so that double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    private static volatile SettingsManager instance;

    private SharedPreferences preferences;

    private static final String appFirstStartKey = "app_first_start";
    /**
     * Keys with no initializer are filled from string resources each time an instance is built, so
     * they stay null until the first getInstance call.
     */
    private static String autoNextWordKey;
    private static final String currentWordIdKey = "current_word_id";
    private static final String currentBookIdKey = "current_book_id";
    private static String clipboardBoundaryKey;
    private static String clipboardTranslationKey;
    private static String extraImagesKey = "extra_images";
    private static String extraImagesConfirmedKey = "extra_images_confirmed";
    private static final String guideCompleteKey = "guide_complete";
    private static final String imagesServerUrlKey = "images_server_url";
    private static final String isPremiumKey = "is_premium";
    private static final String lastPauseTimeKey = "last_pause_time";
    private static final String lastLockScreenOnKey = "last_lock_screen_on";
    private static final String lastNotiDictionaryKey = "last_noti_dictionary";
    private static String lockDisplayKey;
    private static String meaningVisibleKey;
    private static String notiStudyKey;
    private static String shuffleKey;
    private static final String slideIntervalKey = "slide_interval";
    private static final String slideSleepTimeKey = "slide_sleep_time";
    private static String startScreenKey;
    private static String themeKey;
    private static String ttsTypeKey; //미국 영국
    private static String ttsPitchKey;
    private static String ttsRateKey;

    //다른 문자열 리소스를 통해 받아오도록..
    private static String autoTtsKey;
    private static String autoTtsMeaningKey;
    private static String prefMeaningLanguageKey;

    private VocabulariesDatabases vocabularyDatabase;

    /**
     * Static, so it is shared by every caller and stays null until setSlideActivityClass runs.
     */
    private static Class<? extends BindingFragment> slideActivityClass;

    public @interface TtsType {
    }

    /**
     * Stored as strings under the TTS type key and mapped to a Locale by ttsLocale; any value
     * other than 0 or 1 gives the device default.
     */
    public static final int TTS_TYPE_US = 0;
    public static final int TTS_TYPE_UK = 1;
    public static final int TTS_TYPE_DEFAULT = 2;

    public @interface ThemeType {
    }

    /**
     * The theme preference holds a Theme index, not one of these values; unset it reads "1", so a
     * fresh install starts on Theme.RED.
     */
    public static final int THEME_LIGHT = 0;
    public static final int THEME_DARK = 1;

    private MutableLiveData<Integer> shuffleLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> guideLiveData = new MutableLiveData<>();
    private MutableLiveData<USER> userLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> sleepModeLiveData = new MutableLiveData<>();
    private MutableLiveData<Locale> localeLiveData = new MutableLiveData<>();
    private MutableLiveData<Theme> themeLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> extraDictionariesSetLiveData = new MutableLiveData<>();
    /**
     * 30 days, which is 2,592,000,000 ms, measured from the stored first launch time.
     */
    private static final Long trialPeriodMillis = TimeUnit.DAYS.toMillis(30);
    private PremiumManager premiumManager;

    private static String extraDictionariesKey = "extra_dictionaries";

    /**
     * Built in loadPreferences; every TTS getter and setter below goes through it, so they depend
     * on the constructor having finished.
     */
    private LiveSettings liveSettings;

    /**
     * The order matters: applyMeaningLocale sets prefMeaningLanguageKey, and loadPreferences must
     * build liveSettings before anything reads TTS values. The setValue calls here and
     * observeForever run only on the main thread, so the first getInstance call must happen there.
     */
    private SettingsManager(Context applicationContext) {
        preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext);
        vocabularyDatabase = VocabulariesDatabases.getInstance(applicationContext);

        // Written only once, so the trial period keeps counting from the first launch across
        // restarts.
        if (!preferences.contains(appFirstStartKey)) {
            preferences.edit().putLong(appFirstStartKey, System.currentTimeMillis()).apply();
        }

        //마지막 노티 사전을 기본 값으로 초기화
        preferences.edit().remove(lastNotiDictionaryKey).apply();

        // Seeded so that isSleepMode can unbox the value without a null check.
        sleepModeLiveData.setValue(false);
        applyMeaningLocale(applicationContext);
        loadPreferences(applicationContext);
        observePremium();
    }

    /**
     * When no premium flag is stored, the user starts as NORMAL at once; the observer below may
     * later post BEGINNER or PREMIUM.
     */
    private void observePremium() {
        if (!isPremium()) {
            userLiveData.setValue(USER.NORMAL);
        }

        premiumManager = PremiumManager.getInstance();
        // observeForever has no lifecycle owner, so this observer stays attached for as long as
        // the process runs.
        premiumManager.getPremiumLiveData().observeForever(isPremium -> {
            updatePremiumStatus(isPremium);
        });
    }

    /**
     * A missing preference or the value "auto" maps to the device locale; any other value is used
     * as a language code, for example "ja" gives new Locale("ja"). The "ko" default is never used,
     * because the key is checked for presence first.
     */
    private void applyMeaningLocale(Context applicationContext) {

        prefMeaningLanguageKey = applicationContext.getString(R.string.pref_meaning_language);

        Locale locale = null;

        if (preferences.contains(prefMeaningLanguageKey)) {
            String languageCode = preferences.getString(prefMeaningLanguageKey, "ko");
            if (!"auto".equalsIgnoreCase(languageCode)) {
                locale = new Locale(languageCode);
            } else {
                locale = Locale.getDefault();
            }
        } else {
            locale = Locale.getDefault();
        }

        localeLiveData.setValue(locale);
    }

    /**
     * Numeric settings are stored as strings and parsed here, so a stored non-numeric value would
     * throw NumberFormatException and abort construction. Defaults: auto TTS on, auto TTS of
     * meanings on, US voice, pitch and rate 1.0, theme index 1, shuffle 0.
     */
    private void loadPreferences(Context applicationContext) {
        notiStudyKey = applicationContext.getString(R.string.pref_noti_study);
        lockDisplayKey = applicationContext.getString(R.string.pref_lock_display);
        autoNextWordKey = applicationContext.getString(R.string.pref_auto_next_word);
        startScreenKey = applicationContext.getString(R.string.pref_start_screen);
        clipboardTranslationKey = applicationContext.getString(R.string.pref_clipboard_translation);
        clipboardBoundaryKey = applicationContext.getString(R.string.pref_clipboard_boundary);
        themeKey = applicationContext.getString(R.string.pref_theme);
        shuffleKey = applicationContext.getString(R.string.pref_shuffle);
        meaningVisibleKey = applicationContext.getString(R.string.pref_meaning_visible);
        autoTtsKey = applicationContext.getString(R.string.pref_auto_tts);
        autoTtsMeaningKey = applicationContext.getString(R.string.pref_auto_tts_meaning);
        ttsTypeKey = applicationContext.getString(R.string.pref_tts_type);
        ttsRateKey = applicationContext.getString(R.string.pref_tts_rate);
        ttsPitchKey = applicationContext.getString(R.string.pref_tts_pitch);

        boolean autoTts = preferences.getBoolean(autoTtsKey, true);
        boolean autoTtsMeaning = preferences.getBoolean(autoTtsMeaningKey, true);
        Locale ttsLocale = ttsLocale(Integer.parseInt(preferences.getString(ttsTypeKey, String.valueOf(TTS_TYPE_US))));
        float ttsPitch = Float.parseFloat(preferences.getString(ttsPitchKey, "1"));
        float ttsRate = Float.parseFloat(preferences.getString(ttsRateKey, "1"));

        liveSettings = new LiveSettings(autoTts, autoTtsMeaning, ttsLocale, ttsPitch, ttsRate);

        // Parsed the same way setTheme writes it, as the decimal string of a Theme index.
        themeLiveData.setValue(Theme.fromIndex(Integer.parseInt(preferences.getString(themeKey, "1"))));
        shuffleLiveData.setValue(Integer.valueOf(preferences.getString(shuffleKey, "0")));
    }

    /**
     * appFirstStart is always written by the constructor; if it were 0, the elapsed time would be
     * the whole epoch and the result false.
     */
    private boolean isWithinTrialPeriod() {
        long appFirstStart = preferences.getLong(appFirstStartKey, 0);
        return (System.currentTimeMillis() - appFirstStart) < trialPeriodMillis;
    }

    /**
     * Walks two resource arrays that are paired by index, codes and values. The entry coded "ex"
     * is added only when the phone language is not Korean, and the entry whose code equals the
     * phone language is added too. Example: on an "en" phone you get the "ex" value and the "en"
     * value; on a "ko" phone you get only the "ko" value. An empty list results when nothing
     * matches.
     */
    private ArrayList<String> defaultExtraDictionaries(Context applicationContext) {

        ArrayList<String> defaultDictionaries = new ArrayList<>();

        String phoneLanguage = Locale.getDefault().getLanguage();

        String[] dictionaryNames = applicationContext.getResources().getStringArray(R.array.pref_dic_code);
        String[] dictionaryValues = applicationContext.getResources().getStringArray(R.array.pref_dic_values);

        for (int i = 0; i < dictionaryNames.length; i++) {

            if (dictionaryNames[i].equalsIgnoreCase("ex")) {

                //한국어가 아닐 경우
                if (!phoneLanguage.equalsIgnoreCase("ko")) {
                    defaultDictionaries.add(String.valueOf(dictionaryValues[i]));
                }
            }

            //핸드폰 지역의 사전을 기본으로 추가합니다.
            if (dictionaryNames[i].equalsIgnoreCase(phoneLanguage)) {
                defaultDictionaries.add(String.valueOf(dictionaryValues[i]));
            }
        }

        return defaultDictionaries;
    }

    /**
     * Only the context from the first call is used; later calls return the existing instance and
     * ignore their argument.
     */
    public static SettingsManager getInstance(Context pApplicationContext) {

        if (instance == null) {

            synchronized (SettingsManager.class) {

                if (instance == null) {

                    instance = new SettingsManager(pApplicationContext);
                }
            }
        }

        return instance;
    }

    /**
     * Inner class holding the TTS-related LiveData, seeded from storage at load time; the setters
     * further down update it with postValue.
     */
    public class LiveSettings {

        private MutableLiveData<Boolean> autoTtsLiveData = new MutableLiveData<>();
        private MutableLiveData<Boolean> autoTtsMeaningLiveData = new MutableLiveData<>();
        private MutableLiveData<Locale> ttsLocaleLiveData = new MutableLiveData<>();
        private MutableLiveData<Float> ttsPitchLiveData = new MutableLiveData<>();
        private MutableLiveData<Float> ttsRateLiveData = new MutableLiveData<>();

        public LiveSettings(boolean autoTts, boolean autoTtsMeaning, Locale ttsLocale, float ttsPitch, float ttsRate) {
            autoTtsLiveData.setValue(autoTts);
            autoTtsMeaningLiveData.setValue(autoTtsMeaning);
            ttsLocaleLiveData.setValue(ttsLocale);
            ttsPitchLiveData.setValue(ttsPitch);
            ttsRateLiveData.setValue(ttsRate);
        }
    }

    /**
     * 0 gives Locale.US and 1 gives Locale.UK; TTS_TYPE_DEFAULT (2) and every other value fall
     * through to the device locale.
     */
    private Locale ttsLocale(@TtsType int ttsType) {
        Locale locale;
        switch (ttsType) {
            case TTS_TYPE_US:
                locale = Locale.US;
                break;
            case TTS_TYPE_UK:
                locale = Locale.UK;
                break;
            default:
                locale = Locale.getDefault();
                break;
        }

        return locale;
    }

    /**
     * The stored flag takes priority, so once premium is saved, a later false from PremiumManager
     * still reports PREMIUM. A true from PremiumManager is saved first, which makes it stick.
     * Otherwise the user is BEGINNER during the first 30 days, for example on day 10, and NORMAL
     * afterwards, for example on day 31.
     */
    private void updatePremiumStatus(boolean isPremium) {
        if (isPremium()) {
            userLiveData.postValue(USER.PREMIUM);
        } else {
            if (isPremium) {
                setPremium(true);
                userLiveData.postValue(USER.PREMIUM);
            } else {
                userLiveData.postValue(isWithinTrialPeriod() ? USER.BEGINNER : USER.NORMAL);
            }
        }
    }

    public LiveData<Integer> getWordSortOrder() {
        return shuffleLiveData;
    }

    public void setShuffle(int shuffleType, boolean applyPreferences) {
        // postValue delivers on the main thread later, so getValue right after this call may still
        // return the old order.
        shuffleLiveData.postValue(shuffleType);

        if (applyPreferences) {
            preferences.edit().putString(shuffleKey, String.valueOf(shuffleType)).apply();
        }
    }

    public void openReview(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
        context.startActivity(intent);
    }

    public void shareApp(Context context) {
        FragmentUtils.shareText(context,
            context.getString(R.string.app_name),
            "https://play.google.com/store/apps/details?id=" + context.getPackageName(),
            context.getString(R.string.str_share_chooser));
    }

    public boolean isExtraImagesEnabled() {
        return preferences.getBoolean(extraImagesKey, false);
    }

    public boolean isAutoNextWord() {
        return preferences.getBoolean(autoNextWordKey, true);
    }

    public boolean isClipboardTranslation() {
        return preferences.getBoolean(clipboardTranslationKey, true);
    }

    /**
     * 뜻 가리기 여부를 반환합니다
     *
     * @return true : 보여주기 false : 뜻 가리기
     */
    public boolean isMeaningVisible() {
        return preferences.getBoolean(meaningVisibleKey, true);
    }

    public LiveData<Boolean> getExtraDictionariesSetLiveData() {
        return extraDictionariesSetLiveData;
    }

    public boolean isPremium() {
        return preferences.getBoolean(isPremiumKey, false);
    }

    /**
     * 추가 사전 목록을 저장합니다.
     */
    public void setExtraDictionaries(List<String> extraDictionaries) {
        // Observers of extraDictionariesSetLiveData are told that a list was saved, including when
        // getExtraDictionaries saves the defaults.
        Logger.debug(logTag, "setExtraDictionaries() " + extraDictionaries);
        extraDictionariesSetLiveData.postValue(true);
        preferences.edit().remove(extraDictionariesKey).apply();
        // Example: ["a","b"] is stored as "a,b". An empty list is stored as "", which
        // getExtraDictionaries reads back as a one-element list holding "".
        String extraDicString = Joiner.on(",").join(extraDictionaries);
        preferences.edit().putString(extraDictionariesKey, extraDicString).apply();
    }

    /**
     * The stored value is minutes as a string: "5" gives 300000 ms, and the default "0" gives 0.
     */
    public long getLockScreenDelayMillis() {
        return TimeUnit.MINUTES.toMillis(Integer.parseInt(preferences.getString(lockDisplayKey, "0")));
    }

    public void setExtraImages(Context applicationContext, boolean isEnabled) {
        ThumbnailsDatabases.getInstance(applicationContext);
        preferences.edit().putBoolean(extraImagesKey, isEnabled).apply();
    }

    /**
     * Stored as a string; the default level is 1.
     */
    public int getClipboardBoundary() {
        return Integer.parseInt(preferences.getString(clipboardBoundaryKey, "1"));
    }

    public boolean isExtraImagesConfirmed() {
        return preferences.getBoolean(extraImagesConfirmedKey, false);
    }

    public void setExtraImagesConfirmed(boolean confirmed) {
        preferences.edit().putBoolean(extraImagesConfirmedKey, confirmed).apply();
    }

    public LiveData<Theme> getThemeLiveData() {
        return themeLiveData;
    }

    public boolean isGuideComplete() {
        return preferences.getBoolean(guideCompleteKey, false);
    }

    public void setGuideComplete(boolean isComplete) {
        guideLiveData.postValue(isComplete);
        preferences.edit().putBoolean(guideCompleteKey, isComplete).apply();
    }

    /**
     * Queries the word table on the calling thread; a stored id of 0, which is the default,
     * returns null without any query.
     */
    public Word getCurrentWord() {
        Word word = null;
        long wordId = preferences.getLong(currentWordIdKey, 0);
        if (wordId > 0) {
            WordEntity currentWord = vocabularyDatabase.getWordDao().getWord(wordId);
            long bookId = preferences.getLong(currentBookIdKey, 0);
            // When the current book id is 1, the returned word is given book id 1, whatever it has
            // in the database. A word no longer in the database gives null.
            if (bookId == 1 && currentWord != null) {
                currentWord.setVocabularyId(1L);
            }
            word = currentWord;
        }
        return word;
    }

    public void setLastLockScreenOn(long timeMillis) {
        preferences.edit().putLong(lastLockScreenOnKey, timeMillis).apply();
    }

    /**
     * Cleared each time the constructor runs, so getLastNotiDictionary returns 0 until this is
     * called in the current process.
     */
    public void setLastNotiDictionary(long lastDicId) {
        preferences.edit().putLong(lastNotiDictionaryKey, lastDicId).apply();
    }

    public MutableLiveData<Locale> getLocaleLiveData() {
        return localeLiveData;
    }

    public void setLastPauseTime(long timeMillis) {
        preferences.edit().putLong(lastPauseTimeKey, timeMillis).apply();
    }

    public boolean isNotiStudy() {
        return preferences.getBoolean(notiStudyKey, true);
    }


    /**
     * 추가하거나 제거된 사전의 값
     */
    public ArrayList<String> getExtraDictionaries(Context context) {
        // The context is used only in the else branch, to build the default list from resources.
        if (preferences.contains(extraDictionariesKey)) {
            String[] dicValues = preferences.getString(extraDictionariesKey, "0").split(",");
            return new ArrayList<>(Arrays.asList(dicValues));
        } else {
            // Saving the defaults here means later calls take the stored branch, and it also posts
            // the set-flag to observers.
            ArrayList<String> defaultDictionaries = defaultExtraDictionaries(context);
            setExtraDictionaries(defaultDictionaries);
            return defaultDictionaries;
        }
    }

    public LiveData<Boolean> getAutoTtsMeaningLiveData() {
        return liveSettings.autoTtsMeaningLiveData;
    }

    public LiveData<Boolean> getAutoTtsLiveData() {
        return liveSettings.autoTtsLiveData;
    }

    /**
     * Reflects the last value delivered to the LiveData; a value posted by setSleepMode is not
     * visible until the main thread handles it.
     */
    public boolean isSleepMode() {
        return sleepModeLiveData.getValue();
    }

    public void setAutoTtsMeaning(boolean isEnabled, boolean applyPreferences) {
        if (applyPreferences) {
            preferences.edit().putBoolean(autoTtsMeaningKey, isEnabled).apply();
        }
        liveSettings.autoTtsMeaningLiveData.postValue(isEnabled);
    }

    public void setAutoTts(boolean isEnabled, boolean applyPreferences) {
        if (applyPreferences) {
            preferences.edit().putBoolean(autoTtsKey, isEnabled).apply();
        }
        liveSettings.autoTtsLiveData.postValue(isEnabled);
    }

    public LiveData<Boolean> getGuideLiveData() {
        return guideLiveData;
    }

    /**
     * An unset or cleared book id reads as 0 and gives null; otherwise the DAO is queried on the
     * calling thread.
     */
    public Book getCurrentBook() {
        Book book = null;
        long bookId = preferences.getLong(currentBookIdKey, 0);
        if (bookId > 0) {
            book = vocabularyDatabase.getVocabularyDao().getBook(bookId);
        }
        return book;
    }

    /**
     * Writes the static field, so every holder of this manager sees the new class.
     */
    public void setSlideActivityClass(Class<? extends BindingFragment> slideActivityClass) {
        SettingsManager.slideActivityClass = slideActivityClass;
    }

    public LiveData<Boolean> getSleepModeLiveData() {
        return sleepModeLiveData;
    }

    public long getLastLockScreenOn() {
        return preferences.getLong(lastLockScreenOnKey, 0);
    }

    /**
     * The broadcast or cancel always happens, even when applyPreferences is false, so the live
     * notification can change without the stored setting changing.
     */
    public void setStudyNotification(Context applicationContext, boolean isChecked, boolean applyPreferences) {
        if (applyPreferences) {
            preferences.edit().putBoolean(notiStudyKey, isChecked).apply();
        }

        if (isChecked) {
            Intent intent = new Intent(WordsApplication.NOTIFICATION_STUDY_ACTION);
            applicationContext.sendBroadcast(intent);
        } else {
            TranslationNotification.cancelNotification(applicationContext);
        }
    }

    public Class<? extends BindingFragment> getSlideActivityClass() {
        return slideActivityClass;
    }

    public void setPremium(boolean isPremium) {
        preferences.edit().putBoolean(isPremiumKey, isPremium).apply();
    }

    public long getLastNotiDictionary() {
        return preferences.getLong(lastNotiDictionaryKey, 0);
    }

    /**
     * Seconds; getSlideInterval returns 10 when nothing is stored.
     */
    public void setSlideInterval(int intervalSeconds) {
        preferences.edit().putInt(slideIntervalKey, intervalSeconds).apply();
    }

    public long getLastPauseTime() {
        return preferences.getLong(lastPauseTimeKey, 0);
    }

    public void setSlideSleepTime(int sleepMinutes) {
        preferences.edit().putInt(slideSleepTimeKey, sleepMinutes).apply();
    }

    public int getSlideInterval() {
        return preferences.getInt(slideIntervalKey, 10);
    }

    public void setSleepMode(boolean isEnabled) {
        sleepModeLiveData.postValue(isEnabled);
    }

    /**
     * Minutes; 30 when nothing is stored.
     */
    public int getSlideSleepTime() {
        return preferences.getInt(slideSleepTimeKey, 30);
    }

    public void setStartScreen(String startScreenId, boolean applyPreferences) {
        if (applyPreferences) {
            preferences.edit().putString(startScreenKey, startScreenId).apply();
        }
    }

    /**
     * Fixed at 5 minutes, which is 300000 ms, and not stored.
     */
    public long getDefaultSleepMillis() {
        return TimeUnit.MINUTES.toMillis(5);
    }

    /**
     * Parsed from the string that setStartScreen stores, so that value must be numeric; the
     * default is 1.
     */
    public int getStartScreen() {
        return Integer.valueOf(preferences.getString(startScreenKey, "1"));
    }

    /**
     * themeType is a Theme index, stored as its decimal string so that loadPreferences can parse
     * it back on the next launch.
     */
    public void setTheme(int themeType, boolean applyPreferences) {
        themeLiveData.postValue(Theme.fromIndex(themeType));

        if (applyPreferences) {
            preferences.edit().putString(themeKey, String.valueOf(themeType)).apply();
        }
    }

    public MutableLiveData<Locale> getTtsLocaleLiveData() {
        return liveSettings.ttsLocaleLiveData;
    }

    /**
     * Always persists the type and posts the matching locale to TTS observers.
     */
    public void setTtsTypeAndApply(@TtsType int ttsType) {
        setTtsType(ttsType, true);
        liveSettings.ttsLocaleLiveData.postValue(ttsLocale(ttsType));
    }

    public void setTtsType(@TtsType int ttsType, boolean applyPreferences) {
        if (applyPreferences) {
            preferences.edit().putString(ttsTypeKey, String.valueOf(ttsType)).apply();
        }
        liveSettings.ttsLocaleLiveData.postValue(ttsLocale(ttsType));
    }

    /**
     * Stored as String.valueOf(float), for example 1.5f becomes "1.5", which Float.parseFloat in
     * loadPreferences reads back.
     */
    public void setTtsPitch(float pitch, boolean applyPreferences) {
        if (applyPreferences) {
            preferences.edit().putString(ttsPitchKey, String.valueOf(pitch)).apply();
        }
        liveSettings.ttsPitchLiveData.postValue(pitch);
    }

    public MutableLiveData<Float> getTtsPitchLiveData() {
        return liveSettings.ttsPitchLiveData;
    }

    public void setTtsRate(float rate, boolean applyPreferences) {
        if (applyPreferences) {
            preferences.edit().putString(ttsRateKey, String.valueOf(rate)).apply();
        }
        liveSettings.ttsRateLiveData.postValue(rate);
    }

    public MutableLiveData<Float> getTtsRateLiveData() {
        return liveSettings.ttsRateLiveData;
    }

    public void setUser(USER user) {
        userLiveData.postValue(user);
    }

    /**
     * Uses setValue, so this must be called on the main thread. When the value is still null,
     * before the first premium update, it is returned unchanged.
     */
    public LiveData<USER> getUserLiveData() {
        //체험판 기간이 지났는데, beginner 상태라면 normal로 변경해줍니다.
        USER user = userLiveData.getValue();
        if (user != null) {

            if (user == USER.BEGINNER) {
                if (!isWithinTrialPeriod()) {
                    userLiveData.setValue(USER.NORMAL);
                }
            }
        }

        return userLiveData;
    }

    public void sendFeedback(Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "feedback@mail.example" });
        // Starts the mail app only if some activity can handle ACTION_SENDTO, which keeps
        // startActivity from throwing ActivityNotFoundException.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Uses the same mapping as applyMeaningLocale: "auto" in any letter case gives the device
     * locale, and any other code is used as a language code.
     */
    public void setMeaningLanguage(String languageCode, boolean applyPreferences) {
        if (applyPreferences) {
            preferences.edit().putString(prefMeaningLanguageKey, languageCode).apply();
        }

        Locale locale;
        if (!"auto".equalsIgnoreCase(languageCode)) {
            locale = new Locale(languageCode);
        } else {
            locale = Locale.getDefault();
        }
        localeLiveData.postValue(locale);
    }

    public void clearCurrentBook() {
        preferences.edit().remove(currentBookIdKey).apply();
        preferences.edit().remove(currentBookIdKey).apply();
    }

    /**
     * Runs the delete on the calling thread and touches no preference.
     */
    public void clearVocabularies() {
        vocabularyDatabase.getWordDao().deleteAll();
    }

    public void deleteFavorites() {
        vocabularyDatabase.getFavoriteDao().deleteFavorites();
    }

    /**
     * Empties the dictionary search history and the translation history.
     */
    public void deleteHistory() {
        preferences.edit()
                .remove(DictionaryViewModel.PREF_SEARCH_HISTORY)
                .remove(TranslateViewModel.PREF_TRANSLATION_HISTORY)
                .apply();
    }

    /**
     * Changes only the observed locale; nothing is stored, so the next launch goes back to the
     * saved meaning language.
     */
    public void setLocale(Locale locale) {
        localeLiveData.postValue(locale);
    }

    /**
     * Only stores the flag; isMeaningVisible reads storage directly, so no LiveData needs
     * updating.
     */
    public void setMeaningVisible(boolean visible, boolean applyPreferences) {
        if (applyPreferences) {
            preferences.edit().putBoolean(meaningVisibleKey, visible).apply();
        }
    }

    public void setCurrentWordId(long wordId) {
        preferences.edit().putLong(currentWordIdKey, wordId).apply();
    }

    public void setClipboardBoundary(String level, boolean applyPreferences) {
        if (applyPreferences) {
            preferences.edit().putString(clipboardBoundaryKey, level).apply();
        }
    }

    public void setAutoNextWord(boolean isEnabled, boolean applyPreferences) {
        if (applyPreferences) {
            preferences.edit().putBoolean(autoNextWordKey, isEnabled).apply();
        }
    }

    public void setLockDisplay(String minutes, boolean applyPreferences) {
        // The timestamp is refreshed even when applyPreferences is false, so the lock delay always
        // counts from this call.
        setLastLockScreenOn(System.currentTimeMillis());
        if (applyPreferences) {
            preferences.edit().putString(lockDisplayKey, minutes).apply();
        }
    }

    public void setClipboardTranslation(boolean isEnabled, boolean applyPreferences) {
        if (applyPreferences) {
            preferences.edit().putBoolean(clipboardTranslationKey, isEnabled).apply();
        }
    }

    public void setCurrentBookId(long bookId) {
        preferences.edit().putLong(currentBookIdKey, bookId).apply();
    }

    public void openExtraImages(Context context) {
        context.startActivity(new Intent(context, DownloadImagesActivity.class));
    }

    /**
     * The address of the images server that DownloadImagesActivity downloads from.
     */
    public String getImagesServerUrl() {
        // Returns the built-in address when no value is stored under the key.
        return preferences.getString(imagesServerUrlKey, "https://downloads.example:3000");
    }

}
