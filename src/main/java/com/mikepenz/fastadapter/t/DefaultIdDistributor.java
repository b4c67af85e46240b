/*
 * Assigns IDs to identifiables that lack one, drawing each new ID from the abstract nextId.
 * checkIds walks the list by index and calls checkId on each element, which writes only when the
 * current ID is -1. Subclasses supply nextId and decide how IDs are produced.
 */
package com.mikepenz.fastadapter.t;

import com.mikepenz.fastadapter.IIdDistributor;
import com.mikepenz.fastadapter.IIdentifyable;

import java.util.List;

/**
 * An abstract implementation of [IIdDistributor]. This class handles the overall flow of assigning new IDs:
 * every identifiable whose ID is still -1 gets one from [nextId], which subclasses need to implement.
 */
public abstract class DefaultIdDistributor<Identifiable extends IIdentifyable> implements IIdDistributor<Identifiable> {
    @Override
    public List<Identifiable> checkIds(List<? extends Identifiable> identifiables) {
        // Each element is updated in place, and the same list object is returned, cast to the
        // element type.
        for (int i = 0, size = identifiables.size(); i < size; i++) {
            // The size is read once before the loop, so the list must not change size while it
            // runs.
            checkId(identifiables.get(i));
    }
        return (List<Identifiable>) identifiables;
    }

    public Identifiable checkId(Identifiable identifiable) {
        // Only -1 counts as unassigned. Any other ID, even another negative one, is kept, so
        // repeat calls never reassign.
        if (identifiable.getIdentifier() == -1) identifiable.setIdentifier(nextId(identifiable));
        return identifiable;
    }
}
