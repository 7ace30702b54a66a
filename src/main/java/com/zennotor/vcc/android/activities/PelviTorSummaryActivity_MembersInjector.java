/*
 * Fills in the dependency fields of a PelviTorSummaryActivity from twenty-one javax.inject
 * Provider objects. The providers come in through the constructor, or through the static create
 * factory that only forwards them, and are held unchanged in final fields. When injectMembers
 * runs, it asks each provider for a value and passes it, in a fixed order, to a static setter.
 * Twenty values go to setters on VccBaseActivity_MembersInjector, and the last goes to this
 * class's own injectCleanupManager, which writes the activity field directly. Apart from the
 * providers, the injector keeps no state between calls.
 */
package com.zennotor.vcc.android.activities;

import javax.inject.Provider;

import factory.MutableNavigatorHolder;

import app.video.session.VideoSession;

import dagger.MembersInjector;

import android.hardware.SensorManager;

import com.zennotor.vcc.android.ICleanupManager;
import com.zennotor.vcc.android.communication.ExternalAppCommunicationApi;
import com.zennotor.vcc.android.components.inactivity.UserActivityReporter;
import com.zennotor.vcc.android.components.inactivity.UserInactivityManager;
import com.zennotor.vcc.android.helpers.FlavorChecker;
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

import app.lifecycle2.AppLifecycleMonitor;

import app.provider.impl.NavigatorHolder;

import interaction.pelvitor.exit.ExitActionsNavigator;

/**
 * Sets the injected members of a PelviTorSummaryActivity. It keeps the providers rather than their
 * values, so get() runs again on every injectMembers call, and each activity instance receives
 * whatever each provider hands out at that moment.
 */
public final class PelviTorSummaryActivity_MembersInjector
    implements MembersInjector<PelviTorSummaryActivity> {
  /**
   * Each of the twenty-one provider fields below is final and is read only inside injectMembers,
   * where each feeds exactly one setter. Adding a dependency therefore takes a new field, a
   * constructor parameter, a create parameter and a setter call, all kept in the same position.
   */
  private final Provider<IInteractionObject> interactionObjectProvider;

  private final Provider<IInteractionEventAggregator> interactionEventAggregatorProvider;

  /**
   * Supplies the Observable object itself, not events. The setter receives whatever stream get()
   * returns at injection time, and nothing here subscribes to it.
   */
  private final Provider<Observable<ApplicationErrorEvent>> applicationErrorEventStreamProvider;

  private final Provider<Observable<RemoteLoggerErrorActivityEvent>>
      remoteLoggerErrorActivityEventStreamProvider;

  private final Provider<IVccStatisticsAggregator> vccStatisticsAggregatorProvider;

  private final Provider<IClientApplicationConfigurationProvider>
      applicationConfigurationProvider;

  private final Provider<ITextResourcesProvider> textResourcesProvider;

  /**
   * The names here do not match the types. This UserInactivityManager provider feeds
   * injectUserInactivityMonitor, and the UserActivityReporter provider below feeds
   * injectGlobalInactivityMonitor, so keep each pairing intact when renaming.
   */
  private final Provider<UserInactivityManager> userInactivityMonitorProvider;

  private final Provider<UserActivityReporter> globalInactivityMonitorProvider;

  private final Provider<IStyleProvider> styleProvider;

  private final Provider<AppLifecycleMonitor> lifecycleAppStateComponentProvider;

  private final Provider<ClientWindowStateController> clientWindowStateControllerProvider;

  private final Provider<SensorManager> sensorManagerProvider;

  private final Provider<ExternalAppCommunicationApi> externalAppCommunicationApiProvider;

  /**
   * Despite its name, this field holds a NavigatorHolder provider, and its value goes to
   * injectNavigatorProvider. The MutableNavigatorHolder provider below feeds
   * injectApplicationNavigatorSetter.
   */
  private final Provider<NavigatorHolder> navigatorProvider;

  private final Provider<MutableNavigatorHolder> applicationNavigatorSetterProvider;

  private final Provider<ExitActionsNavigator> exitActionsNavigatorProvider;

  private final Provider<FlavorChecker> flavorCheckerProvider;

  private final Provider<VideoSession> videoComponentProvider;

  private final Provider<WebRtcObject> webRtcObjectProvider;

  /**
   * The one provider whose value is set by this class rather than through
   * VccBaseActivity_MembersInjector.
   */
  private final Provider<ICleanupManager> cleanupManagerProvider;

  /**
   * Stores the arguments without checking them. A null provider is noticed only when injectMembers
   * calls get() on it, which throws a NullPointerException and leaves the fields set before it
   * already in place.
   */
  public PelviTorSummaryActivity_MembersInjector(
      Provider<IInteractionObject> interactionObjectProvider,
      Provider<IInteractionEventAggregator> interactionEventAggregatorProvider,
      Provider<Observable<ApplicationErrorEvent>> applicationErrorEventStreamProvider,
      Provider<Observable<RemoteLoggerErrorActivityEvent>>
          remoteLoggerErrorActivityEventStreamProvider,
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
      Provider<ICleanupManager> cleanupManagerProvider) {
    // Parameters and fields share names, so the this. prefix is what makes each assignment target
    // the field instead of reassigning the parameter.
    this.interactionObjectProvider = interactionObjectProvider;
    this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
    this.applicationErrorEventStreamProvider = applicationErrorEventStreamProvider;
    this.remoteLoggerErrorActivityEventStreamProvider =
        remoteLoggerErrorActivityEventStreamProvider;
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
  }

  /**
   * Static factory with the same parameter list and order as the constructor. Every Provider here
   * has a different type argument, and generics are invariant, so swapping two arguments is a
   * compile error rather than a silent mix-up.
   */
  public static MembersInjector<PelviTorSummaryActivity> create(
      Provider<IInteractionObject> interactionObjectProvider,
      Provider<IInteractionEventAggregator> interactionEventAggregatorProvider,
      Provider<Observable<ApplicationErrorEvent>> applicationErrorEventStreamProvider,
      Provider<Observable<RemoteLoggerErrorActivityEvent>>
          remoteLoggerErrorActivityEventStreamProvider,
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
      Provider<ICleanupManager> cleanupManagerProvider) {
    // Returns a new injector on every call. Two injectors built from the same arguments share
    // those provider objects.
    return new PelviTorSummaryActivity_MembersInjector(
        interactionObjectProvider,
        interactionEventAggregatorProvider,
        applicationErrorEventStreamProvider,
        remoteLoggerErrorActivityEventStreamProvider,
        vccStatisticsAggregatorProvider,
        applicationConfigurationProvider,
        textResourcesProvider,
        userInactivityMonitorProvider,
        globalInactivityMonitorProvider,
        styleProvider,
        lifecycleAppStateComponentProvider,
        clientWindowStateControllerProvider,
        sensorManagerProvider,
        externalAppCommunicationApiProvider,
        navigatorProvider,
        applicationNavigatorSetterProvider,
        exitActionsNavigatorProvider,
        flavorCheckerProvider,
        videoComponentProvider,
        webRtcObjectProvider,
        cleanupManagerProvider);
  }

  /**
   * Each get() is evaluated just before its setter runs, so the providers are called one at a time
   * in the order listed. If a get() or a setter throws, the fields set before it stay set and the
   * later setters are never reached. Calling injectMembers twice on the same activity overwrites
   * every field with new results from the providers.
   */
  @Override
  public void injectMembers(PelviTorSummaryActivity instance) {
    // The base-class values come first, one static VccBaseActivity_MembersInjector setter per
    // provider, each called with this activity and that provider's current value.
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
    // navigatorProvider.get() yields a NavigatorHolder, and that holder, not a Provider, is what
    // injectNavigatorProvider receives.
    VccBaseActivity_MembersInjector.injectNavigatorProvider(instance, navigatorProvider.get());
    VccBaseActivity_MembersInjector.injectApplicationNavigatorSetter(instance, applicationNavigatorSetterProvider.get());
    VccBaseActivity_MembersInjector.injectExitActionsNavigator(instance, exitActionsNavigatorProvider.get());
    VccBaseActivity_MembersInjector.injectFlavorChecker(instance, flavorCheckerProvider.get());
    VccBaseActivity_MembersInjector.injectVideoComponent(instance, videoComponentProvider.get());
    VccBaseActivity_MembersInjector.injectWebRtcObject(instance, webRtcObjectProvider.get());
    // The only member declared on PelviTorSummaryActivity itself. It is set last, after every
    // base-class field, so nothing that reads cleanupManager during injection can rely on it.
    injectCleanupManager(instance, cleanupManagerProvider.get());
  }

  /**
   * Public and static, so it can be called without an injector instance, in the same shape as the
   * VccBaseActivity_MembersInjector setters used above. injectMembers calls it with the value from
   * cleanupManagerProvider.
   */
  public static void injectCleanupManager(PelviTorSummaryActivity instance,
      ICleanupManager cleanupManager) {
    // This direct field write requires cleanupManager to be accessible from this class. The
    // activity is referenced without an import, so it shares the package
    // com.zennotor.vcc.android.activities. A null argument is stored as it is and replaces any
    // earlier value.
    instance.cleanupManager = cleanupManager;
  }
}
