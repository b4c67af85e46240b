/*
 * Two sort directions, each carrying an int value that getValue returns.
 */
package de.weldetia.dsbmobile.data.models.enums;

public enum SortOrder {
    /**
     * Stored by ordinal, so the value equals ordinal().
     */
    ASCENDING(0),
    DESCENDING(1);

    private final int value;

    SortOrder(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
