/*
 * Mutable property reference bound to one SortModeUIModel's descending order flag, used to build
 * its delegate; it reads getSortOrderDescFlag and writes setSortOrderDescFlag, needing a non-null
 * Boolean.
 */
package de.weldetia.dsbmobile.ui.dialog;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

final class SortOrderDescProperty extends MutablePropertyReference0Impl {
    SortOrderDescProperty(SortModeUIModel model) {
        super(model, SortModeUIModel.class, "_sortOrderDESC", "get_sortOrderDESC()Z", 0);
    }

    @Override
    public Object get() {
        return Boolean.valueOf(((SortModeUIModel) this.receiver).getSortOrderDescFlag());
    }

    @Override
    public void set(Object obj) {
        ((SortModeUIModel) this.receiver).setSortOrderDescFlag(((Boolean) obj).booleanValue());
    }
}
