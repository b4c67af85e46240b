/*
 * Holds the FastAdapter that an item list reports its changes to, and lets subclasses gate it:
 * getFastAdapter returns the stored adapter only while getActive is true, and null otherwise. The
 * adapter is set from outside through setFastAdapter and starts as null.
 */
package com.mikepenz.fastadapter.t;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.IItemList;

/**
 * Extensible base of an implementation of [IItemList].
 *
 * Subclasses may override [getActive] to hide the adapter returned by [getFastAdapter].
 */
public abstract class DefaultItemList<Item extends IItem<? extends RecyclerView.ViewHolder>> implements IItemList<Item> {
    private FastAdapter<Item> fastAdapter;

    /**
     * This defaults to true, so getFastAdapter() hands out the adapter until a subclass overrides
     * getActive().
     */
    private boolean active = true;

    public boolean getActive() {
        return active;
    }

    public final FastAdapter<Item> getFastAdapter() {
        // When getActive() is false, callers get null and skip their notifications, as
        // DefaultItemListImpl does.
        return getActive() ? fastAdapter : null;
    }

    public final void setFastAdapter(FastAdapter<Item> adapter) {
        // Null is accepted; getFastAdapter then returns null even while active.
        this.fastAdapter = adapter;
    }
}
