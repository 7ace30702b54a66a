/*
 * Filter that accepts a collection whose size equals a fixed expected size.
 */
package app.collections3;

import com.dorrebex.android.logic.event.EventFilter;

import java.util.Collection;

/**
 * Tests if size of collection is as expected.
 */
public class SizeEqualsPredicate implements EventFilter<Collection<?>> {
    private final int expectedSize;

    public SizeEqualsPredicate(int expectedSize) {
        this.expectedSize = expectedSize;
    }

    @Override
    public boolean accepts(Collection<?> collection) {
        // A null collection is rejected even when the expected size is 0.
        return collection != null && collection.size() == expectedSize;
    }
}
