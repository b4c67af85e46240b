/*
 * Mutable property reference bound to one SortModeUIModel's preview flag, used to build its
 * preview delegate; reads and writes go through getDisplayPreviewFlag and setDisplayPreviewFlag,
 * and set needs a non-null Boolean.
 */
package de.weldetia.dsbmobile.ui.dialog;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

final class DisplayPreviewProperty extends MutablePropertyReference0Impl {
    DisplayPreviewProperty(SortModeUIModel model) {
        super(model, SortModeUIModel.class, "_displayPreview", "get_displayPreview()Z", 0);
    }

    @Override
    public Object get() {
        return Boolean.valueOf(((SortModeUIModel) this.receiver).getDisplayPreviewFlag());
    }

    @Override
    public void set(Object obj) {
        ((SortModeUIModel) this.receiver).setDisplayPreviewFlag(((Boolean) obj).booleanValue());
    }
}
