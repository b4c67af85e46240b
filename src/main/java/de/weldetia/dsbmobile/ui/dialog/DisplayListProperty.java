/*
 * Bound mutable property reference to a SortModeUIModel's displayList flag: get boxes
 * getDisplayListFlag() and set unboxes into setDisplayListFlag(), so a null or non-Boolean value
 * throws.
 */
package de.weldetia.dsbmobile.ui.dialog;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

final class DisplayListProperty extends MutablePropertyReference0Impl {
    DisplayListProperty(SortModeUIModel model) {
        super(model, SortModeUIModel.class, "_displayList", "get_displayList()Z", 0);
    }

    @Override
    public Object get() {
        return Boolean.valueOf(((SortModeUIModel) this.receiver).getDisplayListFlag());
    }

    @Override
    public void set(Object obj) {
        ((SortModeUIModel) this.receiver).setDisplayListFlag(((Boolean) obj).booleanValue());
    }
}
