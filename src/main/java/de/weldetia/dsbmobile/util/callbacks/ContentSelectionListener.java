/*
 * A callback interface that hands one selected Content item to its implementer.
 */
package de.weldetia.dsbmobile.util.callbacks;

import de.weldetia.dsbmobile.data.models.Content;

public interface ContentSelectionListener {
    void onContentSelected(Content content);
}
