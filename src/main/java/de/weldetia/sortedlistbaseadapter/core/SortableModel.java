package de.weldetia.sortedlistbaseadapter.core;

import android.os.Parcelable;

/**
 * Comparable defines the sorted order. getId keys the adapter's id index, so models sharing an id
 * share one index slot.
 */
public interface SortableModel<Model extends SortableModel, Identifier>
        extends Parcelable, Comparable<Model> {
    /**
     * @return the identifier object of the item. the id
     */
    Identifier getId();

    /**
     * Determines whether the content of the caller differs
     * from the content of the object passed as a param.
     *
     * @param newItem the item to compare the content with.
     * @return true if the content of newItem is different from the contents of this.
     * @note this method does not check their identity; only the contents.
     */
    boolean isContentChanged(Model newItem);
}
