package de.weldetia.dsbmobile.ui.activities;

import androidx.navigation.z.d_2;

import kotlin.h0.c.a;

public final class NavigationConditionAdapter implements d_2.c {

    private final a condition;

    public NavigationConditionAdapter(a condition) {
        this.condition = condition;
    }

    // Delegates to the wrapped Kotlin function
    @Override
    public final boolean a() {
        // The result is cast to Boolean; another type throws ClassCastException and null throws
        // NullPointerException on unboxing.
        Object result = this.condition.invoke();
        kotlin.h0.d.k_2.b(result, "invoke(...)");
        return (Boolean) result;
    }
}
