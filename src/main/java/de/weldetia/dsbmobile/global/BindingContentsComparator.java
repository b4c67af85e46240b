package de.weldetia.dsbmobile.global;

import kotlin.h0.c.p;
import kotlin.h0.d.k_2;
import kotlin.h0.d.l_2;

/**
 * Default comparator chosen by bit 2 of bindDelegate$default; compares through k_2.a.
 */
final class BindingContentsComparator extends l_2 implements p {
    BindingContentsComparator() {
        super(2);
    }

    public final boolean areEqual(Object obj1, Object obj2) {
        return k_2.a(obj1, obj2);
    }

    @Override
    public Object p(Object obj1, Object obj2) {
        return areEqual(obj1, obj2);
    }

    /**
     * One shared instance; it holds no state.
     */
    public static final BindingContentsComparator INSTANCE = new BindingContentsComparator();
}
