/*
 * Lists the words of one book with sticky headers, dividers, pinning and two ways to open a word.
 * newInstance stores the book id, onCreateView builds the WordAdapter from the current book and
 * word in SettingsManager, and onActivityCreated subscribes to the view model's book, words and
 * pinned words, each feeding the adapter. A click on a word slides a dictionary popup over the
 * list in the child fragment manager; opening a word restarts MainActivity with that word.
 */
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
    /**
     * The word current in SettingsManager when the view was created; each new word list scrolls to
     * the row above it.
     */
    private Word selectedWord;

    public static WordListFragment newInstance(long bookId) {
        WordListFragment instance = new WordListFragment();

        Bundle arguments = new Bundle();
        arguments.putLong(ARG_BOOK_ID, bookId);
        instance.setArguments(arguments);

        return instance;
    }

    public void onNavigationBackClicked(View v) {
        getActivity().onBackPressed();
    }

    private void onBackClicked(View v) {
        getActivity().onBackPressed();
    }

    private void onBookChanged(Book book) {
        adapter.setBook(book);
    }

    private void applyWordList(List<Word> words) {

        // With a stored sort order of 1 the received list is sorted in place by text, ignoring
        // case; any other value keeps the order the view model gave.
        if(SettingsManager.getInstance(getContext()).getWordSortOrder().getValue() == 1) {
            Collections.sort(words, (o1, o2) -> o1.getText().compareToIgnoreCase(o2.getText()));
        }

        adapter.setWords(words);

        // The list moves only when the selected word is past the first row. Index 5 passes 4 to
        // scrollToPosition; index 0 or absent (-1) moves nothing.
        int position = words.indexOf(selectedWord);

        // indexOf relies on Word's equals to find the selected word.
        if (position > 0) {
            binding.list.getLayoutManager().scrollToPosition(position - 1);
        }
    }

    private void showPinnedWords(List pinnedWords) {

        adapter.setPinnedWords(pinnedWords);
    }

    private void observeWords(long bookId) {
        // Each observer is tied to this fragment's lifecycle, so updates stop once it is
        // destroyed.
        viewModel.getBook(bookId).observe(this, book -> onBookChanged(book));
        viewModel.getWords(bookId).observe(this, list -> applyWordList(list));
        viewModel.getPinnedWords().observe(this, list -> showPinnedWords(list));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(WordListViewModel.class);

        binding.toolbar.icon.setOnClickListener(v -> onBackClicked(v));
        binding.toolbar.title.setText(com.selrilix.english.translator.R.string.str_word_list_dialog_title);

        // getArguments() must be non-null, as newInstance ensures; a missing id falls back to 0.
        observeWords(getArguments().getLong(ARG_BOOK_ID, 0L));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inflateBinding(inflater, com.selrilix.english.translator.R.layout.fragment_word_list, container);

        Book currentBook = SettingsManager.getInstance(getContext()).getCurrentBook();
        selectedWord = SettingsManager.getInstance(getContext()).getCurrentWord();
        // The adapter starts with the stored book and word; onBookChanged later swaps in the
        // observed book.
        adapter = new WordAdapter(this, currentBook, selectedWord);
        binding.list.setAdapter(adapter);
        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        // StickyRecyclerHeadersDecoration takes the adapter, so WordAdapter must implement its
        // header adapter interface.
        binding.list.addItemDecoration(new StickyRecyclerHeadersDecoration(adapter));
        binding.list.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));

        return binding.getRoot();
    }

    @Override
    public void onPinClicked(Word word) {
        Logger.log(TAG, "onClickPin() " + word);

        // Toggles: the pin state is read from the view model and the opposite is written back.
        viewModel.setPinned(word, !viewModel.isPinned(word.getId()));
    }

    @Override
    public void onWordClicked(Word word) {

        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).observeUser(true);
        }

        DictionaryModule.Model model = new DictionaryModule.Model();
        model.word = word.getText();

        DictionaryPopupFragment popup = DictionaryPopupFragment.newInstance(model);

        // The popup is added over the list in R.id.root rather than replacing it, slides up on
        // entry and down when popped; the back-stack entry is what back or its close button pops.
        getChildFragmentManager().beginTransaction().setCustomAnimations(
                com.selrilix.english.translator.R.anim.anim_slide_in_up,
                0,
                0,
                com.selrilix.english.translator.R.anim.anim_slide_out_down).add(com.selrilix.english.translator.R.id.root, popup)

                .addToBackStack(DictionaryPopupFragment.class.getSimpleName()).commit();
    }

    @Override
    public void onWordOpened(Word word) {
        // finish() only schedules closing, so the fragment is still attached for startActivity
        // below.
        getActivity().finish();

        Intent intent = new Intent(getContext(), MainActivity.class);
        intent.putExtra(MainActivity.START_SCREEN_EXTRA, MainActivity.SCREEN_FIRST);
        // The word is keyed by its class's simple name, so the reader must use the same key.
        intent.putExtra(Word.class.getSimpleName(), word);
        // CLEAR_TOP removes activities above any MainActivity already in the task, so it comes to
        // the top with this word.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
