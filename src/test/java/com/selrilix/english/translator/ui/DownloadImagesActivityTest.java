/*
 * Starts a real image-server process, points the download at it through images_server_url, and
 * checks that DownloadImagesActivity fetches thumbnails.db. A successful download should keep the
 * old file as thumbnails.db.bak, turn extra images on and start MainActivity, whose vocabulary
 * screen then shows a 320-pixel-wide image for water. The same activity is then retried after the
 * server stops, expecting the failure text and hidden progress. A last retry with the address
 * removed uses a URL handler factory to record the https URL asked for instead of connecting.
 */
package com.selrilix.english.translator.ui;

import static com.selrilix.english.translator.ui.MainHost.idleUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrilix.english.translator.R;
import com.selrilix.english.translator.db.ThumbnailsDatabases;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.ads.SettingsManager;
import app.settings.VocabularyFragment;

/**
 * The thumbnails.db downloaded from the images server stand-in (stubs/images-server) is
 * swapped in and shows on the vocabulary screen; with the server stopped the download fails; the
 * images server's own address is asked over TLS.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadImagesActivityTest {

    /**
     * Depth-first search for a TextView whose text equals the given string exactly; visibility is
     * not checked. The loop condition rechecks ViewGroup, so a plain View simply skips the loop.
     */
    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (showsText(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void downloadSwapsThumbnails() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Port 0 lets the server pick a free port, and the temp directory is its storage. stderr
        // is merged into stdout so the first line is readable either way, and the assertion prints
        // that line if it is not the expected greeting.
        Process server = new ProcessBuilder("java", "stubs/images-server/ImagesServer.java", "0",
                Files.createTempDirectory("images-server").toString()).redirectErrorStream(true).start();
        try {
            String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
            assertTrue(line, line.startsWith("listening on "));
            // The text after "listening on " becomes the download address.
            PreferenceManager.getDefaultSharedPreferences(app).edit()
                    .putString("images_server_url", line.substring("listening on ".length())).commit();
            // the vocabulary screen has had the seeded thumbnails open
            ThumbnailsDatabases.getInstance(app).getWordImageDao().findByWord("water");
            // Word id 3 is made current so the main screen opens on that word, which the test
            // expects to be water.
            SettingsManager.getInstance(app).setCurrentWordId(3);

            DownloadImagesActivity activity = Robolectric.buildActivity(DownloadImagesActivity.class).setup().get();
            activity.findViewById(R.id.done).performClick();
            assertEquals(View.VISIBLE, activity.findViewById(R.id.progress).getVisibility());
            // peekNextStartedActivity leaves the intent in place, so the next line can still take
            // it once the download has started MainActivity.
            idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
            Intent main = shadowOf(app).getNextStartedActivity();
            assertEquals("100%", ((TextView) activity.findViewById(R.id.percent)).getText().toString());
            assertTrue(SettingsManager.getInstance(app).isExtraImagesEnabled());
            assertTrue(app.getDatabasePath("thumbnails.db.bak").exists());

            MainActivity mainActivity = MainHost.launch(main);
            VocabularyFragment vocabulary = (VocabularyFragment) mainActivity.getSupportFragmentManager().findFragmentById(R.id.fragment);
            // The thumbnail may arrive after launch, so the test waits until image1 has a
            // drawable; its 320-pixel width comes from the downloaded database.
            idleUntil(() -> vocabulary.binding.thumbnailsLayout.image1.getDrawable() != null);
            assertEquals("water", vocabulary.currentWord.getText());
            assertEquals(320, vocabulary.binding.thumbnailsLayout.image1.getDrawable().getIntrinsicWidth());

            server.destroy();
            // waitFor makes sure the process has exited before the retry, so the second download
            // fails instead of reaching a server that is still shutting down.
            server.waitFor();
            activity.findViewById(R.id.done).performClick();
            // The done button reappearing marks the end of the failed attempt.
            idleUntil(() -> activity.findViewById(R.id.done).getVisibility() == View.VISIBLE);
            assertTrue(showsText(activity.getWindow().getDecorView(), "Download failed!"));
            assertEquals(View.INVISIBLE, activity.findViewById(R.id.progress).getVisibility());

            // with no address set, the download asks the images server over TLS
            List<URL> asked = new ArrayList<>();
            // Only https is handled; returning null keeps the default handler for other protocols.
            // Each https URL opened is recorded and then fails with an IOException. Java allows
            // this factory to be set only once per JVM.
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    asked.add(url);
                    throw new IOException("not reachable here");
                }
            });
            PreferenceManager.getDefaultSharedPreferences(app).edit().remove("images_server_url").commit();
            activity.findViewById(R.id.done).performClick();
            idleUntil(() -> activity.findViewById(R.id.done).getVisibility() == View.VISIBLE);
            // Exactly one https request is expected, to the built-in default address.
            assertEquals("[https://downloads.example:3000/thumb/thumbnails.db]", asked.toString());
            activity.findViewById(R.id.cancel).performClick();
            assertTrue(activity.isFinishing());
        } finally {
            // Stops the server even when an assertion has failed.
            server.destroy();
        }
    }
}
