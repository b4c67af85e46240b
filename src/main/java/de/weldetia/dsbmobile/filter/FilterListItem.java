/*
 * Common sortable type, with String ids, for both header rows and filter rows.
 */
package de.weldetia.dsbmobile.filter;

import de.weldetia.sortedlistbaseadapter.core.SortableModel;

public interface FilterListItem extends SortableModel<FilterListItem, String> {
}
