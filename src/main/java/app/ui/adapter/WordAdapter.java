package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selrilix.english.translator.R;
import com.selrilix.english.translator.model.Word;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import app.data.Book;
import app.ui.binding.ItemHeaderWordsBinding;
import app.ui.binding.ItemWordBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of one book's words (item_word) under the book's sticky header (item_header_words). The
 * pin icon shows whether a word is pinned; the word being studied is shown selected.
 */
public class WordAdapter extends RecyclerView.Adapter<WordAdapter.WordViewHolder>
        implements StickyRecyclerHeadersAdapter<WordAdapter.HeaderViewHolder> {

    /**
     * The item_word binding calls onWordClicked (the row), onWordOpened (the open icon) and
     * onPinClicked (the pin).
     */
    public interface WordViewModel {
        void onPinClicked(Word word);

        void onWordClicked(Word word);

        void onWordOpened(Word word);
    }

    private final WordViewModel viewModel;
    private final Book currentBook;
    private final Word selectedWord;
    private Book book;
    private List<Word> words = new ArrayList<>();
    private List<Long> pinnedWords = new ArrayList<>();

    public WordAdapter(WordViewModel viewModel, Book currentBook, Word selectedWord) {
        this.viewModel = viewModel;
        this.currentBook = currentBook;
        this.selectedWord = selectedWord;
    }

    public void setBook(Book book) {
        this.book = book;
        notifyDataSetChanged();
    }

    public void setWords(List<Word> words) {
        this.words = words;
        notifyDataSetChanged();
    }

    public void setPinnedWords(List<Long> pinnedWords) {
        this.pinnedWords = pinnedWords;
        notifyDataSetChanged();
    }

    @Override
    public WordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemWordBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_word, parent, false);
        binding.setViewModel(viewModel);
        return new WordViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(WordViewHolder holder, int position) {
        Word word = words.get(position);
        holder.binding.setWord(word);
        holder.binding.indexText.setText(String.valueOf(position + 1));
        // The studied word is marked only in the list of the book it is studied from. A row passes
        // its selected state to its children, so the pin's own state is set after it.
        holder.itemView.setSelected(book != null && currentBook != null && book.getId() == currentBook.getId()
                && word.equals(selectedWord));
        holder.binding.icon.setSelected(pinnedWords.contains(word.getId()));
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    /**
     * All words share the book's header; -1 (no header) until the book has arrived.
     */
    @Override
    public long getHeaderId(int position) {
        return book != null ? book.getId() : -1;
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        ItemHeaderWordsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_header_words, parent, false);
        return new HeaderViewHolder(binding);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder holder, int position) {
        holder.binding.setItem(book);
        holder.binding.executePendingBindings();
    }

    public static class WordViewHolder extends RecyclerView.ViewHolder {
        public final ItemWordBinding binding;

        public WordViewHolder(ItemWordBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final ItemHeaderWordsBinding binding;

        public HeaderViewHolder(ItemHeaderWordsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
