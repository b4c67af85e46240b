/*
 * Sort criterion for content lists, each mode with a numeric value.
 */
package de.weldetia.dsbmobile.data.models.enums;

public enum SortMode {
    DATE(0),
    TITLE(1);

    private final int value;

    SortMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
