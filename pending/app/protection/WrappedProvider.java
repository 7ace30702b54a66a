package app.protection;

// Creates a ProbeStateStore from the store supplied by the delegate provider
public final class WrappedProvider implements javax.inject.Provider {
    public final javax.inject.Provider delegate;

    public WrappedProvider(javax.inject.Provider delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        // Each call builds a new ProbeStateStore; the delegate must yield a SharedPreferenceStore,
        // or the cast throws ClassCastException.
        return new ProbeStateStore((SharedPreferenceStore) delegate.get());
    }
}
