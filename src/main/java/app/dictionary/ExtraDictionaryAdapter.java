/*
 * Shows dictionaries as multiple-choice rows and keeps the selection by value in its own list, not
 * in the ListView's checked state. getView sets each row's check mark from that list, so a change
 * made through setSelected shows only once the list is redrawn.
 */
package app.dictionary;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * The extra dictionaries dialog's list: one checked row per dictionary, checked when its value is
 * among the selected dictionaries. The dialog's item click toggles the selection.
 */
public class ExtraDictionaryAdapter extends ArrayAdapter<ExtraDictionaryAdapter.Item> {

    /**
     * Values rather than positions, so a selection survives items being reordered; a value with no
     * matching item is kept but never reported.
     */
    private final List<String> selectedDictionaries = new ArrayList<>();

    public ExtraDictionaryAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_multiple_choice);
    }

    public void setSelectedDictionaries(List<String> values) {
        selectedDictionaries.clear();
        selectedDictionaries.addAll(values);
    }

    /**
     * The selected values in list order.
     */
    public List<String> getSelectedDictionaries() {
        List<String> values = new ArrayList<>();
        for (int i = 0; i < getCount(); i++) {
            if (isSelected(i)) {
                values.add(getItem(i).value);
            }
        }
        return values;
    }

    public boolean isSelected(int position) {
        return selectedDictionaries.contains(getItem(position).value);
    }

    public void setSelected(int position, boolean selected) {
        // Removing first means selecting the same row twice leaves a single copy.
        selectedDictionaries.remove(getItem(position).value);
        if (selected) {
            selectedDictionaries.add(getItem(position).value);
        }
    }

    /**
     * Counts only values that match an item, e.g. a stored value whose dictionary is no longer
     * listed is not counted.
     */
    public int getSelectedCount() {
        return getSelectedDictionaries().size();
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // The base view's text is the item's toString, which is its entry.
        CheckedTextView view = (CheckedTextView) super.getView(position, convertView, parent);
        view.setChecked(isSelected(position));
        return view;
    }

    /**
     * A dictionary: its name as shown (entry) and its stored value.
     */
    public static class Item {
        public final String entry;
        public final String value;

        public Item(String entry, String value) {
            this.entry = entry;
            this.value = value;
        }

        @Override
        public String toString() {
            return entry;
        }
    }
}
