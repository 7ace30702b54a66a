package app.protection;

public final class ObserverFactory implements L20.a_2 {
    public final L20.a_2 provider;

    public ObserverFactory(L20.a_2 provider) {
        this.provider = provider;
    }

    /**
     * Each call builds a new ApkHashStore over the store the provider returns.
     */
    @Override
    public final Object get() {
        return new ApkHashStore((SharedPreferenceStore) this.provider.get());
    }
}
