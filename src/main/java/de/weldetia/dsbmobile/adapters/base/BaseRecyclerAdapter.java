/*
 * Empty abstract base for RecyclerView adapters; it adds nothing beyond calling the superclass
 * constructor.
 */
package de.weldetia.dsbmobile.adapters.base;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public BaseRecyclerAdapter() {
        super();
    }

}
