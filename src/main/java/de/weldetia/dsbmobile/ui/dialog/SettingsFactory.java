/*
 * Zero-argument function object whose invoke returns SettingsStore.getInstance(); its single
 * INSTANCE is given to Kotlin's lazy in SortModeUIModel, which calls it on first access.
 */
package de.weldetia.dsbmobile.ui.dialog;

import de.weldetia.dsbmobile.storage.SettingsStore;

import kotlin.jvm.internal.Lambda;

final class SettingsFactory extends Lambda<SettingsStore> implements kotlin.jvm.functions.Function0<SettingsStore> {
    public static final SettingsFactory INSTANCE = new SettingsFactory();

    SettingsFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final SettingsStore invoke() {
        return SettingsStore.getInstance();
    }
}
