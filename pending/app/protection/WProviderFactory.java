/*
 * Provider that builds a new ThreadManager on each get. It wraps the ScheduledTaskRunner taken
 * from its single provider.
 */
package app.protection;

import javax.inject.Provider;

import org.jetbrains.annotations.NotNull;

public final class WProviderFactory implements Provider {
    @NotNull
    public final Provider queueProvider;

    public WProviderFactory(@NotNull Provider queueProvider) {
        super();
        this.queueProvider = queueProvider;
    }

    @Override
    @NotNull
    public Object get() {
        return new ThreadManager((ScheduledTaskRunner) this.queueProvider.get());
    }
}
