/*
 * Builds a new BiometricChecker on each get() call from a Context and a LazyConfigHolder, querying
 * the two upstream providers in that order; a result of the wrong type fails its cast.
 */
package app.protection;

import android.content.Context;

import javax.inject.Provider;

public final class ServiceProvider0 implements Provider {
    public final Provider contextProvider;
    public final Provider helperProvider;
    public ServiceProvider0(Provider contextProvider, Provider helperProvider) {
        this.contextProvider = contextProvider;
        this.helperProvider = helperProvider;
    }
    @Override
    public Object get() {
        return new BiometricChecker(
                (Context) contextProvider.get(),
                (LazyConfigHolder) helperProvider.get()
        );
    }
}
