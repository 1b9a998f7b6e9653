/*
 * Application object that starts app-wide services at launch. It runs a one-time data migration,
 * creates the DictionaryModule, starts the clipboard work and a repeating alarm, initializes two
 * ad SDKs, and registers NotificationReceiver for screen-off, minute ticks and a custom study
 * action. The receiver reads the same "migration" preference flag that onCreate sets, and it does
 * nothing until that flag is true. On screen off it may open MainActivity as a lock screen, and on
 * ticks or the study action it posts a notification for a random saved word. speakWord replaces
 * the TextToSpeech engine on each call and speaks once the new engine has initialized.
 */
package com.selrilix.english.translator;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.telephony.TelephonyManager;

import androidx.multidex.MultiDexApplication;
import androidx.preference.PreferenceManager;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.selrilix.english.translator.db.DictionariesDatabases;
import com.selrilix.english.translator.db.ThumbnailsDatabases;
import com.selrilix.english.translator.db.VocabulariesDatabases;
import com.selrilix.english.translator.db.entity.WordEntity;
import com.selrilix.english.translator.model.Dictionary;
import com.selrilix.english.translator.model.Word;
import com.selrilix.english.translator.model.WordImage;
import com.selrilix.english.translator.module.DictionaryModule;
import com.selrilix.english.translator.receiver.ClipboardServiceReceiver;
import com.selrilix.english.translator.service.ClipboardService;
import com.selrilix.english.translator.ui.MainActivity;

import app.words.core.base.data.DataMigration;
import app.words.core.base.data.dao.WordDao;
import app.data.Book;
import app.ads.PremiumManager;
import app.ads.SettingsManager;
import app.ui.TranslationNotification;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class WordsApplication extends MultiDexApplication {
    /**
     * Custom broadcast action that NotificationReceiver handles by showing a word notification at
     * once, without the time-tick interval check.
     */
    public static final String NOTIFICATION_STUDY_ACTION = "selrilix.intent.action.NOTIFICATION_STUDY";

    private NotificationReceiver receiver;
    private DictionaryModule dictionaryModule;
    private TextToSpeech textToSpeech;

    /**
     * Set only in scheduleClipboardAlarm, which onCreate calls; onTerminate uses it to cancel the
     * alarm.
     */
    private AlarmManager alarmManager;

    /**
     * Runs as the TextToSpeech init callback, so the settings are read from SettingsManager's
     * LiveData at that moment; a change made between speakWord and init still applies.
     */
    private void applySettingsAndSpeak(SettingsManager settingsManager, Word word, int status) {
        textToSpeech.setLanguage(settingsManager.getTtsLocaleLiveData().getValue());
        textToSpeech.setPitch(settingsManager.getTtsPitchLiveData().getValue());
        textToSpeech.setSpeechRate(settingsManager.getTtsRateLiveData().getValue());

        // API 21 added the overload that takes an utterance id, and the word text serves as that
        // id; the older overload passes none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            textToSpeech.speak(word.getText(), TextToSpeech.QUEUE_FLUSH, null, word.getText());
        } else {
            textToSpeech.speak(word.getText(), TextToSpeech.QUEUE_FLUSH, null);
        }
        // onDone, called for an utterance that has an id, shuts this engine down, so every
        // speakWord call creates a new one.
        textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {

            }

            @Override
            public void onDone(String utteranceId) {
                textToSpeech.shutdown();
            }

            @Override
            public void onError(String utteranceId) {

            }
        });
    }

    /**
     * Runs the clipboard work once right away, then sets an inexact repeating alarm that starts
     * now, repeats about every minute and broadcasts to ClipboardServiceReceiver. RTC_WAKEUP wakes
     * the device when the alarm fires, and the system may batch inexact alarms, so the spacing is
     * not exact.
     */
    private void scheduleClipboardAlarm() {
        ClipboardService.enqueueWork(this, new Intent(this, ClipboardService.class));

        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent receiverIntent = new Intent(getApplicationContext(), ClipboardServiceReceiver.class);
        receiverIntent.putExtra("action", "selrilix.anytranslator.intent.action.WORDS_RECEVIER");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, receiverIntent, 0);
        Calendar calendar = Calendar.getInstance();
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), TimeUnit.MINUTES.toMillis(1), pendingIntent);
    }

    public DictionaryModule getDictionaryModule() {
        return dictionaryModule;
    }

    /**
     * Each call shuts down any previous engine, which also drops speech still in progress, then
     * creates a new engine; speaking waits for that engine's init callback, so it happens
     * asynchronously.
     */
    public void speakWord(Word word) {
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        final SettingsManager settingsManager = SettingsManager.getInstance(this);
        textToSpeech = new TextToSpeech(this, status -> applySettingsAndSpeak(settingsManager, word, status));
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The "migration" flag is set even when DataMigration reports the data already migrated,
        // so this check runs once per install until preferences are cleared. apply() updates the
        // in-memory preferences at once, so the receiver registered below sees true.
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

        if (!prefs.getBoolean("migration", false)) {
            if (!DataMigration.isMigrated(this)) {
                DataMigration.migrate(this);
            }
            prefs.edit().putBoolean("migration", true).apply();
        }

        // Created before the receiver is registered, because the screen-off branch calls
        // getDictionaryModule().
        this.dictionaryModule = new DictionaryModule(this);

        scheduleClipboardAlarm();

        MobileAds.initialize(this, getString(R.string.admob_app_id));
        AudienceNetworkAds.initialize(this);

        // Registered in code because screen-off and time-tick broadcasts reach only receivers
        // registered at runtime; time-tick arrives once a minute and drives the study notification
        // check.
        this.receiver = new NotificationReceiver();

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(NOTIFICATION_STUDY_ACTION);
        filter.addAction(Intent.ACTION_TIME_TICK);
        registerReceiver(this.receiver, filter);
    }

    @Override
    public void onTerminate() {
        unregisterReceiver(this.receiver);

        PremiumManager.getInstance().teardown(this);

        // Intent extras are not part of PendingIntent matching, so this rebuilt intent, with the
        // same receiver class and request code 0, matches the alarm set in scheduleClipboardAlarm
        // and cancels it.
        Intent receiverIntent = new Intent(getApplicationContext(), ClipboardServiceReceiver.class);
        receiverIntent.putExtra("action", "selrilix.anytranslator.intent.action.WORDS_RECEVIER");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, receiverIntent, 0);
        alarmManager.cancel(pendingIntent);

        super.onTerminate();
    }

    public static class NotificationReceiver extends BroadcastReceiver {
        private static final String TAG = NotificationReceiver.class.getSimpleName();

        /**
         * Looks up the word's text in whichever language database DictionariesDatabases currently
         * holds.
         */
        private Dictionary queryDictionary(Context context, Word word) {
            return DictionariesDatabases.getInstance(context).getDictionaryDao().findByPhrase(word.getText());
        }

        /**
         * Mutates the caller's list: id 1 is removed from vocabularyIds. defaultId is a Long, so
         * remove(Object) is chosen, not remove(int index). Example: ids [1, 3, 5] give the default
         * words stamped with id 1, followed by the words of vocabularies 3 and 5.
         */
        private List<Word> collectWords(WordDao wordDao, List<Long> vocabularyIds) {
            final ArrayList<Word> wordList = new ArrayList<>();
            // id 1 단어장의 단어는 별도로 조회한 뒤 단어장 id를 지정
            Long defaultId = 1L;
            if (vocabularyIds.contains(defaultId)) {
                List<WordEntity> favoriteWords = wordDao.getFavoriteWords();
                Stream.of(favoriteWords).forEach(item -> item.setVocabularyId(1L));
                wordList.addAll(favoriteWords);
                vocabularyIds.remove(defaultId);
            }
            wordList.addAll(wordDao.getWordsByVocabularyIds(vocabularyIds));
            return wordList;
        }

        private WordImage findWordImage(Context context, Word word) {
            return ThumbnailsDatabases.getInstance(context).getWordImageDao().findByWord(word.getText());
        }

        /**
         * Collects the words of every vocabulary, picks one uniformly at random and shows it with
         * its dictionary entry and thumbnail; an empty list shows nothing. Example: 4 words give
         * an index from 0 to 3.
         */
        private void showNotificationDictionary(Context context) {
            Logger.log(TAG, "showNotificationDictionary()");
            final VocabulariesDatabases vocabularyDatabase = VocabulariesDatabases.getInstance(context);
            final List<Book> vocabularyList = vocabularyDatabase.getVocabularyDao().getAll();
            List<Long> vocabularyIds = Stream.of(vocabularyList).map(Book::getId).collect(Collectors.toList());
            List<Word> wordList = collectWords(vocabularyDatabase.getWordDao(), vocabularyIds);

            if (wordList.size() > 0) {
                int index = new Random().nextInt(wordList.size());
                Word word = wordList.get(index);
                Logger.log(TAG, "showNotificationDictionary() " + word);
                TranslationNotification.showNotification(context, word, queryDictionary(context, word), findWordImage(context, word));
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.log(TAG, "onReceive() " + intent);

            final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            // Every broadcast is ignored until onCreate has recorded the migration.
            if (!prefs.getBoolean("migration", false))
                return;

            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                ((WordsApplication) context.getApplicationContext()).getDictionaryModule().onScreenOff();
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // The lock-screen activity is not shown while the phone is ringing or off hook; a
                // null TelephonyManager counts as idle.
                if (telephonyManager != null && telephonyManager.getCallState() != TelephonyManager.CALL_STATE_IDLE) {
                    Logger.log(TAG, "ACTION_SCREEN_OFF:getCallState=0");
                    return;
                }

                SettingsManager settingsManager = SettingsManager.getInstance(context);

                long curr = System.currentTimeMillis(),
                        last = settingsManager.getLastLockScreenOn(),
                        interval = settingsManager.getLockScreenDelayMillis();

                Logger.log(TAG, "LOCK DISPLAY curr=" + curr + ", last=" + last + ", interval=" + interval);
                // All three conditions must hold: the guide is complete, more than the lock-screen
                // delay has passed since the last lock display, and more than 5 minutes have
                // passed since the last pause. Example: last 1,000,000, delay 600,000 and curr
                // 1,700,000 give 700,000 > 600,000, so the delay check passes.
                if (settingsManager.isGuideComplete() && curr - last > interval && System.currentTimeMillis() - settingsManager.getLastPauseTime() > TimeUnit.MINUTES.toMillis(5)) {
                    Intent mainIntent = new Intent(context, MainActivity.class);
                    mainIntent.putExtra(MainActivity.START_SCREEN_EXTRA, MainActivity.SCREEN_FIRST);
                    mainIntent.putExtra(MainActivity.LOCK_SCREEN_EXTRA, true);
                    // NEW_TASK is required to start an activity from a receiver context, and
                    // CLEAR_TASK finishes any activities already in that task, so MainActivity
                    // opens alone.
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(mainIntent);
                }
            } else if (Intent.ACTION_TIME_TICK.equals(action)) {
                SettingsManager settingsManager = SettingsManager.getInstance(context);
                if (!settingsManager.isNotiStudy())
                    return;

                long curr = System.currentTimeMillis(),
                        last = settingsManager.getLastNotiDictionary(),
                        interval = settingsManager.getDefaultSleepMillis();

                // last 0 means no notification time is stored, so a word is shown at the next
                // tick; otherwise the gap must exceed the sleep interval. Example: interval
                // 3,600,000, last 10,000,000 and curr 13,700,000 give 3,700,000, which exceeds the
                // interval, so a word is shown.
                if (last == 0 || ((curr - last) > interval)) {
                    showNotificationDictionary(context);
                }
            } else if (NOTIFICATION_STUDY_ACTION.equals(action)) {
                showNotificationDictionary(context);
            }
        }
    }

}
