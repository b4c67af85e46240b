/*
 * Maps each view type to the first factory registered for it, using a SparseArray so int keys are
 * not boxed. register refuses a second factory for a known type, contains checks presence by key
 * index, and get returns the stored factory or null.
 */
package com.mikepenz.fastadapter.t;

import android.util.SparseArray;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IItemVHFactory;
import com.mikepenz.fastadapter.IItemVHFactoryCache;

/**
 * A [IItemVHFactoryCache] implementation which keeps the factories in a {@link SparseArray} keyed by type.
 */
public final class DefaultItemVHFactoryCache<ItemVHFactory extends IItemVHFactory<? extends RecyclerView.ViewHolder>> implements IItemVHFactoryCache<ItemVHFactory> {
    private final SparseArray<ItemVHFactory> typeInstances = new SparseArray<>();

    @Override
    public boolean register(int type, ItemVHFactory item) {
        // The first registration wins. A later factory for the same type is ignored and false is
        // returned.
        if (typeInstances.indexOfKey(type) < 0) {
            typeInstances.put(type, item);
            return true;
        }

        return false;
    }

    @Override
    public boolean contains(int type) {
        // indexOfKey is negative for absent keys, so a type registered with a null factory still
        // counts as contained.
        return typeInstances.indexOfKey(type)>=0;
    }

    @Override
    public ItemVHFactory get(int type) {
        // SparseArray.get returns null for a type that was never registered.
        return typeInstances.get(type);
    }
}
