package app.protection;

// Shared provider instance that creates a new ThreatEvaluator on every call
public final class SingletonProvider implements javax.inject.Provider {
    public static final SingletonProvider INSTANCE = new SingletonProvider();

    @Override
    public final Object get() {
        // Not cached: the provider is shared, but each call returns a new evaluator.
        return new ThreatEvaluator();
    }
}
