package eu.pelravex.vas.functional;

import javax.inject.Provider;

/**
 * Provider supporting lazy initialization. The value is not initialized unless requested when
 * {@link #get()} is called for first time.
 */
public class LazyValue<T> implements Provider<T> {

    private T value;
    private Factory<? extends T> factory;
    /**
     * True while the value still has to be computed, despite the name. It starts true so the first
     * get() runs the factory, get() clears it and reset() sets it again.
     */
    private volatile boolean initialized = true;

    public LazyValue(Factory<? extends T> factory) {
        this.factory = factory;
    }

    /**
     * Resets value computed by factory. After calling this method the value will be recomputed when
     * calling {@link #get()} method.
     */
    public void reset() {
        // Checked once without the lock and again inside it, so concurrent callers do the work
        // only once.
        if (!this.initialized) {
            synchronized (this) {
                if (!this.initialized) {
                    // Drops the old value so it is not held until the next get().
                    this.value = null;
                    this.initialized = true;
                }
            }
        }
    }

    @Override
    public T get() {
        if (this.initialized) {
            synchronized (this) {
                if (this.initialized) {
                    this.value = this.factory.create();
                    // Cleared only after create() returns. If the factory throws, the flag stays
                    // set and the next get() tries again. A null result is kept and not
                    // recomputed.
                    this.initialized = false;
                }
            }
        }
        return this.value;
    }

}
