// Stand-in for the maker's kyc-commons library, which can't be had here.
package com.dalsatro.kyc.commons.repository.generator;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Ids from the current time in ms, never the same twice in one JVM.
 */
public class CurrentTimeMillisUniqueIdGenerator {

    private static final AtomicLong lastId = new AtomicLong();

    public Long generate() {
        return lastId.updateAndGet(last -> Math.max(last + 1, System.currentTimeMillis()));
    }
}
