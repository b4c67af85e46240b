/*
 * Converts a list of Content to and from a JSON string with one static Gson instance.
 */
package de.weldetia.dsbmobile.serialization;

import de.weldetia.dsbmobile.data.models.Content;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class ContentJson {

    private static Gson gson = new Gson();

    public static String toJson(List<Content> list)
    {
        return gson.toJson(list);
    }

    public static List<Content> fromJson(String list)
    {
        // A null string yields an empty, immutable list instead of null.
        if(list == null) {
            return Collections.emptyList();
        }
        // A TypeToken keeps the List<Content> element type so Gson builds Content objects.
        Type type = new TypeToken<List<Content>>(){}.getType();

        return gson.fromJson(list, type);
    }
}
