/*
 * Dagger factory that builds a ResourcesSessionStart from a SessionLifecycle supplied by an
 * injected Provider.
 */
package providers;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.session.SessionLifecycle;

public final class ControllerFactory implements Factory<ResourcesSessionStart> {
    private final Provider<SessionLifecycle> provider;

    public ControllerFactory(Provider<SessionLifecycle> sessionLifecycleProvider) {
        this.provider = sessionLifecycleProvider;
    }

    @Override
    public ResourcesSessionStart get() {
        // Asks the provider afresh on each call and returns a new instance every time, so nothing
        // is cached here.
        return newInstance(provider.get());
    }

    public static ControllerFactory of(Provider<SessionLifecycle> sessionLifecycleProvider) {
        return new ControllerFactory(sessionLifecycleProvider);
    }

    /**
     * Static route that skips the provider when a lifecycle is already at hand.
     */
    public static ResourcesSessionStart newInstance(SessionLifecycle sessionLifecycle) {
        return new ResourcesSessionStart(sessionLifecycle);
    }
}
