/*
 * Forwards start and stop to a Lifecycle2 fetched from a Provider on every call, so whether both
 * calls reach the same object depends on what the provider returns.
 */
package app.debounce;

import app.lifecycle5.Lifecycle2;
import javax.inject.Provider;

public class LazyListener
implements Lifecycle2 {
    private Provider<? extends Lifecycle2> provider;

    public LazyListener(Provider<? extends Lifecycle2> provider) {
        this.provider = provider;
    }

    @Override
    public void start() {
        this.provider.get().start();
    }

    @Override
    public void stop() {
        this.provider.get().stop();
    }
}
