/*
 * Gives a shared describeContents for SortableModel that always returns 0.
 */
package de.weldetia.sortedlistbaseadapter.core;

/**
 * The default Parcelable contents of a SortableModel: none of its models holds special objects.
 */
public final class SortableModelDefaults {
    /**
     * Returns the default describeContents of the model.
     *
     * @param model the model
     * @return always 0.
     */
    public static int describeContents(SortableModel model) {
        // The model is ignored; 0 leaves the Parcelable file-descriptor bit unset.
        return 0;
    }
}
