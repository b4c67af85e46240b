package com.mikepenz.fastadapter.t;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.k_2;

import kotlin.jvm.functions.Function1;

/**
 * This holds a shared identity mapping over items.
 */
public interface h_2 {
    // Returns every item unchanged.
    Function1<k_2<? extends RecyclerView.d0>, k_2<? extends RecyclerView.d0>> a = it -> it;
}
