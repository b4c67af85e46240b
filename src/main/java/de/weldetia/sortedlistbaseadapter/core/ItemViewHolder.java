package de.weldetia.sortedlistbaseadapter.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemViewHolder<Model> extends RecyclerView.ViewHolder {

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * isSelected is the adapter's selection state for the item's id at bind time.
     */
    public abstract void bind(Model item, boolean isSelected);

    /**
     * Called from the adapter's onViewRecycled callback.
     * Implementations should release data references held by this holder here.
     */
    public abstract void recycle();
}
