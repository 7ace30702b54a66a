/*
 * Creates SessionInactivityMonitor instances. Each get() resolves the app lifecycle monitor, the
 * session object, the event aggregator and the initialization step stream, in that order. It
 * passes them through newInstance to the monitor's constructor. No field is set afterwards, and
 * the factory keeps only its four provider references.
 */
package com.zennotor.vcc.android.components.inactivity;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.lifecycle2.AppLifecycleMonitor;

import com.zennotor.vcc.android.components.initializing.state.InitializationStateProvider;
import com.zennotor.vcc.shared.events.IInteractionEventAggregator;
import com.zennotor.vcc.shared.interaction.ISessionObject;

import io.reactivex.Observable;

public final class SessionInactivityMonitorFactory implements Factory<SessionInactivityMonitor> {
  private final Provider<AppLifecycleMonitor> appLifecycleMonitorProvider;

  private final Provider<ISessionObject> sessionObjectProvider;

  private final Provider<IInteractionEventAggregator> eventAggregator;

  /**
   * Supplies a stream of InitializationStateProvider.InitializationStep values rather than an
   * InitializationStateProvider object; the stream reaches the monitor unsubscribed.
   */
  private final Provider<Observable<InitializationStateProvider.InitializationStep>> initializationStateProvider;

  public SessionInactivityMonitorFactory(Provider<AppLifecycleMonitor> appLifecycleMonitorProvider,
      Provider<ISessionObject> sessionObjectProvider,
      Provider<IInteractionEventAggregator> eventAggregator,
      Provider<Observable<InitializationStateProvider.InitializationStep>> initializationStateProvider) {
    this.appLifecycleMonitorProvider = appLifecycleMonitorProvider;
    this.sessionObjectProvider = sessionObjectProvider;
    this.eventAggregator = eventAggregator;
    this.initializationStateProvider = initializationStateProvider;
  }

  public static SessionInactivityMonitorFactory create(Provider<AppLifecycleMonitor> appLifecycleMonitorProvider,
      Provider<ISessionObject> sessionObjectProvider,
      Provider<IInteractionEventAggregator> eventAggregator,
      Provider<Observable<InitializationStateProvider.InitializationStep>> initializationStateProvider) {
    return new SessionInactivityMonitorFactory(appLifecycleMonitorProvider, sessionObjectProvider, eventAggregator, initializationStateProvider);
  }

  /**
   * sessionObjectProvider here is the resolved ISessionObject, not a provider; the argument order
   * matches the constructor one for one.
   */
  public static SessionInactivityMonitor newInstance(AppLifecycleMonitor appLifecycleMonitor,
      ISessionObject sessionObjectProvider, IInteractionEventAggregator eventAggregator,
      Observable<InitializationStateProvider.InitializationStep> initializationStateProvider) {
    return new SessionInactivityMonitor(appLifecycleMonitor, sessionObjectProvider, eventAggregator, initializationStateProvider);
  }

  @Override
  public SessionInactivityMonitor get() {
    // Returns a new monitor on every call; if any provider throws, the providers after it are not
    // called.
    return newInstance(appLifecycleMonitorProvider.get(), sessionObjectProvider.get(), eventAggregator.get(), initializationStateProvider.get());
  }
}
