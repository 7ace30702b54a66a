/*
 * Dagger factory producing FullSessionStart objects, each built around a SessionLifecycle drawn
 * from the held Provider.
 */
package providers;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.session.SessionLifecycle;

public final class ServiceFactory implements Factory<FullSessionStart> {
    private final Provider<SessionLifecycle> provider;

    public ServiceFactory(Provider<SessionLifecycle> sessionLifecycleProvider) {
        this.provider = sessionLifecycleProvider;
    }

    @Override
    public FullSessionStart get() {
        // Every call fetches a lifecycle from the provider and wraps it in a new FullSessionStart;
        // no instance is reused.
        return newInstance(provider.get());
    }

    public static ServiceFactory of(Provider<SessionLifecycle> sessionLifecycleProvider) {
        return new ServiceFactory(sessionLifecycleProvider);
    }

    /**
     * Lets callers construct the object directly from a lifecycle they already hold.
     */
    public static FullSessionStart newInstance(SessionLifecycle sessionLifecycle) {
        return new FullSessionStart(sessionLifecycle);
    }
}
