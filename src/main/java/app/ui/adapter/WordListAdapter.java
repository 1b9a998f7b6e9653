/*
 * Turns the caller's full book list, plus a map of word counts per book, into book rows and title
 * headers for a sticky-header RecyclerView. Counts arrive separately through setWordCount, which
 * stores each value and refreshes only the matching rows, so a row shows 0 until its count comes
 * in. The listener is set once on each row binding when the holder is created, so a recycled row
 * keeps it. getItems returns only the active books, so its positions can differ from the
 * adapter's.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selrilix.english.translator.R;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import app.data.Book;
import app.ui.binding.BookItemBinding;
import app.ui.binding.ItemHeaderBooksBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows of word books (item_book) with each book's word count, under sticky headers
 * (item_header_books) that group the books by title.
 */
public class WordListAdapter extends RecyclerView.Adapter<WordListAdapter.BookViewHolder>
        implements StickyRecyclerHeadersAdapter<WordListAdapter.HeaderViewHolder> {

    /**
     * Passed to each book row's binding in onCreateViewHolder, for the row layout to call with a
     * book.
     */
    public interface ItemActionListener {
        void onItemToggled(Book book);

        void onItemOpened(Book book);
    }

    private final Context context;
    private final ItemActionListener listener;
    /**
     * Holds every book, active or not, and adapter positions index this list; setItems stores the
     * given list itself, not a copy.
     */
    private List<Book> items = new ArrayList<>();
    /**
     * Maps book id to word count and is kept across setItems, so counts already received still
     * show after the list is replaced.
     */
    private final Map<Long, Integer> wordCounts = new HashMap<>();

    public WordListAdapter(Context context, ItemActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * The active books, as a new list each call.
     */
    public List<Book> getItems() {
        List<Book> active = new ArrayList<>();
        for (Book book : items) {
            if (book.isActive()) {
                active.add(book);
            }
        }
        return active;
    }

    public void setItems(List<Book> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * 0 until the book's count has arrived.
     */
    public int getWordCount(long bookId) {
        // A missing entry and a stored null both give 0.
        Integer count = wordCounts.get(bookId);
        return count != null ? count : 0;
    }

    public void setWordCount(Book book, Integer count) {
        wordCounts.put(book.getId(), count);
        // Refreshes each row with that id, so a book listed twice updates both rows; with no
        // match, the count is only stored for a later bind.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() == book.getId()) {
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public BookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BookItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_book, parent, false);
        binding.setListener(listener);
        return new BookViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BookViewHolder holder, int position) {
        Book book = items.get(position);
        holder.binding.setBook(book);
        holder.binding.subtitleView.setText(String.valueOf(getWordCount(book.getId())));
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Books with the same title share a header; a header id must not be negative.
     */
    @Override
    public long getHeaderId(int position) {
        // String.valueOf gives a null title the header of the text "null" instead of failing.
        // Widening to long before abs matters because a hash of Integer.MIN_VALUE stays negative
        // as an int but becomes 2147483648 as a long.
        return Math.abs((long) String.valueOf(items.get(position).getTitle()).hashCode());
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        ItemHeaderBooksBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_header_books, parent, false);
        return new HeaderViewHolder(binding);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder holder, int position) {
        holder.binding.setItem(items.get(position));
        holder.binding.executePendingBindings();
    }

    public static class BookViewHolder extends RecyclerView.ViewHolder {
        public final BookItemBinding binding;

        public BookViewHolder(BookItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final ItemHeaderBooksBinding binding;

        public HeaderViewHolder(ItemHeaderBooksBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
