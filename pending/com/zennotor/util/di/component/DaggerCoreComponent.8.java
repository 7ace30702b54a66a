package com.zennotor.util.di.component;

import aW.j_2;
import channel.ClientChannelFactory;
import presenter.ChatPresenter;
import app.chat.mapper.ChatMessageMapper;
import app.camera.event.CameraChangedEvent;
import app.connectivity.ConnectivityMonitor;
import app.events4.EventSingleton;
import threading.SafeThreadFactory;
import android.content.Context;
import com.zennotor.util.di.module.BaseCoreModule_ProvideChatConfig$libcore_demoProdReleaseFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideContext$libcore_demoProdReleaseFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideInteractionConfigFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideAvatarsServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideBrandingServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideCallReasonServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideChatServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideClientBanServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideClientOperationServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideClientScreenSharingInvitationServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideClientScreenSharingServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideConferenceServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideConfigurationServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideCryptoKeysServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideCustomerAvatarsServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideCustomerChatServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideCustomerFileDownloadServiceFactory;
import com.zennotor.util.di.module.CoreModule;
import com.zennotor.vcc.android.ApplicationCleanupManager;
import com.zennotor.vcc.android.ICleanupManager;
import com.zennotor.vcc.android.activities.fragments.chat.ChatConfig;
import com.zennotor.vcc.android.activities.opengl.CameraAppManager;
import com.zennotor.vcc.android.components.audio.stateobservers.AudioOutputController;
import com.zennotor.vcc.android.components.audio.stateobservers.PelviTorAudioSink;
import com.zennotor.vcc.android.components.chat.ChatComponent;
import com.zennotor.vcc.android.components.chat.PelvitorChatComponent;
import com.zennotor.vcc.android.components.chat.list.ChatMessageList;
import com.zennotor.vcc.android.components.chat.list.PelvitorChatMessagesList;
import com.zennotor.vcc.android.components.conference.ConferenceComponent;
import com.zennotor.vcc.android.components.conference.PelvitorConferenceComponent;
import com.zennotor.vcc.android.components.survey.chat.ChatSurveyComponent;
import com.zennotor.vcc.android.components.survey.chat.ChatSurveyPresenter;
import com.zennotor.vcc.android.components.survey.chat.ChatSurveyPresenterImpl;
import com.zennotor.vcc.android.components.survey.chat.PelviTorChatSurveyComponent;
import com.zennotor.vcc.android.events.files.ConsultantFileEvent;
import com.zennotor.vcc.android.events.niochannel.ChannelErrorEvent;
import com.zennotor.vcc.android.feature.interactionView.chat.DemoChatPresenter;
import com.zennotor.vcc.business.authentication.AuthenticationManager;
import com.zennotor.vcc.business.authentication.AuthorizationManager;
import com.zennotor.vcc.business.configuration.ClientApplicationConfigurationProvider;
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;
import com.zennotor.vcc.business.configuration.color.IColorProvider;
import com.zennotor.vcc.business.configuration.color.PelvitorColorProvider;
import com.zennotor.vcc.shared.communication.ICallbackEventsProvider;
import com.zennotor.vcc.shared.communication.IChannelFactory;
import com.zennotor.vcc.shared.communication.proxies.CurrentSessionRestMessageInspector;
import com.zennotor.vcc.shared.communication.proxies.IonWrapper;
import com.zennotor.vcc.shared.communication.service.IAvatarsService;
import com.zennotor.vcc.shared.communication.service.IBrandingService;
import com.zennotor.vcc.shared.communication.service.ICallReasonService;
import com.zennotor.vcc.shared.communication.service.IChatService;
import com.zennotor.vcc.shared.communication.service.IClientBanService;
import com.zennotor.vcc.shared.communication.service.IClientOperationService;
import com.zennotor.vcc.shared.communication.service.IClientScreenSharingInvitationService;
import com.zennotor.vcc.shared.communication.service.IClientScreenSharingService;
import com.zennotor.vcc.shared.communication.service.IConferenceService;
import com.zennotor.vcc.shared.communication.service.IConfigurationService;
import com.zennotor.vcc.shared.communication.service.ICryptoKeysService;
import com.zennotor.vcc.shared.communication.service.ICustomerAvatarsService;
import com.zennotor.vcc.shared.communication.service.ICustomerChatService;
import com.zennotor.vcc.shared.communication.service.ICustomerFileDownloadService;
import com.zennotor.vcc.shared.configuration.ClientSystemInfoProvider;
import com.zennotor.vcc.shared.configuration.IClientSystemInfoProvider;
import com.zennotor.vcc.shared.events.AuthenticationEventsProvider;
import com.zennotor.vcc.shared.events.AuthorizationEventsProvider;
import com.zennotor.vcc.shared.events.ChannelsReconnectEventsProvider;
import com.zennotor.vcc.shared.events.InteractionEventAggregator;
import com.zennotor.vcc.shared.interaction.BlankBannerAdProvider;
import com.zennotor.vcc.shared.interaction.ClientUpgradeService;
import com.zennotor.vcc.shared.interaction.IBannerAdProvider;
import com.zennotor.vcc.shared.interaction.IInteractionCallbackEventsFakeEmitter;
import com.zennotor.vcc.shared.interaction.InteractionCallbackEventsProvider;
import com.zennotor.vcc.shared.interaction.avatars.AvatarProvider;
import com.zennotor.vcc.shared.interaction.avatars.PelvitorAvatarProvider;
import com.zennotor.vcc.shared.interaction.clientWindowState.ClientWindowStateController;
import com.zennotor.vcc.shared.interaction.clientWindowState.PelvitorClientWindowStateController;
import com.zennotor.vcc.shared.media.audio.AudioStreamControlFactory;
import com.zennotor.vcc.shared.media.audio.IAudioStreamControlFactory;
import com.zennotor.vcc.shared.media.video.CameraProvider;
import com.zennotor.vcc.shared.media.video.ICameraProvider;
import network.diagnostics.NetworkInfoReporter;
import interaction.permission.ChangeInteractionTypeEvent;
import interaction.permission.ChangeInteractionTypePermissionRequestedEvent;
import screensharing.ClientScreenSharingEvent;

import io.reactivex.Observable;

public final class DaggerCoreComponent {

  /**
   * Serves every CoreComponent accessor in one of three ways: by calling get() on a j_2 field, by
   * calling a static module factory with coreModule, or by calling a constructor right here. Only
   * the last two ways give a new object on every call. For the first, whether callers share an
   * instance depends on the field, not on the accessor.
   */
  private static final class CoreComponentImpl implements CoreComponent {
    /**
     * The only final field, and the one module object that every factory call below receives. Its
     * context, chat config and interaction config are fetched again on each call rather than kept
     * in a field.
     */
    private final CoreModule coreModule;

    private j_2<PelvitorChatMessagesList> pelvitorChatMessagesListProvider;

    private j_2<AudioStreamControlFactory> audioStreamControlFactoryProvider;

    private j_2<CameraProvider> cameraProvider;

    private j_2<Observable<EventSingleton>> provideBindChatListenersEventStreamProvider;

    private j_2<BlankBannerAdProvider> blankBannerAdProvider;

    private j_2<Observable<CameraChangedEvent>> provideCameraChangedEventStreamProvider;

    /**
     * One of two fields typed j_2<Observable<Object>>. The type alone does not tell them apart, so
     * a swapped assignment would still compile.
     */
    private j_2<Observable<Object>> provideCancelInitializationEventStreamProvider;

    private j_2<Observable<ChangeInteractionTypeEvent>>
        provideChangeInteractionTypeEventStreamProvider;

    private j_2<Observable<ChangeInteractionTypePermissionRequestedEvent>>
        provideChangeInteractionTypePermissionRequestedEventStreamProvider;

    private j_2<CurrentSessionRestMessageInspector>
        currentSessionRestMessageInspectorProvider;

    private j_2<Observable<ChannelErrorEvent>> provideChannelErrorEventStreamProvider;

    private j_2<ChatSurveyPresenterImpl> pelvitorChatSurveyPresenterProvider;

    private j_2<AuthenticationManager> authenticationManagerProvider;

    private j_2<ClientChannelFactory> clientChannelFactoryProvider;

    private j_2<InteractionEventAggregator> interactionEventAggregatorProvider;

    private j_2<AuthorizationManager> authorizationManagerProvider;

    private j_2<ClientUpgradeService> clientUpgradeServiceProvider;

    private j_2<PelvitorChatComponent> pelvitorChatComponentProvider;

    private j_2<PelviTorAudioSink> pelviTorAudioSinkProvider;

    private j_2<ConnectivityMonitor> provideConnectivityProvider$libcore_demoProdReleaseProvider;

    private j_2<PelvitorConferenceComponent> pelvitorConferenceComponentProvider;

    private j_2<Observable<ConsultantFileEvent>> provideConsultantFileEventStreamProvider;

    private j_2<DemoChatPresenter> demoChatPresenterProvider;

    private j_2<IonWrapper> ionWrapperProvider;

    private j_2<InteractionCallbackEventsProvider> interactionCallbackEventsProvider;

    private j_2<PelviTorChatSurveyComponent> pelviTorChatSurveyComponentProvider;

    private j_2<PelvitorColorProvider> pelvitorColorProvider;

    /**
     * Same type as provideCancelInitializationEventStreamProvider. Only the name tells the two
     * streams apart.
     */
    private j_2<Observable<Object>> provideClientAppSettingsEventStreamProvider;

    private j_2<ClientApplicationConfigurationProvider>
        clientApplicationConfigurationProvider;

    private j_2<ClientSystemInfoProvider> clientSystemInfoProvider;

    private j_2<Observable<ClientScreenSharingEvent>>
        provideClientScreenSharingEventStreamProvider;

    private j_2<ApplicationCleanupManager> cleanupManagerProvider;

    private j_2<SafeThreadFactory> provideSafeThreadFactoryProvider;

    private j_2<PelvitorClientWindowStateController> pelvitorClientWindowStateControllerProvider;

    private j_2<PelvitorAvatarProvider> pelvitorAvatarProvider;

    /**
     * No field holds this value. Each call goes back to coreModule, the same way connectionInfo()
     * and the service accessors get their inputs.
     */
    @Override
    public Context context() {
      return BaseCoreModule_ProvideContext$libcore_demoProdReleaseFactory.provideContext$libcore_demoProdRelease(
          coreModule);
    }

    @Override
    public AvatarProvider avatarProvider() {
      return pelvitorAvatarProvider.get();
    }

    /**
     * Fetched from coreModule on every call, like context(), instead of through a j_2 field.
     */
    @Override
    public ChatConfig chatConfig() {
      return BaseCoreModule_ProvideChatConfig$libcore_demoProdReleaseFactory.provideChatConfig$libcore_demoProdRelease(
          coreModule);
    }

    /**
     * Callers see only AudioOutputController. The PelviTorAudioSink behind it is not exposed by
     * this accessor.
     */
    @Override
    public AudioOutputController audioSink() {
      return pelviTorAudioSinkProvider.get();
    }

    @Override
    public ConnectivityMonitor connectivityProvider() {
      return provideConnectivityProvider$libcore_demoProdReleaseProvider.get();
    }

    @Override
    public IAudioStreamControlFactory audioStreamControlFactory() {
      return audioStreamControlFactoryProvider.get();
    }

    @Override
    public ClientUpgradeService clientUpgradeService() {
      return clientUpgradeServiceProvider.get();
    }

    /**
     * Returns the ApplicationCleanupManager field, typed as ICleanupManager.
     */
    @Override
    public ICleanupManager cleanupManager() {
      return cleanupManagerProvider.get();
    }

    @Override
    public IClientSystemInfoProvider clientSystemInfoProvider() {
      return clientSystemInfoProvider.get();
    }

    @Override
    public AuthorizationManager authorizationManager() {
      return authorizationManagerProvider.get();
    }

    /**
     * Builds a new reporter on every call from the module's context, so no two callers share a
     * NetworkInfoReporter.
     */
    @Override
    public NetworkInfoReporter connectionInfo() {
      return new NetworkInfoReporter(
          BaseCoreModule_ProvideContext$libcore_demoProdReleaseFactory.provideContext$libcore_demoProdRelease(
              coreModule));
    }

    @Override
    public ChatComponent chatComponent() {
      return pelvitorChatComponentProvider.get();
    }

    @Override
    public IClientApplicationConfigurationProvider clientApplicationConfigurationProvider() {
      return clientApplicationConfigurationProvider.get();
    }

    /**
     * Returns the DemoChatPresenter held by its field, typed as the general ChatPresenter.
     */
    @Override
    public ChatPresenter chatPresenter() {
      return demoChatPresenterProvider.get();
    }

    /**
     * Builds a new CameraAppManager on every call, each wrapping the camera from the field behind
     * cameraProvider(). So if that field returns one instance, several managers and direct camera
     * users hold the same camera.
     */
    @Override
    public CameraAppManager cameraAppManager() {
      return new CameraAppManager(cameraProvider.get());
    }

    @Override
    public IColorProvider colorProvider() {
      return pelvitorColorProvider.get();
    }

    @Override
    public ConferenceComponent conferenceComponent() {
      return pelvitorConferenceComponentProvider.get();
    }

    @Override
    public ICallbackEventsProvider callbacksEventsProvider() {
      return interactionCallbackEventsProvider.get();
    }

    @Override
    public ChatSurveyComponent chatSurveyComponent() {
      return pelviTorChatSurveyComponentProvider.get();
    }

    /**
     * Unlike most accessors here, this comes from a method of this class, not a field. Callers
     * only see the fake-emitter interface.
     */
    @Override
    public IInteractionCallbackEventsFakeEmitter callbackEventsFakeEmitter() {
      return interactionCallbackEventsFakeEmitter();
    }

    @Override
    public ChatMessageList chatMessagesList() {
      return pelvitorChatMessagesListProvider.get();
    }

    /**
     * Here cameraProvider is the field, not this method, because Java keeps field and method names
     * apart. The call does not recurse.
     */
    @Override
    public ICameraProvider cameraProvider() {
      return cameraProvider.get();
    }

    /**
     * Reads the same field as channelsReconnectEventsProvider(). One InteractionEventAggregator
     * source backs both interfaces, so changing that binding changes both accessors at once.
     */
    @Override
    public AuthenticationEventsProvider authenticationEventsProvider() {
      return interactionEventAggregatorProvider.get();
    }

    @Override
    public ClientWindowStateController clientWindowStateController() {
      return pelvitorClientWindowStateControllerProvider.get();
    }

    @Override
    public Observable<EventSingleton> bindChatListenersEventStream() {
      return provideBindChatListenersEventStreamProvider.get();
    }

    /**
     * Each call builds a new service from coreModule with four inputs in a fixed order: the
     * IonWrapper, the interaction config, the current-session REST message inspector and the
     * SafeThreadFactory. Every service accessor below repeats this list, so a dependency added or
     * reordered here must be changed in all of them. Callers that need one service for a whole
     * session should keep the returned reference.
     */
    @Override
    public IAvatarsService avatarsService() {
      return BaseServicesCoreModule_ProvideAvatarsServiceFactory.provideAvatarsService(
          coreModule,
          ionWrapperProvider.get(),
          BaseCoreModule_ProvideInteractionConfigFactory.provideInteractionConfig(coreModule),
          currentSessionRestMessageInspectorProvider.get(),
          provideSafeThreadFactoryProvider.get());
    }

    /**
     * Shares its source with authenticationEventsProvider(). Authentication and reconnect events
     * come from the same InteractionEventAggregator field.
     */
    @Override
    public ChannelsReconnectEventsProvider channelsReconnectEventsProvider() {
      return interactionEventAggregatorProvider.get();
    }

    @Override
    public IBannerAdProvider bannerAdProvider() {
      return blankBannerAdProvider.get();
    }

    /**
     * Same four inputs, in the same order, as avatarsService().
     */
    @Override
    public IBrandingService brandingService() {
      return BaseServicesCoreModule_ProvideBrandingServiceFactory.provideBrandingService(
          coreModule,
          ionWrapperProvider.get(),
          BaseCoreModule_ProvideInteractionConfigFactory.provideInteractionConfig(coreModule),
          currentSessionRestMessageInspectorProvider.get(),
          provideSafeThreadFactoryProvider.get());
    }

    /**
     * Same inputs and order as avatarsService().
     */
    @Override
    public ICallReasonService callReasonService() {
      return BaseServicesCoreModule_ProvideCallReasonServiceFactory.provideCallReasonService(
          coreModule,
          ionWrapperProvider.get(),
          BaseCoreModule_ProvideInteractionConfigFactory.provideInteractionConfig(coreModule),
          currentSessionRestMessageInspectorProvider.get(),
          provideSafeThreadFactoryProvider.get());
    }

    /**
     * Same inputs and order as avatarsService().
     */
    @Override
    public ICustomerAvatarsService customerAvatarsService() {
      return BaseServicesCoreModule_ProvideCustomerAvatarsServiceFactory.provideCustomerAvatarsService(
          coreModule,
          ionWrapperProvider.get(),
          BaseCoreModule_ProvideInteractionConfigFactory.provideInteractionConfig(coreModule),
          currentSessionRestMessageInspectorProvider.get(),
          provideSafeThreadFactoryProvider.get());
    }

    /**
     * Returns the ChatSurveyPresenterImpl held by pelvitorChatSurveyPresenterProvider, typed as
     * the ChatSurveyPresenter interface.
     */
    @Override
    public ChatSurveyPresenter chatSurveyPresenter() {
      return pelvitorChatSurveyPresenterProvider.get();
    }

    /**
     * Same inputs and order as avatarsService().
     */
    @Override
    public ICustomerFileDownloadService customerFileDownloadService() {
      return BaseServicesCoreModule_ProvideCustomerFileDownloadServiceFactory.provideCustomerFileDownloadService(
          coreModule,
          ionWrapperProvider.get(),
          BaseCoreModule_ProvideInteractionConfigFactory.provideInteractionConfig(coreModule),
          currentSessionRestMessageInspectorProvider.get(),
          provideSafeThreadFactoryProvider.get());
    }

    /**
     * Same inputs and order as avatarsService().
     */
    @Override
    public IChatService chatService() {
      return BaseServicesCoreModule_ProvideChatServiceFactory.provideChatService(
          coreModule,
          ionWrapperProvider.get(),
          BaseCoreModule_ProvideInteractionConfigFactory.provideInteractionConfig(coreModule),
          currentSessionRestMessageInspectorProvider.get(),
          provideSafeThreadFactoryProvider.get());
    }

    /**
     * Same inputs and order as avatarsService().
     */
    @Override
    public IClientScreenSharingInvitationService clientScreenSharingInvitationService() {
      return BaseServicesCoreModule_ProvideClientScreenSharingInvitationServiceFactory.provideClientScreenSharingInvitationService(
          coreModule,
          ionWrapperProvider.get(),
          BaseCoreModule_ProvideInteractionConfigFactory.provideInteractionConfig(coreModule),
          currentSessionRestMessageInspectorProvider.get(),
          provideSafeThreadFactoryProvider.get());
    }

    @Override
    public Observable<ConsultantFileEvent> consultantFileEventStream() {
      return provideConsultantFileEventStreamProvider.get();
    }

    /**
     * Same inputs and order as avatarsService().
     */
    @Override
    public IClientScreenSharingService clientScreenSharingService() {
      return BaseServicesCoreModule_ProvideClientScreenSharingServiceFactory.provideClientScreenSharingService(
          coreModule,
          ionWrapperProvider.get(),
          BaseCoreModule_ProvideInteractionConfigFactory.provideInteractionConfig(coreModule),
          currentSessionRestMessageInspectorProvider.get(),
          provideSafeThreadFactoryProvider.get());
    }

    /**
     * Same inputs and order as avatarsService().
     */
    @Override
    public ICryptoKeysService cryptoKeysService() {
      return BaseServicesCoreModule_ProvideCryptoKeysServiceFactory.provideCryptoKeysService(
          coreModule,
          ionWrapperProvider.get(),
          BaseCoreModule_ProvideInteractionConfigFactory.provideInteractionConfig(coreModule),
          currentSessionRestMessageInspectorProvider.get(),
          provideSafeThreadFactoryProvider.get());
    }

    @Override
    public Observable<CameraChangedEvent> cameraChangedEventStream() {
      return provideCameraChangedEventStreamProvider.get();
    }

    /**
     * Same inputs and order as avatarsService().
     */
    @Override
    public ICustomerChatService customerChatService() {
      return BaseServicesCoreModule_ProvideCustomerChatServiceFactory.provideCustomerChatService(
          coreModule,
          ionWrapperProvider.get(),
          BaseCoreModule_ProvideInteractionConfigFactory.provideInteractionConfig(coreModule),
          currentSessionRestMessageInspectorProvider.get(),
          provideSafeThreadFactoryProvider.get());
    }

    /**
     * Typed as Observable<Object>, like clientAppSettingsEventStream(). Subscribers get no
     * compile-time event type and have to check what each item is.
     */
    @Override
    public Observable<Object> cancelInitializationEventStream() {
      return provideCancelInitializationEventStreamProvider.get();
    }

    /**
     * Same inputs and order as avatarsService().
     */
    @Override
    public IConferenceService conferenceService() {
      return BaseServicesCoreModule_ProvideConferenceServiceFactory.provideConferenceService(
          coreModule,
          ionWrapperProvider.get(),
          BaseCoreModule_ProvideInteractionConfigFactory.provideInteractionConfig(coreModule),
          currentSessionRestMessageInspectorProvider.get(),
          provideSafeThreadFactoryProvider.get());
    }

    @Override
    public Observable<ChangeInteractionTypeEvent> changeInteractionTypeEventStream() {
      return provideChangeInteractionTypeEventStreamProvider.get();
    }

    /**
     * Same inputs and order as avatarsService().
     */
    @Override
    public IClientOperationService clientOperationService() {
      return BaseServicesCoreModule_ProvideClientOperationServiceFactory.provideClientOperationService(
          coreModule,
          ionWrapperProvider.get(),
          BaseCoreModule_ProvideInteractionConfigFactory.provideInteractionConfig(coreModule),
          currentSessionRestMessageInspectorProvider.get(),
          provideSafeThreadFactoryProvider.get());
    }

    @Override
    public Observable<ChangeInteractionTypePermissionRequestedEvent>
        changeInteractionTypePermissionRequestedEventStream() {
      return provideChangeInteractionTypePermissionRequestedEventStreamProvider.get();
    }

    /**
     * Same inputs and order as avatarsService().
     */
    @Override
    public IClientBanService clientBanService() {
      return BaseServicesCoreModule_ProvideClientBanServiceFactory.provideClientBanService(
          coreModule,
          ionWrapperProvider.get(),
          BaseCoreModule_ProvideInteractionConfigFactory.provideInteractionConfig(coreModule),
          currentSessionRestMessageInspectorProvider.get(),
          provideSafeThreadFactoryProvider.get());
    }

    /**
     * Same inputs and order as avatarsService().
     */
    @Override
    public IConfigurationService configurationService() {
      return BaseServicesCoreModule_ProvideConfigurationServiceFactory.provideConfigurationService(
          coreModule,
          ionWrapperProvider.get(),
          BaseCoreModule_ProvideInteractionConfigFactory.provideInteractionConfig(coreModule),
          currentSessionRestMessageInspectorProvider.get(),
          provideSafeThreadFactoryProvider.get());
    }

    @Override
    public Observable<ChannelErrorEvent> channelErrorEventStream() {
      return provideChannelErrorEventStreamProvider.get();
    }

    /**
     * Comes from a method of this class, not a field, so it does not share a source with
     * chatMessagesList().
     */
    @Override
    public ChatMessageMapper chatMessageMapper() {
      return pelvitorChatMessageMapper();
    }

    @Override
    public IChannelFactory channelFactory() {
      return clientChannelFactoryProvider.get();
    }

    @Override
    public Observable<ClientScreenSharingEvent> clientScreenSharingEventStream() {
      return provideClientScreenSharingEventStreamProvider.get();
    }

    /**
     * Also typed as Observable<Object>, so nothing in the type tells it apart from
     * cancelInitializationEventStream(). Only the field it reads differs.
     */
    @Override
    public Observable<Object> clientAppSettingsEventStream() {
      return provideClientAppSettingsEventStreamProvider.get();
    }
  }
}
