/*
 * Supplies PelvitorBraviNoComponent instances through Dagger's Factory interface. Four
 * javax.inject Providers come in through create or the constructor and are kept in final fields,
 * which are the only state. On each get() one value is pulled from every provider and passed to
 * newInstance, which calls the component constructor. The argument order must match that
 * constructor: switch events, state events, service, configuration.
 */
package com.zennotor.vcc.android.feature.bravino;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.recording.BraviNoStateEvent;
import app.recording.BraviNoSwitchEvent;
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;
import com.zennotor.vcc.shared.communication.service.IBraviNoService;
import io.reactivex.Observable;

/**
 * Every get() builds a new PelvitorBraviNoComponent from the current values of its providers; nothing is
 * cached here.
 */
public final class PelvitorBraviNoComponent_Factory implements Factory<PelvitorBraviNoComponent> {
  /**
   * Providers are stored unresolved, so no value is fetched while the factory is built, only when
   * get() runs.
   */
  private final Provider<Observable<BraviNoSwitchEvent>> switchEventsProvider;

  private final Provider<Observable<BraviNoStateEvent>> stateEventsProvider;

  private final Provider<IBraviNoService> recordingServiceProvider;

  private final Provider<IClientApplicationConfigurationProvider> configProviderProvider;

  public PelvitorBraviNoComponent_Factory(Provider<Observable<BraviNoSwitchEvent>> switchEventsProvider, Provider<Observable<BraviNoStateEvent>> stateEventsProvider, Provider<IBraviNoService> recordingServiceProvider, Provider<IClientApplicationConfigurationProvider> configProviderProvider) {
    this.switchEventsProvider = switchEventsProvider;
    this.stateEventsProvider = stateEventsProvider;
    this.recordingServiceProvider = recordingServiceProvider;
    // No null check is made here, so a null provider fails only at the first get().
    this.configProviderProvider = configProviderProvider;
  }

  @Override
  public PelvitorBraviNoComponent get() {
    // Values are fetched in constructor-parameter order on every call; the component receives
    // whatever each provider returns at that moment.
    return newInstance(switchEventsProvider.get(), stateEventsProvider.get(), recordingServiceProvider.get(), configProviderProvider.get());
  }

  /**
   * Same as calling the constructor, as a static method.
   */
  public static PelvitorBraviNoComponent_Factory create(Provider<Observable<BraviNoSwitchEvent>> switchEventsProvider, Provider<Observable<BraviNoStateEvent>> stateEventsProvider, Provider<IBraviNoService> recordingServiceProvider, Provider<IClientApplicationConfigurationProvider> configProviderProvider) {
    return new PelvitorBraviNoComponent_Factory(switchEventsProvider, stateEventsProvider, recordingServiceProvider, configProviderProvider);
  }

  /**
   * Builds the component from values that are already resolved, without touching any provider;
   * get() goes through here too, so both paths construct it the same way.
   */
  public static PelvitorBraviNoComponent newInstance(Observable<BraviNoSwitchEvent> switchEvents, Observable<BraviNoStateEvent> stateEvents, IBraviNoService recordingService, IClientApplicationConfigurationProvider configProvider) {
    return new PelvitorBraviNoComponent(switchEvents, stateEvents, recordingService, configProvider);
  }
}
