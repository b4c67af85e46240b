/*
 * Bound property reference to a SortModeUIModel's ascending order flag: get boxes
 * getSortOrderAscFlag(), and set casts and unboxes, so passing null or a non-Boolean throws.
 */
package de.weldetia.dsbmobile.ui.dialog;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

final class SortOrderAscProperty extends MutablePropertyReference0Impl {
    SortOrderAscProperty(SortModeUIModel model) {
        super(model, SortModeUIModel.class, "_sortOrderASC", "get_sortOrderASC()Z", 0);
    }

    @Override
    public Object get() {
        return Boolean.valueOf(((SortModeUIModel) this.receiver).getSortOrderAscFlag());
    }

    @Override
    public void set(Object obj) {
        ((SortModeUIModel) this.receiver).setSortOrderAscFlag(((Boolean) obj).booleanValue());
    }
}
