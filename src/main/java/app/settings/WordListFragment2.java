package app.settings;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.WordListAdapter;
import app.model.Book;
import app.ui.binding.ListFragmentBinding;
import app.viewmodel.WordListViewModel;

import com.selrilix.english.translator.R;

import e.b.j0;
import e.b0.b.j_2;
import e.v.f0;

import f.b.a.p;
import f.l.a.e_2;

import java.util.List;

/**
 * List of word books with per-book counts, swipe/drag handling via itemTouchHelper and a divider;
 * tapping the footer closes it.
 */
public class WordListFragment2 extends BindingFragment<ListFragmentBinding> implements WordListAdapter.ItemActionListener {

    private static final String TAG = WordListFragment2.class.getSimpleName();

    private WordListAdapter adapter;
    private WordListViewModel viewModel;
    private e_2 itemTouchHelper;

    public void onBackButtonClicked(View sender) {
        u().onBackPressed();
    }

    // A lone default list (id 1) without words does not count as a visible item.
    private boolean hasVisibleItems() {

        List<Book> items = adapter.getItems();

        // The list with id 1 counts only once it holds a word: [id 1] with 0 words gives false,
        // [id 1] with 3 words gives true.
        if (items.size() == 1 && items.get(0).getId() == 1L && adapter.getWordCount(1L) == 0) {
            return false;
        }

        return items.size() > 0;
    }

    /**
     * Removes book from the list getItems returns, then applies the hasVisibleItems rule to what
     * is left.
     */
    private boolean removeItemAndCheck(Book book) {

        List<Book> items = adapter.getItems();

        items.remove(book);

        if (items.size() == 1 && items.get(0).getId() == 1L && adapter.getWordCount(1L) == 0) {
            return false;
        }

        return items.size() > 0;
    }

    private void applyItemValue(Book bookData, Integer itemValue) {
        adapter.setItemValue(bookData, itemValue);
    }

    private void onCloseButtonClicked(View sender) {
        u().onBackPressed();
    }

    private void replaceItems(List<Book> bookList) {
        adapter.setItems(bookList);
        itemTouchHelper.n();
    }

    private void observeItem(Book book) {
        viewModel.getItemValueLiveData(book.getId())
                .j(this, (count) -> adapter.setItemValue(book, count));
    }

    private void observeViewModel() {
        // Every new book list replaces the adapter items and is followed by itemTouchHelper.n(),
        // the same pair as replaceItems.
        viewModel.getBooksLiveData().j(this, (bList) -> {
            adapter.setItems(bList);
            itemTouchHelper.n();
        });

        // Per-book count observers are registered once, for the books in getBookList at this
        // moment; books added later get none here.
        p.z0(viewModel.getBookList())
                .K(book -> observeItem(book));
    }

    @Override
    public void E0(@j0 Bundle savedInstanceState) {
        super.E0(savedInstanceState);

        viewModel = f0.c(u()).a(WordListViewModel.class);

        // Footer fades from transparent to black at alpha 0x80 (128 of 255), starting after 250 ms
        // and lasting 300 ms.
        ObjectAnimator rectAnimator = ObjectAnimator
                .ofObject(binding.footerLayout, "backgroundColor",
                        new ArgbEvaluator(),
                        Color.argb(0, 0, 0, 0),
                        Color.argb(0x80, 0, 0, 0));
        rectAnimator.setStartDelay(250L);
        rectAnimator.setDuration(300L);
        rectAnimator.start();

        binding.footerLayout.setOnClickListener(v -> {
            onCloseButtonClicked(v);
        });

        observeViewModel();
    }

    @j0
    @Override
    public View O0(LayoutInflater inflater, @j0 ViewGroup container, @j0 Bundle savedInstanceState) {

        inflateBinding(inflater, R.layout.fragment_list, container);

        adapter = new WordListAdapter(B(), this);
        binding.listView.setLayoutManager(new LinearLayoutManager(B()));
        binding.listView.setAdapter(adapter);

        // Built from the adapter, so it must come after the adapter is created.
        itemTouchHelper = new e_2(adapter);
        binding.listView.n(itemTouchHelper);

        j_2 decoration = new j_2(B(), 1);
        binding.listView.n(decoration);

        return binding.a();
    }

    @Override
    public void h1() {
        super.h1();

        // When adapter.k() is positive but no item counts as visible, the book with id 2 is
        // switched active.
        if (adapter.k() > 0 && !hasVisibleItems()) {
            viewModel.setActive(2L, true);
        }
    }

    @Override
    public void onItemToggled(Book bookData) {

        // Activating always goes through; deactivating only goes through while another visible
        // item would remain. removeItemAndCheck removes the book from the items list either way.
        if (!bookData.isActive() || removeItemAndCheck(bookData)) {
            viewModel.setActive(bookData.getId(), !bookData.isActive());
        }
    }

    @Override
    public void onItemOpened(Book item) {

        // Guarded by a check against Lifecycle.State.STARTED; when it fails the tap is ignored.
        if (getLifecycle().b().a(Lifecycle.State.STARTED)) {

            WordListFragment fragment = WordListFragment.newInstance(item.getId());

            // The slide pair is repeated for all four animation slots; the entry is named with
            // WordListFragment's simple class name.
            u().getSupportFragmentManager()
                    .r()
                    .N(
                            R.anim.anim_slide_in_left,
                            R.anim.anim_slide_out_right,
                            R.anim.anim_slide_in_left,
                            R.anim.anim_slide_out_right
                    )
                    .g(R.id.fragment, fragment, null)
                    .o(WordListFragment.class.getSimpleName())
                    .r();
        }
    }
}
