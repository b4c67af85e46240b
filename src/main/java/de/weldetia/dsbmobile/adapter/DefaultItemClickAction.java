/*
 * A shared do-nothing function of one FilterListItem, used as the click handler when none is
 * given. Its untyped invoke casts the argument, calls the typed one and returns Unit.
 */
package de.weldetia.dsbmobile.adapter;

import de.weldetia.dsbmobile.filter.FilterListItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DefaultItemClickAction extends Lambda implements Function1 {
    public static final DefaultItemClickAction INSTANCE = new DefaultItemClickAction();

    DefaultItemClickAction() {
        super(1);
    }

    @Override
    public Object invoke(Object filterListItem) {
        invoke((FilterListItem) filterListItem);
        return Unit.INSTANCE;
    }

    // default click action: does nothing
    public final void invoke(FilterListItem filterListItem) {
    }
}
