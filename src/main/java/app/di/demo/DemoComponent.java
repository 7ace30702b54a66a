/*
 * Wires dependencies into the activities, services, views and dialogs named by the inject
 * overloads of DemoComponentApi. A Builder collects a FeatureModule and a CoreComponent, and
 * build() makes a DemoComponentImpl whose constructor runs initialize, which assigns provider
 * fields but calls get() on none of them. Each public inject overload forwards to a private method
 * that hands values to the target through static injector helpers. Most values are read from the
 * core on every call and null-checked. Module-built objects come from dagger.internal.DoubleCheck
 * providers, so each is made on first need and then shared by later injections on the same
 * component.
 */
package app.di.demo;

import android.content.Context;
import android.hardware.SensorManager;

import app.di6.FeatureModule;
import app.di6.KycPresenterFactory;
import app.di6.PdfHelperFactory;
import app.di6.PhotoTakerFactory;
import app.di6.PopupFactory;
import app.di6.ProcessFactory;
import app.di6.ProximityHelperFactory;
import app.di6.ReaderFactory;
import app.di6.ScreenRendererFactory;
import app.di6.SensorManagerFactory;
import app.di6.SettingsFactory;
import app.di6.ThemeFactory;
import app.di6.TypingWatcherFactory;
import app.di6.WriterFactory;
import app.imagepreview.ImagePreviewDialogInjector;
import app.messenger.wiring.MessengerServiceWiring;
import app.notifications3.NotificationMetadata;
import app.view.hold.DemoHoldViewMembersInjector;
import app.debug.injection.PelvitorVersionDebugViewInjector;
import app.debug.injection.ScreenDebugViewInjector;
import app.kyc.mapper.ScreenModelMapper;
import crash.AppCrashHandler;
import crash.AppCrashHandlerFactory;
import dialog.DialogManager;
import dialog.DialogManagerFactory;
import injection.DemoAudioViewInjector;
import injection.FieldInjector;
import interaction.pelvitor.exit.ExitActionsNavigator;
import olp.viewstate.mapper.OlpModelToBriteNor;
import olp.viewstate.mapper.OlpViewStateToModelMapper;

import com.zennotor.util.di.component.CoreComponent;
import com.zennotor.vcc.android.DemoVccService;
import com.zennotor.vcc.android.DemoVccService_MembersInjector;
import com.zennotor.vcc.android.ICleanupManager;
import com.zennotor.vcc.android.activities.BaseInteractionVccActivity;
import com.zennotor.vcc.android.activities.BaseInteractionVccActivity_MembersInjector;
import com.zennotor.vcc.android.activities.BaseLauncherActivity;
import com.zennotor.vcc.android.activities.BaseLauncherActivity_MembersInjector;
import com.zennotor.vcc.android.activities.PelviTorMainActivity;
import com.zennotor.vcc.android.activities.PelviTorMainActivity_MembersInjector;
import com.zennotor.vcc.android.activities.PelviTorSummaryActivity;
import com.zennotor.vcc.android.activities.PelviTorSummaryActivity_MembersInjector;
import com.zennotor.vcc.android.activities.VccBaseActivity;
import com.zennotor.vcc.android.activities.VccBaseActivity_MembersInjector;
import com.zennotor.vcc.android.activities.initializing.DemoInitializationErrorView;
import com.zennotor.vcc.android.activities.initializing.DemoInitializationErrorView_MembersInjector;
import com.zennotor.vcc.android.activities.initializing.DemoSessionInitializationView;
import com.zennotor.vcc.android.activities.initializing.DemoSessionInitializationView_MembersInjector;
import com.zennotor.vcc.android.activities.initializing.DemoTechnicalVerificationView;
import com.zennotor.vcc.android.activities.initializing.DemoTechnicalVerificationView_MembersInjector;
import com.zennotor.vcc.android.activities.initializing.VccInitializingActivity;
import com.zennotor.vcc.android.activities.kyc.BaseKycView_MembersInjector;
import com.zennotor.vcc.android.activities.kyc.WebRtcKycCameraView;
import com.zennotor.vcc.android.activities.kyc.WebRtcKycCameraView_MembersInjector;
import com.zennotor.vcc.android.activities.main.DemoMainActivity;
import com.zennotor.vcc.android.activities.mivoza.BaseOLPView_MembersInjector;
import com.zennotor.vcc.android.activities.mivoza.DemoOLPCameraSurfacesView;
import com.zennotor.vcc.android.activities.mivoza.DemoOLPCameraSurfacesView_MembersInjector;
import com.zennotor.vcc.android.activities.mivoza.WebRtcOLPCameraView;
import com.zennotor.vcc.android.activities.mivoza.WebRtcOLPCameraView_MembersInjector;
import com.zennotor.vcc.android.activities.summary.BaseSurveyView;
import com.zennotor.vcc.android.activities.summary.BaseSurveyView_MembersInjector;
import com.zennotor.vcc.android.activities.summary.DemoNewSummaryActivity;
import com.zennotor.vcc.android.activities.summary.DemoNewSummaryActivity_MembersInjector;
import com.zennotor.vcc.android.activities.transfer.PelviTorTransferActivity;
import com.zennotor.vcc.android.activities.video.VideoClientSurfacesView;
import com.zennotor.vcc.android.activities.video.VideoClientSurfacesView_MembersInjector;
import com.zennotor.vcc.android.activities.video.VideoConsultantSurfacesView;
import com.zennotor.vcc.android.activities.video.VideoConsultantSurfacesView_MembersInjector;
import com.zennotor.vcc.android.activities.video.contract.BaseVideoView_MembersInjector;
import com.zennotor.vcc.android.activities.widgets.dialogs.LogFilesDialog;
import com.zennotor.vcc.android.activities.widgets.dialogs.LogFilesDialog_MembersInjector;
import com.zennotor.vcc.android.communication.ExternalAppCommunicationApi;
import com.zennotor.vcc.android.components.chat.ChatComponent;
import com.zennotor.vcc.android.components.inactivity.UserInactivityManager;
import com.zennotor.vcc.android.components.popup.DemoNewPopupRenderingComponent;
import com.zennotor.vcc.android.components.popup.DemoNewPopupRenderingComponentMembersInjector;
import com.zennotor.vcc.android.components.popup.PopupRenderingComponent;
import com.zennotor.vcc.android.dialogs.files.NewDemoFilesDialog;
import com.zennotor.vcc.android.dialogs.files.NewDemoFilesDialogMembersInjector;
import com.zennotor.vcc.android.dialogs.material.dialog.base.DemoBaseDialog;
import com.zennotor.vcc.android.dialogs.material.dialog.base.DemoBaseDialogMembersInjector;
import com.zennotor.vcc.android.dialogs.material.dialog.links.TelraVanDialog;
import com.zennotor.vcc.android.dialogs.material.dialog.links.TelraVanDialogMembersInjector;
import com.zennotor.vcc.android.dialogs.material.theme.DialogTheme;
import com.zennotor.vcc.android.feature.kyc.KycBasePresenter;
import com.zennotor.vcc.android.feature.kyc.KycInteractor;
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.common.BaseTakePhotoPresenter;
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.common.TakePhotoInteractor;
import com.zennotor.vcc.android.helpers.PdfHelper;
import com.zennotor.vcc.android.helpers.ProximityWakelockHelper;
import com.zennotor.vcc.android.helpers.photo.PhotoTaker;
import com.zennotor.vcc.android.messenger.MessengerService;
import com.zennotor.vcc.android.service.InitializedEventInjector;
import com.zennotor.vcc.android.service.ServiceSettingsInjector;
import com.zennotor.vcc.android.service.VccInitializationService;
import com.zennotor.vcc.android.service.VccService;
import com.zennotor.vcc.android.service.VccServiceInjector;
import com.zennotor.vcc.android.view.ConfigurationInjector;
import com.zennotor.vcc.android.view.LogDialogGestureListener;
import com.zennotor.vcc.android.view.SurveyView;
import com.zennotor.vcc.android.view.SurveyViewInjector;
import com.zennotor.vcc.android.view.audio.DemoAudioView2;
import com.zennotor.vcc.android.view.chat.DemoChatView2;
import com.zennotor.vcc.android.view.chat.DemoChatView2_MembersInjector;
import com.zennotor.vcc.android.view.chat.FooterStateProvider;
import com.zennotor.vcc.android.view.chat.SendIconWatcher;
import com.zennotor.vcc.android.view.chat.SendIconWatcher_MembersInjector;
import com.zennotor.vcc.android.view.chat.survey.ChatSurveyQuestionView;
import com.zennotor.vcc.android.view.chat.survey.ChatSurveyQuestionView_MembersInjector;
import com.zennotor.vcc.android.view.debugview.PelvitorVersionDebugView;
import com.zennotor.vcc.android.view.debugview.ScreenDebugView;
import com.zennotor.vcc.android.view.hold.DemoHoldView;
import com.zennotor.vcc.android.view.imageview.fragment.ImagePreviewDialogFragment;
import com.zennotor.vcc.android.view.initializing.DemoInteractionInitializationView;
import com.zennotor.vcc.android.view.initializing.DemoInteractionInitializationViewInjector;
import com.zennotor.vcc.android.view.kyc.DemoKycCameraSurfacesView;
import com.zennotor.vcc.android.view.kyc.DemoKycCameraSurfacesViewInjector;
import com.zennotor.vcc.android.view.kyc.DemoKycCameraView;
import com.zennotor.vcc.android.view.kyc.DemoKycCameraViewInjector;
import com.zennotor.vcc.android.view.kyc.DemoKycConfirmDataDialogManager;
import com.zennotor.vcc.android.view.kyc.DemoKycHologramView;
import com.zennotor.vcc.android.view.kyc.DemoKycHologramViewInjector;
import com.zennotor.vcc.android.view.kyc.DemoKycTakenPhotoView;
import com.zennotor.vcc.android.view.kyc.DemoKycTakenPhotoViewInjector;
import com.zennotor.vcc.android.view.kyc.DemoKycTermsDialogManager;
import com.zennotor.vcc.android.view.kyc.DemoKycView;
import com.zennotor.vcc.android.view.kyc.DemoKycViewInjector;
import com.zennotor.vcc.android.view.mivoza.DemoOLPCameraOverlayView;
import com.zennotor.vcc.android.view.mivoza.DemoOLPCameraOverlayViewInjector;
import com.zennotor.vcc.android.view.mivoza.DemoOLPCameraView;
import com.zennotor.vcc.android.view.mivoza.DemoOLPCameraViewInjector;
import com.zennotor.vcc.android.view.mivoza.DemoOLPDocumentVerificationView;
import com.zennotor.vcc.android.view.mivoza.DemoOLPDocumentVerificationViewInjector;
import com.zennotor.vcc.android.view.mivoza.DemoOLPTakenPhotoView;
import com.zennotor.vcc.android.view.mivoza.DemoOLPTakenPhotoViewInjector;
import com.zennotor.vcc.android.view.mivoza.DemoOLPView;
import com.zennotor.vcc.android.view.mivoza.DemoOLPViewInjector;
import com.zennotor.vcc.android.view.presentation.DemoPresentationView2;
import com.zennotor.vcc.android.view.presentation.DemoPresentationView2Injector;
import com.zennotor.vcc.android.view.presentation.PresentationViewBase;
import com.zennotor.vcc.android.view.presentation.PresentationViewInjector;
import com.zennotor.vcc.android.view.presentation2.DemoPresentationChatView;
import com.zennotor.vcc.android.view.presentation2.DemoPresentationChatViewInjector;
import com.zennotor.vcc.android.view.presentation2.Presentation2ViewInjector;
import com.zennotor.vcc.android.view.summary.DemoNewQuestionsLayout;
import com.zennotor.vcc.android.view.summary.DemoResourcesView;
import com.zennotor.vcc.android.view.summary.DemoResourcesViewInjector;
import com.zennotor.vcc.android.view.summary.DemoSummaryHeaderView;
import com.zennotor.vcc.android.view.summary.DemoSummaryHeaderViewInjector;
import com.zennotor.vcc.android.view.summary.DemoSurveyView;
import com.zennotor.vcc.android.view.summary.DemoSurveyViewInjector;
import com.zennotor.vcc.android.view.video.DemoVideoView;
import com.zennotor.vcc.android.view.video.DemoVideoView2;
import com.zennotor.vcc.android.view.video.DemoVideoView2MembersInjector;
import com.zennotor.vcc.android.view.video.DemoVideoViewMembersInjector;
import com.zennotor.vcc.android.view.video.VideoViewMembersInjector;
import com.zennotor.vcc.android.widget.DemoChatFileView;
import com.zennotor.vcc.android.widget.DemoChatFileViewMembersInjector;
import com.zennotor.vcc.android.widget.DemoChatLinkPreviewView;
import com.zennotor.vcc.android.widget.DemoChatLinkPreviewViewMembersInjector;
import com.zennotor.vcc.android.widget.DemoChatPreviewFileView;
import com.zennotor.vcc.android.widget.DemoChatPreviewFileViewMembersInjector;
import com.zennotor.vcc.android.widget.DemoExtraActionsDialog;
import com.zennotor.vcc.android.widget.DemoExtraActionsDialogMembersInjector;
import com.zennotor.vcc.android.widget.DemoHintBarView;
import com.zennotor.vcc.android.widget.DemoHintBarViewMembersInjector;
import com.zennotor.vcc.android.widget.DemoImageRichContentView;
import com.zennotor.vcc.android.widget.DemoImageRichContentViewMembersInjector;
import com.zennotor.vcc.android.widget.DemoRmBarView;
import com.zennotor.vcc.android.widget.DemoRmBarViewMembersInjector;
import com.zennotor.vcc.android.widget.chat.input.typing.TypingTextWatcher;
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;
import com.zennotor.vcc.shared.configuration.IClientSystemInfoProvider;
import com.zennotor.vcc.shared.configuration.IStyleProvider;
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider;
import com.zennotor.vcc.shared.events.IInteractionEventAggregator;
import com.zennotor.vcc.shared.interaction.clientWindowState.ClientWindowStateController;
import com.zennotor.vcc.shared.logging.ILoggingManager;
import com.zennotor.vcc.shared.media.screen.IScreenImageRenderer;
import com.zennotor.vcc.shared.statistics.IVccStatisticsAggregator;

/**
 * Holds no state and serves as the entry point. DemoComponentImpl is private and is constructed
 * only inside Builder.build(), so newBuilder() followed by build() is the one route from this
 * class to a DemoComponentApi.
 */
public final class DemoComponent {
  /**
   * Each call returns a fresh Builder whose two inputs start as null, so nothing set on one
   * builder carries over to another. Both setters must be called before build(), or build()
   * throws.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * A plain mutable holder with no synchronization. The setters can be called in either order and
   * any number of times, and each call overwrites the reference stored before it.
   */
  public static final class Builder {
    /**
     * Null until coreComponent(...) runs. build() turns a value that was never set into an
     * IllegalStateException from checkBuilderRequirement, so the failure comes at build time
     * rather than as a NullPointerException inside some later inject call.
     */
    private CoreComponent coreComponent;

    /**
     * Null until module(...) is called, then checked by build(). After that it goes to initialize,
     * which passes it to each factory that takes a module, such as SensorManagerFactory,
     * PopupFactory and KycPresenterFactory.
     */
    private FeatureModule module;

    /**
     * Private, so builders can be obtained only through DemoComponent.newBuilder().
     */
    private Builder() {
    }

    /**
     * Both inputs go through dagger.internal.Preconditions.checkBuilderRequirement with their class before the component is made. Every call
     * constructs a new DemoComponentImpl, so two builds from one builder give two separate sets of
     * provider fields that share only the module and core objects passed in.
     */
    public DemoComponentApi build() {
      // The module is checked before the core, so a builder with neither input set reports
      // FeatureModule as unset. Once the module is set, the same builder fails on CoreComponent at
      // the next line instead.
      dagger.internal.Preconditions.checkBuilderRequirement(module, FeatureModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      // Reached only with both references non-null. The provider adapters built in initialize
      // store the core reference and dereference it on every get() without testing it for null.
      return new DemoComponentImpl(module, coreComponent);
    }

    /**
     * Returns this builder so calls can be chained. The argument passes through dagger.internal.Preconditions.checkNotNull before it
     * is stored.
     */
    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = dagger.internal.Preconditions.checkNotNull(coreComponent);
      return this;
    }

    /**
     * Works like coreComponent(...). A null argument fails at once with a NullPointerException
     * from checkNotNull, and any module stored earlier stays in place because the assignment never
     * happens. The method returns this builder for chaining.
     */
    public Builder module(FeatureModule module) {
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Each provider field below is assigned exactly once, in initialize, which the constructor
   * calls. None is reassigned afterwards, so the providers an inject method reads stay the same
   * for the whole life of the instance, and so do the objects the DoubleCheck-wrapped ones cache.
   */
  private static final class DemoComponentImpl implements DemoComponentApi {
    private final DemoComponentImpl componentImpl = this;

    /**
     * Most inject methods query this at the moment of injection. Each access calls the core getter
     * again and passes the result through checkNotNullFromComponent, so this class never caches
     * core values. A null from the core aborts that injection with a NullPointerException, and any
     * fields set before it stay set.
     */
    private final CoreComponent coreComponent;

    /**
     * Not cached, so each get() asks the core for its Context again. Its four readers are
     * SensorManagerFactory, PhotoTakerFactory, ProximityHelperFactory and AppCrashHandlerFactory.
     */
    private dagger.internal.Provider<Context> contextProvider;

    /**
     * Wrapped in DoubleCheck, so the first activity injected on this component makes
     * SensorManagerFactory run once, and every later activity receives that same SensorManager.
     * Its only readers are the eight activity inject methods that carry the VccBaseActivity block.
     */
    private dagger.internal.Provider<SensorManager> sensorManagerProvider;

    /**
     * Read only by PopupFactory in initialize. It is uncached, so the core getter runs whenever
     * the popup factory calls get(). The inject methods skip this field and call the core
     * directly.
     */
    private dagger.internal.Provider<IClientApplicationConfigurationProvider> clientAppConfigProvider;

    /**
     * Another uncached core adapter whose only consumer is PopupFactory. The many inject methods
     * that need text resources call coreComponent.textResourcesProvider() themselves rather than
     * going through this field.
     */
    private dagger.internal.Provider<ITextResourcesProvider> textResourcesProvider;

    /**
     * Uncached and passed only to PopupFactory. The window-state controller the popup object is
     * given is whatever the core returns when the factory asks for it. The activity blocks read
     * the same getter directly.
     */
    private dagger.internal.Provider<ClientWindowStateController> clientWindowStateProvider;

    /**
     * Typed ExitActionsNavigator and filled from coreComponent.userActionsNavigator().
     * PopupFactory is its only reader. The activity, service and view inject methods read the same
     * core getter directly at injection time.
     */
    private dagger.internal.Provider<ExitActionsNavigator> userActionsNavigatorProvider;

    /**
     * Feeds PopupFactory, the BaseInteractionVccActivity dialog manager slot, and the dialog
     * resources slot of TelraVanDialog and DemoBaseDialog. All of them draw from this one field.
     */
    private dagger.internal.Provider<DialogManager> dialogsManagerProvider;

    /**
     * Wrapped in DoubleCheck, so each component has one popup rendering object. It is shared by
     * the interaction activities, DemoNewSummaryActivity, the files, extra-actions and base
     * dialogs, the chat, resources, OLP, KYC and initialization views, and the two KYC dialog
     * managers built by the create methods near the end.
     */
    private dagger.internal.Provider<PopupRenderingComponent> popupRenderingProvider;

    /**
     * Cached and read only by the two main-activity inject methods. A PelviTorMainActivity and a
     * DemoMainActivity injected by the same component therefore hold the same PhotoTaker, and
     * recreating either activity reuses it.
     */
    private dagger.internal.Provider<PhotoTaker> photoTakerProvider;

    /**
     * Cached and built from the module alone. Its four readers are the two main activities,
     * NewDemoFilesDialog and DemoNewSummaryActivity, which all share one PdfHelper per component.
     */
    private dagger.internal.Provider<PdfHelper> pdfHelperProvider;

    /**
     * Cached. Like the photo taker, it is read only by injectPelviTorMainActivity and
     * injectDemoMainActivity, so whichever of those activities is injected first causes the helper
     * to be built, and the other reuses it.
     */
    private dagger.internal.Provider<ProximityWakelockHelper> proximityWakelockProvider;

    /**
     * An uncached adapter over the core whose lookup is deferred. The launcher receives it inside
     * a Lazy, so the core getter runs only when that activity first asks for the value, and a null
     * from the core surfaces at that moment rather than during injection.
     */
    private dagger.internal.Provider<IClientSystemInfoProvider> clientSystemInfoProvider;

    /**
     * Feeds only AppCrashHandlerFactory, and no inject method reads this field. The activities and
     * services that need a cleanup manager take it straight from coreComponent.cleanupManager() at
     * injection time.
     */
    private dagger.internal.Provider<ICleanupManager> cleanupManagerProvider;

    /**
     * Only AppCrashHandlerFactory reads it. The VccBaseActivity block gets the statistics
     * aggregator from the core directly instead.
     */
    private dagger.internal.Provider<IVccStatisticsAggregator> vccStatisticsProvider;

    /**
     * Passed only to AppCrashHandlerFactory, like the field above and the one below. The activity
     * blocks read the same aggregator straight from the core.
     */
    private dagger.internal.Provider<IInteractionEventAggregator> interactionEventProvider;

    /**
     * The fourth and last core-backed argument of AppCrashHandlerFactory after the Context. It is
     * uncached like the others, so whatever uses it sees the core's current answer on each get().
     */
    private dagger.internal.Provider<ExternalAppCommunicationApi> externalAppCommunicationProvider;

    /**
     * Has no cache of its own, so the only memoization is the Lazy that injectBaseLauncherActivity
     * wraps around it. Two launcher activities injected by one component hold two separate Lazy
     * objects, and each can cause its own get() on this factory provider.
     */
    private dagger.internal.Provider<AppCrashHandler> uncaughtExceptionHandlerProvider;

    /**
     * An uncached core adapter read only by injectBaseLauncherActivity through a Lazy. The
     * interaction activities instead receive the logging manager from
     * coreComponent.loggingManager() at injection time.
     */
    private dagger.internal.Provider<ILoggingManager> loggingManagerProvider;

    /**
     * Cached. injectDemoPresentationView2 and injectPresentationViewBase both read it, so the two
     * presentation view types share one renderer per component.
     */
    private dagger.internal.Provider<IScreenImageRenderer> screenImageRendererProvider;

    /**
     * Exists only to feed TypingWatcherFactory. The inject methods that need the chat component
     * call coreComponent.chatComponent() directly.
     */
    private dagger.internal.Provider<ChatComponent> chatComponentProvider;

    /**
     * Read only by TypingWatcherFactory, together with the chat component provider above it.
     */
    private dagger.internal.Provider<UserInactivityManager> inactivityMonitorProvider;

    /**
     * Cached, and its only reader is injectDemoChatView2. Every chat view injected by this
     * component therefore receives the same TypingTextWatcher rather than one of its own.
     */
    private dagger.internal.Provider<TypingTextWatcher> typingTextWatcherProvider;

    /**
     * Uncached; only the theme built from it is cached. The inject methods that need styling call
     * coreComponent.styleProvider() directly.
     */
    private dagger.internal.Provider<IStyleProvider> styleProviderField;

    /**
     * Cached, so a TelraVanDialog and a DemoBaseDialog injected by this component share one
     * DialogTheme, which ThemeFactory builds once from the style provider.
     */
    private dagger.internal.Provider<DialogTheme> themeProvider;

    /**
     * Typed TakePhotoInteractor and filled from coreComponent.olpInteractor(). It is uncached and
     * consumed only by ProcessFactory when the OLP presenter is first built.
     */
    private dagger.internal.Provider<TakePhotoInteractor> olpInteractorProvider;

    /**
     * Its value type is OlpModelToBriteNor, built by ReaderFactory. Its only reader is
     * ProcessFactory when olpPresenterProvider is built.
     */
    private dagger.internal.Provider<OlpModelToBriteNor> userInteractorProvider;

    /**
     * Holds an OlpViewStateToModelMapper that WriterFactory builds from the module, and it is
     * cached. ProcessFactory is its only reader, alongside the two providers above it.
     */
    private dagger.internal.Provider<OlpViewStateToModelMapper> kycInteractorProvider;

    /**
     * A cached BaseTakePhotoPresenter built from the olp interactor, the ReaderFactory result and
     * the WriterFactory mapper. injectDemoOLPView is its only reader, so all OLP views injected by
     * this component share one presenter.
     */
    private dagger.internal.Provider<BaseTakePhotoPresenter> olpPresenterProvider;

    /**
     * Typed KycInteractor and filled from coreComponent.kycInteractor(). It is uncached and read
     * only by KycPresenterFactory.
     */
    private dagger.internal.Provider<KycInteractor> kycPresenterProvider;

    /**
     * Holds a ScreenModelMapper that SettingsFactory builds from the module, and it is cached.
     * KycPresenterFactory is its only reader.
     */
    private dagger.internal.Provider<ScreenModelMapper> kycPresenterProviderAlt;

    /**
     * A cached KycBasePresenter built from the two fields above. injectDemoKycView is its only
     * reader, so every DemoKycView injected by this component receives the same presenter.
     */
    private dagger.internal.Provider<KycBasePresenter> kycPresenterProviderBase;

    /**
     * Only Builder.build() calls this constructor. It runs after both inputs have gone through
     * dagger.internal.Preconditions.checkBuilderRequirement.
     */
    private DemoComponentImpl(FeatureModule module, CoreComponent coreComponentParam) {

      // Kept in a field because the inject methods query the core long after construction.
      // initialize uses the parameter instead, but both refer to the same object.
      this.coreComponent = coreComponentParam;

      // Must stay inside the constructor. Every inject method that uses a module object reads
      // provider fields such as popupRenderingProvider or sensorManagerProvider, and these are
      // null until initialize assigns them, so without this call the first such injection would
      // throw a NullPointerException.
      initialize(module, coreComponentParam);

    }

    /**
     * Sets two core values, both checked at injection time, through MessengerServiceWiring rather
     * than a MembersInjector. The method returns the same instance it was given, as every inject
     * method in this class does.
     */
    private MessengerService injectMessengerService(MessengerService instance) {
      MessengerServiceWiring.setWebRtcObject(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.webRtcObject()));
      MessengerServiceWiring.setScreenSharingFeature(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.screenSharingComponent()));
      return instance;
    }

    /**
     * Sets eight values, all from the core: the listener slot gets the video presenter, and the
     * other seven go through DemoVideoView2MembersInjector. The calls run in order, so if a later
     * getter returns null, the exception comes after the earlier fields have already been set on
     * the view.
     */
    private DemoVideoView2 injectVideoView2(DemoVideoView2 instance) {
      VideoViewMembersInjector.injectListener(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.videoPresenter()));
      DemoVideoView2MembersInjector.injectWebRtcController(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.webRtcController()));
      DemoVideoView2MembersInjector.injectTextResourcesProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.textResourcesProvider()));
      DemoVideoView2MembersInjector.injectAvatarProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.avatarProvider()));
      DemoVideoView2MembersInjector.injectStyleProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.styleProvider()));
      DemoVideoView2MembersInjector.injectScreenSharingFeature(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.screenSharingComponent()));
      DemoVideoView2MembersInjector.injectClientApplicationConfigurationProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.clientApplicationConfigurationProvider()));
      DemoVideoView2MembersInjector.injectAccessibilityProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.accessibilityProvider()));
      return instance;
    }

    /**
     * Sets three core values. The preview cache manager comes from the same getter that
     * DemoChatPreviewFileView, DemoImageRichContentView and ImagePreviewDialogFragment read.
     */
    private DemoChatLinkPreviewView injectChatLinkPreviewView(DemoChatLinkPreviewView instance) {
      DemoChatLinkPreviewViewMembersInjector.injectStyleProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.styleProvider()));
      DemoChatLinkPreviewViewMembersInjector.injectTextResourcesProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.textResourcesProvider()));
      DemoChatLinkPreviewViewMembersInjector.injectPreviewCacheManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.previewCacheManager()));
      return instance;
    }

    /**
     * Sets seven core values in two groups, three through BaseVideoView_MembersInjector and four
     * through DemoVideoViewMembersInjector. No other method here calls
     * BaseVideoView_MembersInjector, so BaseVideoView wiring is set only in this method.
     */
    private DemoVideoView injectVideoView(DemoVideoView instance) {
      BaseVideoView_MembersInjector.injectInteractionNavigatorProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.interactionNavigatorProvider()));
      BaseVideoView_MembersInjector.injectUserInteractorProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.userInteractorProvider()));
      BaseVideoView_MembersInjector.injectOlpComponent(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.olpComponent()));
      DemoVideoViewMembersInjector.injectChatComponent(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.chatComponent()));
      DemoVideoViewMembersInjector.injectStateHolder(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.audioComponent()));
      DemoVideoViewMembersInjector.injectSessionHelper(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.videoComponent()));
      DemoVideoViewMembersInjector.injectFilesManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.FilesManager()));
      return instance;
    }

    /**
     * Sets ten values, nine from the core and one cached module object. The presenter slot takes
     * coreComponent.filesPresenter(), the same getter that NewDemoFilesDialog uses for its dialog
     * component slot.
     */
    private DemoResourcesView injectResourcesView(DemoResourcesView instance) {
      DemoResourcesViewInjector.injectPresenter(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.filesPresenter()));
      DemoResourcesViewInjector.injectFilesManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.FilesManager()));
      DemoResourcesViewInjector.injectDownloadManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.fileDownloadManager()));
      DemoResourcesViewInjector.injectTextResourcesProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.textResourcesProvider()));
      DemoResourcesViewInjector.injectStyleProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.styleProvider()));
      DemoResourcesViewInjector.injectChatComponent(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.chatComponent()));
      DemoResourcesViewInjector.injectInteractionObject(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.interactionObject()));
      // The same popup rendering object that the activities and dialogs on this component hold. If
      // this view is the first target to need it, PopupFactory runs here to build it.
      DemoResourcesViewInjector.injectPopupRenderingComponent(instance, popupRenderingProvider.get());
      DemoResourcesViewInjector.injectChatSummaryDownloader(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.summaryChatFileExecutor()));
      DemoResourcesViewInjector.injectApplicationConfigurationProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.clientApplicationConfigurationProvider()));
      return instance;
    }

    /**
     * Sets one value. DemoSurveyView begins with this same call, so both survey view types receive
     * whatever coreComponent.allQuestionsEndingSurveyPresenter() returns at their injection.
     */
    private BaseSurveyView injectBaseSurveyView(BaseSurveyView instance) {
      BaseSurveyView_MembersInjector.injectPresenter(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.allQuestionsEndingSurveyPresenter()));
      return instance;
    }

    /**
     * Sets four values: the BaseSurveyView presenter call repeated from injectBaseSurveyView, then
     * text resources, the style provider and the interaction configuration.
     */
    private DemoSurveyView injectDemoSurveyView(DemoSurveyView instance) {
      BaseSurveyView_MembersInjector.injectPresenter(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.allQuestionsEndingSurveyPresenter()));
      DemoSurveyViewInjector.injectTextResourcesProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.textResourcesProvider()));
      DemoSurveyViewInjector.injectStyleProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.styleProvider()));
      DemoSurveyViewInjector.injectInteractionConfig(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.interactionConfig()));
      return instance;
    }

    /**
     * Sets style and text resources only, both taken from the core at injection time.
     */
    private ChatSurveyQuestionView injectChatSurveyQuestionView(ChatSurveyQuestionView instance) {
      ChatSurveyQuestionView_MembersInjector.injectStyleProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.styleProvider()));
      ChatSurveyQuestionView_MembersInjector.injectTextResourcesProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.textResourcesProvider()));
      return instance;
    }

    /**
     * Sets twenty values, nineteen from the core and the SensorManager from the cached provider.
     * These twenty calls open every activity inject method in this class except
     * injectBaseLauncherActivity, in the same order, so a new VccBaseActivity dependency must be
     * added to all eight copies.
     */
    private VccBaseActivity injectVccBaseActivity(VccBaseActivity instance) {
      VccBaseActivity_MembersInjector.injectInteractionObject(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.interactionObject()));
      VccBaseActivity_MembersInjector.injectInteractionEventAggregator(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.interactionEventAggregator()));
      VccBaseActivity_MembersInjector.injectApplicationErrorEventStream(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.applicationErrorEvent()));
      VccBaseActivity_MembersInjector.injectRemoteLoggerErrorActivityEventStream(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.remoteLoggerErrorActivityEventStream()));
      VccBaseActivity_MembersInjector.injectVccStatisticsAggregator(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.vccStatisticsAggregator()));
      VccBaseActivity_MembersInjector.injectApplicationConfigurationProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.clientApplicationConfigurationProvider()));
      VccBaseActivity_MembersInjector.injectTextResourcesProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.textResourcesProvider()));
      VccBaseActivity_MembersInjector.injectUserInactivityMonitor(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.inactivityMonitor()));
      VccBaseActivity_MembersInjector.injectGlobalInactivityMonitor(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.userGlobalInactivityMonitor()));
      VccBaseActivity_MembersInjector.injectStyleProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.styleProvider()));
      VccBaseActivity_MembersInjector.injectLifecycleAppStateComponent(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.lifecycleAppStateComponent()));
      VccBaseActivity_MembersInjector.injectClientWindowStateController(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.clientWindowStateController()));
      VccBaseActivity_MembersInjector.injectSensorManager(instance, sensorManagerProvider.get());
      VccBaseActivity_MembersInjector.injectExternalAppCommunicationApi(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.externalAppCommunicationApi()));
      VccBaseActivity_MembersInjector.injectNavigatorProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.interactionNavigatorProvider()));
      VccBaseActivity_MembersInjector.injectApplicationNavigatorSetter(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.applicationNavigatorSetter()));
      VccBaseActivity_MembersInjector.injectExitActionsNavigator(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.userActionsNavigator()));
      VccBaseActivity_MembersInjector.injectFlavorChecker(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.flavorChecker()));
      VccBaseActivity_MembersInjector.injectVideoComponent(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.videoComponent()));
      // Last call of the VccBaseActivity block. In the methods that continue past it, the next
      // line starts either the BaseInteractionVccActivity block or a summary-specific call.
      VccBaseActivity_MembersInjector.injectWebRtcObject(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.webRtcObject()));
      return instance;
    }

    /**
     * The VccBaseActivity block, followed by the 12 BaseInteractionVccActivity fields.
     * PelviTorMainActivity, DemoMainActivity, PelviTorTransferActivity and VccInitializingActivity
     * repeat both blocks verbatim.
     */
    private BaseInteractionVccActivity injectBaseInteractionVccActivity(BaseInteractionVccActivity instance) {
      VccBaseActivity_MembersInjector.injectInteractionObject(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.interactionObject()));
      VccBaseActivity_MembersInjector.injectInteractionEventAggregator(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.interactionEventAggregator()));
      VccBaseActivity_MembersInjector.injectApplicationErrorEventStream(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.applicationErrorEvent()));
      VccBaseActivity_MembersInjector.injectRemoteLoggerErrorActivityEventStream(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.remoteLoggerErrorActivityEventStream()));
      VccBaseActivity_MembersInjector.injectVccStatisticsAggregator(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.vccStatisticsAggregator()));
      VccBaseActivity_MembersInjector.injectApplicationConfigurationProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.clientApplicationConfigurationProvider()));
      VccBaseActivity_MembersInjector.injectTextResourcesProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.textResourcesProvider()));
      VccBaseActivity_MembersInjector.injectUserInactivityMonitor(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.inactivityMonitor()));
      VccBaseActivity_MembersInjector.injectGlobalInactivityMonitor(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.userGlobalInactivityMonitor()));
      VccBaseActivity_MembersInjector.injectStyleProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.styleProvider()));
      VccBaseActivity_MembersInjector.injectLifecycleAppStateComponent(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.lifecycleAppStateComponent()));
      VccBaseActivity_MembersInjector.injectClientWindowStateController(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.clientWindowStateController()));
      VccBaseActivity_MembersInjector.injectSensorManager(instance, sensorManagerProvider.get());
      VccBaseActivity_MembersInjector.injectExternalAppCommunicationApi(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.externalAppCommunicationApi()));
      VccBaseActivity_MembersInjector.injectNavigatorProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.interactionNavigatorProvider()));
      VccBaseActivity_MembersInjector.injectApplicationNavigatorSetter(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.applicationNavigatorSetter()));
      VccBaseActivity_MembersInjector.injectExitActionsNavigator(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.userActionsNavigator()));
      VccBaseActivity_MembersInjector.injectFlavorChecker(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.flavorChecker()));
      VccBaseActivity_MembersInjector.injectVideoComponent(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.videoComponent()));
      VccBaseActivity_MembersInjector.injectWebRtcObject(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.webRtcObject()));
      // The second block starts here: twelve BaseInteractionVccActivity values. Two of them, the
      // popup object and the dialog manager, come from cached providers, and the rest come from
      // the core.
      BaseInteractionVccActivity_MembersInjector.injectInteractionComponent(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.interactionComponent()));
      // The core's clientApplicationConfigurationProvider() was already read in the first block
      // for a different slot. Any activity with both blocks therefore calls that getter twice per
      // injection.
      BaseInteractionVccActivity_MembersInjector.injectClientAppConfig(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.clientApplicationConfigurationProvider()));
      BaseInteractionVccActivity_MembersInjector.injectInteractionConfig(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.interactionConfig()));
      // The popup object here and the dialog manager on the next line are the same instances the
      // other interaction activities and the dialogs on this component receive.
      BaseInteractionVccActivity_MembersInjector.injectPopupRenderingComponent(instance, popupRenderingProvider.get());
      BaseInteractionVccActivity_MembersInjector.injectDialogsManager(instance, dialogsManagerProvider.get());
      BaseInteractionVccActivity_MembersInjector.injectSessionProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.sessionFlowProvider()));
      BaseInteractionVccActivity_MembersInjector.injectChannelsReconnectEventsProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.channelsReconnectEventsProvider()));
      BaseInteractionVccActivity_MembersInjector.injectPermissionsComponent(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.permissionsComponent()));
      BaseInteractionVccActivity_MembersInjector.injectMediaServicesController(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.vccMediaServicesController()));
      BaseInteractionVccActivity_MembersInjector.injectMediaStateProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.mediaStateProvider()));
      BaseInteractionVccActivity_MembersInjector.injectFileDownloadManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.fileDownloadManager()));
      // Last value of the BaseInteractionVccActivity block. With it, 32 calls have run, and for
      // this method that completes the injection.
      BaseInteractionVccActivity_MembersInjector.injectLoggingManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.loggingManager()));
      return instance;
    }

    /**
     * Three blocks in class-hierarchy order: 20 VccBaseActivity fields, 12
     * BaseInteractionVccActivity fields, then 31 PelviTorMainActivity fields, 63 values in all.
     * DemoMainActivity repeats all three.
     */
    private PelviTorMainActivity injectPelviTorMainActivity(PelviTorMainActivity instance) {
      VccBaseActivity_MembersInjector.injectInteractionObject(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.interactionObject()));
      VccBaseActivity_MembersInjector.injectInteractionEventAggregator(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.interactionEventAggregator()));
      VccBaseActivity_MembersInjector.injectApplicationErrorEventStream(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.applicationErrorEvent()));
      VccBaseActivity_MembersInjector.injectRemoteLoggerErrorActivityEventStream(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.remoteLoggerErrorActivityEventStream()));
      VccBaseActivity_MembersInjector.injectVccStatisticsAggregator(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.vccStatisticsAggregator()));
      VccBaseActivity_MembersInjector.injectApplicationConfigurationProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.clientApplicationConfigurationProvider()));
      VccBaseActivity_MembersInjector.injectTextResourcesProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.textResourcesProvider()));
      VccBaseActivity_MembersInjector.injectUserInactivityMonitor(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.inactivityMonitor()));
      VccBaseActivity_MembersInjector.injectGlobalInactivityMonitor(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.userGlobalInactivityMonitor()));
      VccBaseActivity_MembersInjector.injectStyleProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.styleProvider()));
      VccBaseActivity_MembersInjector.injectLifecycleAppStateComponent(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.lifecycleAppStateComponent()));
      VccBaseActivity_MembersInjector.injectClientWindowStateController(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.clientWindowStateController()));
      VccBaseActivity_MembersInjector.injectSensorManager(instance, sensorManagerProvider.get());
      VccBaseActivity_MembersInjector.injectExternalAppCommunicationApi(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.externalAppCommunicationApi()));
      VccBaseActivity_MembersInjector.injectNavigatorProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.interactionNavigatorProvider()));
      VccBaseActivity_MembersInjector.injectApplicationNavigatorSetter(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.applicationNavigatorSetter()));
      VccBaseActivity_MembersInjector.injectExitActionsNavigator(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.userActionsNavigator()));
      VccBaseActivity_MembersInjector.injectFlavorChecker(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.flavorChecker()));
      VccBaseActivity_MembersInjector.injectVideoComponent(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.videoComponent()));
      VccBaseActivity_MembersInjector.injectWebRtcObject(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.webRtcObject()));
      BaseInteractionVccActivity_MembersInjector.injectInteractionComponent(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.interactionComponent()));
      BaseInteractionVccActivity_MembersInjector.injectClientAppConfig(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.clientApplicationConfigurationProvider()));
      BaseInteractionVccActivity_MembersInjector.injectInteractionConfig(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.interactionConfig()));
      BaseInteractionVccActivity_MembersInjector.injectPopupRenderingComponent(instance, popupRenderingProvider.get());
      BaseInteractionVccActivity_MembersInjector.injectDialogsManager(instance, dialogsManagerProvider.get());
      BaseInteractionVccActivity_MembersInjector.injectSessionProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.sessionFlowProvider()));
      BaseInteractionVccActivity_MembersInjector.injectChannelsReconnectEventsProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.channelsReconnectEventsProvider()));
      BaseInteractionVccActivity_MembersInjector.injectPermissionsComponent(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.permissionsComponent()));
      BaseInteractionVccActivity_MembersInjector.injectMediaServicesController(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.vccMediaServicesController()));
      BaseInteractionVccActivity_MembersInjector.injectMediaStateProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.mediaStateProvider()));
      BaseInteractionVccActivity_MembersInjector.injectFileDownloadManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.fileDownloadManager()));
      BaseInteractionVccActivity_MembersInjector.injectLoggingManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.loggingManager()));
      // Start of the main-activity block. The event streams read from here on are each fetched and
      // null-checked now, so a core that cannot yet supply one fails the injection at this point.
      PelviTorMainActivity_MembersInjector.injectInteractionStateChangedEventStream(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.interactionStateChangedEventStream()));
      PelviTorMainActivity_MembersInjector.injectInteractionUIEventsProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.interactionUIEventsProvider()));
      // Read from the core directly, not through chatComponentProvider, which exists only as an
      // input to TypingWatcherFactory.
      PelviTorMainActivity_MembersInjector.injectChatComponent(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.chatComponent()));
      PelviTorMainActivity_MembersInjector.injectFilesManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.FilesManager()));
      PelviTorMainActivity_MembersInjector.injectCobrowsingFileUploadManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.vccCobrowsingFileUploadManager()));
      PelviTorMainActivity_MembersInjector.injectCustomerfileManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.pelvitorCustomerFileManager()));
      // Photo taker, PDF helper and proximity wake lock helper come from module-built providers.
      // Every other PelviTorMainActivity field comes from coreComponent.
      PelviTorMainActivity_MembersInjector.injectPhotoTaker(instance, photoTakerProvider.get());
      PelviTorMainActivity_MembersInjector.injectPdfHelper(instance, pdfHelperProvider.get());
      PelviTorMainActivity_MembersInjector.injectAudioComponent(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.audioComponent()));
      PelviTorMainActivity_MembersInjector.injectPresentationController(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.presentationController()));
      PelviTorMainActivity_MembersInjector.injectPresentationChatController(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.presentation2Controller()));
      PelviTorMainActivity_MembersInjector.injectHoldController(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.holdController()));
      PelviTorMainActivity_MembersInjector.injectUpgradeController(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.upgradeController()));
      PelviTorMainActivity_MembersInjector.injectTransferController(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.transferController()));
      PelviTorMainActivity_MembersInjector.injectOlpComponent(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.olpComponent()));
      PelviTorMainActivity_MembersInjector.injectKycComponent(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.kycComponent()));
      // Taken from coreComponent.cleanupManager(), the same getter that CleanupManagerProvider
      // wraps for the crash handler. Here the value is fetched and checked at injection time
      // instead of being deferred.
      PelviTorMainActivity_MembersInjector.injectCleanupManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.cleanupManager()));
      PelviTorMainActivity_MembersInjector.injectAuthorizationManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.authorizationManager()));
      PelviTorMainActivity_MembersInjector.injectAuthenticationManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.authenticationManager()));
      PelviTorMainActivity_MembersInjector.injectProximityWakelockHelper(instance, proximityWakelockProvider.get());
      PelviTorMainActivity_MembersInjector.injectUploadProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.uploadListenerProvider()));
      PelviTorMainActivity_MembersInjector.injectConnectivityProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.connectivityProvider()));
      PelviTorMainActivity_MembersInjector.injectScreenSharingComponent(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.screenSharingComponent()));
      PelviTorMainActivity_MembersInjector.injectBraviNoComponent(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.braviNoComponent()));
      PelviTorMainActivity_MembersInjector.injectAudioOutputChangedEventStream(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.audioOutputChangedEventStream()));
      PelviTorMainActivity_MembersInjector.injectParticipantInfoUpdatedEventStream(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.participantInfoUpdatedEventStream()));
      PelviTorMainActivity_MembersInjector.injectPhoneStateEventStream(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.phoneStateEventStream()));
      PelviTorMainActivity_MembersInjector.injectSessionInitializationFailedEventStream(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.sessionInitializationFailedEventStream()));
      PelviTorMainActivity_MembersInjector.injectSessionExpiredEventStream(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.sessionExpiredEventStream()));
      PelviTorMainActivity_MembersInjector.injectNumberOfRequestsExceededEventStream(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.numberOfRequestsExceededEventStream()));
      // The 63rd and last value. As with every line here, a null from the core stops the
      // injection, and the 62 fields set before it stay set.
      PelviTorMainActivity_MembersInjector.injectSessionObject(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.sessionObject()));
      return instance;
    }

    /**
     * Identical to injectPelviTorMainActivity, down to the PelviTorMainActivity_MembersInjector
     * calls. A change to either method must be copied to the other to keep the two activities
     * wired alike.
     */
    private DemoMainActivity injectDemoMainActivity(DemoMainActivity instance) {
      VccBaseActivity_MembersInjector.injectInteractionObject(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.interactionObject()));
      VccBaseActivity_MembersInjector.injectInteractionEventAggregator(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.interactionEventAggregator()));
      VccBaseActivity_MembersInjector.injectApplicationErrorEventStream(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.applicationErrorEvent()));
      VccBaseActivity_MembersInjector.injectRemoteLoggerErrorActivityEventStream(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.remoteLoggerErrorActivityEventStream()));
      VccBaseActivity_MembersInjector.injectVccStatisticsAggregator(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.vccStatisticsAggregator()));
      VccBaseActivity_MembersInjector.injectApplicationConfigurationProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.clientApplicationConfigurationProvider()));
      VccBaseActivity_MembersInjector.injectTextResourcesProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.textResourcesProvider()));
      VccBaseActivity_MembersInjector.injectUserInactivityMonitor(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.inactivityMonitor()));
      VccBaseActivity_MembersInjector.injectGlobalInactivityMonitor(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.userGlobalInactivityMonitor()));
      VccBaseActivity_MembersInjector.injectStyleProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.styleProvider()));
      VccBaseActivity_MembersInjector.injectLifecycleAppStateComponent(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.lifecycleAppStateComponent()));
      VccBaseActivity_MembersInjector.injectClientWindowStateController(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.clientWindowStateController()));
      // The same cached SensorManager a PelviTorMainActivity injected by this component receives,
      // since both draw from sensorManagerProvider.
      VccBaseActivity_MembersInjector.injectSensorManager(instance, sensorManagerProvider.get());
      VccBaseActivity_MembersInjector.injectExternalAppCommunicationApi(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.externalAppCommunicationApi()));
      VccBaseActivity_MembersInjector.injectNavigatorProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.interactionNavigatorProvider()));
      VccBaseActivity_MembersInjector.injectApplicationNavigatorSetter(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.applicationNavigatorSetter()));
      VccBaseActivity_MembersInjector.injectExitActionsNavigator(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.userActionsNavigator()));
      VccBaseActivity_MembersInjector.injectFlavorChecker(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.flavorChecker()));
      VccBaseActivity_MembersInjector.injectVideoComponent(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.videoComponent()));
      VccBaseActivity_MembersInjector.injectWebRtcObject(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.webRtcObject()));
      BaseInteractionVccActivity_MembersInjector.injectInteractionComponent(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.interactionComponent()));
      BaseInteractionVccActivity_MembersInjector.injectClientAppConfig(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.clientApplicationConfigurationProvider()));
      BaseInteractionVccActivity_MembersInjector.injectInteractionConfig(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.interactionConfig()));
      BaseInteractionVccActivity_MembersInjector.injectPopupRenderingComponent(instance, popupRenderingProvider.get());
      // The same DialogManager instance that injectPelviTorMainActivity and the other interaction
      // activities hand out.
      BaseInteractionVccActivity_MembersInjector.injectDialogsManager(instance, dialogsManagerProvider.get());
      BaseInteractionVccActivity_MembersInjector.injectSessionProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.sessionFlowProvider()));
      BaseInteractionVccActivity_MembersInjector.injectChannelsReconnectEventsProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.channelsReconnectEventsProvider()));
      BaseInteractionVccActivity_MembersInjector.injectPermissionsComponent(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.permissionsComponent()));
      BaseInteractionVccActivity_MembersInjector.injectMediaServicesController(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.vccMediaServicesController()));
      BaseInteractionVccActivity_MembersInjector.injectMediaStateProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.mediaStateProvider()));
      BaseInteractionVccActivity_MembersInjector.injectFileDownloadManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.fileDownloadManager()));
      BaseInteractionVccActivity_MembersInjector.injectLoggingManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.loggingManager()));
      PelviTorMainActivity_MembersInjector.injectInteractionStateChangedEventStream(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.interactionStateChangedEventStream()));
      PelviTorMainActivity_MembersInjector.injectInteractionUIEventsProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.interactionUIEventsProvider()));
      PelviTorMainActivity_MembersInjector.injectChatComponent(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.chatComponent()));
      PelviTorMainActivity_MembersInjector.injectFilesManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.FilesManager()));
      PelviTorMainActivity_MembersInjector.injectCobrowsingFileUploadManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.vccCobrowsingFileUploadManager()));
      PelviTorMainActivity_MembersInjector.injectCustomerfileManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.pelvitorCustomerFileManager()));
      // The same PhotoTaker that PelviTorMainActivity gets. Whichever of the two activities is
      // injected first causes PhotoTakerFactory to build it.
      PelviTorMainActivity_MembersInjector.injectPhotoTaker(instance, photoTakerProvider.get());
      PelviTorMainActivity_MembersInjector.injectPdfHelper(instance, pdfHelperProvider.get());
      PelviTorMainActivity_MembersInjector.injectAudioComponent(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.audioComponent()));
      PelviTorMainActivity_MembersInjector.injectPresentationController(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.presentationController()));
      PelviTorMainActivity_MembersInjector.injectPresentationChatController(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.presentation2Controller()));
      PelviTorMainActivity_MembersInjector.injectHoldController(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.holdController()));
      PelviTorMainActivity_MembersInjector.injectUpgradeController(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.upgradeController()));
      PelviTorMainActivity_MembersInjector.injectTransferController(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.transferController()));
      PelviTorMainActivity_MembersInjector.injectOlpComponent(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.olpComponent()));
      PelviTorMainActivity_MembersInjector.injectKycComponent(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.kycComponent()));
      PelviTorMainActivity_MembersInjector.injectCleanupManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.cleanupManager()));
      PelviTorMainActivity_MembersInjector.injectAuthorizationManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.authorizationManager()));
      PelviTorMainActivity_MembersInjector.injectAuthenticationManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.authenticationManager()));
      PelviTorMainActivity_MembersInjector.injectProximityWakelockHelper(instance, proximityWakelockProvider.get());
      PelviTorMainActivity_MembersInjector.injectUploadProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.uploadListenerProvider()));
      PelviTorMainActivity_MembersInjector.injectConnectivityProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.connectivityProvider()));
      PelviTorMainActivity_MembersInjector.injectScreenSharingComponent(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.screenSharingComponent()));
      PelviTorMainActivity_MembersInjector.injectBraviNoComponent(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.braviNoComponent()));
      PelviTorMainActivity_MembersInjector.injectAudioOutputChangedEventStream(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.audioOutputChangedEventStream()));
      PelviTorMainActivity_MembersInjector.injectParticipantInfoUpdatedEventStream(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.participantInfoUpdatedEventStream()));
      PelviTorMainActivity_MembersInjector.injectPhoneStateEventStream(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.phoneStateEventStream()));
      PelviTorMainActivity_MembersInjector.injectSessionInitializationFailedEventStream(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.sessionInitializationFailedEventStream()));
      PelviTorMainActivity_MembersInjector.injectSessionExpiredEventStream(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.sessionExpiredEventStream()));
      PelviTorMainActivity_MembersInjector.injectNumberOfRequestsExceededEventStream(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.numberOfRequestsExceededEventStream()));
      // The final value, matching the last call of injectPelviTorMainActivity, for 63 in all.
      PelviTorMainActivity_MembersInjector.injectSessionObject(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.sessionObject()));
      return instance;
    }

    /**
     * Sets 21 values: the VccBaseActivity block and one cleanup manager. Without the
     * BaseInteractionVccActivity block, this activity receives neither the popup rendering object
     * nor the dialog manager.
     */
    private PelviTorSummaryActivity injectPelviTorSummaryActivity(PelviTorSummaryActivity instance) {
      VccBaseActivity_MembersInjector.injectInteractionObject(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.interactionObject()));
      VccBaseActivity_MembersInjector.injectInteractionEventAggregator(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.interactionEventAggregator()));
      VccBaseActivity_MembersInjector.injectApplicationErrorEventStream(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.applicationErrorEvent()));
      VccBaseActivity_MembersInjector.injectRemoteLoggerErrorActivityEventStream(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.remoteLoggerErrorActivityEventStream()));
      VccBaseActivity_MembersInjector.injectVccStatisticsAggregator(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.vccStatisticsAggregator()));
      VccBaseActivity_MembersInjector.injectApplicationConfigurationProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.clientApplicationConfigurationProvider()));
      VccBaseActivity_MembersInjector.injectTextResourcesProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.textResourcesProvider()));
      VccBaseActivity_MembersInjector.injectUserInactivityMonitor(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.inactivityMonitor()));
      VccBaseActivity_MembersInjector.injectGlobalInactivityMonitor(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.userGlobalInactivityMonitor()));
      VccBaseActivity_MembersInjector.injectStyleProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.styleProvider()));
      VccBaseActivity_MembersInjector.injectLifecycleAppStateComponent(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.lifecycleAppStateComponent()));
      VccBaseActivity_MembersInjector.injectClientWindowStateController(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.clientWindowStateController()));
      VccBaseActivity_MembersInjector.injectSensorManager(instance, sensorManagerProvider.get());
      VccBaseActivity_MembersInjector.injectExternalAppCommunicationApi(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.externalAppCommunicationApi()));
      VccBaseActivity_MembersInjector.injectNavigatorProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.interactionNavigatorProvider()));
      VccBaseActivity_MembersInjector.injectApplicationNavigatorSetter(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.applicationNavigatorSetter()));
      VccBaseActivity_MembersInjector.injectExitActionsNavigator(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.userActionsNavigator()));
      VccBaseActivity_MembersInjector.injectFlavorChecker(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.flavorChecker()));
      VccBaseActivity_MembersInjector.injectVideoComponent(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.videoComponent()));
      VccBaseActivity_MembersInjector.injectWebRtcObject(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.webRtcObject()));
      // The single summary-specific value. DemoNewSummaryActivity calls this same
      // PelviTorSummaryActivity_MembersInjector method right after its own VccBaseActivity block.
      PelviTorSummaryActivity_MembersInjector.injectCleanupManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.cleanupManager()));
      return instance;
    }

    /**
     * Sets 32 values, 20 in the VccBaseActivity block and 12 in the BaseInteractionVccActivity
     * block. No transfer-specific injector is called, so this method and
     * injectBaseInteractionVccActivity differ only in their declared parameter type.
     */
    private PelviTorTransferActivity injectPelviTorTransferActivity(PelviTorTransferActivity instance) {
      VccBaseActivity_MembersInjector.injectInteractionObject(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.interactionObject()));
      VccBaseActivity_MembersInjector.injectInteractionEventAggregator(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.interactionEventAggregator()));
      VccBaseActivity_MembersInjector.injectApplicationErrorEventStream(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.applicationErrorEvent()));
      VccBaseActivity_MembersInjector.injectRemoteLoggerErrorActivityEventStream(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.remoteLoggerErrorActivityEventStream()));
      VccBaseActivity_MembersInjector.injectVccStatisticsAggregator(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.vccStatisticsAggregator()));
      VccBaseActivity_MembersInjector.injectApplicationConfigurationProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.clientApplicationConfigurationProvider()));
      VccBaseActivity_MembersInjector.injectTextResourcesProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.textResourcesProvider()));
      VccBaseActivity_MembersInjector.injectUserInactivityMonitor(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.inactivityMonitor()));
      VccBaseActivity_MembersInjector.injectGlobalInactivityMonitor(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.userGlobalInactivityMonitor()));
      VccBaseActivity_MembersInjector.injectStyleProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.styleProvider()));
      VccBaseActivity_MembersInjector.injectLifecycleAppStateComponent(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.lifecycleAppStateComponent()));
      VccBaseActivity_MembersInjector.injectClientWindowStateController(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.clientWindowStateController()));
      // The cached SensorManager, shared with every other activity injected by this component.
      VccBaseActivity_MembersInjector.injectSensorManager(instance, sensorManagerProvider.get());
      VccBaseActivity_MembersInjector.injectExternalAppCommunicationApi(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.externalAppCommunicationApi()));
      VccBaseActivity_MembersInjector.injectNavigatorProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.interactionNavigatorProvider()));
      VccBaseActivity_MembersInjector.injectApplicationNavigatorSetter(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.applicationNavigatorSetter()));
      VccBaseActivity_MembersInjector.injectExitActionsNavigator(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.userActionsNavigator()));
      VccBaseActivity_MembersInjector.injectFlavorChecker(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.flavorChecker()));
      VccBaseActivity_MembersInjector.injectVideoComponent(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.videoComponent()));
      VccBaseActivity_MembersInjector.injectWebRtcObject(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.webRtcObject()));
      BaseInteractionVccActivity_MembersInjector.injectInteractionComponent(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.interactionComponent()));
      BaseInteractionVccActivity_MembersInjector.injectClientAppConfig(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.clientApplicationConfigurationProvider()));
      BaseInteractionVccActivity_MembersInjector.injectInteractionConfig(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.interactionConfig()));
      BaseInteractionVccActivity_MembersInjector.injectPopupRenderingComponent(instance, popupRenderingProvider.get());
      // The cached dialog manager. DialogManagerFactory.create() takes no arguments, so building
      // it depends on nothing else in this component.
      BaseInteractionVccActivity_MembersInjector.injectDialogsManager(instance, dialogsManagerProvider.get());
      BaseInteractionVccActivity_MembersInjector.injectSessionProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.sessionFlowProvider()));
      BaseInteractionVccActivity_MembersInjector.injectChannelsReconnectEventsProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.channelsReconnectEventsProvider()));
      BaseInteractionVccActivity_MembersInjector.injectPermissionsComponent(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.permissionsComponent()));
      BaseInteractionVccActivity_MembersInjector.injectMediaServicesController(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.vccMediaServicesController()));
      BaseInteractionVccActivity_MembersInjector.injectMediaStateProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.mediaStateProvider()));
      BaseInteractionVccActivity_MembersInjector.injectFileDownloadManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.fileDownloadManager()));
      BaseInteractionVccActivity_MembersInjector.injectLoggingManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.loggingManager()));
      return instance;
    }

    /**
     * Sets three values: text resources, a new NotificationMetadata for the settings slot, and the
     * interaction-initialized event stream, which no other inject method here reads.
     */
    private VccInitializationService injectVccInitializationService(VccInitializationService instance) {
      ServiceSettingsInjector.injectTextResources(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.textResourcesProvider()));
      // createAudioPermissionHelper builds a fresh object on every call, so each injected service
      // holds its own instance wrapping the core Context.
      ServiceSettingsInjector.injectSettings(instance, createAudioPermissionHelper());
      InitializedEventInjector.injectInitializedEvents(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.interactionInitializedEventStream()));
      return instance;
    }

    /**
     * Sets 14 values. The first ten are the two ServiceSettingsInjector calls and eight
     * VccServiceInjector calls that make up injectVccService, and four DemoVccService fields
     * follow. Changes to VccService wiring must be made in both methods.
     */
    private DemoVccService injectDemoVccService(DemoVccService instance) {
      ServiceSettingsInjector.injectTextResources(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.textResourcesProvider()));
      ServiceSettingsInjector.injectSettings(instance, createAudioPermissionHelper());
      VccServiceInjector.injectCleanupManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.cleanupManager()));
      // The state handler slot receives coreComponent.interactionComponent(), the same getter that
      // fills BaseInteractionVccActivity's interaction component slot.
      VccServiceInjector.injectStateHandler(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.interactionComponent()));
      VccServiceInjector.injectEventSource(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.userActionsNavigator()));
      VccServiceInjector.injectInactivity(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.inactivityMonitor()));
      VccServiceInjector.injectInitializingFlow(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.sessionFlowProvider()));
      VccServiceInjector.injectStateObservable(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.interactionObjectStateStream()));
      VccServiceInjector.injectClientWindowState(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.clientWindowStateController()));
      VccServiceInjector.injectPermissions(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.permissionsComponent()));
      // Start of the four DemoVccService fields, all read from the core at injection time.
      DemoVccService_MembersInjector.injectChatComponent(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.chatComponent()));
      DemoVccService_MembersInjector.injectInteractionObject(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.interactionObject()));
      DemoVccService_MembersInjector.injectPresenter(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.applicationNavigatorSetter()));
      DemoVccService_MembersInjector.injectConfigurationProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.clientApplicationConfigurationProvider()));
      return instance;
    }

    /**
     * Sets two core values. The configuration provider comes from the same getter that
     * LogDialogGestureListener and PelvitorVersionDebugView read.
     */
    private LogFilesDialog injectLogFilesDialog(LogFilesDialog instance) {
      LogFilesDialog_MembersInjector.injectTextResourcesProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.textResourcesProvider()));
      LogFilesDialog_MembersInjector.injectClientAppConfig(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.clientApplicationConfigurationProvider()));
      return instance;
    }

    /**
     * Sets seven core values: the audio presenter through FieldInjector.setProvider, then six
     * through DemoAudioViewInjector setters. Those six match DemoVideoView2's web RTC controller,
     * text, avatar, style, configuration and accessibility fields, without its screen-sharing
     * field.
     */
    private DemoAudioView2 injectDemoAudioView2(DemoAudioView2 instance) {
      FieldInjector.setProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.audioPresenter()));
      DemoAudioViewInjector.setWebRtcController(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.webRtcController()));
      DemoAudioViewInjector.setTextResourcesProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.textResourcesProvider()));
      DemoAudioViewInjector.setAvatarProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.avatarProvider()));
      DemoAudioViewInjector.setStyleProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.styleProvider()));
      DemoAudioViewInjector.setConfigurationProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.clientApplicationConfigurationProvider()));
      DemoAudioViewInjector.setAccessibilityProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.accessibilityProvider()));
      return instance;
    }

    /**
     * Sets style and text resources, each fetched from the core and null-checked when the view is
     * injected.
     */
    private DemoInitializationErrorView injectDemoInitializationErrorView(DemoInitializationErrorView instance) {
      DemoInitializationErrorView_MembersInjector.injectStyleProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.styleProvider()));
      DemoInitializationErrorView_MembersInjector.injectTextResourcesProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.textResourcesProvider()));
      return instance;
    }

    /**
     * Sets two values through SurveyViewInjector. injectDemoNewQuestionsLayout makes the same two
     * calls on its own type.
     */
    private SurveyView injectSurveyView(SurveyView instance) {
      SurveyViewInjector.injectStyleProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.styleProvider()));
      SurveyViewInjector.injectTextResources(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.textResourcesProvider()));
      return instance;
    }

    /**
     * Sets nine values: the seven PresentationViewInjector calls also found in
     * injectPresentationViewBase, then text resources and style. Only the screen renderer is
     * module-built, and it is cached, so both presentation view types share it.
     */
    private DemoPresentationView2 injectDemoPresentationView2(DemoPresentationView2 instance) {
      PresentationViewInjector.injectPresenter(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.presentationPresenter()));
      PresentationViewInjector.injectScreenSharingPlayer(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.screenSharingPlayer()));
      PresentationViewInjector.injectScreenRenderer(instance, screenImageRendererProvider.get());
      PresentationViewInjector.injectMediaChannelsAggregator(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.mediaChannelsAggregator()));
      PresentationViewInjector.injectAnnotationPresenterProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.annotationPresenterProvider()));
      PresentationViewInjector.injectApplicationConfigurationProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.clientApplicationConfigurationProvider()));
      PresentationViewInjector.injectPresentationArrowTranslator(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.presentationArrowTranslator()));
      DemoPresentationView2Injector.injectTextResourcesProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.textResourcesProvider()));
      DemoPresentationView2Injector.injectStyleProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.styleProvider()));
      return instance;
    }

    /**
     * Sets three values: the presenter from coreComponent.presentation2Presenter(), then text
     * resources and style.
     */
    private DemoPresentationChatView injectDemoPresentationChatView(DemoPresentationChatView instance) {
      Presentation2ViewInjector.injectPresenter(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.presentation2Presenter()));
      DemoPresentationChatViewInjector.injectTextResourcesProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.textResourcesProvider()));
      DemoPresentationChatViewInjector.injectStyleProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.styleProvider()));
      return instance;
    }

    /**
     * Sets one value, the core's preview cache manager.
     */
    private DemoChatPreviewFileView injectDemoChatPreviewFileView(DemoChatPreviewFileView instance) {
      DemoChatPreviewFileViewMembersInjector.injectPreviewCacheManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.previewCacheManager()));
      return instance;
    }

    /**
     * Sets one value, the core video component. WebRtcOLPCameraView reads the same getter through
     * its own injector.
     */
    private WebRtcKycCameraView injectWebRtcKycCameraView(WebRtcKycCameraView instance) {
      WebRtcKycCameraView_MembersInjector.injectVideoComponent(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.videoComponent()));
      return instance;
    }

    /**
     * Same two blocks as injectPelviTorTransferActivity, with no VccInitializingActivity-specific
     * fields.
     */
    private VccInitializingActivity injectVccInitializingActivity(VccInitializingActivity instance) {
      VccBaseActivity_MembersInjector.injectInteractionObject(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.interactionObject()));
      VccBaseActivity_MembersInjector.injectInteractionEventAggregator(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.interactionEventAggregator()));
      VccBaseActivity_MembersInjector.injectApplicationErrorEventStream(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.applicationErrorEvent()));
      VccBaseActivity_MembersInjector.injectRemoteLoggerErrorActivityEventStream(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.remoteLoggerErrorActivityEventStream()));
      VccBaseActivity_MembersInjector.injectVccStatisticsAggregator(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.vccStatisticsAggregator()));
      VccBaseActivity_MembersInjector.injectApplicationConfigurationProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.clientApplicationConfigurationProvider()));
      VccBaseActivity_MembersInjector.injectTextResourcesProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.textResourcesProvider()));
      VccBaseActivity_MembersInjector.injectUserInactivityMonitor(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.inactivityMonitor()));
      VccBaseActivity_MembersInjector.injectGlobalInactivityMonitor(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.userGlobalInactivityMonitor()));
      VccBaseActivity_MembersInjector.injectStyleProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.styleProvider()));
      VccBaseActivity_MembersInjector.injectLifecycleAppStateComponent(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.lifecycleAppStateComponent()));
      VccBaseActivity_MembersInjector.injectClientWindowStateController(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.clientWindowStateController()));
      VccBaseActivity_MembersInjector.injectSensorManager(instance, sensorManagerProvider.get());
      VccBaseActivity_MembersInjector.injectExternalAppCommunicationApi(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.externalAppCommunicationApi()));
      VccBaseActivity_MembersInjector.injectNavigatorProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.interactionNavigatorProvider()));
      VccBaseActivity_MembersInjector.injectApplicationNavigatorSetter(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.applicationNavigatorSetter()));
      VccBaseActivity_MembersInjector.injectExitActionsNavigator(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.userActionsNavigator()));
      VccBaseActivity_MembersInjector.injectFlavorChecker(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.flavorChecker()));
      VccBaseActivity_MembersInjector.injectVideoComponent(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.videoComponent()));
      VccBaseActivity_MembersInjector.injectWebRtcObject(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.webRtcObject()));
      BaseInteractionVccActivity_MembersInjector.injectInteractionComponent(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.interactionComponent()));
      BaseInteractionVccActivity_MembersInjector.injectClientAppConfig(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.clientApplicationConfigurationProvider()));
      BaseInteractionVccActivity_MembersInjector.injectInteractionConfig(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.interactionConfig()));
      BaseInteractionVccActivity_MembersInjector.injectPopupRenderingComponent(instance, popupRenderingProvider.get());
      // The cached dialog manager, the same one the other interaction activities and the two
      // material dialogs receive.
      BaseInteractionVccActivity_MembersInjector.injectDialogsManager(instance, dialogsManagerProvider.get());
      BaseInteractionVccActivity_MembersInjector.injectSessionProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.sessionFlowProvider()));
      BaseInteractionVccActivity_MembersInjector.injectChannelsReconnectEventsProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.channelsReconnectEventsProvider()));
      BaseInteractionVccActivity_MembersInjector.injectPermissionsComponent(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.permissionsComponent()));
      BaseInteractionVccActivity_MembersInjector.injectMediaServicesController(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.vccMediaServicesController()));
      BaseInteractionVccActivity_MembersInjector.injectMediaStateProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.mediaStateProvider()));
      BaseInteractionVccActivity_MembersInjector.injectFileDownloadManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.fileDownloadManager()));
      BaseInteractionVccActivity_MembersInjector.injectLoggingManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.loggingManager()));
      return instance;
    }

    /**
     * Sets ten values: text resources, a new NotificationMetadata and eight VccServiceInjector
     * fields. All except the NotificationMetadata are read from the core at injection time, and
     * that object wraps the core Context.
     */
    private VccService injectVccService(VccService instance) {
      ServiceSettingsInjector.injectTextResources(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.textResourcesProvider()));
      ServiceSettingsInjector.injectSettings(instance, createAudioPermissionHelper());
      VccServiceInjector.injectCleanupManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.cleanupManager()));
      VccServiceInjector.injectStateHandler(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.interactionComponent()));
      VccServiceInjector.injectEventSource(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.userActionsNavigator()));
      VccServiceInjector.injectInactivity(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.inactivityMonitor()));
      VccServiceInjector.injectInitializingFlow(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.sessionFlowProvider()));
      VccServiceInjector.injectStateObservable(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.interactionObjectStateStream()));
      VccServiceInjector.injectClientWindowState(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.clientWindowStateController()));
      VccServiceInjector.injectPermissions(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.permissionsComponent()));
      return instance;
    }

    /**
     * The only inject method that reads core objects through this component's provider fields,
     * passing them to dagger.internal.DoubleCheck.lazy, instead of calling coreComponent directly. The app launch flow is
     * the one value still read straight from the core.
     */
    private BaseLauncherActivity injectBaseLauncherActivity(BaseLauncherActivity instance) {
      // dagger.internal.DoubleCheck.lazy wraps the uncached provider, so the core call waits until
      // the activity first calls get() on the Lazy, and the result is remembered after that. A
      // null from the core appears at that get(), not here.
      BaseLauncherActivity_MembersInjector.injectClientSystemInfoProvider(instance, dagger.internal.DoubleCheck.lazy(clientSystemInfoProvider));
      // Checked now, unlike the three values around it, so a null app launch flow fails the
      // injection even if the activity never uses it.
      BaseLauncherActivity_MembersInjector.injectAppLaunchFlow(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.appLaunchFlow()));
      // Each injection makes a new Lazy. Its first get() runs the AppCrashHandlerFactory provider,
      // which was given the Context, cleanup manager, statistics, event aggregator and external
      // communication providers.
      BaseLauncherActivity_MembersInjector.injectUncaughtExceptionHandler(instance, dagger.internal.DoubleCheck.lazy(uncaughtExceptionHandlerProvider));
      // Uses the same lazy pattern over LoggingManagerProvider. The interaction activities, by
      // contrast, receive the logging manager eagerly in their BaseInteractionVccActivity block.
      BaseLauncherActivity_MembersInjector.injectLoggingManager(instance, dagger.internal.DoubleCheck.lazy(loggingManagerProvider));
      return instance;
    }

    /**
     * Sets six values. The dialog component slot takes coreComponent.filesPresenter(), and the
     * popup controller slot takes the shared popup rendering object. The PDF helper is the cached
     * one that the main and new summary activities also receive.
     */
    private NewDemoFilesDialog injectNewDemoFilesDialog(NewDemoFilesDialog instance) {
      NewDemoFilesDialogMembersInjector.injectDialogComponent(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.filesPresenter()));
      NewDemoFilesDialogMembersInjector.injectStyleProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.styleProvider()));
      NewDemoFilesDialogMembersInjector.injectPopupController(instance, popupRenderingProvider.get());
      NewDemoFilesDialogMembersInjector.injectTextResourcesProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.textResourcesProvider()));
      NewDemoFilesDialogMembersInjector.injectPdfHelper(instance, pdfHelperProvider.get());
      NewDemoFilesDialogMembersInjector.injectConfigurationProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.clientApplicationConfigurationProvider()));
      return instance;
    }

    /**
     * Sets a single value, the client application configuration provider from the core.
     */
    private PelvitorVersionDebugView injectPelvitorVersionDebugView(PelvitorVersionDebugView instance) {
      PelvitorVersionDebugViewInjector.injectConfigurationProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.clientApplicationConfigurationProvider()));
      return instance;
    }

    /**
     * Sets 14 values: 11 from the core, two cached module objects (the typing watcher and the
     * popup rendering object), and one FooterStateProvider created on the spot.
     */
    private DemoChatView2 injectDemoChatView2(DemoChatView2 instance) {
      DemoChatView2_MembersInjector.injectPresenter(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.chatPresenter()));
      DemoChatView2_MembersInjector.injectTextResourcesProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.textResourcesProvider()));
      DemoChatView2_MembersInjector.injectStyleProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.styleProvider()));
      DemoChatView2_MembersInjector.injectApplicationConfigurationProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.clientApplicationConfigurationProvider()));
      // Cached. The first chat view injected builds the watcher through TypingWatcherFactory from
      // the chat component and inactivity providers, and later chat views get that same instance.
      DemoChatView2_MembersInjector.injectTypingTextWatcher(instance, typingTextWatcherProvider.get());
      DemoChatView2_MembersInjector.injectChatComponent(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.chatComponent()));
      DemoChatView2_MembersInjector.injectFilesManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.FilesManager()));
      DemoChatView2_MembersInjector.injectDownloadManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.fileDownloadManager()));
      DemoChatView2_MembersInjector.injectLinkFinder(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.linkFinder()));
      DemoChatView2_MembersInjector.injectChatSurveyPresenter(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.chatSurveyPresenter()));
      DemoChatView2_MembersInjector.injectPopupRenderingComponent(instance, popupRenderingProvider.get());
      DemoChatView2_MembersInjector.injectAccessibilityProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.accessibilityProvider()));
      // Created with new for every injected chat view. Unlike the typing watcher, no two chat
      // views share a FooterStateProvider.
      DemoChatView2_MembersInjector.injectFooterStateProvider(instance, new FooterStateProvider());
      DemoChatView2_MembersInjector.injectAvatarProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.avatarProvider()));
      return instance;
    }

    /**
     * Sets four core values. The channels reconnect events and session flow providers come from
     * the same getters the interaction activities read, and the connectivity provider from the one
     * the main activities read.
     */
    private SendIconWatcher injectSendIconWatcher(SendIconWatcher instance) {
      SendIconWatcher_MembersInjector.injectChatComponent(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.chatComponent()));
      SendIconWatcher_MembersInjector.injectChannelsReconnectEventsProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.channelsReconnectEventsProvider()));
      SendIconWatcher_MembersInjector.injectConnectivityProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.connectivityProvider()));
      SendIconWatcher_MembersInjector.injectSessionProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.sessionFlowProvider()));
      return instance;
    }

    /**
     * Sets four core values: avatar, interaction object, style and text resources.
     */
    private DemoSummaryHeaderView injectDemoSummaryHeaderView(DemoSummaryHeaderView instance) {
      DemoSummaryHeaderViewInjector.injectAvatarProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.avatarProvider()));
      DemoSummaryHeaderViewInjector.injectInteractionObject(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.interactionObject()));
      DemoSummaryHeaderViewInjector.injectStyleProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.styleProvider()));
      DemoSummaryHeaderViewInjector.injectTextResourcesProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.textResourcesProvider()));
      return instance;
    }

    /**
     * Sets text resources and style from the core, and no module objects.
     */
    private DemoKycTakenPhotoView injectDemoKycTakenPhotoView(DemoKycTakenPhotoView instance) {
      DemoKycTakenPhotoViewInjector.injectTextResourcesProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.textResourcesProvider()));
      DemoKycTakenPhotoViewInjector.injectStyleProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.styleProvider()));
      return instance;
    }

    /**
     * The VccBaseActivity block, the PelviTorSummaryActivity cleanup manager, then 5
     * DemoNewSummaryActivity fields. Unlike PelviTorSummaryActivity, this one also gets the popup
     * component and PDF helper.
     */
    private DemoNewSummaryActivity injectDemoNewSummaryActivity(DemoNewSummaryActivity instance) {
      VccBaseActivity_MembersInjector.injectInteractionObject(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.interactionObject()));
      VccBaseActivity_MembersInjector.injectInteractionEventAggregator(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.interactionEventAggregator()));
      VccBaseActivity_MembersInjector.injectApplicationErrorEventStream(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.applicationErrorEvent()));
      VccBaseActivity_MembersInjector.injectRemoteLoggerErrorActivityEventStream(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.remoteLoggerErrorActivityEventStream()));
      VccBaseActivity_MembersInjector.injectVccStatisticsAggregator(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.vccStatisticsAggregator()));
      VccBaseActivity_MembersInjector.injectApplicationConfigurationProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.clientApplicationConfigurationProvider()));
      VccBaseActivity_MembersInjector.injectTextResourcesProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.textResourcesProvider()));
      VccBaseActivity_MembersInjector.injectUserInactivityMonitor(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.inactivityMonitor()));
      VccBaseActivity_MembersInjector.injectGlobalInactivityMonitor(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.userGlobalInactivityMonitor()));
      VccBaseActivity_MembersInjector.injectStyleProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.styleProvider()));
      VccBaseActivity_MembersInjector.injectLifecycleAppStateComponent(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.lifecycleAppStateComponent()));
      VccBaseActivity_MembersInjector.injectClientWindowStateController(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.clientWindowStateController()));
      VccBaseActivity_MembersInjector.injectSensorManager(instance, sensorManagerProvider.get());
      VccBaseActivity_MembersInjector.injectExternalAppCommunicationApi(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.externalAppCommunicationApi()));
      VccBaseActivity_MembersInjector.injectNavigatorProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.interactionNavigatorProvider()));
      VccBaseActivity_MembersInjector.injectApplicationNavigatorSetter(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.applicationNavigatorSetter()));
      VccBaseActivity_MembersInjector.injectExitActionsNavigator(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.userActionsNavigator()));
      VccBaseActivity_MembersInjector.injectFlavorChecker(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.flavorChecker()));
      VccBaseActivity_MembersInjector.injectVideoComponent(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.videoComponent()));
      VccBaseActivity_MembersInjector.injectWebRtcObject(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.webRtcObject()));
      // Uses PelviTorSummaryActivity_MembersInjector, so this activity gets its cleanup manager
      // through the same helper as PelviTorSummaryActivity. That makes 21 values before the five
      // below, 26 in all.
      PelviTorSummaryActivity_MembersInjector.injectCleanupManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.cleanupManager()));
      DemoNewSummaryActivity_MembersInjector.injectSessionProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.sessionFlowProvider()));
      DemoNewSummaryActivity_MembersInjector.injectChatComponent(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.chatComponent()));
      DemoNewSummaryActivity_MembersInjector.injectSessionExpiredEventStream(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.sessionExpiredEventStream()));
      // The popup object here is the one the interaction activities hold, even though this
      // activity has no BaseInteractionVccActivity block.
      DemoNewSummaryActivity_MembersInjector.injectPopupRenderingComponent(instance, popupRenderingProvider.get());
      DemoNewSummaryActivity_MembersInjector.injectPdfHelper(instance, pdfHelperProvider.get());
      return instance;
    }

    /**
     * Takes only a style provider from the core. The popupRenderingProvider singleton plays no
     * part in injecting this type.
     */
    private DemoNewPopupRenderingComponent injectDemoNewPopupRenderingComponent(DemoNewPopupRenderingComponent instance) {
      DemoNewPopupRenderingComponentMembersInjector.injectStyleProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.styleProvider()));
      return instance;
    }

    /**
     * Sets one value and reads nothing from the core directly. The popup controller slot gets the
     * cached popup rendering object, which PopupFactory builds here if no earlier injection on
     * this component has needed it.
     */
    private DemoExtraActionsDialog injectDemoExtraActionsDialog(DemoExtraActionsDialog instance) {
      DemoExtraActionsDialogMembersInjector.injectPopupController(instance, popupRenderingProvider.get());
      return instance;
    }

    /**
     * Sets a single core value, the style provider.
     */
    private DemoHintBarView injectHintBarView(DemoHintBarView instance) {
      DemoHintBarViewMembersInjector.injectStyleProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.styleProvider()));
      return instance;
    }

    /**
     * Sets the style provider and the preview cache manager, both from the core.
     */
    private DemoImageRichContentView injectRichContentView(DemoImageRichContentView instance) {
      DemoImageRichContentViewMembersInjector.injectStyleProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.styleProvider()));
      DemoImageRichContentViewMembersInjector.injectPreviewCacheManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.previewCacheManager()));
      return instance;
    }

    /**
     * Makes the same two SurveyViewInjector calls as injectSurveyView, here on the questions
     * layout.
     */
    private DemoNewQuestionsLayout injectDemoNewQuestionsLayout(DemoNewQuestionsLayout instance) {
      SurveyViewInjector.injectStyleProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.styleProvider()));
      SurveyViewInjector.injectTextResources(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.textResourcesProvider()));
      return instance;
    }

    /**
     * Both values come from cached providers, and none directly from the core. Whichever of this
     * dialog or DemoBaseDialog is injected first causes ThemeFactory to build the shared theme.
     */
    private TelraVanDialog injectTelraVanDialog(TelraVanDialog instance) {
      TelraVanDialogMembersInjector.injectMaterialTheme(instance, themeProvider.get());
      TelraVanDialogMembersInjector.injectDialogResources(instance, dialogsManagerProvider.get());
      return instance;
    }

    /**
     * The same theme and dialog manager as TelraVanDialog, plus accessibility, text resources and
     * the popup controller.
     */
    private DemoBaseDialog injectDemoBaseDialog(DemoBaseDialog instance) {
      DemoBaseDialogMembersInjector.injectMaterialTheme(instance, themeProvider.get());
      DemoBaseDialogMembersInjector.injectDialogResources(instance, dialogsManagerProvider.get());
      // After the two values shared with TelraVanDialog, the remaining values come from the core,
      // except the popup controller, which is the cached popup rendering object.
      DemoBaseDialogMembersInjector.injectAccessibilityProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.accessibilityProvider()));
      DemoBaseDialogMembersInjector.injectTextResourcesProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.textResourcesProvider()));
      DemoBaseDialogMembersInjector.injectPopupController(instance, popupRenderingProvider.get());
      return instance;
    }

    /**
     * Sets four core values. The hold dependency slot takes coreComponent.userActionsNavigator(),
     * the getter that also fills the ExitActionsNavigator slots elsewhere in this class.
     */
    private DemoHoldView injectDemoHoldView(DemoHoldView instance) {
      DemoHoldViewMembersInjector.injectTextResources(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.textResourcesProvider()));
      DemoHoldViewMembersInjector.injectStyleProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.styleProvider()));
      DemoHoldViewMembersInjector.injectAvatarProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.avatarProvider()));
      DemoHoldViewMembersInjector.injectHoldDependency(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.userActionsNavigator()));
      return instance;
    }

    /**
     * Sets six values. The presenter is the cached one from ProcessFactory and the popup object is
     * shared; the other four come from the core, including the data contract serializer that only
     * this view receives.
     */
    private DemoOLPView injectDemoOLPView(DemoOLPView instance) {
      // The first DemoOLPView injected causes ProcessFactory to build the presenter from the olp
      // interactor, reader and writer providers it was given. Later OLP views reuse that
      // presenter.
      BaseOLPView_MembersInjector.injectPresenter(instance, olpPresenterProvider.get());
      DemoOLPViewInjector.injectTextResourcesProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.textResourcesProvider()));
      DemoOLPViewInjector.injectClientAConfigurationProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.clientApplicationConfigurationProvider()));
      DemoOLPViewInjector.injectPopupRenderingComponent(instance, popupRenderingProvider.get());
      DemoOLPViewInjector.injectDataContractSerializer(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.dataContractSerializer()));
      DemoOLPViewInjector.injectAccessibilityProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.accessibilityProvider()));
      return instance;
    }

    /**
     * Sets one value, the core video component, from the same getter WebRtcKycCameraView reads.
     */
    private WebRtcOLPCameraView injectWebRtcOLPCameraView(WebRtcOLPCameraView instance) {
      WebRtcOLPCameraView_MembersInjector.injectVideoComponent(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.videoComponent()));
      return instance;
    }

    /**
     * Sets a single style provider from the core.
     */
    private DemoOLPTakenPhotoView injectDemoOLPTakenPhotoView(DemoOLPTakenPhotoView instance) {
      DemoOLPTakenPhotoViewInjector.injectStyleProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.styleProvider()));
      return instance;
    }

    /**
     * Sets only the style provider from the core.
     */
    private DemoOLPCameraOverlayView injectDemoOLPCameraOverlayView(DemoOLPCameraOverlayView instance) {
      DemoOLPCameraOverlayViewInjector.injectStyleProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.styleProvider()));
      return instance;
    }

    /**
     * Sets the web RTC controller and the configuration provider from the core.
     * DemoKycCameraSurfacesView gets the same pair through its own injector.
     */
    private DemoOLPCameraSurfacesView injectDemoOLPCameraSurfacesView(DemoOLPCameraSurfacesView instance) {
      DemoOLPCameraSurfacesView_MembersInjector.injectWebRtcController(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.webRtcController()));
      DemoOLPCameraSurfacesView_MembersInjector.injectClientApplicationConfigurationProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.clientApplicationConfigurationProvider()));
      return instance;
    }

    /**
     * Sets three core values: style, the lifecycle app state component and the web RTC controller.
     * DemoKycCameraView receives the same three after its text resources.
     */
    private DemoOLPCameraView injectDemoOLPCameraView(DemoOLPCameraView instance) {
      DemoOLPCameraViewInjector.injectStyleProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.styleProvider()));
      DemoOLPCameraViewInjector.injectLifecycleAppStateComponent(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.lifecycleAppStateComponent()));
      DemoOLPCameraViewInjector.injectWebrtcController(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.webRtcController()));
      return instance;
    }

    /**
     * Sets style from the core and the shared popup rendering object.
     */
    private DemoOLPDocumentVerificationView injectDemoOLPDocumentVerificationView(DemoOLPDocumentVerificationView instance) {
      DemoOLPDocumentVerificationViewInjector.injectStyleProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.styleProvider()));
      DemoOLPDocumentVerificationViewInjector.injectPopupRenderingComponent(instance, popupRenderingProvider.get());
      return instance;
    }

    /**
     * Sets five values: the cached KYC presenter, the shared popup object, two dialog managers
     * built fresh for this view, and the accessibility provider from the core.
     */
    private DemoKycView injectDemoKycView(DemoKycView instance) {
      // The first DemoKycView injected makes KycPresenterFactory combine the KycInteractor and
      // ScreenModelMapper providers. Later KYC views reuse that presenter.
      BaseKycView_MembersInjector.injectPresenter(instance, kycPresenterProviderBase.get());
      DemoKycViewInjector.injectPopupRenderingComponent(instance, popupRenderingProvider.get());
      // Each call makes a new manager, but both managers made for this view wrap the same popup
      // rendering object, so they hold one shared popup object between them.
      DemoKycViewInjector.injectDemoKycTermsPopupManager(instance, createDemoKycTermsDialogManager());
      DemoKycViewInjector.injectDemoKycConfirmDataDialogManager(instance, createDemoKycConfirmDataDialogManager());
      DemoKycViewInjector.injectAccessibilityProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.accessibilityProvider()));
      return instance;
    }

    /**
     * Sets four core values: text resources, style, the lifecycle app state component and the web
     * RTC controller.
     */
    private DemoKycCameraView injectDemoKycCameraView(DemoKycCameraView instance) {
      DemoKycCameraViewInjector.injectTextResourcesProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.textResourcesProvider()));
      DemoKycCameraViewInjector.injectStyleProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.styleProvider()));
      DemoKycCameraViewInjector.injectLifecycleAppStateComponent(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.lifecycleAppStateComponent()));
      DemoKycCameraViewInjector.injectWebrtcController(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.webRtcController()));
      return instance;
    }

    /**
     * Sets four values, three from the core plus the shared popup object.
     */
    private DemoKycHologramView injectDemoKycHologramView(DemoKycHologramView instance) {
      DemoKycHologramViewInjector.injectStyleProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.styleProvider()));
      DemoKycHologramViewInjector.injectPopupRenderingComponent(instance, popupRenderingProvider.get());
      DemoKycHologramViewInjector.injectLifecycleAppStateComponent(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.lifecycleAppStateComponent()));
      DemoKycHologramViewInjector.injectTextResourcesProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.textResourcesProvider()));
      return instance;
    }

    /**
     * Sets the same two core values as injectDemoOLPCameraSurfacesView, here on the KYC surfaces
     * view.
     */
    private DemoKycCameraSurfacesView injectDemoKycCameraSurfacesView(DemoKycCameraSurfacesView instance) {
      DemoKycCameraSurfacesViewInjector.injectWebRtcController(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.webRtcController()));
      DemoKycCameraSurfacesViewInjector.injectClientApplicationConfigurationProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.clientApplicationConfigurationProvider()));
      return instance;
    }

    /**
     * Sets style and text resources from the core.
     */
    private DemoChatFileView injectDemoChatFileView(DemoChatFileView instance) {
      DemoChatFileViewMembersInjector.injectStyleProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.styleProvider()));
      DemoChatFileViewMembersInjector.injectTextResourcesProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.textResourcesProvider()));
      return instance;
    }

    /**
     * Sets ten values, and the popup rendering object is the only module-built one. The camera,
     * video ad and VP8 configuration providers are read here and nowhere else in this class.
     */
    private DemoInteractionInitializationView injectDemoInteractionInitializationView(DemoInteractionInitializationView instance) {
      DemoInteractionInitializationViewInjector.injectTextResourcesProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.textResourcesProvider()));
      DemoInteractionInitializationViewInjector.injectAvatarProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.avatarProvider()));
      DemoInteractionInitializationViewInjector.injectCameraProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.cameraProvider()));
      DemoInteractionInitializationViewInjector.injectVideoAdProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.videoAdProvider()));
      DemoInteractionInitializationViewInjector.injectAudioComponent(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.audioComponent()));
      DemoInteractionInitializationViewInjector.injectStyleProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.styleProvider()));
      DemoInteractionInitializationViewInjector.injectPopupRenderingComponent(instance, popupRenderingProvider.get());
      DemoInteractionInitializationViewInjector.injectVp8ConfigurationProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.vp8ConfigurationProvider()));
      DemoInteractionInitializationViewInjector.injectExitActionsNavigator(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.userActionsNavigator()));
      DemoInteractionInitializationViewInjector.injectAccessibilityProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.accessibilityProvider()));
      return instance;
    }

    /**
     * Sets a single style provider from the core.
     */
    private DemoSessionInitializationView injectDemoSessionInitializationView(DemoSessionInitializationView instance) {
      DemoSessionInitializationView_MembersInjector.injectStyleProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.styleProvider()));
      return instance;
    }

    /**
     * Sets text resources and style from the core.
     */
    private DemoTechnicalVerificationView injectDemoTechnicalVerificationView(DemoTechnicalVerificationView instance) {
      DemoTechnicalVerificationView_MembersInjector.injectTextResourcesProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.textResourcesProvider()));
      DemoTechnicalVerificationView_MembersInjector.injectStyleProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.styleProvider()));
      return instance;
    }

    /**
     * Sets four core values, including the FilesManager getter that the video, resources,
     * main-activity and chat inject methods also read.
     */
    private ImagePreviewDialogFragment injectImagePreviewDialogFragment(
        ImagePreviewDialogFragment instance) {
      ImagePreviewDialogInjector.injectFilesManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.FilesManager()));
      ImagePreviewDialogInjector.injectStyleProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.styleProvider()));
      ImagePreviewDialogInjector.injectPreviewCacheManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.previewCacheManager()));
      ImagePreviewDialogInjector.injectTextResourcesProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.textResourcesProvider()));
      return instance;
    }

    /**
     * Builds a new manager on every call around the cached popup rendering object.
     * injectDemoKycView is its only caller.
     */
    private DemoKycTermsDialogManager createDemoKycTermsDialogManager() {
      return new DemoKycTermsDialogManager(popupRenderingProvider.get());
    }

    /**
     * Same pattern as the terms manager method above: a new object on every call, with the shared
     * popup object inside, called only from injectDemoKycView.
     */
    private DemoKycConfirmDataDialogManager createDemoKycConfirmDataDialogManager() {
      return new DemoKycConfirmDataDialogManager(popupRenderingProvider.get());
    }

    /**
     * Returns a new NotificationMetadata wrapping the core Context on every call. Its callers are
     * the three service inject methods. A null Context from the core throws here, before the
     * service's settings slot is filled.
     */
    private NotificationMetadata createAudioPermissionHelper() {
      return new NotificationMetadata(dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.context()));
    }

    /**
     * Sets style from the core and the on-screen debug manager, which no other inject method here
     * reads.
     */
    private ScreenDebugView injectScreenDebugView(ScreenDebugView instance) {
      ScreenDebugViewInjector.injectStyleProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.styleProvider()));
      ScreenDebugViewInjector.injectDebugService(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.onScreenDebugManager()));
      return instance;
    }

    /**
     * Sets one value through ConfigurationInjector, the core's client application configuration
     * provider.
     */
    private LogDialogGestureListener injectLogDialogGestureListener(LogDialogGestureListener instance) {
      ConfigurationInjector.injectConfigurationProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.clientApplicationConfigurationProvider()));
      return instance;
    }

    /**
     * Sets style and text resources from the core.
     */
    private DemoRmBarView injectRmBarView(DemoRmBarView instance) {
      DemoRmBarViewMembersInjector.injectStyleProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.styleProvider()));
      DemoRmBarViewMembersInjector.injectTextResourcesProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.textResourcesProvider()));
      return instance;
    }

    /**
     * Sets seven values, the same as the first seven of injectDemoPresentationView2 and in the
     * same order, including the shared cached screen renderer.
     */
    private PresentationViewBase injectPresentationViewBase(PresentationViewBase instance) {
      PresentationViewInjector.injectPresenter(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.presentationPresenter()));
      PresentationViewInjector.injectScreenSharingPlayer(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.screenSharingPlayer()));
      PresentationViewInjector.injectScreenRenderer(instance, screenImageRendererProvider.get());
      PresentationViewInjector.injectMediaChannelsAggregator(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.mediaChannelsAggregator()));
      PresentationViewInjector.injectAnnotationPresenterProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.annotationPresenterProvider()));
      PresentationViewInjector.injectApplicationConfigurationProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.clientApplicationConfigurationProvider()));
      PresentationViewInjector.injectPresentationArrowTranslator(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.presentationArrowTranslator()));
      return instance;
    }

    /**
     * Sets three core values: the web RTC controller, the video component and the configuration
     * provider.
     */
    private VideoClientSurfacesView injectVideoClientSurfacesView(VideoClientSurfacesView instance) {
      VideoClientSurfacesView_MembersInjector.injectWebRtcController(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.webRtcController()));
      VideoClientSurfacesView_MembersInjector.injectVideoComponent(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.videoComponent()));
      VideoClientSurfacesView_MembersInjector.injectClientApplicationConfigurationProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.clientApplicationConfigurationProvider()));
      return instance;
    }

    /**
     * Sets six core values. The rvFrameEventAggregator() and iGlYuvRenderer() getters are read
     * here and nowhere else in this class.
     */
    private VideoConsultantSurfacesView injectVideoConsultantSurfacesView(
        VideoConsultantSurfacesView instance) {
      VideoConsultantSurfacesView_MembersInjector.injectWebRtcController(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.webRtcController()));
      VideoConsultantSurfacesView_MembersInjector.injectVideoComponent(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.videoComponent()));
      VideoConsultantSurfacesView_MembersInjector.injectRvFrameEventAggregator(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.rvFrameEventAggregator()));
      VideoConsultantSurfacesView_MembersInjector.injectClientApplicationConfigurationProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.clientApplicationConfigurationProvider()));
      VideoConsultantSurfacesView_MembersInjector.injectVccMediaServicesController(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.vccMediaServicesController()));
      VideoConsultantSurfacesView_MembersInjector.injectIGlYuvRenderer(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.iGlYuvRenderer()));
      return instance;
    }

    /**
     * Runs once, from the constructor, and only assigns fields; it never calls get() on a provider
     * itself. The order of the lines is a precondition, because Java passes each field's current
     * value. For example, moving the PopupFactory line above the DialogManagerFactory line would
     * hand PopupFactory a null dialogs provider, and the problem would appear only when the popup
     * object is first built.
     */
    private void initialize(final FeatureModule module, final CoreComponent coreComponentParam) {
      // One context provider is shared by every factory that needs a Context
      this.contextProvider = new ContextProvider2(coreComponentParam);
      // Wrapping with DoubleCheck.provider creates nothing yet. SensorManagerFactory's get() first
      // runs when an activity inject method asks for the sensor manager.
      this.sensorManagerProvider = dagger.internal.DoubleCheck.provider(SensorManagerFactory.create(module, contextProvider));
      // This line and the next three assign the uncached adapters that PopupFactory receives. The
      // inject methods read the same core getters directly.
      this.clientAppConfigProvider = new ClientApplicationConfigurationProvider2(coreComponentParam);
      this.textResourcesProvider = new TextResourcesProviderImpl(coreComponentParam);
      this.clientWindowStateProvider = new ClientWindowStateProvider(coreComponentParam);
      this.userActionsNavigatorProvider = new UserActionsNavigatorProvider(coreComponentParam);
      // The factory takes no arguments, so this line depends on nothing above it. It must still
      // come before PopupFactory, which receives it.
      this.dialogsManagerProvider = dagger.internal.DoubleCheck.provider(DialogManagerFactory.create());
      // Consumes the module and the five providers assigned above it. Each must already be
      // assigned here, or PopupFactory would capture null.
      this.popupRenderingProvider = dagger.internal.DoubleCheck.provider(PopupFactory.create(module, clientAppConfigProvider, textResourcesProvider, clientWindowStateProvider, userActionsNavigatorProvider, dialogsManagerProvider));
      // Uses the context provider assigned at the top. The result is cached, so both main
      // activities share it.
      this.photoTakerProvider = dagger.internal.DoubleCheck.provider(PhotoTakerFactory.create(module, contextProvider));
      this.pdfHelperProvider = dagger.internal.DoubleCheck.provider(PdfHelperFactory.create(module));
      // The third module factory given the shared Context provider. The result is cached once per
      // component.
      this.proximityWakelockProvider = dagger.internal.DoubleCheck.provider(ProximityHelperFactory.create(module, contextProvider));
      // Read later only by injectBaseLauncherActivity, through dagger.internal.DoubleCheck.lazy.
      this.clientSystemInfoProvider = new ClientSystemInfoProviderImpl(coreComponentParam);
      // This line and the three below assign the four core adapters that, with the context
      // provider, make up AppCrashHandlerFactory's arguments, so they must stay above that call.
      this.cleanupManagerProvider = new CleanupManagerProvider(coreComponentParam);
      this.vccStatisticsProvider = new VccStatisticsAggregatorProvider(coreComponentParam);
      this.interactionEventProvider = new InteractionEventAggregatorProvider(coreComponentParam);
      this.externalAppCommunicationProvider = new ExternalAppCommunicationProvider(coreComponentParam);
      // Unlike the other factory results in this method, this one is stored as the factory returns
      // it, without passing through dagger.internal.DoubleCheck.provider.
      this.uncaughtExceptionHandlerProvider = AppCrashHandlerFactory.create(contextProvider, cleanupManagerProvider, vccStatisticsProvider, interactionEventProvider, externalAppCommunicationProvider);
      // Does not feed the crash handler. Only the launcher's Lazy reads it.
      this.loggingManagerProvider = new LoggingManagerProvider(coreComponentParam);
      // A module-only factory whose result is cached. Both presentation view types share it.
      this.screenImageRendererProvider = dagger.internal.DoubleCheck.provider(ScreenRendererFactory.create(module));
      // This adapter and the inactivity adapter on the next line must be assigned before the
      // TypingWatcherFactory call that consumes them.
      this.chatComponentProvider = new ChatComponentProvider(coreComponentParam);
      this.inactivityMonitorProvider = new InactivityMonitorProvider(coreComponentParam);
      this.typingTextWatcherProvider = dagger.internal.DoubleCheck.provider(TypingWatcherFactory.create(module, chatComponentProvider, inactivityMonitorProvider));
      this.styleProviderField = new StyleProviderImpl(coreComponentParam);
      // Depends on styleProviderField from the line above. DoubleCheck then makes the theme once
      // per component.
      this.themeProvider = dagger.internal.DoubleCheck.provider(ThemeFactory.create(module, styleProviderField));
      this.olpInteractorProvider = new OlpInteractorProvider(coreComponentParam);
      // ReaderFactory here and WriterFactory on the next line take only the module. Both results
      // are cached, and both feed ProcessFactory two lines later.
      this.userInteractorProvider = dagger.internal.DoubleCheck.provider(ReaderFactory.create(module));
      this.kycInteractorProvider = dagger.internal.DoubleCheck.provider(WriterFactory.create(module));
      // Needs the olp interactor, reader and writer providers, so it must follow all three.
      this.olpPresenterProvider = dagger.internal.DoubleCheck.provider(ProcessFactory.create(module, olpInteractorProvider, userInteractorProvider, kycInteractorProvider));
      // An uncached adapter over coreComponent.kycInteractor(). It and the SettingsFactory result
      // on the next line are the two inputs KycPresenterFactory receives.
      this.kycPresenterProvider = new KycInteractorProvider(coreComponentParam);
      this.kycPresenterProviderAlt = dagger.internal.DoubleCheck.provider(SettingsFactory.create(module));
      // The last assignment, because KycPresenterFactory needs both providers above. Once it runs,
      // every provider field the inject methods read has been set.
      this.kycPresenterProviderBase = dagger.internal.DoubleCheck.provider(KycPresenterFactory.create(module, kycPresenterProvider, kycPresenterProviderAlt));
    }

    /**
     * Each public inject overload only forwards to its private counterpart and discards the
     * returned instance. Java picks the overload from the argument's static type at compile time,
     * so the type declared at the call site decides which fields are set.
     */
    @Override
    public void inject(DemoChatView2 instance) {
      injectDemoChatView2(instance);
    }

    @Override
    public void inject(DemoKycView instance) {
      injectDemoKycView(instance);
    }

    /**
     * Sets 21 fields, with no popup object or dialog manager. inject(DemoNewSummaryActivity) adds
     * the popup object and the PDF helper.
     */
    @Override
    public void inject(PelviTorSummaryActivity instance) {
      injectPelviTorSummaryActivity(instance);
    }

    /**
     * Only the app launch flow is checked during this call. The other three launcher values
     * resolve lazily later.
     */
    @Override
    public void inject(BaseLauncherActivity instance) {
      injectBaseLauncherActivity(instance);
    }

    /**
     * Sets 32 fields, the same set as inject(BaseInteractionVccActivity).
     */
    @Override
    public void inject(PelviTorTransferActivity instance) {
      injectPelviTorTransferActivity(instance);
    }

    @Override
    public void inject(DemoVideoView instance) {
      injectVideoView(instance);
    }

    @Override
    public void inject(DemoInteractionInitializationView instance) {
      injectDemoInteractionInitializationView(instance);
    }

    @Override
    public void inject(DemoVccService instance) {
      injectDemoVccService(instance);
    }

    @Override
    public void inject(DemoResourcesView instance) {
      injectResourcesView(instance);
    }

    @Override
    public void inject(DemoChatPreviewFileView instance) {
      injectDemoChatPreviewFileView(instance);
    }

    /**
     * Sets the same 63 fields as inject(PelviTorMainActivity).
     */
    @Override
    public void inject(DemoMainActivity instance) {
      injectDemoMainActivity(instance);
    }

    @Override
    public void inject(DemoOLPCameraOverlayView instance) {
      injectDemoOLPCameraOverlayView(instance);
    }

    @Override
    public void inject(DemoNewPopupRenderingComponent instance) {
      injectDemoNewPopupRenderingComponent(instance);
    }

    @Override
    public void inject(WebRtcKycCameraView instance) {
      injectWebRtcKycCameraView(instance);
    }

    @Override
    public void inject(DemoOLPCameraSurfacesView instance) {
      injectDemoOLPCameraSurfacesView(instance);
    }

    @Override
    public void inject(SendIconWatcher instance) {
      injectSendIconWatcher(instance);
    }

    @Override
    public void inject(DemoOLPDocumentVerificationView instance) {
      injectDemoOLPDocumentVerificationView(instance);
    }

    @Override
    public void inject(DemoExtraActionsDialog instance) {
      injectDemoExtraActionsDialog(instance);
    }

    @Override
    public void inject(DemoOLPTakenPhotoView instance) {
      injectDemoOLPTakenPhotoView(instance);
    }

    @Override
    public void inject(DemoImageRichContentView instance) {
      injectRichContentView(instance);
    }

    @Override
    public void inject(DemoRmBarView instance) {
      injectRmBarView(instance);
    }

    @Override
    public void inject(DemoOLPCameraView instance) {
      injectDemoOLPCameraView(instance);
    }

    @Override
    public void inject(ChatSurveyQuestionView instance) {
      injectChatSurveyQuestionView(instance);
    }

    @Override
    public void inject(DemoKycCameraSurfacesView instance) {
      injectDemoKycCameraSurfacesView(instance);
    }

    /**
     * Sets one field, the survey presenter. An argument whose static type is DemoSurveyView goes
     * to inject(DemoSurveyView) instead and gets four.
     */
    @Override
    public void inject(BaseSurveyView instance) {
      injectBaseSurveyView(instance);
    }

    /**
     * Sets three fields, including the interaction-initialized event stream that no other target
     * receives.
     */
    @Override
    public void inject(VccInitializationService instance) {
      injectVccInitializationService(instance);
    }

    @Override
    public void inject(DemoSessionInitializationView instance) {
      injectDemoSessionInitializationView(instance);
    }

    @Override
    public void inject(DemoSummaryHeaderView instance) {
      injectDemoSummaryHeaderView(instance);
    }

    @Override
    public void inject(DemoAudioView2 instance) {
      injectDemoAudioView2(instance);
    }

    @Override
    public void inject(DemoChatFileView instance) {
      injectDemoChatFileView(instance);
    }

    @Override
    public void inject(MessengerService instance) {
      injectMessengerService(instance);
    }

    /**
     * Sets 26 fields, five more than inject(PelviTorSummaryActivity).
     */
    @Override
    public void inject(DemoNewSummaryActivity instance) {
      injectDemoNewSummaryActivity(instance);
    }

    @Override
    public void inject(DemoKycHologramView instance) {
      injectDemoKycHologramView(instance);
    }

    /**
     * An argument typed BaseInteractionVccActivity at the call site gets only these 32 fields,
     * whatever its runtime class. Fields specific to a more derived type are set only through the
     * overload that matches the declared type.
     */
    @Override
    public void inject(BaseInteractionVccActivity instance) {
      injectBaseInteractionVccActivity(instance);
    }

    /**
     * Sets ten fields. inject(DemoVccService) sets the same ten plus four more.
     */
    @Override
    public void inject(VccService instance) {
      injectVccService(instance);
    }

    @Override
    public void inject(DemoHoldView instance) {
      injectDemoHoldView(instance);
    }

    @Override
    public void inject(VideoConsultantSurfacesView instance) {
      injectVideoConsultantSurfacesView(instance);
    }

    @Override
    public void inject(DemoKycTakenPhotoView instance) {
      injectDemoKycTakenPhotoView(instance);
    }

    @Override
    public void inject(WebRtcOLPCameraView instance) {
      injectWebRtcOLPCameraView(instance);
    }

    /**
     * Sets only the 20 VccBaseActivity fields, for any argument whose static type is
     * VccBaseActivity.
     */
    @Override
    public void inject(VccBaseActivity instance) {
      injectVccBaseActivity(instance);
    }

    @Override
    public void inject(NewDemoFilesDialog instance) {
      injectNewDemoFilesDialog(instance);
    }

    @Override
    public void inject(PelvitorVersionDebugView instance) {
      injectPelvitorVersionDebugView(instance);
    }

    @Override
    public void inject(DemoPresentationChatView instance) {
      injectDemoPresentationChatView(instance);
    }

    @Override
    public void inject(SurveyView instance) {
      injectSurveyView(instance);
    }

    @Override
    public void inject(DemoVideoView2 instance) {
      injectVideoView2(instance);
    }

    @Override
    public void inject(DemoTechnicalVerificationView instance) {
      injectDemoTechnicalVerificationView(instance);
    }

    @Override
    public void inject(DemoSurveyView instance) {
      injectDemoSurveyView(instance);
    }

    @Override
    public void inject(DemoPresentationView2 instance) {
      injectDemoPresentationView2(instance);
    }

    @Override
    public void inject(DemoChatLinkPreviewView instance) {
      injectChatLinkPreviewView(instance);
    }

    @Override
    public void inject(LogFilesDialog instance) {
      injectLogFilesDialog(instance);
    }

    @Override
    public void inject(TelraVanDialog instance) {
      injectTelraVanDialog(instance);
    }

    @Override
    public void inject(DemoKycCameraView instance) {
      injectDemoKycCameraView(instance);
    }

    @Override
    public void inject(VccInitializingActivity instance) {
      injectVccInitializingActivity(instance);
    }

    /**
     * Sets seven fields. inject(DemoPresentationView2) sets these and two more.
     */
    @Override
    public void inject(PresentationViewBase instance) {
      injectPresentationViewBase(instance);
    }

    @Override
    public void inject(ImagePreviewDialogFragment instance) {
      injectImagePreviewDialogFragment(instance);
    }

    @Override
    public void inject(LogDialogGestureListener instance) {
      injectLogDialogGestureListener(instance);
    }

    @Override
    public void inject(ScreenDebugView instance) {
      injectScreenDebugView(instance);
    }

    @Override
    public void inject(VideoClientSurfacesView instance) {
      injectVideoClientSurfacesView(instance);
    }

    @Override
    public void inject(DemoNewQuestionsLayout instance) {
      injectDemoNewQuestionsLayout(instance);
    }

    @Override
    public void inject(DemoOLPView instance) {
      injectDemoOLPView(instance);
    }

    @Override
    public void inject(DemoHintBarView instance) {
      injectHintBarView(instance);
    }

    /**
     * Sets 63 fields, the largest injection in this class, tied with inject(DemoMainActivity).
     */
    @Override
    public void inject(PelviTorMainActivity instance) {
      injectPelviTorMainActivity(instance);
    }

    @Override
    public void inject(DemoInitializationErrorView instance) {
      injectDemoInitializationErrorView(instance);
    }

    @Override
    public void inject(DemoBaseDialog instance) {
      injectDemoBaseDialog(instance);
    }

    /**
     * Declared static, so it holds only the core reference and not the enclosing component. It has
     * no cache: every get() calls the core's context() and throws NullPointerException if that
     * returns null.
     */
    private static final class ContextProvider2 implements dagger.internal.Provider<Context> {
      private final CoreComponent coreComponent;

      ContextProvider2(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public Context get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.context());
      }
    }

    /**
     * The same uncached adapter pattern, here for the configuration provider. PopupFactory is its
     * only consumer.
     */
    private static final class ClientApplicationConfigurationProvider2 implements dagger.internal.Provider<IClientApplicationConfigurationProvider> {
      private final CoreComponent coreComponent;

      ClientApplicationConfigurationProvider2(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public IClientApplicationConfigurationProvider get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.clientApplicationConfigurationProvider());
      }
    }

    /**
     * An adapter for text resources, also uncached and handed only to PopupFactory.
     */
    private static final class TextResourcesProviderImpl implements dagger.internal.Provider<ITextResourcesProvider> {
      private final CoreComponent coreComponent;

      TextResourcesProviderImpl(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public ITextResourcesProvider get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.textResourcesProvider());
      }
    }

    /**
     * An adapter for the window-state controller. Each get() queries the core again.
     */
    private static final class ClientWindowStateProvider implements dagger.internal.Provider<ClientWindowStateController> {
      private final CoreComponent coreComponent;

      ClientWindowStateProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public ClientWindowStateController get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.clientWindowStateController());
      }
    }

    /**
     * An adapter over userActionsNavigator(), typed ExitActionsNavigator and read only through
     * PopupFactory.
     */
    private static final class UserActionsNavigatorProvider implements dagger.internal.Provider<ExitActionsNavigator> {
      private final CoreComponent coreComponent;

      UserActionsNavigatorProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public ExitActionsNavigator get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.userActionsNavigator());
      }
    }

    /**
     * The adapter behind the launcher's lazy system-info value. Its get() runs at most once per
     * Lazy created in injectBaseLauncherActivity.
     */
    private static final class ClientSystemInfoProviderImpl implements dagger.internal.Provider<IClientSystemInfoProvider> {
      private final CoreComponent coreComponent;

      ClientSystemInfoProviderImpl(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public IClientSystemInfoProvider get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.clientSystemInfoProvider());
      }
    }

    /**
     * An adapter for the cleanup manager. Only the crash handler factory receives it.
     */
    private static final class CleanupManagerProvider implements dagger.internal.Provider<ICleanupManager> {
      private final CoreComponent coreComponent;

      CleanupManagerProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public ICleanupManager get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.cleanupManager());
      }
    }

    /**
     * An adapter for the statistics aggregator, uncached and passed only to
     * AppCrashHandlerFactory.
     */
    private static final class VccStatisticsAggregatorProvider implements dagger.internal.Provider<IVccStatisticsAggregator> {
      private final CoreComponent coreComponent;

      VccStatisticsAggregatorProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public IVccStatisticsAggregator get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.vccStatisticsAggregator());
      }
    }

    /**
     * An adapter for the interaction event aggregator, also given only to AppCrashHandlerFactory.
     */
    private static final class InteractionEventAggregatorProvider implements dagger.internal.Provider<IInteractionEventAggregator> {
      private final CoreComponent coreComponent;

      InteractionEventAggregatorProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public IInteractionEventAggregator get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.interactionEventAggregator());
      }
    }

    /**
     * An adapter for the external app communication API. The activity blocks read the same getter
     * eagerly, while the crash handler receives it through this provider.
     */
    private static final class ExternalAppCommunicationProvider implements dagger.internal.Provider<ExternalAppCommunicationApi> {
      private final CoreComponent coreComponent;

      ExternalAppCommunicationProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public ExternalAppCommunicationApi get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.externalAppCommunicationApi());
      }
    }

    /**
     * The adapter behind the launcher's lazy logging manager.
     */
    private static final class LoggingManagerProvider implements dagger.internal.Provider<ILoggingManager> {
      private final CoreComponent coreComponent;

      LoggingManagerProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public ILoggingManager get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.loggingManager());
      }
    }

    /**
     * An adapter for the chat component, one of the two inputs of TypingWatcherFactory.
     */
    private static final class ChatComponentProvider implements dagger.internal.Provider<ChatComponent> {
      private final CoreComponent coreComponent;

      ChatComponentProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public ChatComponent get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.chatComponent());
      }
    }

    /**
     * An adapter for the inactivity monitor, the other TypingWatcherFactory input.
     */
    private static final class InactivityMonitorProvider implements dagger.internal.Provider<UserInactivityManager> {
      private final CoreComponent coreComponent;

      InactivityMonitorProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public UserInactivityManager get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.inactivityMonitor());
      }
    }

    /**
     * Its only reader is ThemeFactory. The theme it yields reaches TelraVanDialog and
     * DemoBaseDialog.
     */
    private static final class StyleProviderImpl implements dagger.internal.Provider<IStyleProvider> {
      private final CoreComponent coreComponent;

      StyleProviderImpl(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public IStyleProvider get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.styleProvider());
      }
    }

    /**
     * An adapter over olpInteractor(), handed to ProcessFactory for the OLP presenter.
     */
    private static final class OlpInteractorProvider implements dagger.internal.Provider<TakePhotoInteractor> {
      private final CoreComponent coreComponent;

      OlpInteractorProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public TakePhotoInteractor get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.olpInteractor());
      }
    }

    /**
     * An adapter over kycInteractor(), handed to KycPresenterFactory for the KYC presenter.
     */
    private static final class KycInteractorProvider implements dagger.internal.Provider<KycInteractor> {
      private final CoreComponent coreComponent;

      KycInteractorProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public KycInteractor get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.kycInteractor());
      }
    }
  }
}
