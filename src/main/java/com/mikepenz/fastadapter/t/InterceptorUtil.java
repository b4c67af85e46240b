/*
 * Holds one shared FastAdapter item-to-item function constant, for any code that takes a Function1
 * over items but needs no change to them.
 */
package com.mikepenz.fastadapter.t;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IItem;

import kotlin.jvm.functions.Function1;

public interface InterceptorUtil {
    // Returns every item unchanged.
    Function1<IItem<? extends RecyclerView.ViewHolder>, IItem<? extends RecyclerView.ViewHolder>> DEFAULT = it -> it;
}
