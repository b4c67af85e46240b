/*
 * Mutable property reference bound to one SortModeUIModel's title sort flag, used to build its
 * title delegate; it reads getSortModeTitleFlag and writes setSortModeTitleFlag, needing a
 * non-null Boolean.
 */
package de.weldetia.dsbmobile.ui.dialog;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

final class SortModeTitleProperty extends MutablePropertyReference0Impl {
    SortModeTitleProperty(SortModeUIModel model) {
        super(model, SortModeUIModel.class, "_sortModeTitle", "get_sortModeTitle()Z", 0);
    }

    @Override
    public Object get() {
        return Boolean.valueOf(((SortModeUIModel) this.receiver).getSortModeTitleFlag());
    }

    @Override
    public void set(Object obj) {
        ((SortModeUIModel) this.receiver).setSortModeTitleFlag(((Boolean) obj).booleanValue());
    }
}
