/*
 * Shows the books from the activity-scoped WordListViewModel in a RecyclerView. It keeps each
 * book's word count current through a LiveData observer and clears the sticky headers whenever the
 * book list is replaced. onCreateView builds the adapter and decorations, then onActivityCreated
 * fades in the footer and starts observing, so observation must come after view creation. Toggling
 * a book switches its active flag through the view model unless that would leave no visible book.
 * Opening a book stacks a WordListFragment on top of this list.
 */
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

import app.ui.adapter.WordListAdapter;
import app.data.Book;
import app.ui.binding.ListFragmentBinding;
import app.ui.viewmodel.WordListViewModel;

import com.selrilix.english.translator.R;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.lifecycle.ViewModelProviders;

import com.annimon.stream.Stream;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.List;

/**
 * List of word books with per-book counts, sticky headers via headersDecoration and a divider;
 * tapping the footer closes it.
 */
public class BookListFragment extends BindingFragment<ListFragmentBinding> implements WordListAdapter.ItemActionListener {

    private static final String TAG = BookListFragment.class.getSimpleName();

    /**
     * Created in onCreateView; the list, toggle and observe methods all read it, so they cannot
     * run before the view exists.
     */
    private WordListAdapter adapter;
    /**
     * Obtained from the host activity in onActivityCreated, so it is the same instance any other
     * fragment of that activity gets for WordListViewModel.
     */
    private WordListViewModel viewModel;
    /**
     * Wraps the same adapter; it is invalidated after each item replacement so cached headers are
     * rebuilt for the new items.
     */
    private StickyRecyclerHeadersDecoration headersDecoration;

    public void onBackButtonClicked(View sender) {
        getActivity().onBackPressed();
    }

    // A lone default list (id 1) without words does not count as a visible item.
    private boolean hasVisibleItems() {

        List<Book> items = adapter.getItems();

        // Example: items [book id 1] with word count 0 gives false; items [book id 1, book id 3]
        // gives true whatever the counts.
        if (items.size() == 1 && items.get(0).getId() == 1L && adapter.getWordCount(1L) == 0) {
            return false;
        }

        return items.size() > 0;
    }

    /**
     * Removes the book from the list getItems returns, then applies the hasVisibleItems test to
     * what remains: false when nothing or only the wordless id-1 book is left.
     */
    private boolean removeItemAndCheck(Book book) {

        List<Book> items = adapter.getItems();

        // remove matches by Book.equals; if the book is not in the list nothing changes and the
        // test runs on the list as it was.
        items.remove(book);

        if (items.size() == 1 && items.get(0).getId() == 1L && adapter.getWordCount(1L) == 0) {
            return false;
        }

        return items.size() > 0;
    }

    private void applyItemValue(Book bookData, Integer itemValue) {
        adapter.setWordCount(bookData, itemValue);
    }

    private void onCloseButtonClicked(View sender) {
        getActivity().onBackPressed();
    }

    private void replaceItems(List<Book> bookList) {
        adapter.setItems(bookList);
        headersDecoration.invalidateHeaders();
    }

    /**
     * The observer is bound to this fragment's lifecycle, so LiveData drops it when the fragment
     * is destroyed.
     */
    private void observeItem(Book book) {
        viewModel.getWordCountLiveData(book.getId())
                .observe(this, (count) -> adapter.setWordCount(book, count));
    }

    private void observeViewModel() {
        // Every new book list replaces the adapter items and is followed by headersDecoration.invalidateHeaders(),
        // the same pair as replaceItems.
        viewModel.getBooksLiveData().observe(this, (books) -> {
            adapter.setItems(books);
            headersDecoration.invalidateHeaders();
        });

        // Only books in getBookList() at this moment get a count observer; books that later arrive
        // through getBooksLiveData() are not given one here.
        Stream.of(viewModel.getBookList())
                .forEach(book -> observeItem(book));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        viewModel = ViewModelProviders.of(getActivity()).get(WordListViewModel.class);

        // Fades the footer from fully transparent to black at alpha 0x80 (128 of 255, about half),
        // starting 250 ms after creation and lasting 300 ms; ArgbEvaluator blends each channel.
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

        // Runs last because the observers need viewModel from above and the adapter and
        // headersDecoration from onCreateView.
        observeViewModel();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        inflateBinding(inflater, R.layout.fragment_list, container);

        adapter = new WordListAdapter(getContext(), this);
        binding.listView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.listView.setAdapter(adapter);

        headersDecoration = new StickyRecyclerHeadersDecoration(adapter);
        binding.listView.addItemDecoration(headersDecoration);

        binding.listView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        // When adapter.getItemCount() is positive but no item counts as visible, the book with id 2 is
        // switched active.
        if (adapter.getItemCount() > 0 && !hasVisibleItems()) {
            viewModel.setActive(2L, true);
        }
    }

    @Override
    public void onItemToggled(Book bookData) {

        // An inactive book is switched on without touching the list, because removeItemAndCheck
        // runs only for an active one. Example: items [id 1 with 0 words, id 5 active]; toggling
        // id 5 removes it and leaves only id 1, so the check is false and setActive is not called.
        if (!bookData.isActive() || removeItemAndCheck(bookData)) {
            viewModel.setActive(bookData.getId(), !bookData.isActive());
        } else {
            // The check box has unchecked itself; it shows the book as still active again.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemOpened(Book item) {

        // Taps are ignored unless the fragment is at least STARTED, which keeps the commit below
        // out of the stopped state.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {

            WordListFragment fragment = WordListFragment.newInstance(item.getId());

            // add rather than replace keeps this list beneath the word list, and the back-stack
            // entry lets Back pop it with the paired slide animations.
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(
                            R.anim.anim_slide_in_left,
                            R.anim.anim_slide_out_right,
                            R.anim.anim_slide_in_left,
                            R.anim.anim_slide_out_right
                    )
                    .add(R.id.fragment, fragment, null)
                    .addToBackStack(WordListFragment.class.getSimpleName())
                    .commit();
        }
    }
}
