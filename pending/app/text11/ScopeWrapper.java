/*
 * Thin facade over one CacheWrapper: refresh clears its cache and snapshot returns its current
 * handle, with nothing kept here between calls.
 */
package app.text11;

public final class ScopeWrapper {
    private final CacheWrapper delegate;

    public ScopeWrapper(CacheWrapper cacheDelegate) {
        this.delegate = cacheDelegate;
    }

    public final void refresh() {
        this.delegate.clearCache();
    }

    public final CacheHandle snapshot() {
        return this.delegate.getHandle();
    }
}
