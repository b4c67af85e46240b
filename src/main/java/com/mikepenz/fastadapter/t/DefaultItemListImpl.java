/*
 * Stores items in a List kept by reference and mirrors each change to the FastAdapter from
 * getFastAdapter. Every mutating method changes the list first, then fetches the adapter and, if
 * it is non-null, reports the affected range. The position argument is the adapter position where
 * this list's items begin, and it is added to the local offset. When the adapter is null or
 * inactive, the list still changes but nothing is notified.
 */
package com.mikepenz.fastadapter.t;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapterNotifier;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.IItemList;

import java.util.List;

/**
 * A simple implementation of [IItemList].
 *
 * Keeps the items in a {@link List} and notifies the adapter returned by [getFastAdapter] of each change.
 */
public class DefaultItemListImpl<Item extends IItem<? extends RecyclerView.ViewHolder>> extends DefaultItemList<Item> {
    private List<Item> items;

    public DefaultItemListImpl(List<Item> items) {
        // The caller's list is kept by reference, so later changes through either side show in
        // both.
        this.items = items;
    }

    @Override
    public void addAll(List<? extends Item> items, int position) {
        // The size is taken before appending. Appending to 3 items at position 10 notifies a range
        // starting at 13.
        final int offset = this.items.size();
        this.items.addAll(items);
        final FastAdapter<Item> adapter = getFastAdapter();
        if (adapter != null) adapter.notifyAdapterItemRangeInserted(position + offset, items.size());
    }

    @Override
    public void set(List<? extends Item> items, int position, IAdapterNotifier notifier) {
        // Both sizes are read before the list changes, so the notifier can compare old and new
        // counts.
        final int newItemsSize = items.size();
        final int oldItemsSize = this.items.size();
        // If the backing list itself is passed, clearing it would also empty the source before
        // addAll.
        if (items != this.items) {
            // Skipping clear() on an empty list avoids a needless call; the result is the same.
            if (!this.items.isEmpty()) this.items.clear();
            this.items.addAll(items);
        }

        final FastAdapter<Item> adapter = getFastAdapter();
        if (adapter != null) {
            // With no notifier given, the shared default IAdapterNotifier.DEFAULT reports the change.
            if (notifier == null) notifier = IAdapterNotifier.DEFAULT;

            // With 5 old and 8 new items, the notifier receives 8 and 5 and decides which ranges
            // to report.
            notifier.notify(adapter, newItemsSize, oldItemsSize, position);
        }
    }

    @Override
    public List<Item> getItems() {
        // Returns the backing list itself, so edits made through it bypass the notifications.
        return items;
    }

    @Override
    public void clear(int position) {
        // The size is read before clear() so the removal notice covers every old item.
        final int oldSize = items.size();
        items.clear();
        final FastAdapter<Item> adapter = getFastAdapter();
        if (adapter != null)
            adapter.notifyAdapterItemRangeRemoved(position, oldSize);
    }

    @Override
    public Item get(int position) {
        // There is no bounds check here; an index out of range fails as the List implementation
        // does.
        return items.get(position);
    }

    @Override
    public int size() {
        return items.size();
    }
}
