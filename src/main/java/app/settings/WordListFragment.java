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

import e.b.j0;
import e.v.f0;

import app.Logger;
import app.model.Book;
import app.ads.SettingsManager;
import app.ui.viewmodel.WordListViewModel;
import app.ui.adapter.WordAdapter;
import f.l.a.e_2;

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
        instance.d2(b);

        return instance;
    }

    public void onNavigationBackClicked(View v) {
        u().onBackPressed();
    }

    private void onBackClicked(View v) {
        u().onBackPressed();
    }

    private void onPinChanged(Book book) {
        adapter.setBook(book);
    }

    /**
     * Sort order 1 sorts the given list in place by word text, ignoring case. Any other value
     * keeps the incoming order.
     */
    private void applyWordList(List<Word> l) {

        if(SettingsManager.getInstance(B()).getWordSortOrder().f() == 1) {
            Collections.sort(l, (o1, o2) -> o1.getText().compareToIgnoreCase(o2.getText()));
        }

        adapter.setWords(l);

        // The list moves only when the selected word is past the first row. Index 5 passes 4 to
        // R1; index 0 or absent (-1) moves nothing.
        int i = l.indexOf(selectedWord);

        if (i > 0) {
            binding.list.getLayoutManager().R1(i - 1);
        }
    }

    private void showWordList(List l) {

        adapter.setPinnedWords(l);
    }

    private void observeWords(long bookId) {
        // All three observers are tied to this fragment: the book, the words of bookId, and the
        // pinned words.
        viewModel.getBook(bookId).j(this, book -> onPinChanged(book));
        viewModel.getWords(bookId).j(this, list -> applyWordList(list));
        viewModel.getPinnedWords().j(this, list -> showWordList(list));
    }

    @Override
    public void E0(@j0 Bundle s) {
        super.E0(s);
        viewModel = f0.a(this).a(WordListViewModel.class);

        binding.toolbar.backButton.setOnClickListener(v -> onBackClicked(v));
        binding.toolbar.titleText.setText(com.selrilix.english.translator.R.string.str_word_list_dialog_title);

        // A missing book id falls back to 0.
        observeWords(z().getLong(ARG_BOOK_ID, 0L));
    }

    @j0
    @Override
    public View onCreateView(LayoutInflater i, @j0 ViewGroup c, @j0 Bundle s) {
        inflateBinding(i, com.selrilix.english.translator.R.layout.fragment_word_list, c);

        Book currentBook = SettingsManager.getInstance(B()).getCurrentBook();
        // Read before any list arrives; applyWordList later uses it to position the list.
        selectedWord = SettingsManager.getInstance(B()).getCurrentWord();
        adapter = new WordAdapter(this, currentBook, selectedWord);
        binding.list.setAdapter(adapter);
        binding.list.setLayoutManager(new LinearLayoutManager(B()));
        binding.list.n(new e_2(adapter));
        e.b0.b.j_2 l = new e.b0.b.j_2(B(), 1);
        binding.list.n(l);

        return binding.a();
    }

    @Override
    public void onPinClicked(Word w) {
        Logger.log(TAG, "onClickPin() " + w);

        // Flips the pin based on the view model's current state for this word id.
        viewModel.setPinned(w, !viewModel.isPinned(w.getId()));
    }

    @Override
    public void onWordClicked(Word word) {

        if (u() instanceof MainActivity) {
            ((MainActivity) u()).observeUser(true);
        }

        DictionaryModule.Model m = new DictionaryModule.Model();
        m.word = word.getText();

        DictionaryPopupFragment f = DictionaryPopupFragment.newInstance(m);

        // The popup uses slide-in-up on enter and slide-out-down as the last animation, and is
        // tagged with DictionaryPopupFragment's simple name.
        A().r().N(
                com.selrilix.english.translator.R.anim.anim_slide_in_up,
                0,
                0,
                com.selrilix.english.translator.R.anim.anim_slide_out_down).f(com.kakao.adfit.ads.R.id.root, f)

                .o(DictionaryPopupFragment.class.getSimpleName()).r();
    }

    @Override
    public void onWordOpened(Word word) {
        // The intent carries start screen 0 and the word under Word's simple class name. CLEAR_TOP
        // removes activities above an existing MainActivity.
        u().finish();

        Intent i = new Intent(B(), MainActivity.class);
        i.putExtra("start_screen", 0);
        i.putExtra(Word.class.getSimpleName(), word);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        A2(i);
    }
}
