/*
 * Caches the first value its factory produces and returns that value on every later get(). It uses
 * double-checked locking over volatile fields, so at most one thread runs the factory.
 */
package app.protection;

import javax.inject.Provider;

public final class SingletonProvider2 implements Provider {
    /**
     * A sentinel object that differs from any real value, so even a null factory result counts as
     * initialized.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile Object instance = UNINITIALIZED;
    public volatile Provider factory;

    public SingletonProvider2(Provider factory) {
        this.factory = factory;
    }

    @Override
    public final Object get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    Provider provider = factory;
                    result = provider.get();

                    // If factory.get() recursively reached this provider and stored a different
                    // value, the cycle is reported here. Otherwise one value would silently
                    // replace the other.
                    Object currentInstance = instance;
                    if (currentInstance != UNINITIALIZED && currentInstance != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                                + currentInstance + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    instance = result;
                    // The factory is dropped once the value is set, so it can be garbage
                    // collected. It is never called again.
                    factory = null;
                }
            }
        }
        return result;
    }
}
