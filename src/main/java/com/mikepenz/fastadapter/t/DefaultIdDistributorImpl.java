package com.mikepenz.fastadapter.t;

import com.mikepenz.fastadapter.j_2;

import java.util.concurrent.atomic.AtomicLong;

/**
 * A simple identity provider which hands out ever-decreasing negative IDs, beginning with -3.
 */
public final class b<Identifiable extends j_2> extends a<Identifiable> {
    private final AtomicLong b = new AtomicLong(-2);

    @Override
    public long b(Identifiable identifiable) {
        // The counter starts at -2, so the first call returns -3. The atomic decrement keeps IDs
        // distinct across threads.
        return b.decrementAndGet();
    }
}
