package com.mikepenz.fastadapter.t;

import android.util.SparseArray;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.m_2;
import com.mikepenz.fastadapter.n;

/**
 * A [n] implementation which keeps the factories in a {@link SparseArray} keyed by type.
 */
public final class e_2<ItemVHFactory extends m_2<? extends RecyclerView.d0>> implements n<ItemVHFactory> {
    private final SparseArray<ItemVHFactory> typeInstances = new SparseArray<>();

    @Override
    public boolean a(int type, ItemVHFactory item) {
        // The first registration wins. A later factory for the same type is ignored and false is
        // returned.
        if (typeInstances.indexOfKey(type) < 0) {
            typeInstances.put(type, item);
            return true;
        }

        return false;
    }

    @Override
    public boolean b(int type) {
        return typeInstances.indexOfKey(type)>=0;
    }

    @Override
    public ItemVHFactory get(int type) {
        // SparseArray.get returns null for a type that was never registered.
        return typeInstances.get(type);
    }
}
