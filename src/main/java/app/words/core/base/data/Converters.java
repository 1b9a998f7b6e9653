/*
 * Room converts a List<String> to the text of a JSON array and back; null maps to null in both
 * directions.
 */
package app.words.core.base.data;

import androidx.room.TypeConverter;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Room type converters: a list of strings is stored as a JSON array in a TEXT column.
 */
public class Converters {
    @TypeConverter
    public static List<String> toList(String value) {
        if (value == null) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(value);
            List<String> list = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
            return list;
        } catch (JSONException e) {
            // Text that is not a JSON array fails here and carries the stored text in the message.
            throw new IllegalArgumentException(value, e);
        }
    }

    @TypeConverter
    public static String fromList(List<String> list) {
        // For example, the list a, b is stored as ["a","b"].
        return list != null ? new JSONArray(list).toString() : null;
    }
}
