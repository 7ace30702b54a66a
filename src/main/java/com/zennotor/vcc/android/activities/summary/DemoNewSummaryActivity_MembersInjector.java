/*
 * Fills every injected field of a DemoNewSummaryActivity by implementing Dagger's MembersInjector.
 * The constructor, or the static create factory, only stores the providers, and nothing is
 * requested from them until injectMembers runs. That method calls get on each provider once and
 * passes the result to a static setter. It works from the VccBaseActivity fields, through the
 * PelviTorSummaryActivity field, to the fields declared on the activity itself. The setters write
 * the instance's fields directly, so the shared state is the activity object. They are public, so
 * other code can set a single field without a whole injection pass.
 */
package com.zennotor.vcc.android.activities.summary;

import javax.inject.Provider;

import factory.MutableNavigatorHolder;

import app.video.session.VideoSession;

import dagger.MembersInjector;

import android.hardware.SensorManager;

import com.zennotor.vcc.android.ICleanupManager;
import com.zennotor.vcc.android.activities.PelviTorSummaryActivity_MembersInjector;
import com.zennotor.vcc.android.activities.VccBaseActivity_MembersInjector;
import com.zennotor.vcc.android.communication.ExternalAppCommunicationApi;
import com.zennotor.vcc.android.components.chat.ChatComponent;
import com.zennotor.vcc.android.components.inactivity.UserActivityReporter;
import com.zennotor.vcc.android.components.inactivity.UserInactivityManager;
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowController;
import com.zennotor.vcc.android.components.popup.PopupRenderingComponent;
import com.zennotor.vcc.android.helpers.FlavorChecker;
import com.zennotor.vcc.android.helpers.PdfHelper;
import com.zennotor.vcc.android.webrtc.WebRtcObject;
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;
import com.zennotor.vcc.shared.configuration.IStyleProvider;
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider;
import com.zennotor.vcc.shared.events.IInteractionEventAggregator;
import com.zennotor.vcc.shared.interaction.IInteractionObject;
import com.zennotor.vcc.shared.interaction.clientWindowState.ClientWindowStateController;
import com.zennotor.vcc.shared.statistics.IVccStatisticsAggregator;

import io.reactivex.Observable;

import events2.ApplicationErrorEvent;
import events2.RemoteLoggerErrorActivityEvent;

import app.error.SessionExpiredEvent;

import app.lifecycle2.AppLifecycleMonitor;

import app.provider.impl.NavigatorHolder;

import interaction.pelvitor.exit.ExitActionsNavigator;

/**
 * Fills the fields of a DemoNewSummaryActivity from 26 providers: twenty through VccBaseActivity's
 * injector, one through PelviTorSummaryActivity's, and five declared on the activity itself.
 */
public final class DemoNewSummaryActivity_MembersInjector implements MembersInjector<DemoNewSummaryActivity> {
  /**
   * Each field holds a provider, not a value. get is called only inside injectMembers, so building
   * or keeping this injector requests no dependency.
   */
  private final Provider<IInteractionObject> interactionObjectProvider;

  private final Provider<IInteractionEventAggregator> interactionEventAggregatorProvider;

  /**
   * The two error-event providers yield an Observable stream object rather than individual events.
   * This injector only hands the stream over and never subscribes to it.
   */
  private final Provider<Observable<ApplicationErrorEvent>> applicationErrorEventStreamProvider;

  private final Provider<Observable<RemoteLoggerErrorActivityEvent>> remoteLoggerErrorActivityEventStreamProvider;

  private final Provider<IVccStatisticsAggregator> vccStatisticsAggregatorProvider;

  private final Provider<IClientApplicationConfigurationProvider> applicationConfigurationProvider;

  private final Provider<ITextResourcesProvider> textResourcesProvider;

  private final Provider<UserInactivityManager> userInactivityMonitorProvider;

  private final Provider<UserActivityReporter> globalInactivityMonitorProvider;

  private final Provider<IStyleProvider> styleProvider;

  private final Provider<AppLifecycleMonitor> lifecycleAppStateComponentProvider;

  private final Provider<ClientWindowStateController> clientWindowStateControllerProvider;

  /**
   * SensorManager is the Android system service type, but here it arrives from a provider like
   * every other dependency instead of being looked up from a Context.
   */
  private final Provider<SensorManager> sensorManagerProvider;

  private final Provider<ExternalAppCommunicationApi> externalAppCommunicationApiProvider;

  private final Provider<NavigatorHolder> navigatorProvider;

  private final Provider<MutableNavigatorHolder> applicationNavigatorSetterProvider;

  private final Provider<ExitActionsNavigator> exitActionsNavigatorProvider;

  private final Provider<FlavorChecker> flavorCheckerProvider;

  private final Provider<VideoSession> videoComponentProvider;

  private final Provider<WebRtcObject> webRtcObjectProvider;

  /**
   * Feeds the one field that is set through PelviTorSummaryActivity's injector rather than the
   * base injector or this class's own setters.
   */
  private final Provider<ICleanupManager> cleanupManagerProvider;

  /**
   * Its value is a SessionFlowController, and it is later assigned to an activity field also named
   * sessionProvider. That field therefore holds the controller itself, not a Provider.
   */
  private final Provider<SessionFlowController> sessionProvider;

  private final Provider<ChatComponent> chatComponentProvider;

  /**
   * Like the error streams, the session-expired events reach the activity as an Observable, which
   * is passed on untouched.
   */
  private final Provider<Observable<SessionExpiredEvent>> sessionExpiredEventStreamProvider;

  private final Provider<PopupRenderingComponent> popupRenderingComponentProvider;

  private final Provider<PdfHelper> pdfHelperProvider;

  /**
   * The 26 providers are positional and must follow the order used by create and by whatever
   * builds this injector. No two parameters share a type, so swapping two arguments fails to
   * compile rather than injecting the wrong object.
   */
  public DemoNewSummaryActivity_MembersInjector(
      Provider<IInteractionObject> interactionObjectProvider,
      Provider<IInteractionEventAggregator> interactionEventAggregatorProvider,
      Provider<Observable<ApplicationErrorEvent>> applicationErrorEventStreamProvider,
      Provider<Observable<RemoteLoggerErrorActivityEvent>> remoteLoggerErrorActivityEventStreamProvider,
      Provider<IVccStatisticsAggregator> vccStatisticsAggregatorProvider,
      Provider<IClientApplicationConfigurationProvider> applicationConfigurationProvider,
      Provider<ITextResourcesProvider> textResourcesProvider,
      Provider<UserInactivityManager> userInactivityMonitorProvider,
      Provider<UserActivityReporter> globalInactivityMonitorProvider,
      Provider<IStyleProvider> styleProvider,
      Provider<AppLifecycleMonitor> lifecycleAppStateComponentProvider,
      Provider<ClientWindowStateController> clientWindowStateControllerProvider,
      Provider<SensorManager> sensorManagerProvider,
      Provider<ExternalAppCommunicationApi> externalAppCommunicationApiProvider,
      Provider<NavigatorHolder> navigatorProvider,
      Provider<MutableNavigatorHolder> applicationNavigatorSetterProvider,
      Provider<ExitActionsNavigator> exitActionsNavigatorProvider,
      Provider<FlavorChecker> flavorCheckerProvider,
      Provider<VideoSession> videoComponentProvider,
      Provider<WebRtcObject> webRtcObjectProvider,
      Provider<ICleanupManager> cleanupManagerProvider,
      Provider<SessionFlowController> sessionProvider,
      Provider<ChatComponent> chatComponentProvider,
      Provider<Observable<SessionExpiredEvent>> sessionExpiredEventStreamProvider,
      Provider<PopupRenderingComponent> popupRenderingComponentProvider,
      Provider<PdfHelper> pdfHelperProvider) {
    // The constructor makes no null checks. A null provider only fails later, with a
    // NullPointerException, when injectMembers calls get on it.
    this.interactionObjectProvider = interactionObjectProvider;
    this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
    this.applicationErrorEventStreamProvider = applicationErrorEventStreamProvider;
    this.remoteLoggerErrorActivityEventStreamProvider = remoteLoggerErrorActivityEventStreamProvider;
    this.vccStatisticsAggregatorProvider = vccStatisticsAggregatorProvider;
    this.applicationConfigurationProvider = applicationConfigurationProvider;
    this.textResourcesProvider = textResourcesProvider;
    this.userInactivityMonitorProvider = userInactivityMonitorProvider;
    this.globalInactivityMonitorProvider = globalInactivityMonitorProvider;
    this.styleProvider = styleProvider;
    this.lifecycleAppStateComponentProvider = lifecycleAppStateComponentProvider;
    this.clientWindowStateControllerProvider = clientWindowStateControllerProvider;
    this.sensorManagerProvider = sensorManagerProvider;
    this.externalAppCommunicationApiProvider = externalAppCommunicationApiProvider;
    this.navigatorProvider = navigatorProvider;
    this.applicationNavigatorSetterProvider = applicationNavigatorSetterProvider;
    this.exitActionsNavigatorProvider = exitActionsNavigatorProvider;
    this.flavorCheckerProvider = flavorCheckerProvider;
    this.videoComponentProvider = videoComponentProvider;
    this.webRtcObjectProvider = webRtcObjectProvider;
    this.cleanupManagerProvider = cleanupManagerProvider;
    this.sessionProvider = sessionProvider;
    this.chatComponentProvider = chatComponentProvider;
    this.sessionExpiredEventStreamProvider = sessionExpiredEventStreamProvider;
    this.popupRenderingComponentProvider = popupRenderingComponentProvider;
    this.pdfHelperProvider = pdfHelperProvider;
  }

  /**
   * A static factory taking the same arguments in the same order. It returns the MembersInjector
   * interface, so callers need not depend on this concrete class.
   */
  public static MembersInjector<DemoNewSummaryActivity> create(Provider<IInteractionObject> interactionObjectProvider, Provider<IInteractionEventAggregator> interactionEventAggregatorProvider, Provider<Observable<ApplicationErrorEvent>> applicationErrorEventStreamProvider, Provider<Observable<RemoteLoggerErrorActivityEvent>> remoteLoggerErrorActivityEventStreamProvider, Provider<IVccStatisticsAggregator> vccStatisticsAggregatorProvider, Provider<IClientApplicationConfigurationProvider> applicationConfigurationProvider, Provider<ITextResourcesProvider> textResourcesProvider, Provider<UserInactivityManager> userInactivityMonitorProvider, Provider<UserActivityReporter> globalInactivityMonitorProvider, Provider<IStyleProvider> styleProvider, Provider<AppLifecycleMonitor> lifecycleAppStateComponentProvider, Provider<ClientWindowStateController> clientWindowStateControllerProvider, Provider<SensorManager> sensorManagerProvider, Provider<ExternalAppCommunicationApi> externalAppCommunicationApiProvider, Provider<NavigatorHolder> navigatorProvider, Provider<MutableNavigatorHolder> applicationNavigatorSetterProvider, Provider<ExitActionsNavigator> exitActionsNavigatorProvider, Provider<FlavorChecker> flavorCheckerProvider, Provider<VideoSession> videoComponentProvider, Provider<WebRtcObject> webRtcObjectProvider, Provider<ICleanupManager> cleanupManagerProvider, Provider<SessionFlowController> sessionProvider, Provider<ChatComponent> chatComponentProvider, Provider<Observable<SessionExpiredEvent>> sessionExpiredEventStreamProvider, Provider<PopupRenderingComponent> popupRenderingComponentProvider, Provider<PdfHelper> pdfHelperProvider) {
    return new DemoNewSummaryActivity_MembersInjector(interactionObjectProvider, interactionEventAggregatorProvider, applicationErrorEventStreamProvider, remoteLoggerErrorActivityEventStreamProvider, vccStatisticsAggregatorProvider, applicationConfigurationProvider, textResourcesProvider, userInactivityMonitorProvider, globalInactivityMonitorProvider, styleProvider, lifecycleAppStateComponentProvider, clientWindowStateControllerProvider, sensorManagerProvider, externalAppCommunicationApiProvider, navigatorProvider, applicationNavigatorSetterProvider, exitActionsNavigatorProvider, flavorCheckerProvider, videoComponentProvider, webRtcObjectProvider, cleanupManagerProvider, sessionProvider, chatComponentProvider, sessionExpiredEventStreamProvider, popupRenderingComponentProvider, pdfHelperProvider);
  }

  /**
   * Makes 26 get calls in a fixed order and assigns each value at once. If a provider throws, the
   * fields set before it stay set and the later ones keep their old values. Each call asks the
   * providers again, so injecting the same activity twice gives fresh or shared objects depending
   * only on how each provider behaves.
   */
  @Override
  public void injectMembers(DemoNewSummaryActivity instance) {
    // These fields are declared up in VccBaseActivity, so they are set through that class's static
    // helpers. The instance is passed to those helpers, so its type must be one their parameters
    // accept.
    VccBaseActivity_MembersInjector.injectInteractionObject(instance, interactionObjectProvider.get());
    VccBaseActivity_MembersInjector.injectInteractionEventAggregator(instance, interactionEventAggregatorProvider.get());
    VccBaseActivity_MembersInjector.injectApplicationErrorEventStream(instance, applicationErrorEventStreamProvider.get());
    VccBaseActivity_MembersInjector.injectRemoteLoggerErrorActivityEventStream(instance, remoteLoggerErrorActivityEventStreamProvider.get());
    VccBaseActivity_MembersInjector.injectVccStatisticsAggregator(instance, vccStatisticsAggregatorProvider.get());
    VccBaseActivity_MembersInjector.injectApplicationConfigurationProvider(instance, applicationConfigurationProvider.get());
    VccBaseActivity_MembersInjector.injectTextResourcesProvider(instance, textResourcesProvider.get());
    VccBaseActivity_MembersInjector.injectUserInactivityMonitor(instance, userInactivityMonitorProvider.get());
    VccBaseActivity_MembersInjector.injectGlobalInactivityMonitor(instance, globalInactivityMonitorProvider.get());
    VccBaseActivity_MembersInjector.injectStyleProvider(instance, styleProvider.get());
    VccBaseActivity_MembersInjector.injectLifecycleAppStateComponent(instance, lifecycleAppStateComponentProvider.get());
    VccBaseActivity_MembersInjector.injectClientWindowStateController(instance, clientWindowStateControllerProvider.get());
    VccBaseActivity_MembersInjector.injectSensorManager(instance, sensorManagerProvider.get());
    VccBaseActivity_MembersInjector.injectExternalAppCommunicationApi(instance, externalAppCommunicationApiProvider.get());
    // NavigatorHolder and MutableNavigatorHolder come from two separate providers. Whether the
    // activity ends up with one shared object or two depends on those providers, not on this code.
    VccBaseActivity_MembersInjector.injectNavigatorProvider(instance, navigatorProvider.get());
    VccBaseActivity_MembersInjector.injectApplicationNavigatorSetter(instance, applicationNavigatorSetterProvider.get());
    VccBaseActivity_MembersInjector.injectExitActionsNavigator(instance, exitActionsNavigatorProvider.get());
    VccBaseActivity_MembersInjector.injectFlavorChecker(instance, flavorCheckerProvider.get());
    VccBaseActivity_MembersInjector.injectVideoComponent(instance, videoComponentProvider.get());
    VccBaseActivity_MembersInjector.injectWebRtcObject(instance, webRtcObjectProvider.get());
    // The cleanup manager field belongs to PelviTorSummaryActivity, so it is set through that
    // class's injector. It comes between the base-activity fields and this activity's own.
    PelviTorSummaryActivity_MembersInjector.injectCleanupManager(instance, cleanupManagerProvider.get());
    // The last five fields belong to the activity itself and go through this class's own setters,
    // once all inherited fields are filled.
    injectSessionProvider(instance, sessionProvider.get());
    injectChatComponent(instance, chatComponentProvider.get());
    injectSessionExpiredEventStream(instance, sessionExpiredEventStreamProvider.get());
    injectPopupRenderingComponent(instance, popupRenderingComponentProvider.get());
    injectPdfHelper(instance, pdfHelperProvider.get());
  }

  /**
   * Each static setter assigns the field directly, so the field must be visible from this package.
   * Being public, the setter lets another injector set this field the same way this class sets the
   * base-activity fields.
   */
  public static void injectSessionProvider(DemoNewSummaryActivity instance, SessionFlowController sessionProvider) {
    instance.sessionProvider = sessionProvider;
  }

  /**
   * Plain assignment. Calling it again replaces the previous ChatComponent without any release of
   * the old one.
   */
  public static void injectChatComponent(DemoNewSummaryActivity instance, ChatComponent chatComponent) {
    instance.chatComponent = chatComponent;
  }

  /**
   * Stores the stream object only. Any subscription is left to the activity.
   */
  public static void injectSessionExpiredEventStream(DemoNewSummaryActivity instance, Observable<SessionExpiredEvent> sessionExpiredEventStream) {
    instance.sessionExpiredEventStream = sessionExpiredEventStream;
  }

  /**
   * Plain assignment with no null check.
   */
  public static void injectPopupRenderingComponent(DemoNewSummaryActivity instance, PopupRenderingComponent popupRenderingComponent) {
    instance.popupRenderingComponent = popupRenderingComponent;
  }

  /**
   * The last setter in the injection sequence. A null PdfHelper is stored as is, clearing any
   * earlier value.
   */
  public static void injectPdfHelper(DemoNewSummaryActivity instance, PdfHelper pdfHelper) {
    instance.pdfHelper = pdfHelper;
  }
}
