package app.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.selrilix.english.translator.model.Word;
import com.selrilix.english.translator.module.DictionaryModule;
import com.selrilix.english.translator.ui.MainActivity;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.selrilix.english.translator.Logger;
import app.data.Book;
import app.ads.SettingsManager;
import app.ui.viewmodel.WordListViewModel;
import app.ui.adapter.WordAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import app.ui.binding.WordListFragmentBinding;

import java.util.Collections;
import java.util.List;

public class WordListFragment extends BindingFragment<WordListFragmentBinding> implements WordAdapter.WordViewModel {

    public static final String ARG_BOOK_ID = "book_id";
    private static final String TAG = WordListFragment.class.getSimpleName();

    private WordListViewModel viewModel;
    private WordAdapter adapter;
    private Word selectedWord;

    public static WordListFragment newInstance(long bookId) {
        WordListFragment instance = new WordListFragment();

        Bundle b = new Bundle();
        b.putLong(ARG_BOOK_ID, bookId);
        instance.setArguments(b);

        return instance;
    }

    public void onNavigationBackClicked(View v) {
        getActivity().onBackPressed();
    }

    private void onBackClicked(View v) {
        getActivity().onBackPressed();
    }

    private void onPinChanged(Book book) {
        adapter.setBook(book);
    }

    /**
     * Sort order 1 sorts the given list in place by word text, ignoring case. Any other value
     * keeps the incoming order.
     */
    private void applyWordList(List<Word> l) {

        if(SettingsManager.getInstance(getContext()).getWordSortOrder().getValue() == 1) {
            Collections.sort(l, (o1, o2) -> o1.getText().compareToIgnoreCase(o2.getText()));
        }

        adapter.setWords(l);

        // The list moves only when the selected word is past the first row. Index 5 passes 4 to
        // scrollToPosition; index 0 or absent (-1) moves nothing.
        int i = l.indexOf(selectedWord);

        if (i > 0) {
            binding.list.getLayoutManager().scrollToPosition(i - 1);
        }
    }

    private void showWordList(List l) {

        adapter.setPinnedWords(l);
    }

    private void observeWords(long bookId) {
        // All three observers are tied to this fragment: the book, the words of bookId, and the
        // pinned words.
        viewModel.getBook(bookId).observe(this, book -> onPinChanged(book));
        viewModel.getWords(bookId).observe(this, list -> applyWordList(list));
        viewModel.getPinnedWords().observe(this, list -> showWordList(list));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle s) {
        super.onActivityCreated(s);
        viewModel = ViewModelProviders.of(this).get(WordListViewModel.class);

        binding.toolbar.icon.setOnClickListener(v -> onBackClicked(v));
        binding.toolbar.title.setText(com.selrilix.english.translator.R.string.str_word_list_dialog_title);

        // A missing book id falls back to 0.
        observeWords(getArguments().getLong(ARG_BOOK_ID, 0L));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater i, @Nullable ViewGroup c, @Nullable Bundle s) {
        inflateBinding(i, com.selrilix.english.translator.R.layout.fragment_word_list, c);

        Book currentBook = SettingsManager.getInstance(getContext()).getCurrentBook();
        // Read before any list arrives; applyWordList later uses it to position the list.
        selectedWord = SettingsManager.getInstance(getContext()).getCurrentWord();
        adapter = new WordAdapter(this, currentBook, selectedWord);
        binding.list.setAdapter(adapter);
        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.list.addItemDecoration(new StickyRecyclerHeadersDecoration(adapter));
        androidx.recyclerview.widget.DividerItemDecoration l = new androidx.recyclerview.widget.DividerItemDecoration(getContext(), 1);
        binding.list.addItemDecoration(l);

        return binding.getRoot();
    }

    @Override
    public void onPinClicked(Word w) {
        Logger.log(TAG, "onClickPin() " + w);

        // Flips the pin based on the view model's current state for this word id.
        viewModel.setPinned(w, !viewModel.isPinned(w.getId()));
    }

    @Override
    public void onWordClicked(Word word) {

        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).observeUser(true);
        }

        DictionaryModule.Model m = new DictionaryModule.Model();
        m.word = word.getText();

        DictionaryPopupFragment f = DictionaryPopupFragment.newInstance(m);

        // The popup uses slide-in-up on enter and slide-out-down as the last animation, and is
        // tagged with DictionaryPopupFragment's simple name.
        getChildFragmentManager().beginTransaction().setCustomAnimations(
                com.selrilix.english.translator.R.anim.anim_slide_in_up,
                0,
                0,
                com.selrilix.english.translator.R.anim.anim_slide_out_down).add(com.selrilix.english.translator.R.id.root, f)

                .addToBackStack(DictionaryPopupFragment.class.getSimpleName()).commit();
    }

    @Override
    public void onWordOpened(Word word) {
        // The intent carries start screen 0 and the word under Word's simple class name. CLEAR_TOP
        // removes activities above an existing MainActivity.
        getActivity().finish();

        Intent i = new Intent(getContext(), MainActivity.class);
        i.putExtra("start_screen", 0);
        i.putExtra(Word.class.getSimpleName(), word);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }
}
