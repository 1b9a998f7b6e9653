/*
 * Sends typed search words to a pager of translator pages and keeps a history of submitted words,
 * shown in a card under the search box. The search button, the keyboard search action and a click
 * on a history item all go through submitSearch, which calls searchTerm with recording on. A model
 * passed through newInstance is searched once, without recording. setupTabs builds the tabs, and
 * refreshTabs rebuilds them whenever the extra-dictionaries setting emits true. The card and
 * historyButton's selected state change together, and only in showHistory and hideHistory.
 */
package com.selrilix.english.translator.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrilix.english.translator.FragmentUtils;
import com.selrilix.english.translator.R;
import app.ads.SettingsManager;
import com.selrilix.english.translator.data.SearchHistoryItem;
import app.ui.binding.DictionaryHistoryItemBinding;
import app.ui.binding.FragmentDictionaryBinding;
import com.selrilix.english.translator.module.DictionaryModule;
import com.selrilix.english.translator.ui.MainActivity;
import com.selrilix.english.translator.ui.adapter.TranslatorPagerAdapter;
import app.settings.BindingFragment;
import com.selrilix.english.translator.viewmodel.DictionaryViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Search screen with one tab per translator, a search box and a history card. historyButton doubles
 * as the history toggle: its selected state is true exactly while the card is shown.
 */
public class DictionaryFragment extends BindingFragment<FragmentDictionaryBinding> {
    private final static String TAG = DictionaryFragment.class.getSimpleName();

    /**
     * Assigned in onActivityCreated before initListeners and setupTabs run, and both of them read
     * it, so that order must stay.
     */
    private DictionaryViewModel viewModel;

    /**
     * Created in setupTabs. searchTerm and refreshTabs call it, so neither may run before
     * onActivityCreated has reached setupTabs.
     */
    private TranslatorPagerAdapter translatorPagerAdapter;

    /**
     * Read only when tabs are built (setupTabs, refreshTabs), so it must be set before onActivityCreated runs to
     * affect the first tab order.
     */
    private boolean googleFirst;

    /**
     * Created once in initListeners and refilled from the view model each time showHistory runs.
     */
    private HistoryAdapter historyAdapter;

    /**
     * The model is stored under the simple class name of DictionaryModule.Model. onActivityCreated reads it back
     * with the same key and searches its word without recording history.
     */
    public static DictionaryFragment newInstance(DictionaryModule.Model model) {
        DictionaryFragment fragment = new DictionaryFragment();
        Bundle args = new Bundle();
        args.putParcelable(DictionaryModule.Model.class.getSimpleName(), model);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateBinding(inflater, R.layout.fragment_dictionary, container);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ViewModelProviders.of(this) scopes the view model to this fragment, so the same instance
        // is returned across configuration changes while the fragment lives.
        viewModel = ViewModelProviders.of(this).get(DictionaryViewModel.class);
        // When the tab layout's first child is a LinearLayout, SHOW_DIVIDER_MIDDLE draws dividers
        // only between tabs, not before the first tab or after the last.
        View view = binding.tabLayout.getChildAt(0);
        if (view instanceof LinearLayout) {
            LinearLayout tabLinearLayout = (LinearLayout) view;
            tabLinearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            tabLinearLayout.setDividerDrawable(getResources().getDrawable(R.drawable.common_divider));
        }
        // initListeners calls viewModel.getHistory, which is why it runs after viewModel is
        // assigned.
        initListeners();
        setupTabs();

        // This comes after setupTabs because searchTerm hands the query to translatorPagerAdapter,
        // which setupTabs creates.
        if (getArguments() != null) {
            DictionaryModule.Model model = getArguments().getParcelable(DictionaryModule.Model.class.getSimpleName());
            if (model != null) {
                search(model.getWord());
            }
        }

        // The observer follows this fragment's lifecycle. refreshTabs ignores null and false, so
        // only a true value rebuilds the tabs.
        SettingsManager.getInstance(getContext()).getExtraDictionariesSetLiveData().observe(this, isSet -> refreshTabs(isSet));
    }

    private void setupTabs() {
        binding.viewPager.setEnable(false);
        binding.tabLayout.setBackgroundColor(FragmentUtils.getThemeColor(getContext(), android.R.attr.windowBackground));
        // setupWithViewPager builds one tab per adapter page, so getTabCount below, read after
        // setAdapter, counts the pages of the new adapter.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        ArrayList<DictionaryModule.Translator> translators = viewModel.getTranslators(getContext());
        // Example: [A, GOOGLE, B] becomes [GOOGLE, A, B]. If GOOGLE is absent, remove does nothing
        // and add still inserts it at index 0.
        if (googleFirst) {
            translators.remove(DictionaryModule.Translator.GOOGLE);
            translators.add(0, DictionaryModule.Translator.GOOGLE);
        }
        translatorPagerAdapter = new TranslatorPagerAdapter(getChildFragmentManager(),
                translators,
                getResources());
        // Keeps up to four pages on each side of the current one alive, so switching tabs does not
        // rebuild nearby translator pages.
        binding.viewPager.setOffscreenPageLimit(4);
        binding.viewPager.setAdapter(translatorPagerAdapter);
        int tabCount = binding.tabLayout.getTabCount();
        // Each tab gets a one-line TextView that copies its title and ends in an ellipsis instead
        // of wrapping. Size is set in pixels because getDimensionPixelSize has already converted
        // the dimension.
        for (int i = 0; i < tabCount; i++) {
            TextView tab = new TextView(getContext());
            tab.setLines(1);
            tab.setSingleLine();
            tab.setEllipsize(TextUtils.TruncateAt.END);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_normal));
            tab.setGravity(Gravity.CENTER);
            tab.setText(binding.tabLayout.getTabAt(i).getText());
            binding.tabLayout.getTabAt(i).setCustomView(tab);
        }
    }

    /**
     * Used for the argument model and callable from outside.
     */
    public void search(String query) {
        searchTerm(query, false);
    }

    /**
     * Only a true storeInHistory records the query and reveals historyButton, which in turn lets a
     * touch on the box open the history. search() never records.
     */
    public void searchTerm(String query, boolean storeInHistory) {
        // The query is handed over whether or not it is recorded. Empty text is filtered only in
        // submitSearch, not here.
        translatorPagerAdapter.setQuery(query);
        if (storeInHistory) {
            viewModel.addHistory(query);
            binding.historyButton.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListeners() {
        binding.searchButton.setOnClickListener(this::submitSearchAndMoveCursorToEnd);
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box, including one emptied by the clear button, hides the clear button.
                binding.clearButton.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
        });
        binding.searchEdit.setOnEditorActionListener(this::onEditorAction);
        // historyButton starts visible only if history exists. Otherwise it stays hidden until the
        // first recorded search.
        if (viewModel.getHistory().size() > 0) {
            binding.historyButton.setVisibility(View.VISIBLE);
        }
        // onTouch returns false, so the edit box still takes focus and places the cursor after the
        // history opens.
        binding.searchEdit.setOnTouchListener(this::onTouch);
        binding.historyButton.setOnClickListener(this::toggleHistory);
        // setText("") fires afterTextChanged, which then hides the clear button itself.
        binding.clearButton.setOnClickListener(v -> {
            hideHistory();
            binding.searchEdit.setText("");
        });
        historyAdapter = new HistoryAdapter(this::onHistoryItemClick);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(historyAdapter);
    }

    /**
     * After the adapter is emptied and refilled, custom tab views are built again for the current
     * tabs, so every tab keeps the single-line style from setupTabs.
     */
    private void refreshTabs(Boolean isSet) {
        if (isSet != null && isSet) {
            translatorPagerAdapter.clear();
            translatorPagerAdapter.notifyChanged();

            ArrayList<DictionaryModule.Translator> translators = viewModel.getTranslators(getContext());
            if (googleFirst) {
                translators.remove(DictionaryModule.Translator.GOOGLE);
                translators.add(0, DictionaryModule.Translator.GOOGLE);
            }
            translatorPagerAdapter.setTranslators(translators);
            translatorPagerAdapter.notifyChanged();
            int tabCount = binding.tabLayout.getTabCount();
            for (int i = 0; i < tabCount; i++) {
                TextView tab = new TextView(getContext());
                tab.setLines(1);
                tab.setSingleLine();
                tab.setEllipsize(TextUtils.TruncateAt.END);
                tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_normal));
                tab.setGravity(Gravity.CENTER);
                tab.setText(binding.tabLayout.getTabAt(i).getText());
                binding.tabLayout.getTabAt(i).setCustomView(tab);
            }
        }
    }

    /**
     * The return value of onHistoryTouch is dropped, and false is returned so the touch is not
     * consumed.
     */
    public boolean onTouch(View v, MotionEvent event) {
        onHistoryTouch(v, event);
        return false;
    }

    private boolean onHistoryTouch(View view, MotionEvent event) {
        // Acts only on ACTION_UP, and only while historyButton is visible, i.e. history existed or a
        // search was recorded.
        if (MotionEvent.ACTION_UP == event.getAction()) {
            if (binding.historyButton.getVisibility() == View.VISIBLE) {
                showHistory();
            }
        }
        return false;
    }

    /**
     * Reads the selected state of the clicked historyButton: selected hides the card, otherwise it
     * is shown.
     */
    private void toggleHistory(View v) {
        boolean selected = v.isSelected();
        if (selected) {
            hideHistory();
        } else {
            showHistory();
        }
    }

    private void clearSearch(View v) {
        hideHistory();
        binding.searchEdit.setText("");
    }

    /**
     * Only IME_ACTION_SEARCH is consumed by returning true. Other actions return false, so their
     * default handling still runs.
     */
    private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            submitSearch();
            return true;
        }
        return false;
    }

    /**
     * Submits the current text first and then places the cursor after the last character.
     */
    private void submitSearchAndMoveCursorToEnd(View view) {
        submitSearch();
        binding.searchEdit.setSelection(binding.searchEdit.getText().length());
    }

    /**
     * The word is written into the box first because submitSearch reads its query from the box.
     * The clicked word is therefore passed to addHistory again.
     */
    private void onHistoryItemClick(SearchHistoryItem item) {
        binding.searchEdit.setText(item.getWord());
        submitSearch();
    }

    /**
     * The keyboard and card are hidden even when nothing is searched. TextUtils.isEmpty is false
     * for "  ", so text made only of spaces is still searched and recorded.
     */
    private void submitSearch() {
        FragmentUtils.hideKeyboard(getContext(), binding.searchEdit);
        hideHistory();

        String query = binding.searchEdit.getText().toString();
        if (!TextUtils.isEmpty(query)) {
            searchTerm(query, true);
        }
    }

    private void showHistory() {
        // Marked selected before the card appears, so a click on historyButton while it is open
        // goes to hideHistory.
        binding.historyButton.setSelected(true);
        List<SearchHistoryItem> history = viewModel.getHistory();
        // Once ten entries are stored, the tenth one is removed from storage
        if (history.size() >= 10) {
            viewModel.removeHistoryItem(history.get(9).getId());
        }
        // The adapter gets its own ArrayList copy, so its rows follow the view model's list only
        // as it stood when this runs.
        historyAdapter.setItems(new ArrayList<>(history));
        historyAdapter.notifyDataSetChanged();
        binding.cardView.setVisibility(View.VISIBLE);
    }

    private void hideHistory() {
        // Each path that hides the card also clears the selected state, so the next historyButton
        // click opens it again.
        binding.historyButton.setSelected(false);
        binding.cardView.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Puts the cursor after the text on every resume. Example: "hello" gives selection 5.
        binding.searchEdit.setSelection(binding.searchEdit.getText().length());
    }

    @Override
    public void onDestroyView() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).observeUser(false);
        }
        super.onDestroyView();
    }

    /**
     * Calling this after onActivityCreated changes the order only at the next refreshTabs.
     */
    public void setGoogleFirst(boolean googleFirst) {
        this.googleFirst = googleFirst;
    }

    /**
     * Keeps the row binding so onBindViewHolder can set data without looking up views.
     */
    public static class HistoryViewHolder extends RecyclerView.ViewHolder {
        public DictionaryHistoryItemBinding binding;

        public HistoryViewHolder(DictionaryHistoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * setItems only swaps the list. The caller must notify afterwards, as showHistory does.
     */
    public static class HistoryAdapter extends RecyclerView.Adapter<HistoryViewHolder> {
        private final static String TAG = HistoryAdapter.class.getSimpleName();

        private List<SearchHistoryItem> items;

        private ItemClickListener listener;

        public HistoryAdapter(ItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            // Before the first setItems, items is null and the list shows no rows.
            return items != null ? items.size() : 0;
        }

        @Override
        public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            DictionaryHistoryItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_dictionary_history, parent, false);
            // Every row shares one listener, so it is set once per created holder, and binding
            // changes only the item.
            itemBinding.setListener(listener);
            return new HistoryViewHolder(itemBinding);
        }

        @Override
        public void onBindViewHolder(HistoryViewHolder holder, int position) {
            // The whole SearchHistoryItem is handed to the row binding, and the layout reads what
            // it shows from it.
            holder.binding.setWord(items.get(position));
        }

        public void setItems(List<SearchHistoryItem> items) {
            this.items = items;
        }

        public interface ItemClickListener {
            void onItemClick(SearchHistoryItem historyItem);
        }
    }
}
