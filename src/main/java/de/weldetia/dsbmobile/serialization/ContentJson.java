package de.weldetia.dsbmobile.serialization;

import de.weldetia.dsbmobile.data.models.Content;

import f.a.d.f_2;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class ContentJson {

    private static f_2 gson = new f_2();

    public static String toJson(List<Content> list)
    {
        return gson.r(list);
    }

    public static List<Content> fromJson(String list)
    {
        if(list == null) {
            return Collections.emptyList();
        }
        // The anonymous subclass keeps List<Content> in its generic signature, so the element type
        // survives erasure.
        Type type = new f.a.d.z.a<List<Content>>(){}.e();

        return gson.j(list, type);
    }
}
