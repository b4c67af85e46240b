/*
 * A two-argument function object that returns, boxed, whether two values match. Two nulls match, a
 * null never matches a non-null, and otherwise the first value's equals decides;
 * ObservableBindingDelegate's defaults constructor uses INSTANCE.
 */
package de.weldetia.dsbmobile.global;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Default comparator chosen by bit 0x10; compares with Intrinsics.areEqual.
 */
final class ObservableContentsComparator extends Lambda implements Function2 {
    ObservableContentsComparator() {
        super(2);
    }

    public final boolean areEqual(Object obj1, Object obj2) {
        return Intrinsics.areEqual(obj1, obj2);
    }

    @Override
    public Object invoke(Object obj1, Object obj2) {
        return areEqual(obj1, obj2);
    }

    /**
     * One stateless instance serves every delegate.
     */
    public static final ObservableContentsComparator INSTANCE = new ObservableContentsComparator();
}
