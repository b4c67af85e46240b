/*
 * Content kinds, each with a numeric key and a supported flag; findByKey turns a stored number
 * back into a constant. Undefined and Pdf are the only kinds marked unsupported.
 */
package de.weldetia.dsbmobile.data.models.enums;

import java.util.HashMap;
import java.util.Map;

public enum ContentType {
    Undefined(0, false),
    Dir(1, true),
    Spot(2, true),
    Htm(3, true),
    Img(4, true),
    News(5, true),
    Url(6, true),
    Video(7, true),
    Pdf(8, false),
    Dsbplan(9, true),
    Xap(10, true);


    private final int value;
    private final boolean isSupported;
    /**
     * Filled by the static block after all constants exist; findByKey returns null for a key not
     * listed, such as 11.
     */
    private static final Map<Integer, ContentType> map = new HashMap<>();

    static {
        for (ContentType itemType : ContentType.values()) {
            map.put(itemType.getValue(), itemType);
        }
    }

    ContentType(int value, boolean isSupported) {
        this.value = value;
        this.isSupported = isSupported;
    }

    public static ContentType findByKey(int key) {
        return map.get(key);
    }

    public int getValue() {
        return value;
    }

    public boolean isSupported() {
        return isSupported;
    }
}
