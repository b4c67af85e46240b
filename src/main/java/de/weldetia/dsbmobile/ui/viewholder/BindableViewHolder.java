/*
 * RecyclerView view holder base whose subclasses fill their item view from one item and its
 * position in bind.
 */
package de.weldetia.dsbmobile.ui.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BindableViewHolder<ItemType> extends RecyclerView.ViewHolder {

    public BindableViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(ItemType item, int position);
}
