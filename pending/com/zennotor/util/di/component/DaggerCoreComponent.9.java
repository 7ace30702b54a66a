package com.zennotor.util.di.component;

import aW.j_2;
import app.empty.EmptyHolder;
import app.empty.InteractionClosingEvent;
import com.zennotor.util.di.module.BaseCoreModule_ProvideInteractionConfigFactory;
import com.zennotor.util.di.module.BaseCoreModule_ProvideInteractionStateStream$libcore_demoProdReleaseFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideCustomerKnowYourCustomerServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideCustomerSessionCallbackServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideFileStreamUploadServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideFileUploadServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideHashServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideHistogramDataCollectionServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideHistoricalReportsWebServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideHtmlSdkCallbackServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideHyperLinkWithImageOperationServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideInteractionOperationsServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideInteractionServiceFactory;
import com.zennotor.util.di.module.BaseServicesCoreModule_ProvideInteractionSummaryServiceFactory;
import com.zennotor.util.di.module.CoreModule;
import com.zennotor.vcc.android.activities.opengl.IGlYuvRenderer;
import com.zennotor.vcc.android.communication.ExternalAppCommunicationApi;
import com.zennotor.vcc.android.components.chat.receiving.ChatReceivingListeners;
import com.zennotor.vcc.android.components.chat.receiving.PelviTorFilesReceivingComponent;
import com.zennotor.vcc.android.components.chat.sending.FilesSendingComponent;
import com.zennotor.vcc.android.components.chat.sending.PelviTorFilesSendingComponent;
import com.zennotor.vcc.android.components.inactivity.ChatInactivityMonitor;
import com.zennotor.vcc.android.components.inactivity.UserInactivityManager;
import com.zennotor.vcc.android.components.initializing.InitializingComponent;
import com.zennotor.vcc.android.components.initializing.PelvitorInitializingComponent;
import com.zennotor.vcc.android.components.initializing.interactionmediaavailability.InteractionMediaAvailabilityComponent;
import com.zennotor.vcc.android.components.initializing.interactionmediaavailability.PelvitorInteractionMediaAvailabilityComponent;
import com.zennotor.vcc.android.components.interaction.networking.InteractionCalls;
import com.zennotor.vcc.android.components.interaction.networking.PelvitorInteractionCallsProvider;
import com.zennotor.vcc.android.components.survey.ending.EndingSurveyComponent;
import com.zennotor.vcc.android.events.citi.sessionmanagement.ExtendKeepAliveEvent;
import com.zennotor.vcc.android.events.interaction.initialization.InteractionInitializedEvent;
import com.zennotor.vcc.android.helpers.FlavorChecker;
import com.zennotor.vcc.android.helpers.PelvitorFlavorChecker;
import com.zennotor.vcc.android.interaction.hold.HoldController;
import com.zennotor.vcc.android.interaction.hold.PelvitorHoldController;
import com.zennotor.vcc.android.interaction.mediacontrol.InteractionMediaInitializer;
import com.zennotor.vcc.android.interaction.mediacontrol.PelvitorInteractionMediaInitializer;
import com.zennotor.vcc.shared.business.file.VccFileDownloadManager;
import com.zennotor.vcc.shared.business.file.contracts.FileDownloadManager;
import com.zennotor.vcc.shared.communication.IInteractionChannelsMonitoring;
import com.zennotor.vcc.shared.communication.InteractionChannelsMonitoring;
import com.zennotor.vcc.shared.communication.proxies.CurrentSessionRestMessageInspector;
import com.zennotor.vcc.shared.communication.proxies.IIonWrapper;
import com.zennotor.vcc.shared.communication.proxies.IonWrapper;
import com.zennotor.vcc.shared.communication.service.ICustomerKnowYourCustomerService;
import com.zennotor.vcc.shared.communication.service.ICustomerSessionCallbackService;
import com.zennotor.vcc.shared.communication.service.IFileStreamUploadService;
import com.zennotor.vcc.shared.communication.service.IFileUploadService;
import com.zennotor.vcc.shared.communication.service.IHashService;
import com.zennotor.vcc.shared.communication.service.IHistogramDataCollectionService;
import com.zennotor.vcc.shared.communication.service.IHistoricalReportsWebService;
import com.zennotor.vcc.shared.communication.service.IHtmlSdkCallbackService;
import com.zennotor.vcc.shared.communication.service.IHyperLinkWithImageOperationService;
import com.zennotor.vcc.shared.communication.service.IInteractionOperationsService;
import com.zennotor.vcc.shared.communication.service.IInteractionService;
import com.zennotor.vcc.shared.communication.service.IInteractionSummaryService;
import com.zennotor.vcc.shared.events.FileDownloadEventsProvider;
import com.zennotor.vcc.shared.events.FileTransmissionEventsProvider;
import com.zennotor.vcc.shared.events.FileUploadEventsProvider;
import com.zennotor.vcc.shared.events.IInteractionEventAggregator;
import com.zennotor.vcc.shared.events.InteractionEventAggregator;
import com.zennotor.vcc.shared.events.InteractionHoldEventsProvider;
import com.zennotor.vcc.shared.events.InteractionUIEventsProvider;
import com.zennotor.vcc.shared.helpers.DataContractSerializer;
import com.zennotor.vcc.shared.interaction.IInteractionObject;
import com.zennotor.vcc.shared.interaction.InteractionObject;
import com.zennotor.vcc.shared.interaction.InteractionObjectState;
import com.zennotor.vcc.shared.interaction.InteractionStateChangedEvent;
import com.zennotor.vcc.shared.media.video.incoming.IncomingVideoBandwidthMonitor;
import com.zennotor.vcc.shared.media.video.incoming.PelvitorIncomingVideoBandwidthMonitor;
import app.config4.InteractionConfig;
import app.error.ErrorInfo;
import files.factory.DefaultInteractionFilesPresenter;
import files.factory.InteractionFilesPresenter;
import interaction2.CustomerPartyInitializedEvent;
import interaction2.InteractionNoopObject;
import app.interaction.InteractionController;
import app.interaction.InteractionControllerImpl;
import interaction.permission.InteractionTypeChangedEvent;
import app.provider.impl.NavigatorHolder;
import app.provider.impl.NavigatorHolderImpl;
import app.util6.NoOpHolder;
import interaction.state.InteractionObjectStateManager;
import events2.DisplaySurveyEvent;
import threading.SafeThreadFactory;
import transfer.InteractionBeginTransferEvent;
import transfer.InteractionTransferRequestedEvent;

import io.reactivex.Observable;

/**
 * Outer holder for the CoreComponent implementation. Callers reach the object graph only through
 * the accessors on the nested class.
 */
public final class DaggerCoreComponent {
  /**
   * Implements CoreComponent by reading the j_2 fields below or by calling module factory methods
   * with coreModule. Most accessors return a concrete Pelvitor or Default type under the interface
   * the contract names. Changing which class backs an interface therefore means changing the
   * field's type as well as what is assigned to it.
   */
  private static final class CoreComponentImpl implements CoreComponent {
    /**
     * None of these fields is final, and every accessor below calls get() on at least one of them.
     * Each field must hold a value before any accessor runs. A field left at its Java default of
     * null makes the first accessor that reads it throw NullPointerException.
     */
    private j_2<DataContractSerializer> provideDataContractSerializerProvider;

    private j_2<SafeThreadFactory> provideSafeThreadFactoryProvider;

    private j_2<IonWrapper> ionWrapperProvider;

    private j_2<CurrentSessionRestMessageInspector> currentSessionRestMessageInspectorProvider;

    private j_2<Observable<CustomerPartyInitializedEvent>> provideCustomerPartyInitializedEventStreamProvider;

    private j_2<Observable<DisplaySurveyEvent>> provideDisplaySurveyEventStreamProvider;

    private j_2<Observable<ExtendKeepAliveEvent>> provideExtendKeepAliveEventStreamProvider;

    private j_2<Observable<NoOpHolder>> provideExtendSessionEventStreamProvider;

    private j_2<Observable<EmptyHolder>> provideExternalSessionTerminatedEventStreamProvider;

    private j_2<Observable<Object>> provideInitializationLogicEventStreamProvider;

    private j_2<Observable<InteractionBeginTransferEvent>> provideInteractionBeginTransferEventStreamProvider;

    private j_2<Observable<InteractionClosingEvent>> provideInteractionClosingEventStreamProvider;

    private j_2<Observable<ErrorInfo>> provideInteractionCreationFailedEventStreamProvider;

    private j_2<Observable<InteractionTransferRequestedEvent>> provideInteractionTransferRequestedEventStreamProvider;

    private j_2<Observable<InteractionTypeChangedEvent>> provideInteractionTypeChangedEventStreamProvider;

    private j_2<Observable<InteractionNoopObject>> provideUnregisteredSessionInitializedStreamProvider;

    private j_2<PelvitorFlavorChecker> pelvitorFlavorCheckerProvider;

    private j_2<Observable<InteractionStateChangedEvent>> provideInteractionStateChangedEventStreamProvider;

    private j_2<DefaultInteractionFilesPresenter> pelvitorFilesPresenterProvider;

    /**
     * This one field backs six accessors: UI events, hold events, file upload, file transmission,
     * file download and the aggregator itself. Whatever sharing get() gives here applies to all
     * six views. Re-pointing this field moves every one of them together.
     */
    private j_2<InteractionEventAggregator> interactionEventAggregatorProvider;

    private j_2<VccFileDownloadManager> vccFileDownloadManagerProvider;

    private j_2<PelviTorFilesReceivingComponent> pelviTorFilesReceivingComponentProvider;

    private j_2<PelviTorFilesSendingComponent> pelviTorFilesSendingComponentProvider;

    private j_2<Observable<InteractionInitializedEvent>> provideInteractionInitializedEventStreamProvider;

    private j_2<InteractionObject> interactionObjectProvider;

    private j_2<PelvitorInteractionCallsProvider> pelvitorInteractionCallsProvider;

    private j_2<InteractionControllerImpl> pelvitorInteractionComponentProvider;

    private j_2<PelvitorHoldController> pelvitorHoldControllerProvider;

    private j_2<PelvitorInitializingComponent> pelvitorInitializingComponentProvider;

    private j_2<PelvitorInteractionMediaAvailabilityComponent> pelvitorInteractionMediaAvailabilityComponentProvider;

    /**
     * This field is read only inside interactionObjectStateStream(). The stream is derived from
     * the manager on each call rather than held in a field of its own.
     */
    private j_2<InteractionObjectStateManager> pelvitorInteractionStateProvider;

    private j_2<InteractionChannelsMonitoring> interactionChannelsMonitoringProvider;

    private j_2<NavigatorHolderImpl> pelvitorInteractionNavigatorProvider;

    private j_2<PelvitorInteractionMediaInitializer> pelvitorInteractionMediaInitializerProvider;

    private j_2<PelvitorIncomingVideoBandwidthMonitor> pelvitorIncomingVideoBandwidthMonitorProvider;

    private j_2<ChatInactivityMonitor> chatInactivityMonitorProvider;

    /**
     * This is the only final field, set once per component. Every module factory call below
     * receives it as its first argument.
     */
    private final CoreModule coreModule;

    @Override
    public FilesSendingComponent filesSendingComponent() {
      return pelviTorFilesSendingComponentProvider.get();
    }

    @Override
    public ChatReceivingListeners filesReceivingComponent() {
      return pelviTorFilesReceivingComponentProvider.get();
    }

    @Override
    public InteractionFilesPresenter filesPresenter() {
      return pelvitorFilesPresenterProvider.get();
    }

    /**
     * This accessor and the five after it all return interactionEventAggregatorProvider.get(). To
     * give one of these views its own instance, it needs a separate field and binding.
     */
    @Override
    public InteractionUIEventsProvider interactionUIEventsProvider() {
      return interactionEventAggregatorProvider.get();
    }

    @Override
    public InteractionHoldEventsProvider interactionHoldEventsProvider() {
      return interactionEventAggregatorProvider.get();
    }

    @Override
    public FileUploadEventsProvider fileUploadEventsProvider() {
      return interactionEventAggregatorProvider.get();
    }

    @Override
    public FileTransmissionEventsProvider fileTransmissionEventsProvider() {
      return interactionEventAggregatorProvider.get();
    }

    @Override
    public FileDownloadEventsProvider fileDownloadEventsProvider() {
      return interactionEventAggregatorProvider.get();
    }

    @Override
    public IInteractionEventAggregator interactionEventAggregator() {
      return interactionEventAggregatorProvider.get();
    }

    @Override
    public FileDownloadManager fileDownloadManager() {
      return vccFileDownloadManagerProvider.get();
    }

    @Override
    public Observable<InteractionInitializedEvent> interactionInitializedEventStream() {
      return provideInteractionInitializedEventStreamProvider.get();
    }

    /**
     * The contract type is the interface, but the field holds the concrete InteractionObject. Code
     * going through this accessor cannot rely on anything beyond IInteractionObject.
     */
    @Override
    public IInteractionObject interactionObject() {
      return interactionObjectProvider.get();
    }

    /**
     * The name says "component", but the value is the InteractionControllerImpl held in
     * pelvitorInteractionComponentProvider.
     */
    @Override
    public InteractionController interactionComponent() {
      return pelvitorInteractionComponentProvider.get();
    }

    @Override
    public HoldController holdController() {
      return pelvitorHoldControllerProvider.get();
    }

    @Override
    public InitializingComponent initializingComponent() {
      return pelvitorInitializingComponentProvider.get();
    }

    @Override
    public InteractionMediaAvailabilityComponent interactionMediaAvailabilityComponent() {
      return pelvitorInteractionMediaAvailabilityComponentProvider.get();
    }

    @Override
    public InteractionCalls interactionCallsProvider() {
      return pelvitorInteractionCallsProvider.get();
    }

    @Override
    public IInteractionChannelsMonitoring interactionChannelsMonitoring() {
      return interactionChannelsMonitoringProvider.get();
    }

    @Override
    public NavigatorHolder interactionNavigatorProvider() {
      return pelvitorInteractionNavigatorProvider.get();
    }

    @Override
    public InteractionMediaInitializer interactionMediaInitializer() {
      return pelvitorInteractionMediaInitializerProvider.get();
    }

    @Override
    public FlavorChecker flavorChecker() {
      return pelvitorFlavorCheckerProvider.get();
    }

    @Override
    public Observable<DisplaySurveyEvent> displaySurveyEventStream() {
      return provideDisplaySurveyEventStreamProvider.get();
    }

    @Override
    public Observable<InteractionStateChangedEvent> interactionStateChangedEventStream() {
      return provideInteractionStateChangedEventStreamProvider.get();
    }

    /**
     * The accessor is named for an interaction that will not be created, but it reads
     * provideUnregisteredSessionInitializedStreamProvider. Subscribers get whatever that field's
     * stream emits.
     */
    @Override
    public Observable<InteractionNoopObject> interactionWillNotBeCreatedEventStream() {
      return provideUnregisteredSessionInitializedStreamProvider.get();
    }

    @Override
    public Observable<CustomerPartyInitializedEvent> customerPartyInitializedEventStream() {
      return provideCustomerPartyInitializedEventStreamProvider.get();
    }

    @Override
    public Observable<InteractionBeginTransferEvent> interactionBeginTransferEventStream() {
      return provideInteractionBeginTransferEventStreamProvider.get();
    }

    @Override
    public Observable<InteractionTypeChangedEvent> interactionTypeChangedEventStream() {
      return provideInteractionTypeChangedEventStreamProvider.get();
    }

    @Override
    public Observable<InteractionClosingEvent> interactionClosingEventStream() {
      return provideInteractionClosingEventStreamProvider.get();
    }

    @Override
    public Observable<InteractionTransferRequestedEvent> interactionTransferRequestedEventStream() {
      return provideInteractionTransferRequestedEventStreamProvider.get();
    }

    @Override
    public Observable<Object> initializationLogicEventStream() {
      return provideInitializationLogicEventStreamProvider.get();
    }

    @Override
    public Observable<EmptyHolder> externalSessionTerminatedEventStream() {
      return provideExternalSessionTerminatedEventStreamProvider.get();
    }

    @Override
    public Observable<ErrorInfo> interactionCreationFailedEventStream() {
      return provideInteractionCreationFailedEventStreamProvider.get();
    }

    @Override
    public Observable<ExtendKeepAliveEvent> extendKeepAliveEventStream() {
      return provideExtendKeepAliveEventStreamProvider.get();
    }

    @Override
    public Observable<NoOpHolder> extendSessionEventStream() {
      return provideExtendSessionEventStreamProvider.get();
    }

    @Override
    public DataContractSerializer dataContractSerializer() {
      return provideDataContractSerializerProvider.get();
    }

    /**
     * Unlike the other Observable accessors, this one has no field of its own. Each call fetches
     * the state manager and calls the module factory again, so any sharing of the returned stream
     * between callers depends on that factory, not on this component.
     */
    @Override
    public Observable<InteractionObjectState> interactionObjectStateStream() {
      return BaseCoreModule_ProvideInteractionStateStream$libcore_demoProdReleaseFactory.provideInteractionStateStream$libcore_demoProdRelease(coreModule,
          pelvitorInteractionStateProvider.get());
    }

    @Override
    public IncomingVideoBandwidthMonitor incomingVideoBandwidthMonitor() {
      return pelvitorIncomingVideoBandwidthMonitorProvider.get();
    }

    @Override
    public UserInactivityManager inactivityMonitor() {
      // The contract asks for a UserInactivityManager, and it is served by the
      // ChatInactivityMonitor held in chatInactivityMonitorProvider.
      return chatInactivityMonitorProvider.get();
    }

    @Override
    public IIonWrapper ionWrapper() {
      return ionWrapperProvider.get();
    }

    /**
     * Each call runs the module factory with four freshly read arguments in a fixed order: ion
     * wrapper, interaction config, session message inspector, thread factory. No result is kept in
     * a field. Whether two calls return the same service depends on the factory. The ten service
     * accessors below follow the same pattern, with the same four arguments in the same order.
     */
    @Override
    public IInteractionOperationsService interactionOperationsService() {
      return BaseServicesCoreModule_ProvideInteractionOperationsServiceFactory.provideInteractionOperationsService(coreModule,
          ionWrapperProvider.get(),
          BaseCoreModule_ProvideInteractionConfigFactory.provideInteractionConfig(coreModule),
          currentSessionRestMessageInspectorProvider.get(), provideSafeThreadFactoryProvider.get());
    }

    @Override
    public IInteractionService interactionService() {
      return BaseServicesCoreModule_ProvideInteractionServiceFactory.provideInteractionService(coreModule,
          ionWrapperProvider.get(),
          BaseCoreModule_ProvideInteractionConfigFactory.provideInteractionConfig(coreModule),
          currentSessionRestMessageInspectorProvider.get(), provideSafeThreadFactoryProvider.get());
    }

    /**
     * Same module call that the service accessors use for their config argument. Any caching of
     * the config happens inside that module method, not in this component.
     */
    @Override
    public InteractionConfig interactionConfig() {
      return BaseCoreModule_ProvideInteractionConfigFactory.provideInteractionConfig(coreModule);
    }

    @Override
    public IFileStreamUploadService fileStreamUploadService() {
      // Upload services receive the same inspector and thread factory as the interaction services.
      // A change to either binding affects file transfer as well.
      return BaseServicesCoreModule_ProvideFileStreamUploadServiceFactory.provideFileStreamUploadService(coreModule,
          ionWrapperProvider.get(),
          BaseCoreModule_ProvideInteractionConfigFactory.provideInteractionConfig(coreModule),
          currentSessionRestMessageInspectorProvider.get(), provideSafeThreadFactoryProvider.get());
    }

    @Override
    public IFileUploadService fileUploadService() {
      return BaseServicesCoreModule_ProvideFileUploadServiceFactory.provideFileUploadService(coreModule,
          ionWrapperProvider.get(),
          BaseCoreModule_ProvideInteractionConfigFactory.provideInteractionConfig(coreModule),
          currentSessionRestMessageInspectorProvider.get(), provideSafeThreadFactoryProvider.get());
    }

    @Override
    public IHashService hashService() {
      return BaseServicesCoreModule_ProvideHashServiceFactory.provideHashService(coreModule,
          ionWrapperProvider.get(),
          BaseCoreModule_ProvideInteractionConfigFactory.provideInteractionConfig(coreModule),
          currentSessionRestMessageInspectorProvider.get(), provideSafeThreadFactoryProvider.get());
    }

    @Override
    public IHistogramDataCollectionService histogramDataCollectionService() {
      return BaseServicesCoreModule_ProvideHistogramDataCollectionServiceFactory.provideHistogramDataCollectionService(coreModule,
          ionWrapperProvider.get(),
          BaseCoreModule_ProvideInteractionConfigFactory.provideInteractionConfig(coreModule),
          currentSessionRestMessageInspectorProvider.get(), provideSafeThreadFactoryProvider.get());
    }

    @Override
    public IHistoricalReportsWebService historicalReportsWebService() {
      return BaseServicesCoreModule_ProvideHistoricalReportsWebServiceFactory.provideHistoricalReportsWebService(coreModule,
          ionWrapperProvider.get(),
          BaseCoreModule_ProvideInteractionConfigFactory.provideInteractionConfig(coreModule),
          currentSessionRestMessageInspectorProvider.get(), provideSafeThreadFactoryProvider.get());
    }

    @Override
    public IHtmlSdkCallbackService htmlSdkCallbackService() {
      return BaseServicesCoreModule_ProvideHtmlSdkCallbackServiceFactory.provideHtmlSdkCallbackService(coreModule,
          ionWrapperProvider.get(),
          BaseCoreModule_ProvideInteractionConfigFactory.provideInteractionConfig(coreModule),
          currentSessionRestMessageInspectorProvider.get(), provideSafeThreadFactoryProvider.get());
    }

    @Override
    public IHyperLinkWithImageOperationService hyperLinkWithImageOperationService() {
      return BaseServicesCoreModule_ProvideHyperLinkWithImageOperationServiceFactory.provideHyperLinkWithImageOperationService(coreModule,
          ionWrapperProvider.get(),
          BaseCoreModule_ProvideInteractionConfigFactory.provideInteractionConfig(coreModule),
          currentSessionRestMessageInspectorProvider.get(), provideSafeThreadFactoryProvider.get());
    }

    @Override
    public ICustomerKnowYourCustomerService customerKnowYourCustomerService() {
      return BaseServicesCoreModule_ProvideCustomerKnowYourCustomerServiceFactory.provideCustomerKnowYourCustomerService(coreModule,
          ionWrapperProvider.get(),
          BaseCoreModule_ProvideInteractionConfigFactory.provideInteractionConfig(coreModule),
          currentSessionRestMessageInspectorProvider.get(), provideSafeThreadFactoryProvider.get());
    }

    @Override
    public ICustomerSessionCallbackService customerSessionCallbackService() {
      return BaseServicesCoreModule_ProvideCustomerSessionCallbackServiceFactory.provideCustomerSessionCallbackService(coreModule,
          ionWrapperProvider.get(),
          BaseCoreModule_ProvideInteractionConfigFactory.provideInteractionConfig(coreModule),
          currentSessionRestMessageInspectorProvider.get(), provideSafeThreadFactoryProvider.get());
    }

    @Override
    public IInteractionSummaryService interactionSummaryService() {
      return BaseServicesCoreModule_ProvideInteractionSummaryServiceFactory.provideInteractionSummaryService(coreModule,
          ionWrapperProvider.get(),
          BaseCoreModule_ProvideInteractionConfigFactory.provideInteractionConfig(coreModule),
          currentSessionRestMessageInspectorProvider.get(), provideSafeThreadFactoryProvider.get());
    }

    /**
     * These last three accessors have no provider field. They delegate to helper methods of this
     * class, so whether a new object is built per call depends on those helpers.
     */
    @Override
    public IGlYuvRenderer iGlYuvRenderer() {
      return glYuvRenderer();
    }

    @Override
    public EndingSurveyComponent endingSurveyComponent() {
      return demoEndingSurveyComponent();
    }

    @Override
    public ExternalAppCommunicationApi externalAppCommunicationApi() {
      return pelvitorDefaultExternalAppCommunicationApi();
    }
  }
}
