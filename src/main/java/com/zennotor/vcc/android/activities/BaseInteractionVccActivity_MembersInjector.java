/*
 * Wires the dependencies of a BaseInteractionVccActivity by writing one value into each of its
 * injected fields. The class keeps 32 javax.inject.Provider objects, all set once by the
 * constructor or by create. Each call to injectMembers asks every provider for a value with get()
 * and hands it to a static setter. The first 20 values go through the static methods of
 * VccBaseActivity_MembersInjector, and the other 12 go through this class's own static methods,
 * which assign fields of the activity directly. Providers are read in a fixed order, so one that
 * throws leaves every later field of that activity untouched.
 */
package com.zennotor.vcc.android.activities;

import javax.inject.Provider;

import factory.MutableNavigatorHolder;

import app.video.session.VideoSession;

import dagger.MembersInjector;

import app.lifecycle2.AppLifecycleMonitor;

import app.provider.impl.NavigatorHolder;

import interaction.pelvitor.exit.ExitActionsNavigator;

import app.interaction.InteractionController;

import app.config4.InteractionConfig;

import dialog.DialogManager;

import events2.ApplicationErrorEvent;

import events2.RemoteLoggerErrorActivityEvent;

import android.hardware.SensorManager;

import com.zennotor.vcc.android.business.IMediaStateProvider;
import com.zennotor.vcc.android.business.VccMediaServicesController;
import com.zennotor.vcc.android.communication.ExternalAppCommunicationApi;
import com.zennotor.vcc.android.components.inactivity.UserActivityReporter;
import com.zennotor.vcc.android.components.inactivity.UserInactivityManager;
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowController;
import com.zennotor.vcc.android.components.permissions.PermissionsComponent;
import com.zennotor.vcc.android.components.popup.PopupRenderingComponent;
import com.zennotor.vcc.android.helpers.FlavorChecker;
import com.zennotor.vcc.android.webrtc.WebRtcObject;
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;
import com.zennotor.vcc.shared.business.file.contracts.FileDownloadManager;
import com.zennotor.vcc.shared.configuration.IStyleProvider;
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider;
import com.zennotor.vcc.shared.events.ChannelsReconnectEventsProvider;
import com.zennotor.vcc.shared.events.IInteractionEventAggregator;
import com.zennotor.vcc.shared.interaction.IInteractionObject;
import com.zennotor.vcc.shared.interaction.clientWindowState.ClientWindowStateController;
import com.zennotor.vcc.shared.logging.ILoggingManager;
import com.zennotor.vcc.shared.statistics.IVccStatisticsAggregator;

import io.reactivex.Observable;

/**
 * Holds no state besides its provider fields, so one injector can serve many activity instances.
 * Each injectMembers call pulls fresh results from the providers, and whether those are new
 * objects or shared ones is decided by the providers passed in, not here.
 */
public final class BaseInteractionVccActivity_MembersInjector implements
        MembersInjector<BaseInteractionVccActivity> {

    /**
     * This provider and the 19 declared after it, up to webRtcObjectProvider, feed the
     * VccBaseActivity_MembersInjector setters in injectMembers. The 12 from
     * interactionComponentProvider onward feed this class's own setters.
     */
    private final Provider<IInteractionObject> interactionObjectProvider;

    private final Provider<IInteractionEventAggregator> interactionEventAggregatorProvider;

    private final Provider<Observable<ApplicationErrorEvent>> applicationErrorEventStreamProvider;

    private final Provider<Observable<RemoteLoggerErrorActivityEvent>> remoteLoggerErrorActivityEventStreamProvider;

    private final Provider<IVccStatisticsAggregator> vccStatisticsAggregatorProvider;

    /**
     * Has the same type as clientAppConfigProvider but is a separate provider, read by a separate
     * get() call. Its value goes to a different setter, the one on
     * VccBaseActivity_MembersInjector.
     */
    private final Provider<IClientApplicationConfigurationProvider> applicationConfigurationProvider;

    private final Provider<ITextResourcesProvider> textResourcesProvider;

    /**
     * Holds UserInactivityManager values despite the Monitor in its name; they reach the activity
     * through injectUserInactivityMonitor.
     */
    private final Provider<UserInactivityManager> userInactivityMonitorProvider;

    /**
     * Holds UserActivityReporter values, which are passed on through
     * injectGlobalInactivityMonitor.
     */
    private final Provider<UserActivityReporter> globalInactivityMonitorProvider;

    /**
     * A javax.inject.Provider whose get() returns an IStyleProvider; the field is the wrapper, and
     * the style source is what it yields.
     */
    private final Provider<IStyleProvider> styleProvider;

    private final Provider<AppLifecycleMonitor> lifecycleAppStateComponentProvider;

    private final Provider<ClientWindowStateController> clientWindowStateControllerProvider;

    private final Provider<SensorManager> sensorManagerProvider;

    private final Provider<ExternalAppCommunicationApi> externalAppCommunicationApiProvider;

    private final Provider<NavigatorHolder> navigatorProvider;

    private final Provider<MutableNavigatorHolder> applicationNavigatorSetterProvider;

    private final Provider<ExitActionsNavigator> exitActionsNavigatorProvider;

    private final Provider<FlavorChecker> flavorCheckerProvider;

    private final Provider<VideoSession> videoComponentProvider;

    private final Provider<WebRtcObject> webRtcObjectProvider;

    private final Provider<InteractionController> interactionComponentProvider;

    private final Provider<IClientApplicationConfigurationProvider> clientAppConfigProvider;

    private final Provider<InteractionConfig> interactionConfigProvider;

    private final Provider<PopupRenderingComponent> popupRenderingComponentProvider;

    private final Provider<DialogManager> dialogsManagerProvider;

    /**
     * Its get() result is a SessionFlowController, although the field, its setter and the activity
     * field all use the name sessionProvider.
     */
    private final Provider<SessionFlowController> sessionProvider;

    private final Provider<ChannelsReconnectEventsProvider> channelsReconnectEventsProvider;

    private final Provider<PermissionsComponent> permissionsComponentProvider;

    private final Provider<VccMediaServicesController> mediaServicesControllerProvider;

    /**
     * Named like the value it yields, so inside injectMembers mediaStateProvider.get() is the
     * IMediaStateProvider that is handed to injectMediaStateProvider.
     */
    private final Provider<IMediaStateProvider> mediaStateProvider;

    private final Provider<FileDownloadManager> fileDownloadManagerProvider;

    private final Provider<ILoggingManager> loggingManagerProvider;

    /**
     * Calls get() on every provider exactly once per invocation and writes the results in the
     * order listed, so each value is fetched just before its own setter runs. Nothing is checked
     * for null: a null provider field throws NullPointerException at its get() call, and the
     * fields later in the sequence stay unset on that instance.
     */
    @Override
    public void injectMembers(BaseInteractionVccActivity instance) {
        // Fields handled through VccBaseActivity_MembersInjector are set by that injector's public
        // static methods, so this class never touches them directly. Any change to how they are
        // stored belongs there.
        VccBaseActivity_MembersInjector.injectInteractionObject(instance,
                this.interactionObjectProvider.get());
        VccBaseActivity_MembersInjector.injectInteractionEventAggregator(instance,
                this.interactionEventAggregatorProvider.get());
        VccBaseActivity_MembersInjector.injectApplicationErrorEventStream(instance,
                this.applicationErrorEventStreamProvider.get());
        VccBaseActivity_MembersInjector.injectRemoteLoggerErrorActivityEventStream(instance,
                this.remoteLoggerErrorActivityEventStreamProvider.get());
        VccBaseActivity_MembersInjector.injectVccStatisticsAggregator(instance,
                this.vccStatisticsAggregatorProvider.get());
        VccBaseActivity_MembersInjector.injectApplicationConfigurationProvider(instance,
                this.applicationConfigurationProvider.get());
        VccBaseActivity_MembersInjector.injectTextResourcesProvider(instance,
                this.textResourcesProvider.get());
        VccBaseActivity_MembersInjector.injectUserInactivityMonitor(instance,
                this.userInactivityMonitorProvider.get());
        VccBaseActivity_MembersInjector.injectGlobalInactivityMonitor(instance,
                this.globalInactivityMonitorProvider.get());
        VccBaseActivity_MembersInjector.injectStyleProvider(instance, this.styleProvider.get());
        VccBaseActivity_MembersInjector.injectLifecycleAppStateComponent(instance,
                this.lifecycleAppStateComponentProvider.get());
        VccBaseActivity_MembersInjector.injectClientWindowStateController(instance,
                this.clientWindowStateControllerProvider.get());
        // The injector does not look up this Android system service itself; it only passes on
        // whatever sensorManagerProvider returns.
        VccBaseActivity_MembersInjector.injectSensorManager(instance,
                this.sensorManagerProvider.get());
        VccBaseActivity_MembersInjector.injectExternalAppCommunicationApi(instance,
                this.externalAppCommunicationApiProvider.get());
        VccBaseActivity_MembersInjector.injectNavigatorProvider(instance,
                this.navigatorProvider.get());
        VccBaseActivity_MembersInjector.injectApplicationNavigatorSetter(instance,
                this.applicationNavigatorSetterProvider.get());
        VccBaseActivity_MembersInjector.injectExitActionsNavigator(instance,
                this.exitActionsNavigatorProvider.get());
        VccBaseActivity_MembersInjector.injectFlavorChecker(instance,
                this.flavorCheckerProvider.get());
        VccBaseActivity_MembersInjector.injectVideoComponent(instance,
                this.videoComponentProvider.get());
        VccBaseActivity_MembersInjector.injectWebRtcObject(instance,
                this.webRtcObjectProvider.get());
        // From here on the setters are this class's own static methods, each a single field
        // assignment on the activity.
        injectInteractionComponent(instance, this.interactionComponentProvider.get());
        injectClientAppConfig(instance, this.clientAppConfigProvider.get());
        injectInteractionConfig(instance, this.interactionConfigProvider.get());
        injectPopupRenderingComponent(instance, this.popupRenderingComponentProvider.get());
        injectDialogsManager(instance, this.dialogsManagerProvider.get());
        injectSessionProvider(instance, this.sessionProvider.get());
        injectChannelsReconnectEventsProvider(instance,
                this.channelsReconnectEventsProvider.get());
        injectPermissionsComponent(instance, this.permissionsComponentProvider.get());
        injectMediaServicesController(instance, this.mediaServicesControllerProvider.get());
        injectMediaStateProvider(instance, this.mediaStateProvider.get());
        injectFileDownloadManager(instance, this.fileDownloadManagerProvider.get());
        injectLoggingManager(instance, this.loggingManagerProvider.get());
    }

    /**
     * Stores the 32 providers without calling any of them, so building the injector creates no
     * dependency objects. The parameters must be passed in exactly this order. Two of them,
     * applicationConfigurationProvider and clientAppConfigProvider, share a type, so the compiler
     * cannot catch a swap between them.
     */
    public BaseInteractionVccActivity_MembersInjector(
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
            Provider<InteractionController> interactionComponentProvider,
            Provider<IClientApplicationConfigurationProvider> clientAppConfigProvider,
            Provider<InteractionConfig> interactionConfigProvider,
            Provider<PopupRenderingComponent> popupRenderingComponentProvider,
            Provider<DialogManager> dialogsManagerProvider,
            Provider<SessionFlowController> sessionProvider,
            Provider<ChannelsReconnectEventsProvider> channelsReconnectEventsProvider,
            Provider<PermissionsComponent> permissionsComponentProvider,
            Provider<VccMediaServicesController> mediaServicesControllerProvider,
            Provider<IMediaStateProvider> mediaStateProvider,
            Provider<FileDownloadManager> fileDownloadManagerProvider,
            Provider<ILoggingManager> loggingManagerProvider) {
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
        this.interactionComponentProvider = interactionComponentProvider;
        this.clientAppConfigProvider = clientAppConfigProvider;
        this.interactionConfigProvider = interactionConfigProvider;
        this.popupRenderingComponentProvider = popupRenderingComponentProvider;
        this.dialogsManagerProvider = dialogsManagerProvider;
        this.sessionProvider = sessionProvider;
        this.channelsReconnectEventsProvider = channelsReconnectEventsProvider;
        this.permissionsComponentProvider = permissionsComponentProvider;
        this.mediaServicesControllerProvider = mediaServicesControllerProvider;
        this.mediaStateProvider = mediaStateProvider;
        this.fileDownloadManagerProvider = fileDownloadManagerProvider;
        this.loggingManagerProvider = loggingManagerProvider;
    }

    /**
     * Static factory equal to the constructor, returning the new injector typed as the
     * MembersInjector interface. Its parameter list has the same order as the constructor and must
     * stay in step with it.
     */
    public static MembersInjector<BaseInteractionVccActivity> create(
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
            Provider<InteractionController> interactionComponentProvider,
            Provider<IClientApplicationConfigurationProvider> clientAppConfigProvider,
            Provider<InteractionConfig> interactionConfigProvider,
            Provider<PopupRenderingComponent> popupRenderingComponentProvider,
            Provider<DialogManager> dialogsManagerProvider,
            Provider<SessionFlowController> sessionProvider,
            Provider<ChannelsReconnectEventsProvider> channelsReconnectEventsProvider,
            Provider<PermissionsComponent> permissionsComponentProvider,
            Provider<VccMediaServicesController> mediaServicesControllerProvider,
            Provider<IMediaStateProvider> mediaStateProvider,
            Provider<FileDownloadManager> fileDownloadManagerProvider,
            Provider<ILoggingManager> loggingManagerProvider) {
        // Arguments are forwarded by position. Adding or reordering a dependency therefore means
        // changing the fields, the constructor, this call and injectMembers together.
        return new BaseInteractionVccActivity_MembersInjector(interactionObjectProvider,
                interactionEventAggregatorProvider, applicationErrorEventStreamProvider,
                remoteLoggerErrorActivityEventStreamProvider, vccStatisticsAggregatorProvider,
                applicationConfigurationProvider, textResourcesProvider,
                userInactivityMonitorProvider, globalInactivityMonitorProvider, styleProvider,
                lifecycleAppStateComponentProvider, clientWindowStateControllerProvider,
                sensorManagerProvider, externalAppCommunicationApiProvider, navigatorProvider,
                applicationNavigatorSetterProvider, exitActionsNavigatorProvider,
                flavorCheckerProvider, videoComponentProvider, webRtcObjectProvider,
                interactionComponentProvider, clientAppConfigProvider, interactionConfigProvider,
                popupRenderingComponentProvider, dialogsManagerProvider, sessionProvider,
                channelsReconnectEventsProvider, permissionsComponentProvider,
                mediaServicesControllerProvider, mediaStateProvider, fileDownloadManagerProvider,
                loggingManagerProvider);
    }

    /**
     * Each static setter below is public so it can be called without an injector instance, the
     * same way injectMembers calls VccBaseActivity_MembersInjector. Because it assigns the
     * activity field directly from this class, that field must be reachable from this package,
     * which rules out private.
     */
    public static void injectChannelsReconnectEventsProvider(
            BaseInteractionVccActivity instance,
            ChannelsReconnectEventsProvider channelsReconnectEventsProvider) {
        instance.channelsReconnectEventsProvider = channelsReconnectEventsProvider;
    }

    /**
     * Writes the activity's clientAppConfig field. The other
     * IClientApplicationConfigurationProvider value fetched in injectMembers goes through
     * injectApplicationConfigurationProvider on VccBaseActivity_MembersInjector instead.
     */
    public static void injectClientAppConfig(BaseInteractionVccActivity instance,
            IClientApplicationConfigurationProvider clientAppConfig) {
        instance.clientAppConfig = clientAppConfig;
    }

    public static void injectDialogsManager(BaseInteractionVccActivity instance,
            DialogManager dialogsManager) {
        instance.dialogsManager = dialogsManager;
    }

    /**
     * Like every setter here, it overwrites the field without checking it first. A second
     * injectMembers call on the same activity therefore replaces the earlier FileDownloadManager
     * with whatever the provider returns next.
     */
    public static void injectFileDownloadManager(BaseInteractionVccActivity instance,
            FileDownloadManager fileDownloadManager) {
        instance.fileDownloadManager = fileDownloadManager;
    }

    /**
     * The value is an InteractionController, although the field and setter say component; it comes
     * from interactionComponentProvider.
     */
    public static void injectInteractionComponent(BaseInteractionVccActivity instance,
            InteractionController interactionComponent) {
        instance.interactionComponent = interactionComponent;
    }

    public static void injectInteractionConfig(BaseInteractionVccActivity instance,
            InteractionConfig interactionConfig) {
        instance.interactionConfig = interactionConfig;
    }

    /**
     * Called last in injectMembers, so the loggingManager field is set only after every earlier
     * provider has returned without throwing.
     */
    public static void injectLoggingManager(BaseInteractionVccActivity instance,
            ILoggingManager loggingManager) {
        instance.loggingManager = loggingManager;
    }

    public static void injectMediaServicesController(BaseInteractionVccActivity instance,
            VccMediaServicesController mediaServicesController) {
        instance.mediaServicesController = mediaServicesController;
    }

    /**
     * The parameter is the value, not a javax.inject.Provider: injectMembers unwraps
     * mediaStateProvider with get() before calling this.
     */
    public static void injectMediaStateProvider(BaseInteractionVccActivity instance,
            IMediaStateProvider mediaStateProvider) {
        instance.mediaStateProvider = mediaStateProvider;
    }

    public static void injectPermissionsComponent(BaseInteractionVccActivity instance,
            PermissionsComponent permissionsComponent) {
        instance.permissionsComponent = permissionsComponent;
    }

    public static void injectPopupRenderingComponent(BaseInteractionVccActivity instance,
            PopupRenderingComponent popupRenderingComponent) {
        instance.popupRenderingComponent = popupRenderingComponent;
    }

    /**
     * Stores the SessionFlowController itself under the name sessionProvider, because
     * injectMembers passes the result of sessionProvider.get() rather than the provider.
     */
    public static void injectSessionProvider(BaseInteractionVccActivity instance,
            SessionFlowController sessionProvider) {
        instance.sessionProvider = sessionProvider;
    }
}
