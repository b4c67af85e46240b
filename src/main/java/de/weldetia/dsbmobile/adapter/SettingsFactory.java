/*
 * Zero-argument Kotlin function that returns the SettingsStore singleton, used as the initializer
 * for a lazy value.
 */
package de.weldetia.dsbmobile.adapter;

import de.weldetia.dsbmobile.storage.SettingsStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SettingsFactory extends Lambda<SettingsStore> implements Function0<SettingsStore> {
    public static final SettingsFactory INSTANCE = new SettingsFactory();

    SettingsFactory() {
        // The 0 is the function's arity.
        super(0);
    }

    @Override
    public final SettingsStore invoke() {
        return SettingsStore.getInstance();
    }
}
