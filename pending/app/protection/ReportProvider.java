/*
 * Injection provider that wraps the DependencyHolder from its provider in a new LazyHolder on
 * every get().
 */
package app.protection;

import javax.inject.Provider;

public final class ReportProvider implements Provider
{
    public final Provider dependencyProvider;

    public ReportProvider(final Provider dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public final Object get() {
        return new LazyHolder((DependencyHolder)this.dependencyProvider.get());
    }
}
