/*
 * Bound property reference to a SortModeUIModel's date sort flag: get boxes getSortModeDateFlag(),
 * and set casts and unboxes, so passing null or a non-Boolean throws.
 */
package de.weldetia.dsbmobile.ui.dialog;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

final class SortModeDateProperty extends MutablePropertyReference0Impl {
    SortModeDateProperty(SortModeUIModel model) {
        super(model, SortModeUIModel.class, "_sortModeDate", "get_sortModeDate()Z", 0);
    }

    @Override
    public Object get() {
        return Boolean.valueOf(((SortModeUIModel) this.receiver).getSortModeDateFlag());
    }

    @Override
    public void set(Object obj) {
        ((SortModeUIModel) this.receiver).setSortModeDateFlag(((Boolean) obj).booleanValue());
    }
}
