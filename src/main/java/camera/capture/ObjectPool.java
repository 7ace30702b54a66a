/*
 * Bounded pool guarded by one lock. release adds items at the head of a deque and acquire takes
 * from the tail, so the earliest released item comes out first. A release into a full pool drops
 * that earliest item to an optional eviction listener.
 */
package camera.capture;

import java.util.ArrayDeque;

public class ObjectPool<T> implements Pool<T> {
    private final Object lock = new Object();
    private final ArrayDeque<T> items;
    private final int capacity;

    final EvictionListener<T> evictionListener;

    public ObjectPool(int capacity) {
        this(capacity, null);
    }

    public ObjectPool(int capacity, EvictionListener<T> evictionListener) {
        this.capacity = capacity;
        items = new ArrayDeque<>(capacity);
        this.evictionListener = evictionListener;
    }

    @Override
    public T acquire() {
        synchronized (lock) {
            // Throws NoSuchElementException on an empty deque, so callers check isEmpty first.
            return items.removeLast();
        }
    }

    public void release(T item) {
        T evicted = null;

        synchronized (lock) {
            // acquire re-enters the lock already held. Example: with capacity 2 holding [b, a],
            // release(c) evicts a and leaves [c, b].
            if (items.size() >= capacity) {
                evicted = acquire();
            }

            items.addFirst(item);
        }

        // The callback runs after the lock is released, so a slow listener does not block other
        // pool calls.
        if (evictionListener != null && evicted != null) {
            evictionListener.onEvicted(evicted);
        }
    }

    @Override
    public boolean isEmpty() {
        synchronized (lock) {
            return items.isEmpty();
        }
    }

}
