/*
 * Feeds a FragmentPagerAdapter with one web page fragment per translator. The adapter holds the
 * translator list, the fragments already instantiated keyed by position, and the current query.
 * setQuery pushes a new URL into each remembered page: it loads the URL when the page's binding
 * exists, and otherwise stores it as the page's URL argument. getItemPosition returns
 * POSITION_NONE, so calling notifyChanged after clear and setTranslators makes the pager drop and
 * rebuild its pages.
 */
package com.selrilix.english.translator.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selrilix.english.translator.module.DictionaryModule;

import java.util.ArrayList;
import java.util.List;

import app.ads.SettingsManager;
import app.settings.SimpleWebFragment;

/**
 * One SimpleWebFragment page per translator, titled by its display name. setQuery loads the
 * translator's URL for the word in every page; pages made later start on that URL.
 */
public class TranslatorPagerAdapter extends FragmentPagerAdapter {

    private final List<DictionaryModule.Translator> translators = new ArrayList<>();
    private final Resources resources;
    /**
     * instantiateItem fills this map, keyed by pager position. clear empties it together with
     * translators, because the old positions would point at the wrong translators in a new list.
     */
    private final SparseArray<SimpleWebFragment> pages = new SparseArray<>();
    /**
     * This is set at the start of instantiateItem, before super.instantiateItem calls getItem.
     * setQuery only reaches pages that came through instantiateItem, so getUrl has a context on
     * both of its paths.
     */
    private Context context;
    private String query;

    public TranslatorPagerAdapter(FragmentManager fragmentManager, List<DictionaryModule.Translator> translators, Resources resources) {
        super(fragmentManager);
        this.translators.addAll(translators);
        this.resources = resources;
    }

    public void setQuery(String query) {
        this.query = query;
        for (int i = 0; i < pages.size(); i++) {
            SimpleWebFragment page = pages.valueAt(i);
            // A null binding means the fragment's view is not built yet. In that case the URL is
            // stored as its argument instead of being loaded.
            if (page.binding != null) {
                page.loadUrl(getUrl(pages.keyAt(i)));
            } else {
                page.setUrlArgument(getUrl(pages.keyAt(i)));
            }
        }
    }

    /**
     * This appends to the current list instead of replacing it. To swap lists, call clear first
     * and then notifyChanged.
     */
    public void setTranslators(List<DictionaryModule.Translator> translators) {
        this.translators.addAll(translators);
    }

    public void clear() {
        translators.clear();
        pages.clear();
    }

    public void notifyChanged() {
        notifyDataSetChanged();
    }

    /**
     * GOOGLE's format takes the meaning language and the word, the others the word only. Null
     * while there is no query.
     */
    private String getUrl(int position) {
        if (TextUtils.isEmpty(query)) {
            return null;
        }
        DictionaryModule.Translator translator = translators.get(position);
        if (translator == DictionaryModule.Translator.GOOGLE) {
            // The locale LiveData must already hold a value, because getValue() is dereferenced
            // directly.
            String language = SettingsManager.getInstance(context).getLocaleLiveData().getValue().getLanguage();
            // For example, with locale language ja and query apple, the format receives ja as its
            // first argument and apple as its second.
            return String.format(translator.getUrlFormat(), language, query);
        }
        return String.format(translator.getUrlFormat(), query);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        context = container.getContext();
        SimpleWebFragment page = (SimpleWebFragment) super.instantiateItem(container, position);
        pages.put(position, page);
        return page;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return SimpleWebFragment.newInstance(getUrl(position));
    }

    /**
     * Pages are kept per translator, so a rebuilt list does not reuse another translator's page.
     */
    @Override
    public long getItemId(int position) {
        return translators.get(position).ordinal();
    }

    /**
     * POSITION_NONE marks every existing page as stale on notifyDataSetChanged, so the pager
     * destroys it and asks for a new item.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return translators.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return translators.get(position).getDisplayName(resources);
    }
}
