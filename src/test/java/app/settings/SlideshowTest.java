package app.settings;

import static com.selrilix.english.translator.ui.MainHost.idleUntil;
import static com.selrilix.english.translator.ui.MainHost.snackbar;
import static com.selrilix.english.translator.ui.MainHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.selrilix.english.translator.R;
import com.selrilix.english.translator.ui.MainActivity;
import com.selrilix.english.translator.ui.MainHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.SettingsManager;
import app.ui.binding.FragmentVocabularyBinding;

/** The slideshow started from the slide popup of the vocabulary screen. */
@RunWith(RobolectricTestRunner.class)
public class SlideshowTest {

    /**
     * Words advance in the order the list shows, also after the sort setting changed while the
     * screen was open; the countdown runs, and the end says so.
     */
    @Test
    public void slideshow() {
        Application app = RuntimeEnvironment.getApplication();
        SettingsManager settings = SettingsManager.getInstance(app);
        settings.setCurrentWordId(13);
        settings.setShuffle(0, true);
        MainActivity activity = MainHost.launch(new Intent());
        FragmentVocabularyBinding binding = MainHost.vocabulary(activity).binding;
        idleUntil(() -> text(binding.wordLayout.wordText).equals("ticket"));
        settings.setShuffle(1, true);
        shadowOf(Looper.getMainLooper()).idle();

        // the popup: interval 3 s, sleep 300 min with sleep mode, start
        binding.controlPanel.slide.performClick();
        assertEquals(View.VISIBLE, binding.slideLayout.getRoot().getVisibility());
        binding.slideLayout.includeBottom.progress.setProgress(0);
        binding.slideLayout.includeTop.progress.setProgress(290);
        assertEquals("3s", text(binding.slideLayout.includeBottom.text));
        assertEquals("300m", text(binding.slideLayout.includeTop.text));
        binding.slideLayout.checkBox.performClick();
        binding.slideLayout.doneButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(binding.controlPanel.slide.isSelected());
        assertEquals(View.VISIBLE, binding.controlPanel.timer.getVisibility());
        assertEquals(View.VISIBLE, binding.blackOverlay.getVisibility());

        // ticket, then water (the last word of the sorted list), then the end
        idleUntil(() -> text(binding.controlPanel.timer).equals("1"));
        idleUntil(() -> text(binding.wordLayout.wordText).equals("water"));
        idleUntil(() -> !binding.controlPanel.slide.isSelected());
        assertEquals(app.getString(R.string.msg_slide_finished), snackbar(activity));
        assertEquals(View.INVISIBLE, binding.controlPanel.timer.getVisibility());
        assertEquals(3, settings.getSlideInterval());
        assertEquals(300, settings.getSlideSleepTime());

        // the slide button stops a running slideshow
        binding.controlPanel.slide.performClick();
        binding.slideLayout.doneButton.performClick();
        assertTrue(binding.controlPanel.slide.isSelected());
        binding.controlPanel.slide.performClick();
        assertFalse(binding.controlPanel.slide.isSelected());
    }
}
