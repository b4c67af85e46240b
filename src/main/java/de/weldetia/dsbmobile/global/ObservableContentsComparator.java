package de.weldetia.dsbmobile.global;

import kotlin.h0.c.p;
import kotlin.h0.d.k_2;
import kotlin.h0.d.l_2;

/**
 * Default comparator chosen by bit 0x10; compares through k_2.a.
 */
final class ObservableContentsComparator extends l_2 implements p {
    ObservableContentsComparator() {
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
    public static final ObservableContentsComparator INSTANCE = new ObservableContentsComparator();
}
