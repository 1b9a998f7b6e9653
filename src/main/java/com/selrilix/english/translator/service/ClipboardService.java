/*
 * Watches the system clipboard and hands copied text that passes a chain of filters to the shared
 * dictionary module. onCreate starts a ClipboardRunnable thread, loads the settings and the
 * dictionary module, and then registers a primary-clip listener. Each clip change runs
 * onClipboardChanged, which checks the translation setting, the HTML-only boundary, text validity,
 * network URLs and a 2-second gap since the last forwarded clip. Clips that pass go to
 * onClipboardText, which builds a Model. Queued work is ignored, because everything is driven by
 * the listener.
 */
package com.selrilix.english.translator.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.JobIntentService;

import com.selrilix.english.translator.WordsApplication;
import com.selrilix.english.translator.module.DictionaryModule;

import com.selrilix.english.translator.FragmentUtils;
import com.selrilix.english.translator.Logger;
import app.ads.SettingsManager;
import app.network.ClipboardRunnable;

import java.util.concurrent.TimeUnit;

public class ClipboardService extends JobIntentService {

    /**
     * Only MODE_OFF is tested in this class, and any boundary setting other than MODE_OFF lets
     * non-HTML clips through.
     */
    public static final int MODE_OFF = 0;
    public static final int MODE_ON = 1;

    // Unique job ID for this service.
    public static final int JOB_ID = 1001;

    private static final String TAG = ClipboardService.class.getSimpleName();

    /**
     * Static and public, so code outside the service can reach the thread; each onCreate replaces
     * it with a newly started one.
     */
    public static Thread clipboardThread;

    private SettingsManager prefs;
    private DictionaryModule dictionaryModule;
    private ClipboardManager clipboardManager;
    /**
     * Elapsed-realtime milliseconds of the last clip that was forwarded. Clips dropped by the
     * 2-second check leave it unchanged.
     */
    private long lastEventTime;

    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, ClipboardService.class, JOB_ID, work);
    }

    /**
     * Blocks the calling thread in logLoop.
     */
    public void keepAlive() {
        logLoop();
        throw null;
    }

    /**
     * Logs the elapsed-realtime clock and this instance's hash every 10 seconds without end; an
     * interrupt is only printed, and the loop carries on.
     */
    private void logLoop() {

        while (true) {
            Logger.log(TAG, "run() elapsed time = " + SystemClock.elapsedRealtime() + ", " + hashCode());
            try {
                Thread.sleep(TimeUnit.SECONDS.toMillis(10));
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The runnable receives this service before prefs and dictionaryModule are assigned.
        clipboardThread = new Thread(new ClipboardRunnable(this));
        clipboardThread.start();
        prefs = SettingsManager.getInstance(getApplicationContext());
        dictionaryModule = ((WordsApplication) getApplication()).getDictionaryModule();
        // Registered last because the listener reads prefs and dictionaryModule, which must
        // already be set.
        registerClipListener();
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // On Android O and later, the channel is created only when getNotificationChannel returns
        // null. The empty notification is posted in the foreground under id 10001, and the service
        // then leaves the foreground at once, with true removing the notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            String channelId = "clipboard";
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel(channelId);
            if (notificationChannel == null) {
                notificationChannel = new NotificationChannel(channelId, "clipboard service", NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(notificationChannel);
            }

            final Notification notification = new Notification.Builder(getApplicationContext(), notificationChannel.getId()).build();
            startForeground(10001, notification);
            stopForeground(true);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Left empty: clip handling runs from the clipboard listener, not from queued work.
     */
    @Override
    public void onHandleWork(@NonNull Intent intent) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void onClipboardChanged() {
        if (!prefs.isClipboardTranslation()) {
            return;
        }

        ClipData clip = clipboardManager.getPrimaryClip();
        Logger.log(TAG, "onPrimaryClipChanged() " + clip);
        if (clip == null || clip.getItemCount() <= 0) {
            return;
        }

        // Example: with the boundary at MODE_OFF, a clip whose first mime type is "text/html" (or
        // "TEXT/HTML", since it is lowercased) continues, while "text/plain" or a missing
        // description returns.
        if (prefs.getClipboardBoundary() == MODE_OFF) {
            // In this mode only clips with an HTML mime type are handled.
            String mime;
            boolean isHtml;
            if (clip.getDescription() != null && !TextUtils.isEmpty(mime = clip.getDescription().getMimeType(0))) {
                isHtml = mime.toLowerCase().contains("html");
            } else {
                isHtml = false;
            }
            if (!isHtml) {
                return;
            }
        }

        // Only the first item's text is used, even when the clip holds several items.
        CharSequence clipboardText = clip.getItemAt(0).getText();
        if (TextUtils.isEmpty(clipboardText)) {
            return;
        }

        if (!FragmentUtils.isValidText(clipboardText.toString())) {
            return;
        }

        // Text that URLUtil treats as an http or https URL is not looked up.
        if (URLUtil.isNetworkUrl(clipboardText.toString())) {
            return;
        }

        // Example: last forwarded at 10,000 ms, new clip at 11,500 ms gives 1,500, not over 2,000,
        // so it is dropped; a clip at 12,001 ms is forwarded.
        long clipboardTime = SystemClock.elapsedRealtime();
        if (clipboardTime - lastEventTime > TimeUnit.SECONDS.toMillis(2)) {
            onClipboardText(clipboardText.toString(), clipboardTime);
        }
    }

    /**
     * Stores the time first, so the next clip is measured from this one. The model carries only
     * the word, with translation and thumbnail set to empty strings rather than null.
     */
    private void onClipboardText(String clipboardText, long clipboardTime) {
        Logger.log(TAG, "onClipboardEventPerformed() " + clipboardTime + " - " + clipboardText);
        lastEventTime = clipboardTime;
        DictionaryModule.Model model = new DictionaryModule.Model();
        model.setWord(clipboardText);
        model.setTranslation("");
        model.setThumbnailUrl("");
        dictionaryModule.showModel(model);
    }

    private void registerClipListener() {
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.addPrimaryClipChangedListener(() -> onClipboardChanged());
    }

}
