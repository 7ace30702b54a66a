/*
 * Dagger factory that builds a WorkingHoursStateImpl from an IConfigurationService supplied
 * through a Provider.
 */
package app.config2;

import javax.inject.Provider;

import com.zennotor.vcc.shared.communication.service.IConfigurationService;

public final class ConfigurationServiceFactory implements dagger.internal.Factory<WorkingHoursStateImpl> {
    private final Provider<IConfigurationService> configurationServiceProvider;

    public ConfigurationServiceFactory(Provider<IConfigurationService> configurationServiceProvider) {
        this.configurationServiceProvider = configurationServiceProvider;
    }

    public static ConfigurationServiceFactory create(Provider<IConfigurationService> configurationServiceProvider) {
        return new ConfigurationServiceFactory(configurationServiceProvider);
    }

    /**
     * Static entry point that constructs the object from an already-resolved service, without
     * going through the provider.
     */
    public static WorkingHoursStateImpl createInstance(IConfigurationService configurationService) {
        return new WorkingHoursStateImpl(configurationService);
    }

    /**
     * Asks the provider for the service on each call and builds a new WorkingHoursStateImpl every
     * time, so this factory does no caching of its own.
     */
    @Override
    public WorkingHoursStateImpl get() {
        return createInstance(this.configurationServiceProvider.get());
    }
}
