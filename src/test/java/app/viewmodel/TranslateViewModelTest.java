package app.viewmodel;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ads.WebTranslator;
import app.data.TranslationHistory;

@RunWith(RobolectricTestRunner.class)
public class TranslateViewModelTest {

    @Test
    public void historyKeepsTheTenNewestFirst() {
        TranslateViewModel viewModel = new TranslateViewModel(RuntimeEnvironment.getApplication());
        for (int i = 1; i <= 11; i++) {
            WebTranslator.TranslationData data = new WebTranslator.TranslationData("t" + i);
            data.fromLanguage = "English";
            data.toLanguage = "Korean";
            data.translation = "r" + i;
            data.translations = Arrays.asList("r" + i);
            viewModel.saveTranslation(data);
        }
        List<String> texts = new ArrayList<>();
        for (TranslationHistory record : viewModel.getHistory()) {
            texts.add(record.getSourceText());
        }
        assertEquals(Arrays.asList("t11", "t10", "t9", "t8", "t7", "t6", "t5", "t4", "t3", "t2"), texts);
    }
}
