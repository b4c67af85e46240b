/*
 * Concrete row for plain Content that uses only the shared row behavior.
 */
package de.weldetia.dsbmobile.ui.models;

import androidx.annotation.NonNull;

import de.weldetia.dsbmobile.data.models.Content;

public class GenericContentItem extends ContentListItem<Content> {
    public GenericContentItem(@NonNull Content content) {
        super(content);
    }
}
