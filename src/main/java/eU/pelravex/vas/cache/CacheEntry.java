/*
 * Pairs a cached value with the time in milliseconds at which the entry was created; expiry checks
 * add a validity period to that time.
 */
package eu.pelravex.vas.cache;

import com.dorrebex.android.toolkit.date.DateAndTimeUtilsKt;

public class CacheEntry<T> {
    private final long timestamp = DateAndTimeUtilsKt.currentTimeInMillis();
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
