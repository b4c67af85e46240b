/*
 * A two-argument Kotlin function object. Two nulls count as equal, a null never equals a non-null,
 * and otherwise the first value's equals decides; INSTANCE is the one shared copy.
 */
package de.weldetia.dsbmobile.global;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Default comparator chosen by bit 2 of bindDelegate$default; compares with Intrinsics.areEqual.
 */
final class BindingContentsComparator extends Lambda implements Function2 {
    BindingContentsComparator() {
        // Arity 2 tells the Kotlin runtime that this lambda takes two arguments.
        super(2);
    }

    public final boolean areEqual(Object obj1, Object obj2) {
        return Intrinsics.areEqual(obj1, obj2);
    }

    @Override
    public Object invoke(Object obj1, Object obj2) {
        // The result is boxed to Boolean, because invoke on the raw Function2 returns Object.
        return areEqual(obj1, obj2);
    }

    public static final BindingContentsComparator INSTANCE = new BindingContentsComparator();
}
