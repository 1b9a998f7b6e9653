/*
 * Robolectric tests of the study notification, posted under id 1000 by a task that finishes on a
 * background thread. The tests enable it through SettingsManager, wait for it with
 * awaitNotification, and apply its RemoteViews to real views so that its buttons can be clicked
 * and their drawables read. The second test cancels each posted notification and then checks which
 * broadcasts post it again.
 */
package app.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrilix.english.translator.R;
import com.selrilix.english.translator.db.VocabulariesDatabases;
import com.selrilix.english.translator.model.Word;
import com.selrilix.english.translator.receiver.BootCompleteReceiver;
import com.selrilix.english.translator.ui.MainActivity;
import com.selrilix.english.translator.ui.MainHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import app.ads.SettingsManager;

/**
 * The study notification for a saved word, its speak and favourite buttons, its tap, and
 * the triggers that post it.
 */
@RunWith(RobolectricTestRunner.class)
public class TranslationNotificationTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /** Waits for the notification task (background thumbnail load) to post something other than shown. */
    private Notification awaitNotification(Notification shown) {
        // The reference check means that passing null waits for any notification, while passing
        // the one already shown waits for a newly posted replacement.
        MainHost.idleUntil(() -> shadowOf(manager).getNotification(1000) != null && shadowOf(manager).getNotification(1000) != shown);
        return shadowOf(manager).getNotification(1000);
    }

    private View show(Notification notification) {
        // Each call builds a new view tree from the RemoteViews, so views clicked on one tree do
        // not reflect a later repost.
        return notification.contentView.apply(app, new FrameLayout(app));
    }

    private int icon(View view, int id) {
        // Reads the resource id the shadowed drawable was made from, which tells the favourite
        // selector apart from the plain favourite icon.
        return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void studyNotification() {
        SettingsManager settings = SettingsManager.getInstance(app);
        settings.setStudyNotification(app, true, true);
        Notification notification = awaitNotification(null);
        // Only the ongoing bit is tested, by masking the flags; a nonzero result means it is set.
        assertNotEquals(0, notification.flags & Notification.FLAG_ONGOING_EVENT);
        View view = show(notification);
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        Word word = tap.getParcelableExtra(Word.class.getSimpleName());
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        // Extra "start_screen" at 0 is read by its literal key and names the screen the tap opens.
        assertEquals(0, tap.getIntExtra("start_screen", -1));
        assertTrue(((TextView) view.findViewById(R.id.word)).getText().toString().startsWith(word.getText() + " ["));
        assertFalse(((TextView) view.findViewById(R.id.translates)).getText().toString().isEmpty());
        // An intrinsic width of 96 shows the loaded thumbnail in place.
        assertEquals(96, ((ImageView) view.findViewById(R.id.thumbnail)).getDrawable().getIntrinsicWidth());
        assertEquals(R.drawable.selector_noti_icon_favorite, icon(view, R.id.favorite));

        view.findViewById(R.id.speak).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // Speech is checked only after onInit is called by hand with SUCCESS, so the word is
        // spoken once the engine reports ready.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(word.getText(), tts.getLastSpokenText());

        view.findViewById(R.id.favorite).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(VocabulariesDatabases.getInstance(app).getFavoriteDao().isFavorite(word.getId()));
        // After the favourite click, a reposted notification carries the plain favourite icon
        // instead of the selector.
        assertEquals(R.drawable.noti_icon_favorite, icon(show(awaitNotification(notification)), R.id.favorite));

        settings.setStudyNotification(app, false, true);
        // Turning the notification off removes it without any idling.
        assertNull(shadowOf(manager).getNotification(1000));
    }

    @Test
    public void timeTickAndBoot() {
        SettingsManager settings = SettingsManager.getInstance(app);
        settings.setStudyNotification(app, true, true);
        awaitNotification(null);
        // Cancelling clears the first post, so the following null check really tests the tick.
        manager.cancelAll();

        // a tick within the interval since the last notification posts nothing, one past it does
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(manager).getNotification(1000));
        // Last post time set to now minus the interval minus 1000 ms: the elapsed time is then the
        // interval plus one second, so the next tick is past the interval.
        settings.setLastNotiDictionary(System.currentTimeMillis() - settings.getDefaultSleepMillis() - 1000);
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        awaitNotification(null);
        manager.cancelAll();

        // The receiver is called directly rather than through a broadcast, and it posts the
        // notification too.
        new BootCompleteReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        awaitNotification(null);
    }
}
