/*
 * Lets Dagger construct the video ad provider through get, create or newInstance. The constructor
 * and create only store the four providers, so nothing is resolved until get runs. Each get then
 * builds a separate instance even though the built class is annotated AppScope, because Dagger
 * applies scoping in the component that wraps a factory and not in the factory itself.
 */
package com.zennotor.vcc.shared.interaction;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;
import com.zennotor.vcc.shared.events.AuthenticationEventsProvider;

import app.error.NotifyRoutingResultEvent;

import io.reactivex.Observable;

/**
 * Supplies BriteroVideoAdProvider with the routing-result stream, authentication events,
 * configuration and session object, each fetched from its provider on every get().
 */
public final class BriteroVideoAdProvider_Factory implements Factory<BriteroVideoAdProvider> {
    private final Provider<AuthenticationEventsProvider> authenticationEventsProvider;
    private final Provider<IClientApplicationConfigurationProvider> clientApplicationConfigurationProvider;
    private final Provider<Observable<NotifyRoutingResultEvent>> notifyRoutingResultEventStreamProvider;
    private final Provider<ISessionObject> sessionObjectProvider;

    @Override // inject.Provider
    public BriteroVideoAdProvider get() {
        // Argument order follows the constructor of the built class: the routing-result stream
        // first, then authentication events, configuration and the session object.
        return newInstance(notifyRoutingResultEventStreamProvider.get(), authenticationEventsProvider.get(), clientApplicationConfigurationProvider.get(), sessionObjectProvider.get());
    }

    /**
     * Each parameter has a distinct generic type, so passing the providers in the wrong order
     * fails to compile.
     */
    public BriteroVideoAdProvider_Factory(Provider<Observable<NotifyRoutingResultEvent>> provider, Provider<AuthenticationEventsProvider> provider2, Provider<IClientApplicationConfigurationProvider> provider3, Provider<ISessionObject> provider4) {
        this.notifyRoutingResultEventStreamProvider = provider;
        this.authenticationEventsProvider = provider2;
        this.clientApplicationConfigurationProvider = provider3;
        this.sessionObjectProvider = provider4;
    }

    public static BriteroVideoAdProvider_Factory create(Provider<Observable<NotifyRoutingResultEvent>> provider, Provider<AuthenticationEventsProvider> provider2, Provider<IClientApplicationConfigurationProvider> provider3, Provider<ISessionObject> provider4) {
        return new BriteroVideoAdProvider_Factory(provider, provider2, provider3, provider4);
    }

    /**
     * Builds directly from values the caller already holds, with no provider lookups.
     */
    public static BriteroVideoAdProvider newInstance(Observable<NotifyRoutingResultEvent> observable, AuthenticationEventsProvider authenticationEventsProvider2, IClientApplicationConfigurationProvider iClientApplicationConfigurationProvider, ISessionObject iSessionObject) {
        return new BriteroVideoAdProvider(observable, authenticationEventsProvider2, iClientApplicationConfigurationProvider, iSessionObject);
    }
}
