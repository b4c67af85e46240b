package de.weldetia.dsbmobile.adapters.base.sorted;

import de.weldetia.sortedlistbaseadapter.core.ItemViewHolder;
import de.weldetia.sortedlistbaseadapter.core.SortableModel;
import de.weldetia.sortedlistbaseadapter.core.SortedListAdapter;

/**
 * <p>
 * An abstract class to easily add a SortedList to a RecyclerView Adapter with support for filters
 * </p>
 *
 * @param <Model>  The item which is shown by this Adapter
 * @param <ViewHolder> The {@link ItemViewHolder} of this Adapter
 */
public abstract class SortedBaseAdapter<Model extends SortableModel<? super Model, String>, ViewHolder extends ItemViewHolder<? super Model>> extends SortedListAdapter<String, Model, ViewHolder> {

}
