/*
 * Dagger factory that builds a fresh CategoryLabelsProvider around the LocalizedStrings taken from
 * the injected provider on each get call. The static wrap does the construction without a factory,
 * and of is shorthand for the constructor.
 */
package di.bindings;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.resources5.LocalizedStrings;

public final class ProviderWrapper implements Factory<CategoryLabelsProvider> {
    private final Provider<LocalizedStrings> provider;

    public ProviderWrapper(Provider<LocalizedStrings> provider) {
        this.provider = provider;
    }

    public static ProviderWrapper of(Provider<LocalizedStrings> provider) {
        return new ProviderWrapper(provider);
    }

    public static CategoryLabelsProvider wrap(LocalizedStrings strings) {
        return new CategoryLabelsProvider(strings);
    }

    @Override
    public CategoryLabelsProvider get() {
        return wrap(provider.get());
    }
}
