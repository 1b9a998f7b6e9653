package com.selrilix.english.translator.ui.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selrilix.english.translator.R;
import com.selrilix.english.translator.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ads.SettingsManager;
import app.settings.MainDictionaryFragment;
import app.settings.SimpleWebFragment;

@RunWith(RobolectricTestRunner.class)
public class DictionaryFragmentTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> urls(DictionaryFragment f) {
        List<String> urls = new ArrayList<>();
        for (Fragment page : f.getChildFragmentManager().getFragments()) {
            urls.add(shadowOf(((SimpleWebFragment) page).binding.webView).getLastLoadedUrl());
        }
        return urls;
    }

    @Test
    public void search() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        SettingsManager settings = SettingsManager.getInstance(app);
        settings.setGuideComplete(true);
        settings.setMeaningLanguage("ko", true);
        settings.setExtraDictionaries(Arrays.asList("0", "2"));
        Intent intent = new Intent(app, MainActivity.class).putExtra(MainActivity.START_SCREEN_EXTRA, 1);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        MainDictionaryFragment main = (MainDictionaryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
        DictionaryFragment f = (DictionaryFragment) main.getChildFragmentManager().findFragmentById(R.id.fragment);
        System.out.println("TITLE " + main.binding.toolBarLayout.titleText.getText());
        System.out.println("TABS " + f.binding.tabLayout.getTabCount());
        for (int i = 0; i < f.binding.tabLayout.getTabCount(); i++) System.out.println("TAB " + ((TextView) f.binding.tabLayout.getTabAt(i).getCustomView()).getText());
        System.out.println("URLS0 " + urls(f) + " clear=" + f.binding.imageClear.getVisibility());

        f.binding.searchEdit.setText("apple");
        f.binding.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        System.out.println("URLS1 " + urls(f) + " clear=" + f.binding.imageClear.getVisibility() + " card=" + f.binding.cardView.getVisibility());
        f.binding.searchEdit.setText("banana");
        f.binding.imageMenu.performClick();
        idle();
        System.out.println("URLS2 " + urls(f));
        f.binding.imageClear.performClick();
        idle();
        RecyclerView rv = f.binding.recyclerView;
        System.out.println("CARD " + f.binding.cardView.getVisibility() + " rows=" + rv.getChildCount() + " items=" + rv.getAdapter().getItemCount());
        for (int i = 0; i < rv.getChildCount(); i++) System.out.println("ROW " + ((TextView) rv.getChildAt(i).findViewById(R.id.history_word)).getText() + " | " + ((TextView) rv.getChildAt(i).findViewById(R.id.history_time)).getText());
        rv.getChildAt(1).performClick();
        idle();
        System.out.println("URLS3 " + urls(f) + " edit=" + f.binding.searchEdit.getText() + " card=" + f.binding.cardView.getVisibility());
        f.binding.imageBack.performClick();
        idle();
        System.out.println("BACK edit=" + f.binding.searchEdit.getText() + " back=" + f.binding.imageBack.getVisibility());
        f.binding.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        System.out.println("EMPTY " + urls(f) + " hist=" + android.preference.PreferenceManager.getDefaultSharedPreferences(app).getString("search_history", ""));
        settings.setExtraDictionaries(Arrays.asList("1", "4", "21"));
        idle();
        for (int i = 0; i < f.binding.tabLayout.getTabCount(); i++) System.out.println("TAB2 " + ((TextView) f.binding.tabLayout.getTabAt(i).getCustomView()).getText());
        System.out.println("URLS4 " + urls(f));
    }
}
