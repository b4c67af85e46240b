package de.weldetia.sortedlistbaseadapter.core;

import de.weldetia.dsbmobile.util.Logger;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.Lists;
import androidx.recyclerview.widget.SortedList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Adapter over a SortedList, with an id index and optional text filtering that keeps the full list
 * aside. After each change it posts an update callback to the main thread.
 */
@SuppressLint("UseSparseArrays")
public abstract class SortedListAdapter<
        Identifier, Model extends SortableModel<? super Model, Identifier>,
        ViewHolder extends ItemViewHolder<? super Model>>
        extends RecyclerView.Adapter<ViewHolder> {
    public String logTag = getClass().getSimpleName();

    protected SortedList<Model> sortedList;
    /**
     * Must mirror sortedList. Entries are added through addAllInternal or putModel and removed
     * through unindexModel.
     */
    private Map<Identifier, Model> modelsById = new HashMap<>();
    private LinkedHashSet<Identifier> selectedIds = new LinkedHashSet<>();

    /**
     * While filtering, sortedList shows only the matches and unfilteredList holds every item.
     * Changes then go only to unfilteredList and become visible on the next filter call.
     */
    private boolean filtering = false;
    private List<Model> unfilteredList = null;

    private Collection<SelectionListener<Identifier>> selectionListeners = Lists.newArrayList();
    private UpdateCallback updateCallback = null;

    public SortedListAdapter() {
        // Stable ids come from getItemId, which uses the hashCode of the model id.
        setHasStableIds(true);
    }

    /**
     * Must be called before any other method, because sortedList is null until then. The extra
     * items are added at once, in a batch of their own, so that a batching callback hands their
     * insertion on now, before the adapter is attached, and not with a later change.
     */
    protected void initSortedList(Class<Model> itemClass, SortedList.Callback<Model> sortedListCallback) {
        sortedList = new SortedList<>(itemClass, sortedListCallback);
        sortedList.beginBatchedUpdates();
        addAllInternal(getExtraItems());
        sortedList.endBatchedUpdates();
    }

    @Override
    public int getItemCount() {
        return sortedList.size();
    }

    @Override
    public long getItemId(int position) {
        Model item = sortedList.get(position);
        // Two different ids with equal hash codes produce the same item id.
        return item.getId().hashCode();
    }

    /**
     * Returns a list of all the items currently held by the SortedList.
     */
    public List<Model> getCurrentItems() {
        List<Model> items = new ArrayList<>(sortedList.size());

        for (int i = 0; i < sortedList.size(); i++) {
            items.add(sortedList.get(i));
        }

        return items;
    }

    /**
     * Returns every item: while filtering, the hidden ones too, as held by the unfiltered list.
     */
    public List<Model> getAllItems() {
        return filtering ? new ArrayList<>(unfilteredList) : getCurrentItems();
    }

    /**
     * Returns a collection of additional items which are always added to the adapter.
     *
     * @return the additional items collection
     */
    public Collection<Model> getExtraItems() {
        return new ArrayList<>();
    }

    /**
     * Binds the item at the given position and notifies the selection listeners.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Model model = sortedList.get(position);

        holder.bind(model, isSelected(model.getId()));

        // Listeners fire on every bind, not only when the selection changes, so they can run many
        // times for the same item while scrolling.
        notifySelectionListeners(model.getId(), position, isSelected(model.getId()));
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);

        holder.recycle();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Nullable
    public Model getItem(int index) {
        // An out-of-range or negative index returns null instead of throwing.
        if (sortedList.size() <= index || index < 0) {
            return null;
        }
        return sortedList.get(index);
    }

    /**
     * @param item the {@link Model} object whose id should be identified by the {@link Identifier}
     *             e.g: user.getId() where user is an object of the class user and id is an {@link Identifier}.
     * @return the id of the {@link Model} instance.
     */
    protected Identifier getModelId(Model item) {
        return item.getId();
    }

    @Nullable
    protected Model findExisting(Model newItem) {
        Identifier newItemId = getModelId(newItem);
        return modelsById.get(newItemId);
    }

    /**
     * Indexes a model by its id.
     *
     * @param model model to index.
     */
    protected void putModel(Model model) {
        modelsById.put(getModelId(model), model);
    }

    /**
     * Removes a model from the id index.
     *
     * @param item model to remove
     */
    protected void unindexModel(Model item) {
        modelsById.remove(getModelId(item));
    }

    /**
     * Returns whether the item is currently selected.
     *
     * @param id id of the item
     * @return true if the item is selected, false otherwise
     */
    public boolean isSelected(Identifier id) {
        return selectedIds.contains(id);
    }

    /**
     * Sets the item set.
     *
     * @param items item set
     */
    public void setItems(Collection<Model> items) {
        setItemsInternal(items, false);
    }

    /**
     * Sets the current items again. While filtering, the shown matches are set again as filtered,
     * so the full list stays.
     */
    public void reloadItems() {
        setItemsInternal(getCurrentItems(), filtering);
    }

    /**
     * Sets the item set.
     * Can be used to control the filtering.
     *
     * @param items     item set
     * @param filtered true if data is already filtered, otherwise false
     */
    public void setItemsInternal(Collection<Model> items, boolean filtered) {
        Logger.debug(logTag, "updateData");
        items = filterAcceptable(items);

        // A plain set while filtering only replaces the stored full list, and the visible matches
        // stay as they are. Extra items are appended here because the visible path adds them
        // separately.
        if (filtering && !filtered) {
            unfilteredList = new ArrayList<>(items);
            unfilteredList.addAll(getExtraItems());
        } else {
            // The list and the index are cleared before onDataChanged, so the hook runs on an
            // empty adapter. Extra items go first, in the same batch as the new items.
            sortedList.clear();
            modelsById.clear();
            onDataChanged(items);
            sortedList.beginBatchedUpdates();
            addAllInternal(getExtraItems());
            try {
                addAllInternal(items);
            } finally {
                sortedList.endBatchedUpdates();
            }
        }
        // The callback is posted, not run, so it fires after the current main-thread work. There
        // is one post per call.
        scheduleCallback();
    }

    /**
     * Applies the changes to the items based on the sets. Added, changed and removed items have to be passed.
     *
     * @param add     added items
     * @param update  updated items
     * @param removed removed items
     */
    public void applyChanges(Collection<Model> add, Collection<Model> update, Collection<Model> removed) {
        add = filterAcceptable(add);
        update = filterAcceptable(update);
        removed = filterAcceptable(removed);

        // Requires unfilteredList to be set whenever filtering is true. Removal matches by equals.
        if (filtering) {
            updateFiltered(add);
            updateFiltered(update);
            unfilteredList.removeAll(removed);
        } else {
            // Removals run first, so an item that is in both removed and add ends up added. One
            // batch gives the RecyclerView a single set of notifications.
            sortedList.beginBatchedUpdates();
            try {
                removeAllInternal(removed);
                updateExisting(update);
                addAllInternal(add);
            } finally {
                sortedList.endBatchedUpdates();
            }
        }
        scheduleCallback();
    }

    /**
     * Compares the given items with the current items and applies the added, changed and removed ones.
     * The extra items are added to the given collection.
     *
     * @param items the new items
     */
    public void updateItems(Collection<Model> items) {
        Logger.debug(logTag, "updateData");
        Collection<Model> newItems = filterAcceptable(items);
        // When the adapter is not filterable, filterAcceptable returns the caller's own
        // collection, so the extra items are appended to it and it must be mutable.
        newItems.addAll(getExtraItems());

        // Starts with all items, hidden ones included while filtering, ends with the removed ones
        Set<Model> removedItems = new HashSet<>(getAllItems());
        Set<Model> addedItems = new HashSet<>(newItems);
        Set<Model> keptItems = new HashSet<>(addedItems);
        List<Model> currentItems = new ArrayList<>(removedItems);
        List<Model> changedItems = new ArrayList<>();

        // Example: current items {a,b,c} and new items {b,c,d} give kept {b,c}, added {d} and
        // removed {a}. All set operations use the Model's equals and hashCode.
        keptItems.retainAll(removedItems);
        addedItems.removeAll(keptItems);
        removedItems.removeAll(newItems);
        removedItems.removeAll(keptItems);
        currentItems.removeAll(removedItems);

        // A kept item is checked for changed content against the current instance that is equal to
        // it.
        for (Model model : keptItems) {
            int index = currentItems.indexOf(model);
            Model current = index != -1 ? currentItems.get(index) : null;
            if (model != null && model.isContentChanged(current)) {
                changedItems.add(model);
            }
        }
        applyChanges(addedItems, changedItems, removedItems);
    }

    private void updateFiltered(Collection<Model> items) {
        // Removing first and then adding replaces equal instances with the new ones.
        unfilteredList.removeAll(items);
        unfilteredList.addAll(items);
    }

    /**
     * Filters items by a terms string. Every term needs to be contained in the text to get filtered.
     *
     * @param terms the terms
     * @return true if search is active, false otherwise
     */
    public boolean filter(@Nonnull String terms) {
        // An empty string after trimming ends filtering and restores the full list. An empty
        // string while not filtering does nothing. Each non-empty call filters from unfilteredList
        // again, so narrowing and widening the terms both work.
        terms = terms.trim();

        if (terms.isEmpty() && filtering) {
            filtering = false;
            setItems(unfilteredList);
            unfilteredList = null;
        } else if (!terms.isEmpty()) {
            if (!filtering) {
                // The snapshot includes the extra items, so they are filtered as well.
                unfilteredList = getCurrentItems();
                filtering = true;
            }

            terms = terms.toLowerCase();
            List<Model> filteredModelList = new ArrayList<>();
            // Splits at single whitespace characters, so "a  b" yields an empty term. Every text
            // contains the empty string, so the result matches "a b".
            final String[] splitTerms = terms.split("\\s"); // Splits at every whitespace
            for (Model model : unfilteredList) {
                final String filterableText = getFilterableText(model).toLowerCase();

                boolean match = true;
                for (String splitTerm : splitTerms) {
                    if (!filterableText.contains(splitTerm)) {
                        match = false;
                        break;
                    }
                }

                if (match) {
                    filteredModelList.add(model);
                }
            }
            // true marks this as a filter result, so setItemsInternal shows it instead of storing
            // it.
            setItemsInternal(filteredModelList, true);
        }
        return filtering;
    }

    /**
     * Gives implementing classes the chance to prepare their data before being inserted into the {@link SortedList},
     * when {@link #setItemsInternal(Collection, boolean)} is called.
     *
     * @param items the items which are about to be inserted by {@link #setItemsInternal(Collection, boolean)}
     */
    protected void onDataChanged(Collection<Model> items) {
        // nop
    }

    /**
     * Adds multiple new items to the adapter. Items that are not contained in the given collection
     * won't get deleted.
     *
     * @param items the new items.
     */
    public void replaceItems(Collection<Model> items) {
        Collection<Model> updatedItems = filterAcceptable(items);

        if (filtering) {
            updateFiltered(updatedItems);
        } else {
            sortedList.beginBatchedUpdates();
            try {
                addAllInternal(updatedItems);
            } finally {
                sortedList.endBatchedUpdates();
            }
        }

        scheduleCallback();
    }

    /**
     * Filters given collection according to {@link #acceptsItem} rules.
     *
     * @param items Collection to filter
     * @return filtered list.
     */
    private Collection<Model> filterAcceptable(Collection<Model> items) {
        // Returns the same collection, not a copy, when the adapter is not filterable.
        if (!isFilterable()) {
            return items;
        }

        Collection<Model> filteredList = new ArrayList<>(items.size());
        for (Model model : items) {
            if (acceptsItem(model)) {
                filteredList.add(model);
            }
        }

        return filteredList;
    }

    /**
     * Filter all new models internally according to the set rules.
     * Overriding this function will make the adapter filter all models which pass
     * new models' setters.
     *
     * @return false if no models should be filtered out.
     */
    protected boolean isFilterable() {
        return false;
    }

    /**
     * Checks if all the rules are accepted by the adapter for the model instance.
     * By default this method accepts every non-null model.
     * Overriding this function will make the adapter filter every model instance which fails
     * in the implementation of this method.
     *
     * @param model model instance to check.
     * @return true if model is accepted.
     */
    protected boolean acceptsItem(Model model) {
        return model != null;
    }

    /**
     * Adds multiple items to the sorted list and the id index.
     * Does not start batched updates by itself.
     *
     * @param items the new items
     */
    private void addAllInternal(Collection<Model> items) {
        // null is tolerated here only. removeAllInternal and updateExisting iterate without a
        // check.
        if (items == null) {
            return;
        }
        for (Model item : items) {
            sortedList.add(item);
            putModel(item);
        }
    }

    /**
     * Removes multiple items from the sorted list and the id index.
     * Does not start batched updates by itself.
     *
     * @param items The items to be removed from the adapter.
     */
    private void removeAllInternal(Collection<Model> items) {
        for (Model item : items) {
            sortedList.remove(item);
            unindexModel(item);
        }
    }
    /**
     * Updates all existing items in this collection and adds the ones not yet known.
     * Does not start batched updates by itself.
     *
     * @param items The items to be updated in the adapter.
     */
    private void updateExisting(Collection<Model> items) {
        for (Model item : items) {
            final Model existing = findExisting(item);
            boolean contentsSame = false;
            if (existing != null) {
                contentsSame = areContentsSame(item, existing);
                if (!contentsSame) {
                    // If indexOf cannot find the old instance, it is removed and the new one is
                    // added instead of being updated in place.
                    int index = sortedList.indexOf(existing);

                    if (index != SortedList.INVALID_POSITION) {
                        sortedList.updateItemAt(index, item);
                    } else {
                        // Remove the existing item before adding the new one.
                        sortedList.remove(existing);
                        sortedList.add(item);
                    }
                }
            } else {
                sortedList.add(item);
            }
            // The index is refreshed only when the contents differ. With the default
            // areContentsSame, every item is reindexed.
            if (!contentsSame) {
                putModel(item);
            }
        }
    }

    /**
     * Returns the text to use for filtering.
     *
     * @param item the item
     * @return the text to use for filtering
     */
    protected abstract String getFilterableText(Model item);

    /**
     * Notifies selection related listeners about new selection state.
     *
     * @param id         id of the selected item
     * @param position   position of the selected item
     * @param isSelected true if the item is selected, false otherwise
     */
    protected final void notifySelectionListeners(Identifier id, int position, boolean isSelected) {
        for (SelectionListener<Identifier> selectionListener : selectionListeners) {
            selectionListener.onSelectionChanged(id, position, isSelected);
        }
    }

    private void scheduleCallback() {
        // A new Handler is made on each call. The callback always runs on the main thread, even
        // when the change was made on another thread.
        new Handler(Looper.getMainLooper()).post(this::dispatchUpdateCallback);
    }

    private void dispatchUpdateCallback() {
        if (updateCallback != null)
            updateCallback.onUpdated();
    }

    /**
     * Determines whether the content of the object passed as a param is equal
     * to the content of the caller
     *
     * @param newItem the item passed as a parameter to compare its equality state with.
     * @param oldItem the item to compare newItem's equality with.
     * @return false if the content of newItem is different from the contents of oldItem.
     * @note this method does not check their identity; only the contents.
     * @see SortableModel#isContentChanged(SortableModel)
     */
    public boolean areContentsSame(Model newItem, Model oldItem) {
        // By default every item counts as different, so updateExisting always writes the new
        // instance.
        return false;
    }

    /**
     * Removes the given item from the list and the id index, if it is in the list.
     *
     * @param item model object
     */
    public void removeItem(Model item) {
        final int index = sortedList.indexOf(item);
        if (index >= 0) {
            sortedList.beginBatchedUpdates();
            sortedList.removeItemAt(index);
            sortedList.endBatchedUpdates();
            unindexModel(item);
            scheduleCallback();
        }
    }

    /**
     * Returns whether the adapter is currently filtering.
     *
     * @return true if currently filtering.
     */
    public final boolean isFiltering() {
        return filtering;
    }

    /**
     * Returns the live list, not a copy. It is null while not filtering.
     */
    protected final List<Model> getUnfilteredList() {
        return unfilteredList;
    }

    /**
     * Callers must keep filtering and unfilteredList consistent, because applyChanges and
     * replaceItems use the list whenever filtering is true.
     */
    protected final void setFiltering(boolean filtering) {
        this.filtering = filtering;
    }

    protected final void setUnfilteredList(List<Model> unfilteredList) {
        this.unfilteredList = unfilteredList;
    }

    public interface SelectionListener<Identifier> {
        void onSelectionChanged(Identifier it, int position, boolean isSelected);
    }

    public interface UpdateCallback {
        void onUpdated();
    }
}
