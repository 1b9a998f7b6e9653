/*
 * Tests the dictionary screen nested inside MainDictionaryFragment. Settings pick the meaning
 * language and the extra dictionaries before launch. The test then drives the search box, the
 * history card and a later change of dictionaries. Tab titles are read from the tab layout's
 * custom views, and loaded URLs from each child SimpleWebFragment's WebView shadow. The helpers
 * read the binding fields directly. Idling after each step lets posted work, such as tab rebuilds
 * and history updates, run before the assertions.
 */
package com.selrilix.english.translator.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selrilix.english.translator.R;
import com.selrilix.english.translator.ui.MainActivity;
import com.selrilix.english.translator.ui.MainHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ads.SettingsManager;
import app.settings.MainDictionaryFragment;
import app.settings.SimpleWebFragment;

/**
 * The dictionary screen from MainActivity. The dictionary pages can't be reached, so the
 * test reads the URL each tab's WebView loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class DictionaryFragmentTest {

    /**
     * Expected prefix for the first tab; its language segment matches the 'ko' meaning language
     * set in the test, and the searched word is appended to it.
     */
    private static final String GOOGLE = "https://translate.google.co.kr/m/translate?client=tw-ob&hl=en&ie=UTF8#auto/ko/";
    /**
     * Expected prefix for the second tab; the word follows the final slash.
     */
    private static final String CAMBRIDGE = "http://dictionary.cambridge.org/dictionary/english/";

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each tab's custom view must be a TextView; a tab with none would make this throw
     * NullPointerException.
     */
    private static List<String> tabs(DictionaryFragment fragment) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < fragment.binding.tabLayout.getTabCount(); i++) {
            titles.add(((TextView) fragment.binding.tabLayout.getTabAt(i).getCustomView()).getText().toString());
        }
        return titles;
    }

    /**
     * URLs are listed in child-fragment order, which the assertions compare against tab order.
     * Every child must be a SimpleWebFragment or the cast fails, and a page that has loaded
     * nothing gives null.
     */
    private static List<String> urls(DictionaryFragment fragment) {
        List<String> urls = new ArrayList<>();
        for (Fragment page : fragment.getChildFragmentManager().getFragments()) {
            urls.add(shadowOf(((SimpleWebFragment) page).binding.webView).getLastLoadedUrl());
        }
        return urls;
    }

    /**
     * Reads the attached child at position i, so only rows the RecyclerView has laid out can be
     * read.
     */
    private static String row(RecyclerView list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.history_word)).getText().toString();
    }

    @Test
    public void searchLoadsEveryTabAndHistoryReplaysIt() {
        SettingsManager settings = SettingsManager.getInstance(RuntimeEnvironment.getApplication());
        settings.setMeaningLanguage("ko", true);
        // The ids "0" and "2" give the two tabs asserted below; "1" later gives the single
        // replacement tab.
        settings.setExtraDictionaries(Arrays.asList("0", "2"));
        // Runs any work posted by the settings changes before the activity is created.
        idle();
        MainActivity activity = MainHost.launch(new Intent().putExtra(MainActivity.START_SCREEN_EXTRA, MainActivity.SCREEN_SECOND));
        idle();
        MainDictionaryFragment main = (MainDictionaryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
        DictionaryFragment fragment = (DictionaryFragment) main.getChildFragmentManager().findFragmentById(R.id.fragment);
        assertEquals(Arrays.asList("Google Translate", "Cambridge Dictionary"), tabs(fragment));

        // search by the keyboard's search key, then by the search icon
        fragment.binding.searchEdit.setText("apple");
        // The "apple" search only adds a history entry; the URLs checked below come from the later
        // "pear" search, which replaces them.
        fragment.binding.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        fragment.binding.searchEdit.setText("pear");
        fragment.binding.searchButton.performClick();
        idle();
        assertEquals(Arrays.asList(GOOGLE + "pear", CAMBRIDGE + "pear"), urls(fragment));

        // the history card lists both, newest first; tapping one searches it again
        fragment.binding.historyButton.performClick();
        idle();
        assertEquals(View.VISIBLE, fragment.binding.cardView.getVisibility());
        // Two rows mean the two searches were saved as separate entries.
        assertEquals(2, fragment.binding.recyclerView.getChildCount());
        assertEquals("pear", row(fragment.binding.recyclerView, 0));
        assertEquals("apple", row(fragment.binding.recyclerView, 1));
        // The second row is the older "apple" entry; tapping it hides the card and reloads both
        // tabs with that word.
        fragment.binding.recyclerView.getChildAt(1).performClick();
        idle();
        assertEquals(View.GONE, fragment.binding.cardView.getVisibility());
        assertEquals(Arrays.asList(GOOGLE + "apple", CAMBRIDGE + "apple"), urls(fragment));

        // back clears the box; an empty query searches nothing
        fragment.binding.clearButton.performClick();
        // The unchanged URLs asserted below are the proof that this empty search was ignored.
        fragment.binding.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals("", fragment.binding.searchEdit.getText().toString());
        assertEquals(Arrays.asList(GOOGLE + "apple", CAMBRIDGE + "apple"), urls(fragment));

        // choosing other dictionaries in Settings rebuilds the tabs on the current word
        settings.setExtraDictionaries(Arrays.asList("1"));
        // The settings change reaches the fragment without any call on it; idling lets the rebuild
        // run.
        idle();
        assertEquals(Arrays.asList("Merriam-Webster"), tabs(fragment));
        // The new tab loads the last word searched, "apple", not the now-empty box text.
        assertEquals(Arrays.asList("https://www.merriam-webster.com/dictionary/apple"), urls(fragment));
    }
}
