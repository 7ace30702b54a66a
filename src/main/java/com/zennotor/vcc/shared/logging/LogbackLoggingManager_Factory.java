/*
 * Builds a LogbackLoggingManager from seven dependencies: an Android context, an application
 * configuration provider, a log service, a connectivity monitor, an interaction config, an event
 * aggregator and an Android Handler. The constructor and create only store the providers. get()
 * resolves all seven in declaration order and forwards them to newInstance, which invokes the
 * manager constructor. Each get() therefore yields a separate manager instance unless scoping is
 * applied where this factory is used.
 */
package com.zennotor.vcc.shared.logging;

import javax.inject.Provider;

import dagger.internal.Factory;

import android.content.Context;
import android.os.Handler;

import app.config4.InteractionConfig;
import app.connectivity.ConnectivityMonitor;

import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;
import com.zennotor.vcc.shared.communication.service.ILogService;
import com.zennotor.vcc.shared.events.InteractionEventAggregator;

public final class LogbackLoggingManager_Factory implements Factory<LogbackLoggingManager> {
  private final Provider<Context> contextProvider;

  /**
   * A Provider whose value is itself a configuration provider, so get() yields the configuration
   * source object rather than configuration values.
   */
  private final Provider<IClientApplicationConfigurationProvider>
      clientApplicationConfigurationProvider;

  private final Provider<ILogService> logServiceProvider;

  private final Provider<ConnectivityMonitor> connectivityProvider;

  private final Provider<InteractionConfig> interactionConfigProvider;

  private final Provider<InteractionEventAggregator> interactionEventAggregatorProvider;

  /**
   * Supplies the Handler the manager receives; which thread it posts to is decided by whoever
   * binds it.
   */
  private final Provider<Handler> androidHandlerProvider;

  public LogbackLoggingManager_Factory(
      Provider<Context> contextProvider,
      Provider<IClientApplicationConfigurationProvider> clientApplicationConfigurationProvider,
      Provider<ILogService> logServiceProvider,
      Provider<ConnectivityMonitor> connectivityProvider,
      Provider<InteractionConfig> interactionConfigProvider,
      Provider<InteractionEventAggregator> interactionEventAggregatorProvider,
      Provider<Handler> androidHandlerProvider) {
    this.contextProvider = contextProvider;
    this.clientApplicationConfigurationProvider = clientApplicationConfigurationProvider;
    this.logServiceProvider = logServiceProvider;
    this.connectivityProvider = connectivityProvider;
    this.interactionConfigProvider = interactionConfigProvider;
    this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
    this.androidHandlerProvider = androidHandlerProvider;
  }

  /**
   * Resolves every provider on each call, even when a previous manager already exists.
   */
  @Override
  public LogbackLoggingManager get() {
    // Argument order must track newInstance and the LogbackLoggingManager constructor exactly.
    return
        newInstance(
            contextProvider.get(),
            clientApplicationConfigurationProvider.get(),
            logServiceProvider.get(),
            connectivityProvider.get(),
            interactionConfigProvider.get(),
            interactionEventAggregatorProvider.get(),
            androidHandlerProvider.get());
  }

  /**
   * Static equivalent of the constructor; it resolves none of the providers.
   */
  public static LogbackLoggingManager_Factory create(
      Provider<Context> contextProvider,
      Provider<IClientApplicationConfigurationProvider> clientApplicationConfigurationProvider,
      Provider<ILogService> logServiceProvider,
      Provider<ConnectivityMonitor> connectivityProvider,
      Provider<InteractionConfig> interactionConfigProvider,
      Provider<InteractionEventAggregator> interactionEventAggregatorProvider,
      Provider<Handler> androidHandlerProvider) {
    return
        new LogbackLoggingManager_Factory(
            contextProvider,
            clientApplicationConfigurationProvider,
            logServiceProvider,
            connectivityProvider,
            interactionConfigProvider,
            interactionEventAggregatorProvider,
            androidHandlerProvider);
  }

  /**
   * Direct construction path with already-resolved dependencies, bypassing all seven providers.
   */
  public static LogbackLoggingManager newInstance(
      Context context,
      IClientApplicationConfigurationProvider clientApplicationConfigurationProvider,
      ILogService logService,
      ConnectivityMonitor connectivity,
      InteractionConfig interactionConfig,
      InteractionEventAggregator interactionEventAggregator,
      Handler androidHandler) {
    return new LogbackLoggingManager(
        context,
        clientApplicationConfigurationProvider,
        logService,
        connectivity,
        interactionConfig,
        interactionEventAggregator,
        androidHandler);
  }
}
