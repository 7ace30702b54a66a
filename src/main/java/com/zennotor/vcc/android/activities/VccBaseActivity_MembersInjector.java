/*
 * Fills the dependency fields of a VccBaseActivity from twenty javax.inject Providers, following
 * Dagger's MembersInjector contract. The providers are captured once, through create or the
 * constructor, and kept in final fields. Each injectMembers call then asks every provider for a
 * value and hands it to a matching public static inject method, which writes one field of the
 * activity. The static methods can also be called on their own, without an injector, to set a
 * single field. The only state kept between calls is the providers themselves, so one injector can
 * serve many activity instances.
 */
package com.zennotor.vcc.android.activities;

import javax.inject.Provider;

import factory.MutableNavigatorHolder;

import app.video.session.VideoSession;

import dagger.MembersInjector;

import android.hardware.SensorManager;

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
 * Every field is final and set once in the constructor, so an instance carries no mutable state
 * and may be reused for any number of activities.
 */
public final class VccBaseActivity_MembersInjector implements MembersInjector<VccBaseActivity> {
  /**
   * No value is fetched here; get() runs only inside injectMembers, so each provider builds or
   * returns its object at injection time, not when the injector is made.
   */
  private final Provider<IInteractionObject> interactionObjectProvider;

  private final Provider<IInteractionEventAggregator> interactionEventAggregatorProvider;

  /**
   * Supplies a whole Observable stream rather than single events; the activity receives the stream
   * object, and no subscription happens in this class.
   */
  private final Provider<Observable<ApplicationErrorEvent>> applicationErrorEventStreamProvider;

  private final Provider<Observable<RemoteLoggerErrorActivityEvent>> remoteLoggerErrorActivityEventStreamProvider;

  private final Provider<IVccStatisticsAggregator> vccStatisticsAggregatorProvider;

  private final Provider<IClientApplicationConfigurationProvider> applicationConfigurationProvider;

  private final Provider<ITextResourcesProvider> textResourcesProvider;

  /**
   * The value type is UserInactivityManager, and it lands in the activity field
   * userInactivityMonitor.
   */
  private final Provider<UserInactivityManager> userInactivityMonitorProvider;

  /**
   * Yields a UserActivityReporter, which is stored in the activity field globalInactivityMonitor.
   */
  private final Provider<UserActivityReporter> globalInactivityMonitorProvider;

  private final Provider<IStyleProvider> styleProvider;

  private final Provider<AppLifecycleMonitor> lifecycleAppStateComponentProvider;

  private final Provider<ClientWindowStateController> clientWindowStateControllerProvider;

  private final Provider<SensorManager> sensorManagerProvider;

  private final Provider<ExternalAppCommunicationApi> externalAppCommunicationApiProvider;

  /**
   * Supplies a NavigatorHolder to the activity field that is also called navigatorProvider; the
   * MutableNavigatorHolder below goes to a different field, applicationNavigatorSetter.
   */
  private final Provider<NavigatorHolder> navigatorProvider;

  private final Provider<MutableNavigatorHolder> applicationNavigatorSetterProvider;

  private final Provider<ExitActionsNavigator> exitActionsNavigatorProvider;

  private final Provider<FlavorChecker> flavorCheckerProvider;

  /**
   * Provides a VideoSession, which is written to the field videoComponent.
   */
  private final Provider<VideoSession> videoComponentProvider;

  private final Provider<WebRtcObject> webRtcObjectProvider;

  /**
   * Stores the providers without checking them for null; a null provider is only noticed when
   * injectMembers calls get() on it and a NullPointerException is thrown.
   */
  public VccBaseActivity_MembersInjector(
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
      Provider<WebRtcObject> webRtcObjectProvider) {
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
  }

  /**
   * Returns the injector typed as the MembersInjector interface; it takes the same twenty
   * providers in the same order as the constructor and passes them straight through.
   */
  public static MembersInjector<VccBaseActivity> create(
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
      Provider<WebRtcObject> webRtcObjectProvider) {
    return new VccBaseActivity_MembersInjector(interactionObjectProvider, interactionEventAggregatorProvider, applicationErrorEventStreamProvider, remoteLoggerErrorActivityEventStreamProvider, vccStatisticsAggregatorProvider, applicationConfigurationProvider, textResourcesProvider, userInactivityMonitorProvider, globalInactivityMonitorProvider, styleProvider, lifecycleAppStateComponentProvider, clientWindowStateControllerProvider, sensorManagerProvider, externalAppCommunicationApiProvider, navigatorProvider, applicationNavigatorSetterProvider, exitActionsNavigatorProvider, flavorCheckerProvider, videoComponentProvider, webRtcObjectProvider);
  }

  /**
   * Runs twenty get-and-assign steps in a fixed order, with one get() per provider per call.
   * Nothing is rolled back: if a provider throws partway, the fields assigned before it stay set
   * and the later ones keep their old values. A null instance fails at the first assignment, but
   * only after interactionObjectProvider.get() has already run, because Java evaluates the
   * argument before the method body. Calling this twice on the same activity overwrites every
   * field with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(VccBaseActivity instance) {
    // The interaction object is set first; a provider that creates a new object on each get()
    // gives each activity its own, while a scoped provider hands back a shared one.
    injectInteractionObject(instance, interactionObjectProvider.get());
    injectInteractionEventAggregator(instance, interactionEventAggregatorProvider.get());
    // The two event streams are assigned next to each other: the application error stream first,
    // then the remote logger error stream.
    injectApplicationErrorEventStream(instance, applicationErrorEventStreamProvider.get());
    injectRemoteLoggerErrorActivityEventStream(instance, remoteLoggerErrorActivityEventStreamProvider.get());
    injectVccStatisticsAggregator(instance, vccStatisticsAggregatorProvider.get());
    injectApplicationConfigurationProvider(instance, applicationConfigurationProvider.get());
    injectTextResourcesProvider(instance, textResourcesProvider.get());
    injectUserInactivityMonitor(instance, userInactivityMonitorProvider.get());
    injectGlobalInactivityMonitor(instance, globalInactivityMonitorProvider.get());
    injectStyleProvider(instance, styleProvider.get());
    injectLifecycleAppStateComponent(instance, lifecycleAppStateComponentProvider.get());
    injectClientWindowStateController(instance, clientWindowStateControllerProvider.get());
    injectSensorManager(instance, sensorManagerProvider.get());
    injectExternalAppCommunicationApi(instance, externalAppCommunicationApiProvider.get());
    // Field and provider both carry the name navigatorProvider, but the value passed is the
    // NavigatorHolder returned by get(), not the Provider itself.
    injectNavigatorProvider(instance, navigatorProvider.get());
    injectApplicationNavigatorSetter(instance, applicationNavigatorSetterProvider.get());
    injectExitActionsNavigator(instance, exitActionsNavigatorProvider.get());
    injectFlavorChecker(instance, flavorCheckerProvider.get());
    injectVideoComponent(instance, videoComponentProvider.get());
    // This is the last step; once it returns, all twenty fields of the instance have been
    // assigned.
    injectWebRtcObject(instance, webRtcObjectProvider.get());
  }

  /**
   * Each static inject method writes straight into a field of VccBaseActivity, so those fields
   * must be visible from this package. None checks for null, so a null argument simply ends up in
   * the field.
   */
  public static void injectApplicationConfigurationProvider(VccBaseActivity instance,
      IClientApplicationConfigurationProvider applicationConfigurationProvider) {
    instance.applicationConfigurationProvider = applicationConfigurationProvider;
  }

  /**
   * The static methods are listed in alphabetical order by field, not in the order injectMembers
   * calls them, so the two orders cannot be compared line by line.
   */
  public static void injectApplicationErrorEventStream(VccBaseActivity instance,
      Observable<ApplicationErrorEvent> applicationErrorEventStream) {
    instance.applicationErrorEventStream = applicationErrorEventStream;
  }

  /**
   * Takes the MutableNavigatorHolder type and stores it in applicationNavigatorSetter, separate
   * from the NavigatorHolder written by injectNavigatorProvider.
   */
  public static void injectApplicationNavigatorSetter(VccBaseActivity instance,
      MutableNavigatorHolder applicationNavigatorSetter) {
    instance.applicationNavigatorSetter = applicationNavigatorSetter;
  }

  public static void injectClientWindowStateController(VccBaseActivity instance,
      ClientWindowStateController clientWindowStateController) {
    instance.clientWindowStateController = clientWindowStateController;
  }

  public static void injectExitActionsNavigator(VccBaseActivity instance,
      ExitActionsNavigator exitActionsNavigator) {
    instance.exitActionsNavigator = exitActionsNavigator;
  }

  public static void injectExternalAppCommunicationApi(VccBaseActivity instance,
      ExternalAppCommunicationApi externalAppCommunicationApi) {
    instance.externalAppCommunicationApi = externalAppCommunicationApi;
  }

  public static void injectFlavorChecker(VccBaseActivity instance, FlavorChecker flavorChecker) {
    instance.flavorChecker = flavorChecker;
  }

  /**
   * Writes a UserActivityReporter into the field globalInactivityMonitor; injectMembers calls this
   * as its ninth step.
   */
  public static void injectGlobalInactivityMonitor(VccBaseActivity instance,
      UserActivityReporter globalInactivityMonitor) {
    instance.globalInactivityMonitor = globalInactivityMonitor;
  }

  public static void injectInteractionEventAggregator(VccBaseActivity instance,
      IInteractionEventAggregator interactionEventAggregator) {
    instance.interactionEventAggregator = interactionEventAggregator;
  }

  public static void injectInteractionObject(VccBaseActivity instance,
      IInteractionObject interactionObject) {
    instance.interactionObject = interactionObject;
  }

  public static void injectLifecycleAppStateComponent(VccBaseActivity instance,
      AppLifecycleMonitor lifecycleAppStateComponent) {
    instance.lifecycleAppStateComponent = lifecycleAppStateComponent;
  }

  /**
   * The parameter is a NavigatorHolder value, so code calling this by hand passes the holder
   * itself and not a javax.inject Provider.
   */
  public static void injectNavigatorProvider(VccBaseActivity instance,
      NavigatorHolder navigatorProvider) {
    instance.navigatorProvider = navigatorProvider;
  }

  public static void injectRemoteLoggerErrorActivityEventStream(VccBaseActivity instance,
      Observable<RemoteLoggerErrorActivityEvent> remoteLoggerErrorActivityEventStream) {
    instance.remoteLoggerErrorActivityEventStream = remoteLoggerErrorActivityEventStream;
  }

  /**
   * Assigns the SensorManager exactly as given; this class never obtains it from the system
   * itself, only from the provider or the caller.
   */
  public static void injectSensorManager(VccBaseActivity instance, SensorManager sensorManager) {
    instance.sensorManager = sensorManager;
  }

  public static void injectStyleProvider(VccBaseActivity instance, IStyleProvider styleProvider) {
    instance.styleProvider = styleProvider;
  }

  public static void injectTextResourcesProvider(VccBaseActivity instance,
      ITextResourcesProvider textResourcesProvider) {
    instance.textResourcesProvider = textResourcesProvider;
  }

  /**
   * Stores a UserInactivityManager in the field userInactivityMonitor; the name and the type
   * differ, but the assignment is direct.
   */
  public static void injectUserInactivityMonitor(VccBaseActivity instance,
      UserInactivityManager userInactivityMonitor) {
    instance.userInactivityMonitor = userInactivityMonitor;
  }

  public static void injectVccStatisticsAggregator(VccBaseActivity instance,
      IVccStatisticsAggregator vccStatisticsAggregator) {
    instance.vccStatisticsAggregator = vccStatisticsAggregator;
  }

  /**
   * A VideoSession goes into the field videoComponent with no conversion or wrapping.
   */
  public static void injectVideoComponent(VccBaseActivity instance, VideoSession videoComponent) {
    instance.videoComponent = videoComponent;
  }

  public static void injectWebRtcObject(VccBaseActivity instance, WebRtcObject webRtcObject) {
    // Like the others, this is a plain field write with no return value, and none of these methods
    // calls another. Code that sets fields by hand must therefore call each method it needs
    // itself.
    instance.webRtcObject = webRtcObject;
  }
}
