/*
 * Builds StaticAdProvider instances from four dependency providers, following Dagger's Factory
 * contract. The constructor and create only store the providers. get resolves each provider once
 * and passes the values to newInstance, which calls the StaticAdProvider constructor. The returned
 * provider has not had initialize called, so it has no settings, subscription or ad until that
 * happens.
 */
package com.zennotor.vcc.shared.interaction;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;
import com.zennotor.vcc.shared.communication.service.IClientOperationService;
import com.zennotor.vcc.shared.events.AuthenticationEventsProvider;

public final class StaticAdProvider_Factory
  implements Factory<StaticAdProvider>
{
  /**
   * Field order differs from parameter order. The constructor, create and newInstance all take the
   * authentication events provider first and the session object last.
   */
  private final Provider<ISessionObject> sessionObjectProvider;
  private final Provider<IClientOperationService> clientOperationServiceProvider;
  private final Provider<AuthenticationEventsProvider> authenticationEventsProvider;
  private final Provider<IClientApplicationConfigurationProvider> clientApplicationConfigurationProvider;
  
  public StaticAdProvider_Factory(Provider<AuthenticationEventsProvider> authenticationEventsProvider, Provider<IClientOperationService> clientOperationServiceProvider, Provider<IClientApplicationConfigurationProvider> clientApplicationConfigurationProvider, Provider<ISessionObject> sessionObjectProvider)
  {
    this.authenticationEventsProvider = authenticationEventsProvider;
    this.clientOperationServiceProvider = clientOperationServiceProvider;
    this.clientApplicationConfigurationProvider = clientApplicationConfigurationProvider;
    this.sessionObjectProvider = sessionObjectProvider;
  }
  
  @Override
  public StaticAdProvider get()
  {
    // Each call resolves the four providers and builds a new StaticAdProvider. Its constructor
    // immediately reads the authentication summary stream from the resolved events provider.
    return newInstance(
      this.authenticationEventsProvider.get(), 
      this.clientOperationServiceProvider.get(), 
      this.clientApplicationConfigurationProvider.get(), 
      this.sessionObjectProvider.get());
  }
  
  /**
   * Returns a new factory on every call; no provider is resolved yet.
   */
  public static StaticAdProvider_Factory create(Provider<AuthenticationEventsProvider> authenticationEventsProvider, Provider<IClientOperationService> clientOperationServiceProvider, Provider<IClientApplicationConfigurationProvider> clientApplicationConfigurationProvider, Provider<ISessionObject> sessionObjectProvider)
  {
    return new StaticAdProvider_Factory(authenticationEventsProvider, clientOperationServiceProvider, clientApplicationConfigurationProvider, sessionObjectProvider);
  }
  
  public static StaticAdProvider newInstance(AuthenticationEventsProvider provider, IClientOperationService service, IClientApplicationConfigurationProvider configurationProvider, ISessionObject sessionObject)
  {
    return new StaticAdProvider(provider, service, configurationProvider, sessionObject);
  }
}
