/*
 * A minimal pool contract, plus a callback for items a pool drops.
 */
package camera.capture;

public interface Pool<T> {
    T acquire();

    boolean isEmpty();

    interface EvictionListener<T> {
        void onEvicted(T model);
    }
}
