/*
 * A Dagger factory that builds a MobileSessionService from five injected providers. The
 * constructor and create store the providers. get resolves each provider and passes the values to
 * newInstance, which calls the constructor directly, so each get call produces a new service.
 * Arguments are matched by position, so the order must stay aligned across the constructor,
 * create, newInstance and get.
 */
package app.session;

import app.config4.InteractionConfig;

import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;
import com.zennotor.vcc.shared.communication.service.IConfigurationService;
import com.zennotor.vcc.shared.communication.service.IVccClientSessionService;
import com.zennotor.vcc.shared.configuration.IClientSystemInfoProvider;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SessionServiceFactory implements Factory<MobileSessionService> {
    private final Provider<IClientApplicationConfigurationProvider> appConfigurationProvider;
    /**
     * Named clientContext but holds the InteractionConfig provider; go by the declared type.
     */
    private final Provider<InteractionConfig> clientContext;
    private final Provider<IConfigurationService> configurationService;
    private final Provider<IVccClientSessionService> sessionService;
    private final Provider<IClientSystemInfoProvider> systemInfoProvider;

    public SessionServiceFactory(Provider<IVccClientSessionService> provider, Provider<InteractionConfig> provider2, Provider<IClientSystemInfoProvider> provider3, Provider<IClientApplicationConfigurationProvider> provider4, Provider<IConfigurationService> provider5) {
        this.sessionService = provider;
        this.clientContext = provider2;
        this.systemInfoProvider = provider3;
        this.appConfigurationProvider = provider4;
        this.configurationService = provider5;
    }

    public static SessionServiceFactory create(Provider<IVccClientSessionService> provider, Provider<InteractionConfig> provider2, Provider<IClientSystemInfoProvider> provider3, Provider<IClientApplicationConfigurationProvider> provider4, Provider<IConfigurationService> provider5) {
        return new SessionServiceFactory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Builds the service from dependencies that are already resolved, in the same order as get,
     * without any Provider wrappers.
     */
    public static MobileSessionService newInstance(IVccClientSessionService iVccClientSessionService, InteractionConfig interactionConfig, IClientSystemInfoProvider iClientSystemInfoProvider, IClientApplicationConfigurationProvider iClientApplicationConfigurationProvider, IConfigurationService iConfigurationService) {
        return new MobileSessionService(iVccClientSessionService, interactionConfig, iClientSystemInfoProvider, iClientApplicationConfigurationProvider, iConfigurationService);
    }

    @Override // javax.inject.Provider
    public MobileSessionService get() {
        // Resolves each provider once per call, in constructor order; whether a value is shared
        // across calls depends on that provider.
        return newInstance(this.sessionService.get(), this.clientContext.get(), this.systemInfoProvider.get(), this.appConfigurationProvider.get(), this.configurationService.get());
    }
}
