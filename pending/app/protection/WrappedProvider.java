package app.protection;

// Creates a ProbeStateStore from the store supplied by the delegate provider
public final class WrappedProvider implements L20.a_2 {
    public final L20.a_2 delegate;

    public WrappedProvider(L20.a_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        // Each call builds a new ProbeStateStore; the delegate must yield a SharedPreferenceStore,
        // or the cast throws ClassCastException.
        return new ProbeStateStore((SharedPreferenceStore) delegate.get());
    }
}
