package com.selrilix.english.translator.viewmodel;

import static org.junit.Assert.assertEquals;

import com.selrilix.english.translator.data.SearchHistoryItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DictionaryViewModelTest {

    @Test
    public void historyKeepsTheTenNewestFirst() {
        DictionaryViewModel viewModel = new DictionaryViewModel(RuntimeEnvironment.getApplication());
        for (int i = 1; i <= 12; i++) {
            viewModel.addHistory("w" + i);
        }
        List<String> words = new ArrayList<>();
        for (SearchHistoryItem item : viewModel.getHistory()) {
            words.add(item.getWord());
        }
        assertEquals(Arrays.asList("w12", "w11", "w10", "w9", "w8", "w7", "w6", "w5", "w4", "w3"), words);
    }
}
