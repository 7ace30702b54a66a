/*
 * Copies 63 dependencies into a PelviTorMainActivity: 20 go into fields declared on
 * VccBaseActivity, 12 into fields on BaseInteractionVccActivity and 31 into the activity's own
 * fields. A caller gets an instance through create, which passes its 63 Provider arguments by
 * position to the constructor. The constructor keeps them in final fields that never change
 * afterwards. Each later injectMembers call reads those providers, so one injector can fill any
 * number of activities. The untyped overload casts and forwards to the typed one, which hands each
 * value to a static setter on either a base-class injector or this class.
 */
package com.zennotor.vcc.android.activities;

import javax.inject.Provider;

import factory.MutableNavigatorHolder;

import app.video.session.VideoSession;

import dagger.MembersInjector;

import android.hardware.SensorManager;

import com.zennotor.vcc.android.ICleanupManager;
import com.zennotor.vcc.android.business.IMediaStateProvider;
import com.zennotor.vcc.android.business.VccMediaServicesController;
import com.zennotor.vcc.android.communication.ExternalAppCommunicationApi;
import com.zennotor.vcc.android.components.chat.ChatComponent;
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowController;
import com.zennotor.vcc.android.components.inactivity.UserActivityReporter;
import com.zennotor.vcc.android.components.inactivity.UserInactivityManager;
import com.zennotor.vcc.android.components.permissions.PermissionsComponent;
import com.zennotor.vcc.android.components.popup.PopupRenderingComponent;
import com.zennotor.vcc.android.feature.kyc.component.KycComponent;
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.MivoZaComponent;
import com.zennotor.vcc.android.feature.screensharing.ScreenSharingComponent;
import com.zennotor.vcc.android.feature.bravino.BraviNoManager;
import com.zennotor.vcc.android.helpers.FlavorChecker;
import com.zennotor.vcc.android.helpers.PdfHelper;
import com.zennotor.vcc.android.helpers.ProximityWakelockHelper;
import com.zennotor.vcc.android.helpers.photo.PhotoTaker;
import com.zennotor.vcc.android.interaction.hold.InteractionHoldController;
import com.zennotor.vcc.android.interaction.presentation.ChatPresentationController;
import com.zennotor.vcc.android.interaction.presentation.PresentationController;
import com.zennotor.vcc.android.interaction.transfer.TransferController;
import com.zennotor.vcc.android.interaction.upgrade.UpgradeController;
import com.zennotor.vcc.android.webrtc.WebRtcObject;
import com.zennotor.vcc.business.authentication.AuthenticationManager;
import com.zennotor.vcc.business.authentication.AuthorizationManager;
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;
import com.zennotor.vcc.business.customerfile.CustomerfileManager;
import com.zennotor.vcc.shared.business.file.FilesManager;
import com.zennotor.vcc.shared.business.file.VccCobrowsingFileUploadManager;
import com.zennotor.vcc.shared.business.file.contracts.FileDownloadManager;
import com.zennotor.vcc.shared.configuration.IStyleProvider;
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider;
import com.zennotor.vcc.shared.events.ChannelsReconnectEventsProvider;
import com.zennotor.vcc.shared.events.IInteractionEventAggregator;
import com.zennotor.vcc.shared.events.InteractionUIEventsProvider;
import com.zennotor.vcc.shared.interaction.IInteractionObject;
import com.zennotor.vcc.shared.interaction.ISessionObject;
import com.zennotor.vcc.shared.interaction.InteractionStateChangedEvent;
import com.zennotor.vcc.shared.interaction.clientWindowState.ClientWindowStateController;
import com.zennotor.vcc.shared.logging.ILoggingManager;
import com.zennotor.vcc.shared.statistics.IVccStatisticsAggregator;

import app.vcc.audio.AudioSession;
import app.provider.impl.NavigatorHolder;
import app.lifecycle2.AppLifecycleMonitor;
import app.connectivity.ConnectivityMonitor;
import app.interaction.InteractionController;
import app.tree.factory.UploadFileListenerHolder;
import app.config4.InteractionConfig;
import app.error.SessionExpiredEvent;
import app.camera.event.CameraEventsMarker;
import app.camera.event.PhoneStateEvent;
import app.session8.SessionInitializationFailedEvent;
import app.events4.NumberOfRequestsExceededEvent;
import interaction.pelvitor.exit.ExitActionsNavigator;
import dialog.DialogManager;
import events2.ApplicationErrorEvent;
import events2.CongestionEventsPlaceholder;
import events2.RemoteLoggerErrorActivityEvent;

import io.reactivex.Observable;

/**
 * Injects every dependency of PelviTorMainActivity by writing its fields after the activity object
 * already exists. Android creates activities itself, so constructor injection is not available.
 * The class holds one Provider per dependency and asks each for a value on every injection. Adding
 * a dependency means touching four places in step: a field here, a constructor parameter, a create
 * parameter and argument, and a line in injectMembers. Missing any of them either fails to compile
 * or leaves the new field unset.
 */
public final class PelviTorMainActivity_MembersInjector implements MembersInjector {
    /**
     * The field order follows the order in injectMembers: this provider through
     * webRtcObjectProvider feed VccBaseActivity fields. Whether two get() calls on one provider
     * return the same object or a new one depends on how the provider was bound, which this class
     * neither decides nor checks.
     */
    private final Provider<IInteractionObject> interactionObjectProvider;

    private final Provider<IInteractionEventAggregator> interactionEventAggregatorProvider;

    /**
     * This is a provider of a stream, not of single events. get() returns an
     * Observable<ApplicationErrorEvent> that is handed to VccBaseActivity's injector, and nothing
     * in this class subscribes to it.
     */
    private final Provider<Observable<ApplicationErrorEvent>> applicationErrorEventStreamProvider;

    private final Provider<Observable<RemoteLoggerErrorActivityEvent>> remoteLoggerErrorActivityEventStreamProvider;

    private final Provider<IVccStatisticsAggregator> vccStatisticsAggregatorProvider;

    /**
     * It has the same element type as clientAppConfigProvider, but the two are held and used
     * separately. This one writes the VccBaseActivity field and the other writes the
     * BaseInteractionVccActivity field. Their constructor and create parameters share the type
     * Provider<IClientApplicationConfigurationProvider>, so swapping the two arguments still
     * compiles. Each base class would then quietly receive the other's value.
     */
    private final Provider<IClientApplicationConfigurationProvider> applicationConfigurationProvider;

    private final Provider<ITextResourcesProvider> textResourcesProvider;

    /**
     * The element types decide what is stored, not the names. This provider yields a
     * UserInactivityManager for the userInactivityMonitor field, and
     * globalInactivityMonitorProvider below yields a UserActivityReporter for the
     * globalInactivityMonitor field.
     */
    private final Provider<UserInactivityManager> userInactivityMonitorProvider;

    private final Provider<UserActivityReporter> globalInactivityMonitorProvider;

    private final Provider<IStyleProvider> styleProvider;

    private final Provider<AppLifecycleMonitor> lifecycleAppStateComponentProvider;

    private final Provider<ClientWindowStateController> clientWindowStateControllerProvider;

    private final Provider<SensorManager> sensorManagerProvider;

    private final Provider<ExternalAppCommunicationApi> externalAppCommunicationApiProvider;

    /**
     * Two separate providers feed two separate VccBaseActivity fields, this one typed
     * NavigatorHolder and the next MutableNavigatorHolder. This class never links the two, so any
     * relation between the objects they return comes from the bindings.
     */
    private final Provider<NavigatorHolder> navigatorProvider;

    private final Provider<MutableNavigatorHolder> applicationNavigatorSetterProvider;

    private final Provider<ExitActionsNavigator> exitActionsNavigatorProvider;

    private final Provider<FlavorChecker> flavorCheckerProvider;

    private final Provider<VideoSession> videoComponentProvider;

    private final Provider<WebRtcObject> webRtcObjectProvider;

    /**
     * This is the first of the 12 providers for BaseInteractionVccActivity fields, which run
     * through loggingManagerProvider. Their values are written through
     * BaseInteractionVccActivity_MembersInjector, not through this class's setters.
     */
    private final Provider<InteractionController> interactionComponentProvider;

    private final Provider<IClientApplicationConfigurationProvider> clientAppConfigProvider;

    /**
     * Its element type is InteractionConfig, which is distinct from the two
     * IClientApplicationConfigurationProvider providers. Confusing it with either of them in
     * create or the constructor is therefore a compile error.
     */
    private final Provider<InteractionConfig> interactionConfigProvider;

    private final Provider<PopupRenderingComponent> popupRenderingComponentProvider;

    private final Provider<DialogManager> dialogsManagerProvider;

    /**
     * It yields a SessionFlowController. injectMembers passes that controller, obtained by get(),
     * to injectSessionProvider, so the base-class field receives the controller itself and not a
     * Provider.
     */
    private final Provider<SessionFlowController> sessionProvider;

    private final Provider<ChannelsReconnectEventsProvider> channelsReconnectEventsProvider;

    private final Provider<PermissionsComponent> permissionsComponentProvider;

    private final Provider<VccMediaServicesController> mediaServicesControllerProvider;

    /**
     * It yields an IMediaStateProvider, and the BaseInteractionVccActivity field receives that
     * object, not this Provider.
     */
    private final Provider<IMediaStateProvider> mediaStateProvider;

    private final Provider<FileDownloadManager> fileDownloadManagerProvider;

    private final Provider<ILoggingManager> loggingManagerProvider;

    /**
     * From here to sessionObjectProvider, 31 providers feed fields declared on
     * PelviTorMainActivity itself. Each one is written by one of the 31 static setters at the end
     * of this class.
     */
    private final Provider<Observable<InteractionStateChangedEvent>> interactionStateChangedEventStreamProvider;

    private final Provider<InteractionUIEventsProvider> interactionUIEventsProvider;

    private final Provider<ChatComponent> chatComponentProvider;

    private final Provider<FilesManager> filesManagerProvider;

    private final Provider<VccCobrowsingFileUploadManager> cobrowsingFileUploadManagerProvider;

    private final Provider<CustomerfileManager> customerfileManagerProvider;

    private final Provider<PhotoTaker> photoTakerProvider;

    private final Provider<PdfHelper> pdfHelperProvider;

    /**
     * It yields an AudioSession for the activity's own audioComponent field.
     * videoComponentProvider, by contrast, yields a VideoSession that goes into a VccBaseActivity
     * field, so the two sessions sit on different classes of the hierarchy.
     */
    private final Provider<AudioSession> audioComponentProvider;

    private final Provider<PresentationController> presentationControllerProvider;

    private final Provider<ChatPresentationController> presentationChatControllerProvider;

    private final Provider<InteractionHoldController> holdControllerProvider;

    private final Provider<UpgradeController> upgradeControllerProvider;

    private final Provider<TransferController> transferControllerProvider;

    /**
     * It yields a MivoZaComponent, and the value is stored in the activity's olpComponent field.
     */
    private final Provider<MivoZaComponent> olpComponentProvider;

    private final Provider<KycComponent> kycComponentProvider;

    private final Provider<ICleanupManager> cleanupManagerProvider;

    private final Provider<AuthorizationManager> authorizationManagerProvider;

    private final Provider<AuthenticationManager> authenticationManagerProvider;

    private final Provider<ProximityWakelockHelper> proximityWakelockHelperProvider;

    /**
     * It yields an UploadFileListenerHolder. The activity field that receives it is also named
     * uploadProvider, but it holds the holder object, not a Provider.
     */
    private final Provider<UploadFileListenerHolder> uploadProvider;

    /**
     * It yields a ConnectivityMonitor. The activity field that receives it is also named
     * connectivityProvider, so the same name refers to a Provider here and to the monitor on the
     * activity.
     */
    private final Provider<ConnectivityMonitor> connectivityProvider;

    private final Provider<ScreenSharingComponent> screenSharingComponentProvider;

    private final Provider<BraviNoManager> braviNoComponentProvider;

    /**
     * It carries an Observable<CameraEventsMarker>, and that element type, not the field name,
     * decides what the activity's audioOutputChangedEventStream field holds. The Observable
     * providers differ in their type argument, so mixing them up in create or the constructor
     * fails to compile, unlike the two configuration providers.
     */
    private final Provider<Observable<CameraEventsMarker>> audioOutputChangedEventStreamProvider;

    /**
     * It carries an Observable<CongestionEventsPlaceholder>, which is exactly the type the
     * activity's participantInfoUpdatedEventStream field receives.
     */
    private final Provider<Observable<CongestionEventsPlaceholder>> participantInfoUpdatedEventStreamProvider;

    private final Provider<Observable<PhoneStateEvent>> phoneStateEventStreamProvider;

    /**
     * The three error-related streams from here on each have their own provider and target field.
     * Injecting one never touches another.
     */
    private final Provider<Observable<SessionInitializationFailedEvent>> sessionInitializationFailedEventStreamProvider;

    private final Provider<Observable<SessionExpiredEvent>> sessionExpiredEventStreamProvider;

    private final Provider<Observable<NumberOfRequestsExceededEvent>> numberOfRequestsExceededEventStreamProvider;

    /**
     * This field comes last in every list: it is declared last, stored last by the constructor,
     * passed last by create and consumed last by injectMembers. create hands its arguments to the
     * constructor purely by position, so a new parameter must sit at the same position in both
     * lists.
     */
    private final Provider<ISessionObject> sessionObjectProvider;

    /**
     * This is the untyped entry point. It casts and delegates, so passing anything that is not a
     * PelviTorMainActivity throws ClassCastException before any field is written.
     */
    public void injectMembers(final Object instance) {
        // The class implements the raw MembersInjector, so this Object overload is the one the
        // interface declares. A call made through the MembersInjector<PelviTorMainActivity>
        // returned by create lands here first and reaches the typed overload only through this
        // cast. A null instance passes the cast and is forwarded as null.
        injectMembers((PelviTorMainActivity) instance);
    }

    /**
     * Fills the activity in a fixed order. First come the fields declared on VccBaseActivity, then
     * those on BaseInteractionVccActivity, both through their own injectors' static setters. Last
     * come the fields declared on PelviTorMainActivity itself. Each provider's get() runs exactly
     * once per call, right before its value is assigned. If one get() throws, every earlier field
     * is already set and every later one keeps its previous value, which is null on first
     * injection. Calling this again on the same activity overwrites every field with whatever the
     * providers return at that moment.
     */
    public void injectMembers(final PelviTorMainActivity instance) {
        // Base-class fields go first, so by the time PelviTorMainActivity's own fields are
        // written, everything declared higher up is already set. Nothing in this method reads an
        // injected field back, so no group depends on another group's values.
        com.zennotor.vcc.android.activities.VccBaseActivity_MembersInjector.injectInteractionObject(instance, interactionObjectProvider.get());
        com.zennotor.vcc.android.activities.VccBaseActivity_MembersInjector.injectInteractionEventAggregator(instance, interactionEventAggregatorProvider.get());
        // Only the Observable reference is handed over. Events it emits reach the activity only
        // when code there subscribes, and nothing in this class subscribes.
        com.zennotor.vcc.android.activities.VccBaseActivity_MembersInjector.injectApplicationErrorEventStream(instance, applicationErrorEventStreamProvider.get());
        com.zennotor.vcc.android.activities.VccBaseActivity_MembersInjector.injectRemoteLoggerErrorActivityEventStream(instance, remoteLoggerErrorActivityEventStreamProvider.get());
        com.zennotor.vcc.android.activities.VccBaseActivity_MembersInjector.injectVccStatisticsAggregator(instance, vccStatisticsAggregatorProvider.get());
        // This writes VccBaseActivity's copy of the configuration from
        // applicationConfigurationProvider. clientAppConfigProvider below writes
        // BaseInteractionVccActivity's copy, and the two can be the same object or different ones
        // depending on the bindings.
        com.zennotor.vcc.android.activities.VccBaseActivity_MembersInjector.injectApplicationConfigurationProvider(instance, applicationConfigurationProvider.get());
        com.zennotor.vcc.android.activities.VccBaseActivity_MembersInjector.injectTextResourcesProvider(instance, textResourcesProvider.get());
        com.zennotor.vcc.android.activities.VccBaseActivity_MembersInjector.injectUserInactivityMonitor(instance, userInactivityMonitorProvider.get());
        com.zennotor.vcc.android.activities.VccBaseActivity_MembersInjector.injectGlobalInactivityMonitor(instance, globalInactivityMonitorProvider.get());
        com.zennotor.vcc.android.activities.VccBaseActivity_MembersInjector.injectStyleProvider(instance, styleProvider.get());
        com.zennotor.vcc.android.activities.VccBaseActivity_MembersInjector.injectLifecycleAppStateComponent(instance, lifecycleAppStateComponentProvider.get());
        com.zennotor.vcc.android.activities.VccBaseActivity_MembersInjector.injectClientWindowStateController(instance, clientWindowStateControllerProvider.get());
        com.zennotor.vcc.android.activities.VccBaseActivity_MembersInjector.injectSensorManager(instance, sensorManagerProvider.get());
        com.zennotor.vcc.android.activities.VccBaseActivity_MembersInjector.injectExternalAppCommunicationApi(instance, externalAppCommunicationApiProvider.get());
        // navigatorProvider.get() yields a NavigatorHolder, which is passed to
        // injectNavigatorProvider. The receiving field therefore holds the holder itself, not a
        // Provider.
        com.zennotor.vcc.android.activities.VccBaseActivity_MembersInjector.injectNavigatorProvider(instance, navigatorProvider.get());
        com.zennotor.vcc.android.activities.VccBaseActivity_MembersInjector.injectApplicationNavigatorSetter(instance, applicationNavigatorSetterProvider.get());
        com.zennotor.vcc.android.activities.VccBaseActivity_MembersInjector.injectExitActionsNavigator(instance, exitActionsNavigatorProvider.get());
        com.zennotor.vcc.android.activities.VccBaseActivity_MembersInjector.injectFlavorChecker(instance, flavorCheckerProvider.get());
        com.zennotor.vcc.android.activities.VccBaseActivity_MembersInjector.injectVideoComponent(instance, videoComponentProvider.get());
        com.zennotor.vcc.android.activities.VccBaseActivity_MembersInjector.injectWebRtcObject(instance, webRtcObjectProvider.get());
        // The second group holds the 12 fields declared on BaseInteractionVccActivity, written
        // through that class's injector right after the VccBaseActivity group.
        com.zennotor.vcc.android.activities.BaseInteractionVccActivity_MembersInjector.injectInteractionComponent(instance, interactionComponentProvider.get());
        // This is the second of the two configuration values. It comes from its own provider,
        // clientAppConfigProvider, and not from the one used for VccBaseActivity.
        com.zennotor.vcc.android.activities.BaseInteractionVccActivity_MembersInjector.injectClientAppConfig(instance, clientAppConfigProvider.get());
        com.zennotor.vcc.android.activities.BaseInteractionVccActivity_MembersInjector.injectInteractionConfig(instance, interactionConfigProvider.get());
        com.zennotor.vcc.android.activities.BaseInteractionVccActivity_MembersInjector.injectPopupRenderingComponent(instance, popupRenderingComponentProvider.get());
        com.zennotor.vcc.android.activities.BaseInteractionVccActivity_MembersInjector.injectDialogsManager(instance, dialogsManagerProvider.get());
        // sessionProvider.get() returns a SessionFlowController, which injectSessionProvider
        // receives as its value.
        com.zennotor.vcc.android.activities.BaseInteractionVccActivity_MembersInjector.injectSessionProvider(instance, sessionProvider.get());
        com.zennotor.vcc.android.activities.BaseInteractionVccActivity_MembersInjector.injectChannelsReconnectEventsProvider(instance, channelsReconnectEventsProvider.get());
        com.zennotor.vcc.android.activities.BaseInteractionVccActivity_MembersInjector.injectPermissionsComponent(instance, permissionsComponentProvider.get());
        com.zennotor.vcc.android.activities.BaseInteractionVccActivity_MembersInjector.injectMediaServicesController(instance, mediaServicesControllerProvider.get());
        com.zennotor.vcc.android.activities.BaseInteractionVccActivity_MembersInjector.injectMediaStateProvider(instance, mediaStateProvider.get());
        com.zennotor.vcc.android.activities.BaseInteractionVccActivity_MembersInjector.injectFileDownloadManager(instance, fileDownloadManagerProvider.get());
        // This is the last base-class field; all later calls target fields declared on
        // PelviTorMainActivity.
        com.zennotor.vcc.android.activities.BaseInteractionVccActivity_MembersInjector.injectLoggingManager(instance, loggingManagerProvider.get());
        // From here on, the targets are fields declared on PelviTorMainActivity, written through
        // the static setters of this class.
        injectInteractionStateChangedEventStream(instance, interactionStateChangedEventStreamProvider.get());
        injectInteractionUIEventsProvider(instance, interactionUIEventsProvider.get());
        injectChatComponent(instance, chatComponentProvider.get());
        injectFilesManager(instance, filesManagerProvider.get());
        injectCobrowsingFileUploadManager(instance, cobrowsingFileUploadManagerProvider.get());
        injectCustomerfileManager(instance, customerfileManagerProvider.get());
        injectPhotoTaker(instance, photoTakerProvider.get());
        injectPdfHelper(instance, pdfHelperProvider.get());
        // audioComponentProvider yields an AudioSession, which is stored in the activity's
        // audioComponent field.
        injectAudioComponent(instance, audioComponentProvider.get());
        injectPresentationController(instance, presentationControllerProvider.get());
        injectPresentationChatController(instance, presentationChatControllerProvider.get());
        injectHoldController(instance, holdControllerProvider.get());
        injectUpgradeController(instance, upgradeControllerProvider.get());
        injectTransferController(instance, transferControllerProvider.get());
        injectOlpComponent(instance, olpComponentProvider.get());
        injectKycComponent(instance, kycComponentProvider.get());
        injectCleanupManager(instance, cleanupManagerProvider.get());
        // authorizationManager is written here, before authenticationManager, even though the
        // static setters below declare them in the opposite order.
        injectAuthorizationManager(instance, authorizationManagerProvider.get());
        injectAuthenticationManager(instance, authenticationManagerProvider.get());
        injectProximityWakelockHelper(instance, proximityWakelockHelperProvider.get());
        // The value is an UploadFileListenerHolder, and it lands in the activity's uploadProvider
        // field. That field shares its name with this injector's provider field but holds the
        // object get() returned.
        injectUploadProvider(instance, uploadProvider.get());
        // The same naming overlap applies here: the activity's connectivityProvider field receives
        // the ConnectivityMonitor itself, not this injector's Provider.
        injectConnectivityProvider(instance, connectivityProvider.get());
        injectScreenSharingComponent(instance, screenSharingComponentProvider.get());
        // braviNoComponentProvider yields a BraviNoManager, which is stored in the
        // braviNoComponent field.
        injectBraviNoComponent(instance, braviNoComponentProvider.get());
        // This stores an Observable<CameraEventsMarker>. Whatever subscribes to the activity's
        // audioOutputChangedEventStream therefore receives CameraEventsMarker items.
        injectAudioOutputChangedEventStream(instance, audioOutputChangedEventStreamProvider.get());
        injectParticipantInfoUpdatedEventStream(instance, participantInfoUpdatedEventStreamProvider.get());
        // Each stream is fetched once per injection. If a provider hands out a fresh Observable on
        // each get(), a second injection replaces the field's reference, and any subscription
        // already made on the earlier object stays with that earlier object.
        injectPhoneStateEventStream(instance, phoneStateEventStreamProvider.get());
        injectSessionInitializationFailedEventStream(instance, sessionInitializationFailedEventStreamProvider.get());
        injectSessionExpiredEventStream(instance, sessionExpiredEventStreamProvider.get());
        injectNumberOfRequestsExceededEventStream(instance, numberOfRequestsExceededEventStreamProvider.get());
        // sessionObject is the final assignment. Once this line returns without an exception, all
        // 63 fields have been written in this call.
        injectSessionObject(instance, sessionObjectProvider.get());
    }

    /**
     * It takes 63 providers in the same order as create, and no argument is checked for null. A
     * null Provider is stored and fails only when injectMembers calls get() on it, with a
     * NullPointerException at that point.
     */
    public PelviTorMainActivity_MembersInjector(Provider<IInteractionObject> interactionObjectProvider,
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
            Provider<ILoggingManager> loggingManagerProvider,
            Provider<Observable<InteractionStateChangedEvent>> interactionStateChangedEventStreamProvider,
            Provider<InteractionUIEventsProvider> interactionUIEventsProvider,
            Provider<ChatComponent> chatComponentProvider,
            Provider<FilesManager> filesManagerProvider,
            Provider<VccCobrowsingFileUploadManager> cobrowsingFileUploadManagerProvider,
            Provider<CustomerfileManager> customerfileManagerProvider,
            Provider<PhotoTaker> photoTakerProvider,
            Provider<PdfHelper> pdfHelperProvider,
            Provider<AudioSession> audioComponentProvider,
            Provider<PresentationController> presentationControllerProvider,
            Provider<ChatPresentationController> presentationChatControllerProvider,
            Provider<InteractionHoldController> holdControllerProvider,
            Provider<UpgradeController> upgradeControllerProvider,
            Provider<TransferController> transferControllerProvider,
            Provider<MivoZaComponent> olpComponentProvider,
            Provider<KycComponent> kycComponentProvider,
            Provider<ICleanupManager> cleanupManagerProvider,
            Provider<AuthorizationManager> authorizationManagerProvider,
            Provider<AuthenticationManager> authenticationManagerProvider,
            Provider<ProximityWakelockHelper> proximityWakelockHelperProvider,
            Provider<UploadFileListenerHolder> uploadProvider,
            Provider<ConnectivityMonitor> connectivityProvider,
            Provider<ScreenSharingComponent> screenSharingComponentProvider,
            Provider<BraviNoManager> braviNoComponentProvider,
            Provider<Observable<CameraEventsMarker>> audioOutputChangedEventStreamProvider,
            Provider<Observable<CongestionEventsPlaceholder>> participantInfoUpdatedEventStreamProvider,
            Provider<Observable<PhoneStateEvent>> phoneStateEventStreamProvider,
            Provider<Observable<SessionInitializationFailedEvent>> sessionInitializationFailedEventStreamProvider,
            Provider<Observable<SessionExpiredEvent>> sessionExpiredEventStreamProvider,
            Provider<Observable<NumberOfRequestsExceededEvent>> numberOfRequestsExceededEventStreamProvider,
            Provider<ISessionObject> sessionObjectProvider) {

        // These are plain reference copies into final fields. The injector keeps no other state,
        // and after construction nothing in it changes.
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
        // Here the assignment is bound by parameter name. In create, though, this argument is
        // matched by position, so the name alone does not protect it from being swapped with
        // applicationConfigurationProvider.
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
        this.interactionStateChangedEventStreamProvider = interactionStateChangedEventStreamProvider;
        this.interactionUIEventsProvider = interactionUIEventsProvider;
        this.chatComponentProvider = chatComponentProvider;
        this.filesManagerProvider = filesManagerProvider;
        this.cobrowsingFileUploadManagerProvider = cobrowsingFileUploadManagerProvider;
        this.customerfileManagerProvider = customerfileManagerProvider;
        this.photoTakerProvider = photoTakerProvider;
        this.pdfHelperProvider = pdfHelperProvider;
        this.audioComponentProvider = audioComponentProvider;
        this.presentationControllerProvider = presentationControllerProvider;
        this.presentationChatControllerProvider = presentationChatControllerProvider;
        this.holdControllerProvider = holdControllerProvider;
        this.upgradeControllerProvider = upgradeControllerProvider;
        this.transferControllerProvider = transferControllerProvider;
        this.olpComponentProvider = olpComponentProvider;
        this.kycComponentProvider = kycComponentProvider;
        this.cleanupManagerProvider = cleanupManagerProvider;
        this.authorizationManagerProvider = authorizationManagerProvider;
        this.authenticationManagerProvider = authenticationManagerProvider;
        this.proximityWakelockHelperProvider = proximityWakelockHelperProvider;
        this.uploadProvider = uploadProvider;
        this.connectivityProvider = connectivityProvider;
        this.screenSharingComponentProvider = screenSharingComponentProvider;
        this.braviNoComponentProvider = braviNoComponentProvider;
        this.audioOutputChangedEventStreamProvider = audioOutputChangedEventStreamProvider;
        this.participantInfoUpdatedEventStreamProvider = participantInfoUpdatedEventStreamProvider;
        this.phoneStateEventStreamProvider = phoneStateEventStreamProvider;
        this.sessionInitializationFailedEventStreamProvider = sessionInitializationFailedEventStreamProvider;
        this.sessionExpiredEventStreamProvider = sessionExpiredEventStreamProvider;
        this.numberOfRequestsExceededEventStreamProvider = numberOfRequestsExceededEventStreamProvider;
        // This is the last assignment. The constructor does no other work, so building an injector
        // calls no provider and creates no dependency.
        this.sessionObjectProvider = sessionObjectProvider;
    }

    /**
     * It is a static factory with the same 63 parameters as the constructor, and each call builds
     * a new injector with nothing cached. The return type is MembersInjector<PelviTorMainActivity>
     * while the class implements the raw interface, so callers get the typed view, but dispatch
     * still goes through injectMembers(Object).
     */
    public static MembersInjector<PelviTorMainActivity> create(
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
            Provider<ILoggingManager> loggingManagerProvider,
            Provider<Observable<InteractionStateChangedEvent>> interactionStateChangedEventStreamProvider,
            Provider<InteractionUIEventsProvider> interactionUIEventsProvider,
            Provider<ChatComponent> chatComponentProvider,
            Provider<FilesManager> filesManagerProvider,
            Provider<VccCobrowsingFileUploadManager> cobrowsingFileUploadManagerProvider,
            Provider<CustomerfileManager> customerfileManagerProvider,
            Provider<PhotoTaker> photoTakerProvider,
            Provider<PdfHelper> pdfHelperProvider,
            Provider<AudioSession> audioComponentProvider,
            Provider<PresentationController> presentationControllerProvider,
            Provider<ChatPresentationController> presentationChatControllerProvider,
            Provider<InteractionHoldController> holdControllerProvider,
            Provider<UpgradeController> upgradeControllerProvider,
            Provider<TransferController> transferControllerProvider,
            Provider<MivoZaComponent> olpComponentProvider,
            Provider<KycComponent> kycComponentProvider,
            Provider<ICleanupManager> cleanupManagerProvider,
            Provider<AuthorizationManager> authorizationManagerProvider,
            Provider<AuthenticationManager> authenticationManagerProvider,
            Provider<ProximityWakelockHelper> proximityWakelockHelperProvider,
            Provider<UploadFileListenerHolder> uploadProvider,
            Provider<ConnectivityMonitor> connectivityProvider,
            Provider<ScreenSharingComponent> screenSharingComponentProvider,
            Provider<BraviNoManager> braviNoComponentProvider,
            Provider<Observable<CameraEventsMarker>> audioOutputChangedEventStreamProvider,
            Provider<Observable<CongestionEventsPlaceholder>> participantInfoUpdatedEventStreamProvider,
            Provider<Observable<PhoneStateEvent>> phoneStateEventStreamProvider,
            Provider<Observable<SessionInitializationFailedEvent>> sessionInitializationFailedEventStreamProvider,
            Provider<Observable<SessionExpiredEvent>> sessionExpiredEventStreamProvider,
            Provider<Observable<NumberOfRequestsExceededEvent>> numberOfRequestsExceededEventStreamProvider,
            Provider<ISessionObject> sessionObjectProvider) {
        // Arguments are forwarded strictly by position. A mix-up between differently typed
        // providers is a compile error. applicationConfigurationProvider and
        // clientAppConfigProvider share a type, so their relative position is the one order the
        // compiler cannot check.
        return new PelviTorMainActivity_MembersInjector(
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
                interactionComponentProvider,
                clientAppConfigProvider,
                interactionConfigProvider,
                popupRenderingComponentProvider,
                dialogsManagerProvider,
                sessionProvider,
                channelsReconnectEventsProvider,
                permissionsComponentProvider,
                mediaServicesControllerProvider,
                mediaStateProvider,
                fileDownloadManagerProvider,
                loggingManagerProvider,
                interactionStateChangedEventStreamProvider,
                interactionUIEventsProvider,
                chatComponentProvider,
                filesManagerProvider,
                cobrowsingFileUploadManagerProvider,
                customerfileManagerProvider,
                photoTakerProvider,
                pdfHelperProvider,
                audioComponentProvider,
                presentationControllerProvider,
                presentationChatControllerProvider,
                holdControllerProvider,
                upgradeControllerProvider,
                transferControllerProvider,
                olpComponentProvider,
                kycComponentProvider,
                cleanupManagerProvider,
                authorizationManagerProvider,
                authenticationManagerProvider,
                proximityWakelockHelperProvider,
                uploadProvider,
                connectivityProvider,
                screenSharingComponentProvider,
                braviNoComponentProvider,
                audioOutputChangedEventStreamProvider,
                participantInfoUpdatedEventStreamProvider,
                phoneStateEventStreamProvider,
                sessionInitializationFailedEventStreamProvider,
                sessionExpiredEventStreamProvider,
                numberOfRequestsExceededEventStreamProvider,
                sessionObjectProvider);
    }

    /**
     * The static setters that follow assign one field each with no check. A null argument is
     * stored as-is. They write the fields directly, so each target field on PelviTorMainActivity
     * must be visible from this package and must not be final. They are public and static, so
     * another injector can reuse them without an instance, the same way injectMembers reuses the
     * base-class injectors.
     */
    public static void injectAudioComponent(PelviTorMainActivity instance, AudioSession audioComponent) {
        // This overwrites any earlier value. No copy, event or check takes place, so afterwards
        // the field holds exactly the argument reference.
        instance.audioComponent = audioComponent;
    }

    public static void injectAudioOutputChangedEventStream(PelviTorMainActivity instance, Observable<CameraEventsMarker> audioOutputChangedEventStream) {
        // The parameter type Observable<CameraEventsMarker> must match the activity field's
        // declared type for this assignment to compile. Changing the field's element type
        // therefore means changing this setter, the provider field and both parameter lists as
        // well.
        instance.audioOutputChangedEventStream = audioOutputChangedEventStream;
    }

    public static void injectAuthenticationManager(PelviTorMainActivity instance, AuthenticationManager authenticationManager) {
        instance.authenticationManager = authenticationManager;
    }

    public static void injectAuthorizationManager(PelviTorMainActivity instance, AuthorizationManager authorizationManager) {
        instance.authorizationManager = authorizationManager;
    }

    public static void injectChatComponent(PelviTorMainActivity instance, ChatComponent chatComponent) {
        instance.chatComponent = chatComponent;
    }

    public static void injectCleanupManager(PelviTorMainActivity instance, ICleanupManager cleanupManager) {
        instance.cleanupManager = cleanupManager;
    }

    public static void injectCobrowsingFileUploadManager(PelviTorMainActivity instance, VccCobrowsingFileUploadManager cobrowsingFileUploadManager) {
        instance.cobrowsingFileUploadManager = cobrowsingFileUploadManager;
    }

    public static void injectConnectivityProvider(PelviTorMainActivity instance, ConnectivityMonitor connectivityProvider) {
        // The parameter is a ConnectivityMonitor, even though both the parameter and the activity
        // field are named connectivityProvider.
        instance.connectivityProvider = connectivityProvider;
    }

    public static void injectCustomerfileManager(PelviTorMainActivity instance, CustomerfileManager customerfileManager) {
        instance.customerfileManager = customerfileManager;
    }

    public static void injectFilesManager(PelviTorMainActivity instance, FilesManager filesManager) {
        instance.filesManager = filesManager;
    }

    public static void injectHoldController(PelviTorMainActivity instance, InteractionHoldController holdController) {
        instance.holdController = holdController;
    }

    public static void injectInteractionStateChangedEventStream(PelviTorMainActivity instance, Observable<InteractionStateChangedEvent> interactionStateChangedEventStream) {
        // In injection order this is the first of the activity's own fields, though its setter
        // sits mid-list. injectMembers calls each setter by name, so the order in which these
        // setters are declared has no effect.
        instance.interactionStateChangedEventStream = interactionStateChangedEventStream;
    }

    public static void injectInteractionUIEventsProvider(PelviTorMainActivity instance, InteractionUIEventsProvider interactionUIEventsProvider) {
        instance.interactionUIEventsProvider = interactionUIEventsProvider;
    }

    public static void injectKycComponent(PelviTorMainActivity instance, KycComponent kycComponent) {
        instance.kycComponent = kycComponent;
    }

    public static void injectNumberOfRequestsExceededEventStream(PelviTorMainActivity instance, Observable<NumberOfRequestsExceededEvent> numberOfRequestsExceededEventStream) {
        instance.numberOfRequestsExceededEventStream = numberOfRequestsExceededEventStream;
    }

    public static void injectOlpComponent(PelviTorMainActivity instance, MivoZaComponent olpComponent) {
        // olpComponent receives a MivoZaComponent. The parameter type, not the field name, decides
        // what can be passed here.
        instance.olpComponent = olpComponent;
    }

    public static void injectParticipantInfoUpdatedEventStream(PelviTorMainActivity instance, Observable<CongestionEventsPlaceholder> participantInfoUpdatedEventStream) {
        // The field is declared as an Observable of CongestionEventsPlaceholder, so only such a
        // stream can be assigned here.
        instance.participantInfoUpdatedEventStream = participantInfoUpdatedEventStream;
    }

    public static void injectPdfHelper(PelviTorMainActivity instance, PdfHelper pdfHelper) {
        instance.pdfHelper = pdfHelper;
    }

    public static void injectPhoneStateEventStream(PelviTorMainActivity instance, Observable<PhoneStateEvent> phoneStateEventStream) {
        instance.phoneStateEventStream = phoneStateEventStream;
    }

    public static void injectPhotoTaker(PelviTorMainActivity instance, PhotoTaker photoTaker) {
        instance.photoTaker = photoTaker;
    }

    public static void injectPresentationChatController(PelviTorMainActivity instance, ChatPresentationController presentationChatController) {
        instance.presentationChatController = presentationChatController;
    }

    public static void injectPresentationController(PelviTorMainActivity instance, PresentationController presentationController) {
        instance.presentationController = presentationController;
    }

    public static void injectProximityWakelockHelper(PelviTorMainActivity instance, ProximityWakelockHelper proximityWakelockHelper) {
        instance.proximityWakelockHelper = proximityWakelockHelper;
    }

    public static void injectScreenSharingComponent(PelviTorMainActivity instance, ScreenSharingComponent screenSharingComponent) {
        instance.screenSharingComponent = screenSharingComponent;
    }

    public static void injectBraviNoComponent(PelviTorMainActivity instance, BraviNoManager braviNoComponent) {
        // This setter breaks the alphabetical order of its neighbours. Each setter is reached by
        // name from injectMembers, so where it sits in the class does not matter.
        instance.braviNoComponent = braviNoComponent;
    }

    public static void injectSessionExpiredEventStream(PelviTorMainActivity instance, Observable<SessionExpiredEvent> sessionExpiredEventStream) {
        instance.sessionExpiredEventStream = sessionExpiredEventStream;
    }

    public static void injectSessionInitializationFailedEventStream(PelviTorMainActivity instance, Observable<SessionInitializationFailedEvent> sessionInitializationFailedEventStream) {
        instance.sessionInitializationFailedEventStream = sessionInitializationFailedEventStream;
    }

    public static void injectSessionObject(PelviTorMainActivity instance, ISessionObject sessionObject) {
        // injectMembers calls this setter last. Calling it directly afterwards, as with any setter
        // here, replaces only this one field and leaves the other 62 untouched.
        instance.sessionObject = sessionObject;
    }

    public static void injectTransferController(PelviTorMainActivity instance, TransferController transferController) {
        instance.transferController = transferController;
    }

    public static void injectUpgradeController(PelviTorMainActivity instance, UpgradeController upgradeController) {
        instance.upgradeController = upgradeController;
    }

    public static void injectUploadProvider(PelviTorMainActivity instance, UploadFileListenerHolder uploadProvider) {
        // The field named uploadProvider receives an UploadFileListenerHolder, which is the value
        // from get(), not a Provider.
        instance.uploadProvider = uploadProvider;
    }
}
