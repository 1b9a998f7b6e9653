package app.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selrilix.english.translator.R;
import com.selrilix.english.translator.db.VocabulariesDatabases;
import com.selrilix.english.translator.model.Word;
import com.selrilix.english.translator.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowTextToSpeech;

import app.ads.SettingsManager;

@RunWith(RobolectricTestRunner.class)
public class VocabularyFragmentTest {

    static void idleUntil(java.util.function.BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10000;
        while (!cond.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) fail("timeout");
            try { Thread.sleep(20); } catch (InterruptedException e) { }
        }
    }

    static String snack(View root) {
        StringBuilder sb = new StringBuilder();
        find(root, sb);
        return sb.toString();
    }
    static void find(View v, StringBuilder sb) {
        if (v.getId() == com.google.android.material.R.id.snackbar_text) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), sb);
    }

    MainActivity launch(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        SettingsManager.getInstance(app).setGuideComplete(true);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    VocabularyFragment vocab(MainActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof VocabularyFragment) return (VocabularyFragment) f;
        return null;
    }

    void p(String s) { System.out.println("### " + s); }

    @Test
    public void study() {
        Application app = RuntimeEnvironment.getApplication();
        long t0 = System.currentTimeMillis();
        MainActivity activity = launch(new Intent(app, MainActivity.class).putExtra("start_screen", 0));
        VocabularyFragment f = vocab(activity);
        idleUntil(() -> f.currentWord != null);
        p("launch ms " + (System.currentTimeMillis() - t0));
        View root = activity.getWindow().getDecorView();
        p("WORD " + f.currentWord.getText() + " list=" + f.wordList.size() + " first=" + f.wordList.get(0).getText());
        p("TEXT " + f.binding.wordLayout.wordText.getText() + " / " + f.binding.wordLayout.phoneticText.getText() + " vis=" + f.binding.wordLayout.phoneticText.getVisibility() + " / " + f.binding.wordLayout.nameText.getText());
        p("DICT " + f.binding.dictionaryLayout.synonymsText.getText() + " / " + f.binding.dictionaryLayout.titleText.getText());
        p("IMG " + f.currentImage + " " + f.binding.thumbnailsLayout.image1.getDrawable() + " " + f.binding.thumbnailsLayout.image2.getDrawable());
        ShadowAudioManager am = shadowOf((AudioManager) app.getSystemService(app.AUDIO_SERVICE));
        p("focus at start " + am.getLastAudioFocusRequest());
        f.binding.controlPanel.previous.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        p("PREV msg '" + snack(root) + "' word=" + f.currentWord.getText());
        f.binding.controlPanel.next.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        p("NEXT " + f.currentWord.getText() + " text=" + f.binding.wordLayout.wordText.getText() + " dict=" + f.binding.dictionaryLayout.synonymsText.getText());
        f.binding.controlPanel.previous.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        p("PREV2 " + f.currentWord.getText());
        for (int i = 0; i < 24; i++) f.binding.controlPanel.next.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        p("NEXT x24 " + f.currentWord.getText());
        f.binding.controlPanel.favorite.performClick();
        idleUntil(() -> f.binding.controlPanel.favorite.isSelected());
        p("FAV on " + f.favoriteIds + " db=" + VocabulariesDatabases.getInstance(app).getFavoriteDao().isFavorite(f.currentWord.getId()));
        f.binding.controlPanel.favorite.performClick();
        idleUntil(() -> !f.binding.controlPanel.favorite.isSelected());
        p("FAV off " + f.favoriteIds);
        // controls toggle
        f.binding.dictionaryLayout.speakerImage.performClick();
        p("TOGGLE content=" + f.binding.dictionaryLayout.contentLayout.getVisibility() + " sel=" + f.binding.dictionaryLayout.speakerImage.isSelected() + " vm=" + f.viewModel.isControlsShown());
        f.binding.dictionaryLayout.speakerImage.performClick();
        p("TOGGLE2 content=" + f.binding.dictionaryLayout.contentLayout.getVisibility());
        // TTS
        SettingsManager.getInstance(app).setTtsPitch(1.5f, true);
        SettingsManager.getInstance(app).setTtsRate(0.8f, true);
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        p("TTS instance count " + ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(Looper.getMainLooper()).idle();
        p("after init spoken=" + tts.getLastSpokenText() + " startedAct=" + shadowOf(activity).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        p("after 3s spoken=" + tts.getLastSpokenText() + " startedAct=" + shadowOf(activity).peekNextStartedActivity());
        f.binding.controlPanel.speak.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        p("SPOKE " + tts.getLastSpokenText() + " lang=" + tts.getCurrentLanguage() + " pitch=" + tts.getPitch() + " rate=" + tts.getSpeechRate() + " focus=" + am.getLastAudioFocusRequest());
        Intent started = shadowOf(activity).getNextStartedActivity();
        p("started " + started + " then " + shadowOf(activity).getNextStartedActivity());
        f.binding.controlPanel.speak.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        p("started again " + shadowOf(activity).getNextStartedActivity());
        // detail popup
        f.binding.wordLayout.dictionaryIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment popup = f.getChildFragmentManager().findFragmentByTag(null);
        p("child frags " + f.getChildFragmentManager().getFragments());
        DictionaryPopupFragment dp = (DictionaryPopupFragment) f.getChildFragmentManager().getFragments().get(0);
        p("popup children " + dp.getChildFragmentManager().getFragments() + " shown=" + dp.getView().isShown());
        dp.binding.closeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        p("after close " + f.getChildFragmentManager().getFragments());
    }

    @Test
    public void pendingWordSortMeaning() {
        Application app = RuntimeEnvironment.getApplication();
        SettingsManager.getInstance(app).setShuffle(1, true);
        SettingsManager.getInstance(app).setMeaningVisible(false, true);
        Word w = VocabulariesDatabases.getInstance(app).getWordDao().getWord(30);
        MainActivity activity = launch(new Intent(app, MainActivity.class).putExtra("start_screen", 0).putExtra(Word.class.getSimpleName(), w));
        VocabularyFragment f = vocab(activity);
        idleUntil(() -> f.currentWord != null);
        StringBuilder sb = new StringBuilder();
        for (Word x : f.wordList) sb.append(x.getText()).append(',');
        p("PENDING cur=" + f.currentWord.getText() + " list=" + sb + " meaningVis=" + f.binding.wordLayout.phoneticText.getVisibility() + " txt=" + f.binding.wordLayout.phoneticText.getText());
        f.binding.controlPanel.next.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        sb = new StringBuilder();
        for (Word x : f.wordList) sb.append(x.getText()).append(',');
        p("after next cur=" + f.currentWord.getText() + " list=" + sb);
    }

    @Test
    public void lockScreen() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity activity = launch(new Intent(app, MainActivity.class).putExtra("lock_screen_on", true));
        VocabularyFragment f = vocab(activity);
        idleUntil(() -> f.currentWord != null);
        p("LOCK clock=" + f.binding.clockLayout.getVisibility() + " right=" + f.binding.toolBar.rightIcon.getVisibility() + " word=" + f.binding.wordLayout.wordText.getText());
    }

    @Test
    public void slideshow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity activity = launch(new Intent(app, MainActivity.class).putExtra("start_screen", 0));
        VocabularyFragment f = vocab(activity);
        idleUntil(() -> f.currentWord != null);
        View root = activity.getWindow().getDecorView();
        p("slide visible=" + f.binding.controlPanel.slide.getVisibility() + " popup=" + f.binding.slideLayout.getRoot().getVisibility());
        f.binding.controlPanel.previous.performClick(); // go to last? no: shows message
        // go to second-to-last word
        for (int i = 0; i < 22; i++) f.binding.controlPanel.next.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        p("at " + f.currentWord.getText() + " idx " + f.wordList.indexOf(f.currentWord));
        f.binding.controlPanel.slide.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        p("popup=" + f.binding.slideLayout.getRoot().getVisibility() + " interval=" + f.binding.slideLayout.includeBottom.text.getText() + " sleep=" + f.binding.slideLayout.includeTop.text.getText() + " vol=" + f.binding.slideLayout.includeSide.text.getText()
          + " checked=" + f.binding.slideLayout.checkBox.isChecked());
        f.binding.slideLayout.includeBottom.progress.setProgress(0);
        f.binding.slideLayout.includeTop.progress.setProgress(290);
        p("labels " + f.binding.slideLayout.includeBottom.text.getText() + " " + f.binding.slideLayout.includeTop.text.getText());
        f.binding.slideLayout.checkBox.performClick();
        p("checked=" + f.binding.slideLayout.checkBox.isChecked() + " bindingChecked=" + f.binding.slideLayout.getChecked());
        f.binding.slideLayout.topContainer.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        p("running sel=" + f.binding.controlPanel.slide.isSelected() + " timer=" + f.binding.controlPanel.timer.getVisibility() + " overlay=" + f.binding.blackOverlay.getVisibility() + " popup=" + f.binding.slideLayout.getRoot().getVisibility() + " word=" + f.currentWord.getText());
        long end = System.currentTimeMillis() + 12000;
        String last = "";
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            String s = f.currentWord.getText() + " t=" + f.binding.controlPanel.timer.getText() + " sel=" + f.binding.controlPanel.slide.isSelected() + " snack=" + snack(root);
            if (!s.equals(last)) { p((System.currentTimeMillis() - end + 12000) + " " + s); last = s; }
            Thread.sleep(50);
        }
        p("overlay end=" + f.binding.blackOverlay.getVisibility() + " alpha=" + f.binding.blackOverlay.getAlpha());
        p("settings interval=" + SettingsManager.getInstance(app).getSlideInterval() + " sleep=" + SettingsManager.getInstance(app).getSlideSleepTime());
    }

    @Test
    public void wordLists() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity activity = launch(new Intent(app, MainActivity.class).putExtra("start_screen", 0));
        VocabularyFragment f = vocab(activity);
        idleUntil(() -> f.currentWord != null);
        f.binding.toolBar.rightIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WordListFragment2 books = null;
        for (Fragment x : activity.getSupportFragmentManager().getFragments()) if (x instanceof WordListFragment2) books = (WordListFragment2) x;
        WordListFragment2 b = books;
        RecyclerView rv = b.binding.listView;
        idleUntil(() -> rv.getAdapter().getItemCount() == 4);
        shadowOf(Looper.getMainLooper()).idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View c = rv.getChildAt(i);
            p("row " + ((TextView) c.findViewById(R.id.title_view)).getText() + " count=" + ((TextView) c.findViewById(R.id.subtitle_view)).getText() + " chk=" + ((android.widget.CheckBox) c.findViewById(R.id.check_box)).isChecked());
        }
    }
}
