/*
 * Provider that wraps the SharedPreferenceStore from its inner provider in a new ApkHashStore on
 * each get().
 */
package app.protection;

public final class ObserverFactory implements javax.inject.Provider {
    public final javax.inject.Provider provider;

    public ObserverFactory(javax.inject.Provider provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return new ApkHashStore((SharedPreferenceStore) this.provider.get());
    }
}
