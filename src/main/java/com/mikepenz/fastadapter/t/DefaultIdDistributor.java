package com.mikepenz.fastadapter.t;

import com.mikepenz.fastadapter.i_2;
import com.mikepenz.fastadapter.j_2;

import java.util.List;

/**
 * An abstract implementation of [i_2]. This class handles the overall flow of assigning new IDs:
 * every identifiable whose ID is still -1 gets one from [b], which subclasses need to implement.
 */
public abstract class a<Identifiable extends j_2> implements i_2<Identifiable> {
    @Override
    public List<Identifiable> a(List<? extends Identifiable> identifiables) {
        // Each element is updated in place, and the same list object is returned, cast to the
        // element type.
        for (int i = 0, size = identifiables.size(); i < size; i++) {
            c(identifiables.get(i));
    }
        return (List<Identifiable>) identifiables;
    }

    public Identifiable c(Identifiable identifiable) {
        // Only -1 counts as unassigned. Any other ID, even another negative one, is kept, so
        // repeat calls never reassign.
        if (identifiable.b() == -1) identifiable.a(b(identifiable));
        return identifiable;
    }
}
