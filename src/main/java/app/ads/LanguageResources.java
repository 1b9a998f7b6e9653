package app.ads;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.selrilix.english.translator.R;

import java.util.Arrays;

/**
 * Language names (R.array.pref_language_entries) and their codes (R.array.pref_language_values,
 * same index), and the shown names of word books.
 */
public class LanguageResources {

    public static int indexOfLanguageName(Resources resources, String name) {
        return Arrays.asList(resources.getStringArray(R.array.pref_language_entries)).indexOf(name);
    }

    public static int indexOfLanguageCode(Resources resources, String code) {
        return Arrays.asList(resources.getStringArray(R.array.pref_language_values)).indexOf(code);
    }

    /**
     * Returns null for a name that is not in the list.
     */
    public static String getLanguageCodeForName(Resources resources, String name) {
        int index = indexOfLanguageName(resources, name);
        return index >= 0 ? resources.getStringArray(R.array.pref_language_values)[index] : null;
    }

    /**
     * A book name that names a string resource is shown as that string; any other name as it is.
     */
    public static String getBookName(Context context, String bookId) {
        int resId = TextUtils.isEmpty(bookId) ? 0
                : context.getResources().getIdentifier(bookId, "string", context.getPackageName());
        return resId != 0 ? context.getString(resId) : bookId;
    }
}
