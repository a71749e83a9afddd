/*
 * The anonymous TypeToken captures List<String>, which a plain class literal cannot express, so
 * ["a","b"] reads back with String elements. An empty list is stored as [].
 */
package converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Room type converter between a list of strings and the JSON array text stored in one column;
 * null stays null.
 */
public final class StringListConverter {
    /**
     * Unlike the other converters, this one holds an instance Gson, so its methods need an object.
     */
    private final Gson gson = new Gson();

    public String fromList(List<String> list) {
        return list == null ? null : gson.toJson(list);
    }

    public List<String> toList(String value) {
        return value == null ? null : gson.fromJson(value, new TypeToken<List<String>>() {}.getType());
    }
}
