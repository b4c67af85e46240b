/*
 * Supplies nextId for DefaultIdDistributor from one atomic counter per instance, so checkId, which
 * treats -1 as unset, receives -3, -4, -5 and so on.
 */
package com.mikepenz.fastadapter.t;

import com.mikepenz.fastadapter.IIdentifyable;

import java.util.concurrent.atomic.AtomicLong;

/**
 * A simple identity provider which hands out ever-decreasing negative IDs, beginning with -3.
 */
public final class DefaultIdDistributorImpl<Identifiable extends IIdentifyable> extends DefaultIdDistributor<Identifiable> {
    private final AtomicLong idDistributor = new AtomicLong(-2);

    @Override
    public long nextId(Identifiable identifiable) {
        // The counter starts at -2, so the first call returns -3. The atomic decrement keeps IDs
        // distinct across threads.
        return idDistributor.decrementAndGet();
    }
}
