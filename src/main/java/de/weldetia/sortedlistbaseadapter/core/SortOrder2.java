package de.weldetia.sortedlistbaseadapter.core;

/**
 * Every model gets the same default order, so it never tells two models apart.
 */
public final class SortOrder2 {
    /**
     * Returns the default order of the model.
     *
     * @param model the model
     * @return always 0.
     */
    public static int getDefaultOrder(SortableModel model) {
        return 0;
    }
}
