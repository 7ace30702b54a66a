/*
 * Dagger factory for PelvitorWebRtcController, which takes sixteen inputs, among them three event
 * streams, configuration and statistics sources, and the WebRTC provider, initializer, signalling,
 * object and presenter. The constructor or create() stores one javax.inject Provider per input.
 * get() resolves all sixteen in argument order and passes them to newInstance, which calls the
 * controller's constructor. The factory holds no built controller and no other state, so every
 * get() produces a new controller.
 */
package com.zennotor.vcc.android.webrtc;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.zennotor.vcc.android.events.interaction.initialization.InteractionInitializedEvent;
import com.zennotor.vcc.android.webrtc.connection.WebRtcSignalling;
import com.zennotor.vcc.android.webrtc.connection.WebRtcStreamReadinessHandler;
import com.zennotor.vcc.android.webrtc.turnurls.WebRtcCompatibilityTest;
import com.zennotor.vcc.android.webrtc.turnurls.WebRtcTurnUrlManager;
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;
import com.zennotor.vcc.shared.interaction.ISessionObject;
import com.zennotor.vcc.shared.interaction.InteractionObject;
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.IRapidAdaptationStatistics;

import app.config4.InteractionConfig;

import interaction.permission.InteractionTypeChangedEvent;

import app.room.SendWebRtcSignallingDataEvent;
import io.reactivex.Observable;

public final class PelvitorWebRtcController_Factory implements Factory<PelvitorWebRtcController> {
  /**
   * Each call asks every provider again, so a provider that builds on demand makes a fresh value
   * for each controller. This factory always returns a new controller; any caching has to come
   * from a wrapper around it.
   */
  @Override
  public PelvitorWebRtcController get() {
    // If one provider throws, no controller is built and the exception leaves get(); the providers
    // before it have already run. For example, a failure in the TURN URL manager's provider comes
    // after five others.
    return newInstance(sendWebRtcSignallingDataEventStreamProvider.get(), interactionInitializedEventStreamProvider.get(), interactionTypeChangedEventStreamProvider.get(), webRtcStreamReadinessHandlerProvider.get(), webRtcCompatibilityTestProvider.get(), webRtcTurnUrlManagerProvider.get(), clientApplicationConfigurationProvider.get(), interactionConfigProvider.get(), rapidAdaptationStatisticsProvider.get(), webRtcProvider.get(), webrtcInitializerProvider.get(), webRtcSignallingProvider.get(), webRtcObjectProvider.get(), webRtcPresenterProvider.get(), sessionObjectProvider.get(), interactionObjectProvider.get());
  }

  /**
   * Only stores the providers, so building the factory creates none of the dependencies. A null
   * provider is accepted here and fails with NullPointerException only when get() dereferences it.
   */
  public PelvitorWebRtcController_Factory(
      final Provider<Observable<SendWebRtcSignallingDataEvent>> sendWebRtcSignallingDataEventStreamProvider,
      final Provider<Observable<InteractionInitializedEvent>> interactionInitializedEventStreamProvider,
      final Provider<Observable<InteractionTypeChangedEvent>> interactionTypeChangedEventStreamProvider,
      final Provider<WebRtcStreamReadinessHandler> webRtcStreamReadinessHandlerProvider,
      final Provider<WebRtcCompatibilityTest> webRtcCompatibilityTestProvider,
      final Provider<WebRtcTurnUrlManager> webRtcTurnUrlManagerProvider,
      final Provider<IClientApplicationConfigurationProvider> clientApplicationConfigurationProvider,
      final Provider<InteractionConfig> interactionConfigProvider,
      final Provider<IRapidAdaptationStatistics> rapidAdaptationStatisticsProvider,
      final Provider<IWebRtcProvider> webRtcProvider,
      final Provider<WebRtcInitializer> webrtcInitializerProvider,
      final Provider<WebRtcSignalling> webRtcSignallingProvider,
      final Provider<WebRtcObject> webRtcObjectProvider,
      final Provider<WebRtcPresenter> webRtcPresenterProvider,
      final Provider<ISessionObject> sessionObjectProvider,
      final Provider<InteractionObject> interactionObjectProvider) {
    this.sendWebRtcSignallingDataEventStreamProvider = sendWebRtcSignallingDataEventStreamProvider;
    this.interactionInitializedEventStreamProvider = interactionInitializedEventStreamProvider;
    this.interactionTypeChangedEventStreamProvider = interactionTypeChangedEventStreamProvider;
    this.webRtcStreamReadinessHandlerProvider = webRtcStreamReadinessHandlerProvider;
    this.webRtcCompatibilityTestProvider = webRtcCompatibilityTestProvider;
    this.webRtcTurnUrlManagerProvider = webRtcTurnUrlManagerProvider;
    this.clientApplicationConfigurationProvider = clientApplicationConfigurationProvider;
    this.interactionConfigProvider = interactionConfigProvider;
    this.rapidAdaptationStatisticsProvider = rapidAdaptationStatisticsProvider;
    this.webRtcProvider = webRtcProvider;
    this.webrtcInitializerProvider = webrtcInitializerProvider;
    this.webRtcSignallingProvider = webRtcSignallingProvider;
    this.webRtcObjectProvider = webRtcObjectProvider;
    this.webRtcPresenterProvider = webRtcPresenterProvider;
    this.sessionObjectProvider = sessionObjectProvider;
    this.interactionObjectProvider = interactionObjectProvider;
  }

  /**
   * Each field holds a provider rather than a value, so the stream, helper or object is fetched on
   * every get() instead of being fixed when the factory is made.
   */
  private final Provider<Observable<SendWebRtcSignallingDataEvent>> sendWebRtcSignallingDataEventStreamProvider;

  private final Provider<Observable<InteractionInitializedEvent>> interactionInitializedEventStreamProvider;

  private final Provider<Observable<InteractionTypeChangedEvent>> interactionTypeChangedEventStreamProvider;

  private final Provider<WebRtcStreamReadinessHandler> webRtcStreamReadinessHandlerProvider;

  private final Provider<WebRtcCompatibilityTest> webRtcCompatibilityTestProvider;

  private final Provider<WebRtcTurnUrlManager> webRtcTurnUrlManagerProvider;

  private final Provider<IClientApplicationConfigurationProvider> clientApplicationConfigurationProvider;

  private final Provider<InteractionConfig> interactionConfigProvider;

  private final Provider<IRapidAdaptationStatistics> rapidAdaptationStatisticsProvider;

  private final Provider<IWebRtcProvider> webRtcProvider;

  private final Provider<WebRtcInitializer> webrtcInitializerProvider;

  private final Provider<WebRtcSignalling> webRtcSignallingProvider;

  /**
   * The screen sharing capturer, presenter and initializer factories in this package also take a
   * Provider<WebRtcObject>. Whether they all see the same WebRtcObject as this controller depends
   * on what the provider returns, since none of these factories caches it.
   */
  private final Provider<WebRtcObject> webRtcObjectProvider;

  /**
   * The presenter and initializer come from their own providers typed by WebRtcPresenter and
   * WebRtcInitializer, so which implementation arrives is decided by whoever calls create() or the
   * constructor.
   */
  private final Provider<WebRtcPresenter> webRtcPresenterProvider;

  private final Provider<ISessionObject> sessionObjectProvider;

  private final Provider<InteractionObject> interactionObjectProvider;

  /**
   * Behaves exactly like the constructor, with no checks and no caching; two calls with the same
   * providers give two independent factories.
   */
  public static PelvitorWebRtcController_Factory create(
      final Provider<Observable<SendWebRtcSignallingDataEvent>> sendWebRtcSignallingDataEventStreamProvider,
      final Provider<Observable<InteractionInitializedEvent>> interactionInitializedEventStreamProvider,
      final Provider<Observable<InteractionTypeChangedEvent>> interactionTypeChangedEventStreamProvider,
      final Provider<WebRtcStreamReadinessHandler> webRtcStreamReadinessHandlerProvider,
      final Provider<WebRtcCompatibilityTest> webRtcCompatibilityTestProvider,
      final Provider<WebRtcTurnUrlManager> webRtcTurnUrlManagerProvider,
      final Provider<IClientApplicationConfigurationProvider> clientApplicationConfigurationProvider,
      final Provider<InteractionConfig> interactionConfigProvider,
      final Provider<IRapidAdaptationStatistics> rapidAdaptationStatisticsProvider,
      final Provider<IWebRtcProvider> webRtcProvider,
      final Provider<WebRtcInitializer> webrtcInitializerProvider,
      final Provider<WebRtcSignalling> webRtcSignallingProvider,
      final Provider<WebRtcObject> webRtcObjectProvider,
      final Provider<WebRtcPresenter> webRtcPresenterProvider,
      final Provider<ISessionObject> sessionObjectProvider,
      final Provider<InteractionObject> interactionObjectProvider) {
    return new PelvitorWebRtcController_Factory(sendWebRtcSignallingDataEventStreamProvider, interactionInitializedEventStreamProvider, interactionTypeChangedEventStreamProvider, webRtcStreamReadinessHandlerProvider, webRtcCompatibilityTestProvider, webRtcTurnUrlManagerProvider, clientApplicationConfigurationProvider, interactionConfigProvider, rapidAdaptationStatisticsProvider, webRtcProvider, webrtcInitializerProvider, webRtcSignallingProvider, webRtcObjectProvider, webRtcPresenterProvider, sessionObjectProvider, interactionObjectProvider);
  }

  /**
   * Direct construction path that skips providers entirely. The three Observable parameters differ
   * only in their event type, and because generic types are invariant, passing one stream in
   * another's slot fails to compile.
   */
  public static PelvitorWebRtcController newInstance(
      final Observable<SendWebRtcSignallingDataEvent> sendWebRtcSignallingDataEventStream,
      final Observable<InteractionInitializedEvent> interactionInitializedEventStream,
      final Observable<InteractionTypeChangedEvent> interactionTypeChangedEventStream,
      final WebRtcStreamReadinessHandler webRtcStreamReadinessHandler,
      final WebRtcCompatibilityTest webRtcCompatibilityTest,
      final WebRtcTurnUrlManager webRtcTurnUrlManager,
      final IClientApplicationConfigurationProvider clientApplicationConfigurationProvider,
      final InteractionConfig interactionConfig,
      final IRapidAdaptationStatistics rapidAdaptationStatistics, final IWebRtcProvider webRtcProvider,
      final WebRtcInitializer webrtcInitializer, final WebRtcSignalling webRtcSignalling,
      final WebRtcObject webRtcObject, final WebRtcPresenter webRtcPresenter,
      final ISessionObject sessionObject, final InteractionObject interactionObject) {
    // Arguments pass straight through, so a null from any provider reaches the controller's
    // constructor unchanged.
    return new PelvitorWebRtcController(sendWebRtcSignallingDataEventStream, interactionInitializedEventStream, interactionTypeChangedEventStream, webRtcStreamReadinessHandler, webRtcCompatibilityTest, webRtcTurnUrlManager, clientApplicationConfigurationProvider, interactionConfig, rapidAdaptationStatistics, webRtcProvider, webrtcInitializer, webRtcSignalling, webRtcObject, webRtcPresenter, sessionObject, interactionObject);
  }
}
