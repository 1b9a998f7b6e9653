/*
 * Shows an ongoing custom notification for a dictionary word, with a thumbnail, examples, a speak
 * button and a favorite toggle. Each update cancels the previous static task and creates the
 * notification channel once on Android O and later. It then starts a NotificationTask on the
 * thread pool. The task builds the builder and RemoteViews in onPreExecute and loads a 96px
 * thumbnail with Glide in the background, making up to three attempts. It posts the notification
 * under one fixed id in onPostExecute, and only if a bitmap was loaded.
 */
package app.ui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.selrilix.english.translator.R;
import com.selrilix.english.translator.db.VocabulariesDatabases;
import com.selrilix.english.translator.model.Dictionary;
import com.selrilix.english.translator.model.Word;
import com.selrilix.english.translator.model.WordImage;
import com.selrilix.english.translator.receiver.NotificationDictionaryReceiver;
import com.selrilix.english.translator.ui.MainActivity;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.google.common.base.Joiner;

import com.selrilix.english.translator.Logger;
import app.ads.SettingsManager;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.ref.WeakReference;
import java.util.Date;

public class TranslationNotification {
    /**
     * A single id, so each post replaces the previous notification and cancelNotification removes
     * it.
     */
    private static final int NOTIFICATION_ID = 1000;

    private static final String TAG = "x";

    private static final int RETRY_COUNT = 3;

    private static final String CHANNEL_ID = "example.english.translator";

    /**
     * Created once per process. Below Android O it stays null, so the check runs on every call but
     * creation is skipped.
     */
    private static NotificationChannel channel;

    private static NotificationTask task;

    private TranslationNotification() {}

    public static void cancelNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(NOTIFICATION_ID);
    }

    /**
     * Cancelling first removes the old notification even if the new thumbnail fails.
     * updateNotification on its own keeps the old one until the new bitmap is ready.
     */
    public static void showNotification(Context context, Word word, Dictionary dictionary, WordImage image) {
        cancelNotification(context);
        updateNotification(context, word, dictionary, image);
    }

    public static void updateNotification(Context context, Word word, Dictionary dictionary, WordImage image) {
        // A cancelled task never reaches onPostExecute, so a replaced request cannot post over a
        // newer one.
        if (task != null) {
            task.cancel(true);
        }

        if (channel == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                CharSequence name = "Dictionary";
                String description = "Channel description";

                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                channel = new NotificationChannel(CHANNEL_ID, name, importance);
                channel.setDescription(description);
                channel.enableVibration(false);
                // The channel is silent and does not vibrate.
                channel.setSound(null, null);

                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.createNotificationChannel(channel);
            }
        }

        // If any argument is null, no task starts. The previous task has still been cancelled, so
        // its notification will not appear either.
        if (word != null && dictionary != null && image != null) {
            task = new NotificationTask(context, word, dictionary, image);
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    public static class NotificationTask extends AsyncTask<Void, Void, Bitmap> {
        private static final String TAG = NotificationTask.class.getSimpleName();

        private final NotificationManager manager;

        private final Word word;
        private final Dictionary dictionary;
        private final WordImage image;

        /**
         * The context is held weakly so it can be collected while the task waits. doInBackground
         * and onPostExecute both check it.
         */
        private WeakReference<Context> contextRef;
        /**
         * Built in onPreExecute and given to the builder. The bitmap is set on this same object in
         * onPostExecute before builder.build().
         */
        private RemoteViews remoteViews;

        private NotificationCompat.Builder builder;

        public NotificationTask(Context context, Word word, Dictionary dictionary, WordImage image) {
            contextRef = new WeakReference<>(context);

            this.word = word;
            this.dictionary = dictionary;
            this.image = image;

            manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        @NonNull
        private RemoteViews buildRemoteViews(Context context) {
            Logger.log(TAG, "getRemoteViews() " + word);

            remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_dictionary);

            String text = word.getText();
            // For example, text "apple" with meaning "fruit" gives "apple [fruit]". An empty
            // meaning shows just "apple".
            String subText = !TextUtils.isEmpty(word.getMeaning()) ? (text + " [" + word.getMeaning() + "]") : text;

            remoteViews.setTextViewText(R.id.word, subText);
            remoteViews.setTextViewText(R.id.translates, Joiner.on(", ").join(dictionary.getExamples()));
            boolean isFavorite = VocabulariesDatabases.getInstance(context).getFavoriteDao().isFavorite(word.getId());
            // The favorite icon reflects the word's current state in the favorites table.
            remoteViews.setImageViewResource(R.id.favorite, isFavorite ? R.drawable.noti_icon_favorite : R.drawable.selector_noti_icon_favorite);

            // The request codes 10 and 11 differ, so the two broadcasts keep separate
            // PendingIntents. FLAG_UPDATE_CURRENT makes each one carry the latest word's extras.
            Intent speakIntent = new Intent(context, NotificationDictionaryReceiver.class);
            speakIntent.putExtra("action", "selrilix.anytranslator.intent.action.SPEAK_WORD");
            speakIntent.putExtra(Word.class.getSimpleName(), word);
            remoteViews.setOnClickPendingIntent(R.id.speak
                    , PendingIntent.getBroadcast(context, 10, speakIntent, PendingIntent.FLAG_UPDATE_CURRENT));

            Intent favoriteIntent = new Intent(context, NotificationDictionaryReceiver.class);
            favoriteIntent.putExtra("action", "selrilix.anytranslator.intent.action.TOGGLE_FAVORITE");
            favoriteIntent.putExtra(Word.class.getSimpleName(), word);
            favoriteIntent.putExtra(Dictionary.class.getSimpleName(), dictionary);
            favoriteIntent.putExtra(WordImage.class.getSimpleName(), image);
            remoteViews.setOnClickPendingIntent(R.id.favorite
                    , PendingIntent.getBroadcast(context, 11, favoriteIntent, PendingIntent.FLAG_UPDATE_CURRENT));

            return remoteViews;
        }

        @Override
        public Bitmap doInBackground(Void... params) {
            Context context = contextRef.get();
            if (context == null) {
                return null;
            }

            // Up to RETRY_COUNT attempts, stopping early if the task is cancelled. Each get()
            // blocks this background thread until Glide finishes or fails.
            int retry = RETRY_COUNT;
            while (retry > 0 && !isCancelled()) {
                try {
                    int size = 96;
                    return Glide.with(context)
                            .asBitmap()
                            .load(image.getThumbnail())
                            .submit(size, size)
                            .get();
                } catch (Exception e) {
                    // Each failure appends the word to notification_word, so "cat" failing three
                    // times leaves "catcatcat". The time and stack trace overwrite the values from
                    // earlier failures.
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                    String word = preferences.getString("notification_word", "");
                    word += image.getWord();
                    preferences.edit().putString("notification_word", word).apply();
                    preferences.edit().putString("notification_time", new Date(System.currentTimeMillis()).toString()).apply();

                    ByteArrayOutputStream os = new ByteArrayOutputStream();
                    PrintStream printStream = new PrintStream(os);
                    e.printStackTrace(printStream);
                    printStream.flush();
                    preferences.edit().putString("notification_error", new String(os.toByteArray())).apply();

                    e.printStackTrace();
                    retry--;
                }
            }

            // Returning null after all retries or after cancellation makes onPostExecute post
            // nothing.
            return null;
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            if (isCancelled() || bitmap == null) {
                return;
            }

            // The show time is recorded only while the context is still alive.
            if (contextRef.get() != null) {
                SettingsManager.getInstance(contextRef.get()).setLastNotiDictionary(System.currentTimeMillis());
            }

            remoteViews.setImageViewBitmap(R.id.thumbnail, bitmap);

            Notification notification = builder.build();
            // The flags are assigned rather than OR-ed, so any flags from the builder are
            // replaced. The notification becomes ongoing and is not removed by clear-all.
            notification.flags = Notification.FLAG_NO_CLEAR
                    | Notification.FLAG_ONGOING_EVENT;
            manager.notify(NOTIFICATION_ID, notification);
        }

        /**
         * Runs on the thread that called executeOnExecutor, before doInBackground, so builder and
         * remoteViews exist before the background work starts.
         */
        @Override
        public void onPreExecute() {
            Context context = contextRef.get();

            builder = new NotificationCompat.Builder(context, CHANNEL_ID);

            final Intent intent = new Intent(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("Click_Notification", true);
            intent.putExtra(MainActivity.START_SCREEN_EXTRA, MainActivity.SCREEN_FIRST);
            intent.putExtra(Word.class.getSimpleName(), word);

            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and updates it with
            // the newest word.
            final PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(contentIntent);
            builder.setSmallIcon(R.drawable.ic_notice_logo);
            // maximum priority
            builder.setPriority(NotificationCompat.PRIORITY_MAX);

            // On Android N and later, the custom view is wrapped in the system notification
            // decoration.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
            }

            builder.setCustomContentView(buildRemoteViews(context));
        }
    }
}
