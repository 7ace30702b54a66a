/*
 * Dagger factory producing LightSessionStart objects, each built around a SessionLifecycle drawn
 * from the held Provider.
 */
package providers;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.session.SessionLifecycle;

public final class HandlerFactory implements Factory<LightSessionStart> {
    private final Provider<SessionLifecycle> provider;

    public HandlerFactory(Provider<SessionLifecycle> sessionLifecycleProvider) {
        this.provider = sessionLifecycleProvider;
    }

    @Override
    public LightSessionStart get() {
        // Every call fetches a lifecycle from the provider and wraps it in a new
        // LightSessionStart; no instance is reused.
        return newInstance(provider.get());
    }

    public static HandlerFactory of(Provider<SessionLifecycle> sessionLifecycleProvider) {
        return new HandlerFactory(sessionLifecycleProvider);
    }

    /**
     * Lets callers construct the object directly from a lifecycle they already hold.
     */
    public static LightSessionStart newInstance(SessionLifecycle sessionLifecycle) {
        return new LightSessionStart(sessionLifecycle);
    }
}
