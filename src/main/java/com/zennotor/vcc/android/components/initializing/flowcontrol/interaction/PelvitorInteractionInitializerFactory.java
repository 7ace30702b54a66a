/*
 * Supplies PelvitorInteractionInitializer objects through dependency injection from stored
 * Providers. The constructor and create() only keep the Providers. get() resolves them into values
 * and calls newInstance(), which forwards them in a fixed order to the initializer constructor.
 * For the InteractionMediaInitializer Provider, get() wraps it with DoubleCheck.lazy instead of
 * calling it, so building the initializer does not create that object. Among the values is an
 * Observable of InteractionStateChangedEvent, passed as a stream object that the factory never
 * subscribes to.
 */
package com.zennotor.vcc.android.components.initializing.flowcontrol.interaction;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import app.config2.WorkingHoursState;
import app.config4.InteractionConfig;
import app.interaction3.InteractionState;
import app.misavio.MeetingInfoSource;
import factory.ApplicationNavigatorProvider;
import interaction.state.InteractionStateHolder;

import com.zennotor.vcc.android.components.conference.ConferenceComponent;
import com.zennotor.vcc.android.components.initializing.flowcontrol.session.SessionCallbackComponent;
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowController;
import com.zennotor.vcc.android.components.initializing.interactionmediaavailability.MediaAvailabilityContract;
import com.zennotor.vcc.android.components.initializing.state.InitializationStateProvider;
import com.zennotor.vcc.android.components.initializing.technicalverification.TechnicalVerificationComponent;
import com.zennotor.vcc.android.components.interaction.networking.InteractionCalls;
import com.zennotor.vcc.android.components.navigation.InitializationUserInteractorHolder;
import com.zennotor.vcc.android.feature.kyc.component.KycComponent;
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.MivoZaComponent;
import com.zennotor.vcc.android.feature.screensharing.ScreenSharingComponent;
import com.zennotor.vcc.android.feature.bravino.BraviNoManager;
import com.zennotor.vcc.android.interaction.hold.InteractionHoldController;
import com.zennotor.vcc.android.interaction.mediacontrol.InteractionMediaInitializer;
import com.zennotor.vcc.android.interaction.presentation.ChatPresentationController;
import com.zennotor.vcc.android.interaction.presentation.PresentationController;
import com.zennotor.vcc.android.interaction.transfer.TransferController;
import com.zennotor.vcc.android.interaction.upgrade.UpgradeController;
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;
import com.zennotor.vcc.shared.communication.service.IClientOperationService;
import com.zennotor.vcc.shared.events.IInteractionEventAggregator;
import com.zennotor.vcc.shared.interaction.IInteractionObject;
import com.zennotor.vcc.shared.interaction.InteractionStateChangedEvent;

import io.reactivex.Observable;

import javax.inject.Provider;

/**
 * Each get() call builds a new PelvitorInteractionInitializer from twenty-nine dependencies. Every
 * dependency except MediaControl is resolved eagerly on each call.
 */
public final class PelvitorInteractionInitializerFactory implements Factory<PelvitorInteractionInitializer> {
  /**
   * Each field holds a Provider, not a value; no Provider is called until get(), so building the
   * factory creates nothing.
   */
  private final Provider<InitializationStateProvider> stateProvider;

  /**
   * flowProvider and mediaProvider supply the InteractionStateHolder and InteractionState
   * arguments; their names do not follow those types, so match them by type and position when
   * editing.
   */
  private final Provider<InteractionStateHolder> flowProvider;

  private final Provider<InteractionState> mediaProvider;

  /**
   * technicalVerification and mediaAvailability are resolved before the Lazy is made, since they
   * come fourth and fifth in get().
   */
  private final Provider<TechnicalVerificationComponent> technicalVerification;

  private final Provider<MediaAvailabilityContract> mediaAvailability;

  /**
   * Kept as a Provider and wrapped anew on every get(); this factory never calls the Provider
   * itself.
   */
  private final Provider<InteractionMediaInitializer> mediaControl;

  private final Provider<IClientApplicationConfigurationProvider> configurationProvider;

  private final Provider<InteractionCalls> networking;

  /**
   * Yields the Observable stream object only; subscribing, and so receiving
   * InteractionStateChangedEvent items, is left to the initializer.
   */
  private final Provider<Observable<InteractionStateChangedEvent>> stateChangedEvents;

  private final Provider<InitializationUserInteractorHolder> navigator;

  /**
   * interactionObject is requested by all three factories; each get() call resolves it afresh
   * through its own Provider.
   */
  private final Provider<IInteractionObject> interactionObject;

  private final Provider<IClientOperationService> operationService;

  private final Provider<InteractionHoldController> hold;

  private final Provider<UpgradeController> upgrade;

  private final Provider<TransferController> transfer;

  /**
   * presentation supplies the PresentationController and presentationControl the
   * ChatPresentationController, in the sixteenth and seventeenth argument positions.
   */
  private final Provider<PresentationController> presentation;

  private final Provider<ChatPresentationController> presentationControl;

  private final Provider<ConferenceComponent> conference;

  /**
   * Supplies the WorkingHoursState argument, passed nineteenth; the flow controller factory takes
   * the same type as its observer field.
   */
  private final Provider<WorkingHoursState> contextHelper;

  private final Provider<MivoZaComponent> mivoZa;

  private final Provider<KycComponent> kyc;

  private final Provider<ApplicationNavigatorProvider> qtHelper;

  /**
   * sessionFlow supplies a SessionFlowController, the same type the flow controller factory also
   * requests; whether both get one instance is up to that Provider.
   */
  private final Provider<SessionFlowController> sessionFlow;

  private final Provider<ScreenSharingComponent> screenSharing;

  /**
   * session supplies the SessionCallbackComponent, the twenty-fifth argument, between
   * screenSharing and braviNo.
   */
  private final Provider<SessionCallbackComponent> session;

  private final Provider<BraviNoManager> braviNo;

  /**
   * auxProvider and dsProvider supply the InteractionConfig and MeetingInfoSource arguments,
   * placed just before the event aggregator at the end of the list.
   */
  private final Provider<InteractionConfig> auxProvider;

  private final Provider<MeetingInfoSource> dsProvider;

  /**
   * Resolved last, since it is the final argument in get(); a failure in any earlier Provider
   * means this one is never called.
   */
  private final Provider<IInteractionEventAggregator> eventAggregator;

  /**
   * Stores the Providers without checks or calls; a null Provider would only fail once get()
   * reaches it.
   */
  public PelvitorInteractionInitializerFactory(
      Provider<InitializationStateProvider> stateProvider,
      Provider<InteractionStateHolder> flowProvider,
      Provider<InteractionState> mediaProvider,
      Provider<TechnicalVerificationComponent> technicalVerification,
      Provider<MediaAvailabilityContract> mediaAvailability,
      Provider<InteractionMediaInitializer> mediaControl,
      Provider<IClientApplicationConfigurationProvider> configurationProvider,
      Provider<InteractionCalls> networking,
      Provider<Observable<InteractionStateChangedEvent>> stateChangedEvents,
      Provider<InitializationUserInteractorHolder> navigator,
      Provider<IInteractionObject> interactionObject,
      Provider<IClientOperationService> operationService,
      Provider<InteractionHoldController> hold, Provider<UpgradeController> upgrade,
      Provider<TransferController> transfer,
      Provider<PresentationController> presentation,
      Provider<ChatPresentationController> presentationControl,
      Provider<ConferenceComponent> conference,
      Provider<WorkingHoursState> contextHelper,
      Provider<MivoZaComponent> mivoZa, Provider<KycComponent> kyc,
      Provider<ApplicationNavigatorProvider> qtHelper,
      Provider<SessionFlowController> sessionFlow,
      Provider<ScreenSharingComponent> screenSharing,
      Provider<SessionCallbackComponent> session,
      Provider<BraviNoManager> braviNo,
      Provider<InteractionConfig> auxProvider, Provider<MeetingInfoSource> dsProvider,
      Provider<IInteractionEventAggregator> eventAggregator) {
    // Plain reference copies; the order of these assignments has no effect, only the argument
    // order in get() and newInstance() does.
    this.stateProvider = stateProvider;
    this.flowProvider = flowProvider;
    this.mediaProvider = mediaProvider;
    this.technicalVerification = technicalVerification;
    this.mediaAvailability = mediaAvailability;
    this.mediaControl = mediaControl;
    this.configurationProvider = configurationProvider;
    this.networking = networking;
    this.stateChangedEvents = stateChangedEvents;
    this.navigator = navigator;
    this.interactionObject = interactionObject;
    this.operationService = operationService;
    this.hold = hold;
    this.upgrade = upgrade;
    this.transfer = transfer;
    this.presentation = presentation;
    this.presentationControl = presentationControl;
    this.conference = conference;
    this.contextHelper = contextHelper;
    this.mivoZa = mivoZa;
    this.kyc = kyc;
    this.qtHelper = qtHelper;
    this.sessionFlow = sessionFlow;
    this.screenSharing = screenSharing;
    this.session = session;
    this.braviNo = braviNo;
    this.auxProvider = auxProvider;
    this.dsProvider = dsProvider;
    this.eventAggregator = eventAggregator;
  }

  /**
   * Static equivalent of the constructor; each call yields an independent factory holding the
   * given Providers.
   */
  public static PelvitorInteractionInitializerFactory create(
      Provider<InitializationStateProvider> stateProvider,
      Provider<InteractionStateHolder> flowProvider,
      Provider<InteractionState> mediaProvider,
      Provider<TechnicalVerificationComponent> technicalVerification,
      Provider<MediaAvailabilityContract> mediaAvailability,
      Provider<InteractionMediaInitializer> mediaControl,
      Provider<IClientApplicationConfigurationProvider> configurationProvider,
      Provider<InteractionCalls> networking,
      Provider<Observable<InteractionStateChangedEvent>> stateChangedEvents,
      Provider<InitializationUserInteractorHolder> navigator,
      Provider<IInteractionObject> interactionObject,
      Provider<IClientOperationService> operationService,
      Provider<InteractionHoldController> hold, Provider<UpgradeController> upgrade,
      Provider<TransferController> transfer,
      Provider<PresentationController> presentation,
      Provider<ChatPresentationController> presentationControl,
      Provider<ConferenceComponent> conference,
      Provider<WorkingHoursState> contextHelper,
      Provider<MivoZaComponent> mivoZa, Provider<KycComponent> kyc,
      Provider<ApplicationNavigatorProvider> qtHelper,
      Provider<SessionFlowController> sessionFlow,
      Provider<ScreenSharingComponent> screenSharing,
      Provider<SessionCallbackComponent> session,
      Provider<BraviNoManager> braviNo,
      Provider<InteractionConfig> auxProvider, Provider<MeetingInfoSource> dsProvider,
      Provider<IInteractionEventAggregator> eventAggregator) {
    // Arguments go to the constructor in the same order as they arrive, so the two parameter lists
    // must be changed together.
    return new PelvitorInteractionInitializerFactory(stateProvider, flowProvider, mediaProvider, technicalVerification, mediaAvailability, mediaControl, configurationProvider, networking, stateChangedEvents, navigator, interactionObject, operationService, hold, upgrade, transfer, presentation, presentationControl, conference, contextHelper, mivoZa, kyc, qtHelper, sessionFlow, screenSharing, session, braviNo, auxProvider, dsProvider, eventAggregator);
  }

  /**
   * Arguments go to the PelvitorInteractionInitializer constructor in exactly this order.
   * mediaControl is the only Lazy: the initializer decides when, or whether, MediaControl is
   * created.
   */
  public static PelvitorInteractionInitializer newInstance(
      InitializationStateProvider stateProvider,
      InteractionStateHolder interactionStateHolder, InteractionState interactionState,
      TechnicalVerificationComponent technicalVerification,
      MediaAvailabilityContract mediaAvailability, Lazy<InteractionMediaInitializer> mediaControl,
      IClientApplicationConfigurationProvider configurationProvider,
      InteractionCalls interactionCalls,
      Observable<InteractionStateChangedEvent> stateChangedEvents,
      InitializationUserInteractorHolder navigator, IInteractionObject interactionObject,
      IClientOperationService operationService, InteractionHoldController hold,
      UpgradeController upgrade, TransferController transfer,
      PresentationController presentationController,
      ChatPresentationController chatPresentationController, ConferenceComponent conference,
      WorkingHoursState workingHoursState, MivoZaComponent mivoZa,
      KycComponent kyc, ApplicationNavigatorProvider applicationNavigatorProvider,
      SessionFlowController sessionFlowController, ScreenSharingComponent screenSharingManager,
      SessionCallbackComponent sessionCallbackComponent,
      BraviNoManager braviNoManager, InteractionConfig interactionConfig,
      MeetingInfoSource meetingInfoSource, IInteractionEventAggregator eventAggregator) {
    // Everything is forwarded as received; the Lazy is passed without calling its get(), so even
    // here no InteractionMediaInitializer is created.
    return new PelvitorInteractionInitializer(stateProvider, interactionStateHolder, interactionState, technicalVerification, mediaAvailability, mediaControl, configurationProvider, interactionCalls, stateChangedEvents, navigator, interactionObject, operationService, hold, upgrade, transfer, presentationController, chatPresentationController, conference, workingHoursState, mivoZa, kyc, applicationNavigatorProvider, sessionFlowController, screenSharingManager, sessionCallbackComponent, braviNoManager, interactionConfig, meetingInfoSource, eventAggregator);
  }

  @Override
  public PelvitorInteractionInitializer get() {
    // Java evaluates arguments left to right, so the Providers are asked in field order.
    // DoubleCheck.lazy in sixth place does not call mediaControl; it returns a Lazy that calls
    // mediaControl.get() on its first get() and then hands back that same instance, with locking
    // so concurrent first calls still resolve once. Because the wrapper is made inside get(), each
    // initializer gets its own Lazy: two initializers each trigger their own mediaControl.get(),
    // and whether they see one instance depends on that Provider. If any eager Provider throws,
    // later ones are skipped and no initializer is built.
    return newInstance(stateProvider.get(), flowProvider.get(), mediaProvider.get(), technicalVerification.get(), mediaAvailability.get(), DoubleCheck.lazy(mediaControl), configurationProvider.get(), networking.get(), stateChangedEvents.get(), navigator.get(), interactionObject.get(), operationService.get(), hold.get(), upgrade.get(), transfer.get(), presentation.get(), presentationControl.get(), conference.get(), contextHelper.get(), mivoZa.get(), kyc.get(), qtHelper.get(), sessionFlow.get(), screenSharing.get(), session.get(), braviNo.get(), auxProvider.get(), dsProvider.get(), eventAggregator.get());
  }
}
