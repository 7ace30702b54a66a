/*
 * Wires a PelvitorSessionInitializer from ten injected providers. create() or the constructor only
 * stores them. get() resolves nine of them at once, wraps the WebRtcController provider in
 * DoubleCheck.lazy, and hands everything to newInstance(), which calls the initializer constructor
 * in the same order. A fresh DoubleCheck is made on each get(), so each initializer memoizes its
 * own controller lookup unless the underlying binding is itself scoped.
 */
package com.zennotor.vcc.android.components.initializing.flowcontrol.session;

import app.session.SessionApi;

import javax.inject.Provider;

import dagger.Lazy;

import dagger.internal.DoubleCheck;

import dagger.internal.Factory;

import com.zennotor.vcc.android.components.survey.ending.SurveyEnding;
import com.zennotor.vcc.android.encoding.video.encoder.EncoderConfigProvider;
import com.zennotor.vcc.android.components.interaction.customerban.CustomerBanChecker;
import com.zennotor.vcc.android.webrtc.WebRtcController;
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;
import com.zennotor.vcc.business.onscreendebug.ScreenDebugManager;
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider;
import com.zennotor.vcc.shared.interaction.ISessionObject;

/**
 * Builds a PelvitorSessionInitializer. Nine of its ten dependencies are resolved when get() runs;
 * the WebRtcController is handed over deferred.
 */
public final class PelvitorSessionInitializerFactory implements Factory<PelvitorSessionInitializer> {
  private final Provider<ISessionObject> sessionObject;

  private final Provider<SessionApi> sessionFlow;

  private final Provider<IClientApplicationConfigurationProvider> provider;

  private final Provider<ITextResourcesProvider> textResources;

  /**
   * Kept as a Provider rather than read in get(), so the controller is only looked up if the
   * initializer calls get() on the Lazy it receives.
   */
  private final Provider<WebRtcController> webRtcController;

  private final Provider<EncoderConfigProvider> videoEncoder;

  private final Provider<ScreenDebugManager> onScreenDebugController;

  private final Provider<CustomerBanChecker> customerBanController;

  private final Provider<SurveyEnding> surveyEndingController;

  /**
   * Typed as SessionCallbackComponent, so get() takes whatever binding the graph holds for that
   * type.
   */
  private final Provider<SessionCallbackComponent> sessionStateHandler;

  /**
   * Only assigns fields, so creating the factory builds none of the ten dependencies.
   */
  public PelvitorSessionInitializerFactory(Provider<ISessionObject> sessionObject,
      Provider<SessionApi> sessionFlow, Provider<IClientApplicationConfigurationProvider> provider,
      Provider<ITextResourcesProvider> textResources,
      Provider<WebRtcController> webRtcController, Provider<EncoderConfigProvider> videoEncoder,
      Provider<ScreenDebugManager> onScreenDebugController,
      Provider<CustomerBanChecker> customerBanController,
      Provider<SurveyEnding> surveyEndingController,
      Provider<SessionCallbackComponent> sessionStateHandler) {
    this.sessionObject = sessionObject;
    this.sessionFlow = sessionFlow;
    this.provider = provider;
    this.textResources = textResources;
    this.webRtcController = webRtcController;
    this.videoEncoder = videoEncoder;
    this.onScreenDebugController = onScreenDebugController;
    this.customerBanController = customerBanController;
    this.surveyEndingController = surveyEndingController;
    this.sessionStateHandler = sessionStateHandler;
  }

  public static PelvitorSessionInitializerFactory create(Provider<ISessionObject> sessionObject,
      Provider<SessionApi> sessionFlow, Provider<IClientApplicationConfigurationProvider> provider,
      Provider<ITextResourcesProvider> textResources,
      Provider<WebRtcController> webRtcController, Provider<EncoderConfigProvider> videoEncoder,
      Provider<ScreenDebugManager> onScreenDebugController,
      Provider<CustomerBanChecker> customerBanController,
      Provider<SurveyEnding> surveyEndingController,
      Provider<SessionCallbackComponent> sessionStateHandler) {
    return new PelvitorSessionInitializerFactory(sessionObject, sessionFlow, provider, textResources, webRtcController, videoEncoder, onScreenDebugController, customerBanController, surveyEndingController, sessionStateHandler);
  }

  /**
   * Unlike get(), this takes a Lazy for the controller, so a direct caller must supply one.
   * Passing DoubleCheck.lazy(provider) gives the same deferred behavior, while a Lazy wrapped
   * around an instance that already exists defers nothing.
   */
  public static PelvitorSessionInitializer newInstance(ISessionObject sessionObject,
      SessionApi sessionFlow, IClientApplicationConfigurationProvider provider,
      ITextResourcesProvider textResources,
      Lazy<WebRtcController> webRtcController, EncoderConfigProvider videoEncoder,
      ScreenDebugManager onScreenDebugController, CustomerBanChecker customerBanController,
      SurveyEnding surveyEndingController, SessionCallbackComponent sessionStateHandler) {
    return new PelvitorSessionInitializer(sessionObject, sessionFlow, provider, textResources, webRtcController, videoEncoder, onScreenDebugController, customerBanController, surveyEndingController, sessionStateHandler);
  }

  @Override
  public PelvitorSessionInitializer get() {
    // DoubleCheck.lazy calls webRtcController.get() at most once, on the first Lazy.get(), and
    // returns that same instance on later calls. The other nine get() calls run now, left to
    // right, so an exception from any of them stops construction before the controller is touched.
    return newInstance(sessionObject.get(), sessionFlow.get(), provider.get(), textResources.get(), DoubleCheck.lazy(webRtcController), videoEncoder.get(), onScreenDebugController.get(), customerBanController.get(), surveyEndingController.get(), sessionStateHandler.get());
  }
}
