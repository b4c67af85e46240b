package com.mikepenz.fastadapter.t;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.f_2;
import com.mikepenz.fastadapter.k_2;

import java.util.List;

/**
 * A simple implementation of [l_2].
 *
 * Keeps the items in a {@link List} and notifies the adapter returned by [f] of each change.
 */
public class d_2<Item extends k_2<? extends RecyclerView.d0>> extends c<Item> {
    private List<Item> c;

    public d_2(List<Item> _items) {
        // The caller's list is kept by reference, so later changes through either side show in
        // both.
        c = _items;
    }

    @Override
    public void a(List<? extends Item> items, int position) {
        // The size is taken before appending. Appending to 3 items at position 10 notifies a range
        // starting at 13.
        final int offset = c.size();
        c.addAll(items);
        final com.mikepenz.fastadapter.b<Item> adapter = f();
        if (adapter != null) adapter.b0(position + offset, items.size());
    }

    @Override
    public void b(List<? extends Item> items, int position, f_2 notifier) {
        // Both sizes are read before the list changes, so the notifier can compare old and new
        // counts.
        final int newItemsSize = items.size();
        final int oldItemsSize = c.size();
        // If the backing list itself is passed, clearing it would also empty the source before
        // addAll.
        if (items != c) {
            if (!c.isEmpty()) c.clear();
            c.addAll(items);
        }

        final com.mikepenz.fastadapter.b<Item> adapter = f();
        if (adapter != null) {
            // With no notifier given, the shared default f_2.a reports the change.
            if (notifier == null) notifier = f_2.a;

            notifier.a(adapter, newItemsSize, oldItemsSize, position);
        }
    }

    @Override
    public List<Item> c() {
        return c;
    }

    @Override
    public void d(int position) {
        // The size is read before clear() so the removal notice covers every old item.
        final int oldSize = c.size();
        c.clear();
        final com.mikepenz.fastadapter.b<Item> adapter = f();
        if (adapter != null)
            adapter.c0(position, oldSize);
    }

    @Override
    public Item get(int position) {
        return c.get(position);
    }

    @Override
    public int size() {
        return c.size();
    }
}
