/*
 * Lets a Kotlin no-argument function act as AppBarConfiguration's navigate-up fallback, turning
 * its boxed result into the boolean the listener returns.
 */
package de.weldetia.dsbmobile.ui.activities;

import androidx.navigation.ui.AppBarConfiguration;

import kotlin.jvm.functions.Function0;

public final class NavigationConditionAdapter implements AppBarConfiguration.OnNavigateUpListener {

    private final Function0 condition;

    public NavigationConditionAdapter(Function0 condition) {
        this.condition = condition;
    }

    // Delegates to the wrapped Kotlin function
    @Override
    public final boolean onNavigateUp() {
        Object result = this.condition.invoke();
        kotlin.jvm.internal.Intrinsics.checkNotNull(result, "invoke(...)");
        // checkNotNull throws on a null result, and the cast requires the function to return a
        // Boolean.
        return (Boolean) result;
    }
}
