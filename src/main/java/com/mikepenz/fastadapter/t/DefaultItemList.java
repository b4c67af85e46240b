package com.mikepenz.fastadapter.t;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.k_2;
import com.mikepenz.fastadapter.l_2;

/**
 * Extensible base of an implementation of [l_2].
 *
 * Subclasses may override [e] to hide the adapter returned by [f].
 */
public abstract class c<Item extends k_2<? extends RecyclerView.d0>> implements l_2<Item> {
    private com.mikepenz.fastadapter.b<Item> a;

    /**
     * This defaults to true, so f() hands out the adapter until a subclass overrides e().
     */
    private boolean b = true;

    public boolean e() {
        return b;
    }

    public final com.mikepenz.fastadapter.b<Item> f() {
        // When e() is false, callers get null and skip their notifications, as d_2 does.
        return e() ? a : null;
    }

    public final void g(com.mikepenz.fastadapter.b<Item> adapter) {
        this.a = adapter;
    }
}
