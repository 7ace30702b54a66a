package eu.pelravex.vas.cache;

import time.Clock;

public class CacheEntry<T> {
    /**
     * Stamped once at construction; expiry is measured from this time.
     */
    private final long timestamp = Clock.now();
    private final T value;

    public CacheEntry(T value) {
        this.value = value;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public T getValue() {
        return value;
    }
}
