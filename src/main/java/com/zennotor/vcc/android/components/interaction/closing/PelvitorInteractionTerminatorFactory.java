/*
 * Turns 33 providers into PelvitorInteractionTerminator instances for a dependency graph. The
 * constructor or the matching static create stores them, and each get call resolves every provider
 * and passes the results, in one fixed positional order, through newInstance to the terminator's
 * constructor. The factory holds no state beyond those final provider references and caches
 * nothing, so two get calls yield two separate terminators; whether they share collaborators
 * depends on what each provider returns. The field list, constructor, create, newInstance and get
 * must stay in the same order, since that order alone keeps each value in its slot.
 */
package com.zennotor.vcc.android.components.interaction.closing;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.empty.EmptyHolder;
import app.empty.InteractionClosingEvent;
import app.interaction3.InteractionState;
import factory.ApplicationNavigatorProvider;
import app.sync.SafeThreadFactory2;

import com.zennotor.vcc.android.communication.ExternalAppCommunicationApi;
import com.zennotor.vcc.android.components.chat.files.preview.PreviewCacheManager;
import com.zennotor.vcc.android.components.conference.ConferenceComponent;
import com.zennotor.vcc.android.components.inactivity.UserInactivityManager;
import com.zennotor.vcc.android.components.initializing.InitializingComponent;
import com.zennotor.vcc.android.components.initializing.flowcontrol.InitializingFlowController;
import com.zennotor.vcc.android.components.initializing.flowcontrol.session.SessionCallbackComponent;
import com.zennotor.vcc.android.components.initializing.flowcontrol.session.SessionTerminator;
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowController;
import com.zennotor.vcc.android.components.initializing.state.InitializationStateProvider;
import com.zennotor.vcc.android.components.interaction.networking.InteractionCalls;
import com.zennotor.vcc.android.events.niochannel.ChannelErrorEvent;
import com.zennotor.vcc.android.feature.kyc.component.KycComponent;
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.MivoZaComponent;
import com.zennotor.vcc.android.feature.screensharing.ScreenSharingComponent;
import com.zennotor.vcc.android.feature.bravino.BraviNoManager;
import com.zennotor.vcc.android.feature.statscollection.InteractionStatsAggregator;
import com.zennotor.vcc.android.interaction.hold.InteractionHoldController;
import com.zennotor.vcc.android.interaction.mediacontrol.InteractionMediaTerminator;
import com.zennotor.vcc.android.interaction.presentation.ChatPresentationController;
import com.zennotor.vcc.android.interaction.presentation.PresentationController;
import com.zennotor.vcc.android.interaction.transfer.TransferController;
import com.zennotor.vcc.android.interaction.upgrade.UpgradeController;
import com.zennotor.vcc.shared.events.ChannelsReconnectEventsProvider;
import com.zennotor.vcc.shared.events.InteractionEventAggregator;
import com.zennotor.vcc.shared.interaction.IInteractionObject;
import com.zennotor.vcc.shared.interaction.ISessionObject;

import interaction.state.InteractionStateHolder;

import io.reactivex.Observable;

/**
 * Each get() call builds a new PelvitorInteractionTerminator from 33 values, fetched from the held
 * fields on every call. When rewiring, go by the type argument of each field rather than its name,
 * since several names do not follow their types.
 */
public final class PelvitorInteractionTerminatorFactory implements Factory<PelvitorInteractionTerminator> {
  /**
   * Supplies InteractionCalls, whatever the networking name suggests, and fills the first argument
   * in both the create and get call chains.
   */
  private final Provider<InteractionCalls> networkingProvider;

  private final Provider<IInteractionObject> interactionObjectProvider;

  private final Provider<SafeThreadFactory2> threadFactoryProvider;

  /**
   * Delivers a ChannelsReconnectEventsProvider object itself, which the terminator receives as a
   * plain value rather than through a further lookup.
   */
  private final Provider<ChannelsReconnectEventsProvider> channelsReconnectEventsProvider;

  /**
   * This slot and the next two all hold Observable streams that differ only in element type:
   * EmptyHolder here, then InteractionClosingEvent, then ChannelErrorEvent. Their generic type
   * arguments make the compiler reject a swap among the three.
   */
  private final Provider<Observable<EmptyHolder>> interactionEventsProvider;

  /**
   * Carries InteractionClosingEvent values, not a status type, despite the field name.
   */
  private final Provider<Observable<InteractionClosingEvent>> interactionStatusEventsProvider;

  private final Provider<Observable<ChannelErrorEvent>> channelErrorEventsProvider;

  /**
   * The value fetched here is itself an InitializationStateProvider, so get passes that object
   * along rather than a resolved state.
   */
  private final Provider<InitializationStateProvider> initializationStateProvider;

  private final Provider<InteractionStateHolder> interactionStateHolderProvider;

  /**
   * The terminator receives whatever InteractionState this provider returns at the moment get
   * runs. It is separate from the InteractionStateHolder one slot earlier.
   */
  private final Provider<InteractionState> interactionStateProvider;

  private final Provider<InitializingFlowController> initializingFlowControllerProvider;

  /**
   * Holds an InteractionMediaTerminator, not a media control controller, whatever the name says.
   */
  private final Provider<InteractionMediaTerminator> mediaControlControllerProvider;

  private final Provider<ISessionObject> sessionObjectProvider;

  /**
   * Like the initialization slot, this delivers an ApplicationNavigatorProvider object itself,
   * which newInstance takes under the parameter name applicationNavigator.
   */
  private final Provider<ApplicationNavigatorProvider> applicationNavigatorProvider;

  private final Provider<InteractionHoldController> holdControllerProvider;

  private final Provider<UpgradeController> upgradeControllerProvider;

  private final Provider<TransferController> transferControllerProvider;

  private final Provider<PresentationController> presentationControllerProvider;

  /**
   * Holds a ChatPresentationController, distinct from the PresentationController one slot earlier.
   * The state in its name does not match the controller it delivers.
   */
  private final Provider<ChatPresentationController> presentationStateProvider;

  /**
   * Delivers a ConferenceComponent, not a controller type.
   */
  private final Provider<ConferenceComponent> conferenceControllerProvider;

  private final Provider<InitializingComponent> initializingComponentProvider;

  private final Provider<PreviewCacheManager> previewCacheManagerProvider;

  /**
   * Delivers a UserInactivityManager, whatever the detector name suggests.
   */
  private final Provider<UserInactivityManager> inactivityDetectorProvider;

  /**
   * The field name does not follow the MivoZaComponent type it carries. Go by that type when
   * wiring.
   */
  private final Provider<MivoZaComponent> vallerelControllerProvider;

  private final Provider<KycComponent> kycComponentProvider;

  /**
   * Holds the SessionFlowController. The next field, whose name says session flow controller,
   * holds a SessionTerminator instead, so the two are easy to cross when editing.
   */
  private final Provider<SessionFlowController> sessionFlowStateMachineProvider;

  /**
   * Carries a SessionTerminator despite its name. The SessionFlowController lives in the slot
   * above.
   */
  private final Provider<SessionTerminator> sessionFlowControllerProvider;

  /**
   * Delivers an ExternalAppCommunicationApi, not a controller type.
   */
  private final Provider<ExternalAppCommunicationApi> communicationControllerProvider;

  /**
   * Delivers a ScreenSharingComponent, not a controller type.
   */
  private final Provider<ScreenSharingComponent> screenSharingControllerProvider;

  /**
   * Holds a SessionCallbackComponent, not a session flow state value.
   */
  private final Provider<SessionCallbackComponent> sessionFlowStateProvider;

  /**
   * Delivers a BraviNoManager, not a controller type.
   */
  private final Provider<BraviNoManager> braviNoControllerProvider;

  /**
   * This slot and the last one are two separate aggregators, events here and statistics next, and
   * they fill the final two argument positions.
   */
  private final Provider<InteractionEventAggregator> interactionEventAggregatorProvider;

  private final Provider<InteractionStatsAggregator> interactionStatsAggregatorProvider;

  public PelvitorInteractionTerminatorFactory(Provider<InteractionCalls> networkingProvider,
      Provider<IInteractionObject> interactionObjectProvider, Provider<SafeThreadFactory2> threadFactoryProvider,
      Provider<ChannelsReconnectEventsProvider> channelsReconnectEventsProvider,
      Provider<Observable<EmptyHolder>> interactionEventsProvider,
      Provider<Observable<InteractionClosingEvent>> interactionStatusEventsProvider,
      Provider<Observable<ChannelErrorEvent>> channelErrorEventsProvider,
      Provider<InitializationStateProvider> initializationStateProvider, Provider<InteractionStateHolder> interactionStateHolderProvider,
      Provider<InteractionState> interactionStateProvider, Provider<InitializingFlowController> initializingFlowControllerProvider,
      Provider<InteractionMediaTerminator> mediaControlControllerProvider,
      Provider<ISessionObject> sessionObjectProvider, Provider<ApplicationNavigatorProvider> applicationNavigatorProvider,
      Provider<InteractionHoldController> holdControllerProvider,
      Provider<UpgradeController> upgradeControllerProvider,
      Provider<TransferController> transferControllerProvider,
      Provider<PresentationController> presentationControllerProvider,
      Provider<ChatPresentationController> presentationStateProvider,
      Provider<ConferenceComponent> conferenceControllerProvider,
      Provider<InitializingComponent> initializingComponentProvider,
      Provider<PreviewCacheManager> previewCacheManagerProvider,
      Provider<UserInactivityManager> inactivityDetectorProvider,
      Provider<MivoZaComponent> vallerelControllerProvider,
      Provider<KycComponent> kycComponentProvider,
      Provider<SessionFlowController> sessionFlowStateMachineProvider,
      Provider<SessionTerminator> sessionFlowControllerProvider,
      Provider<ExternalAppCommunicationApi> communicationControllerProvider,
      Provider<ScreenSharingComponent> screenSharingControllerProvider,
      Provider<SessionCallbackComponent> sessionFlowStateProvider,
      Provider<BraviNoManager> braviNoControllerProvider,
      Provider<InteractionEventAggregator> interactionEventAggregatorProvider,
      Provider<InteractionStatsAggregator> interactionStatsAggregatorProvider) {
    // Stores each provider as given without calling it, so nothing is resolved until get. A null
    // argument is not rejected here and shows up only as a NullPointerException on the first get.
    this.networkingProvider = networkingProvider;
    this.interactionObjectProvider = interactionObjectProvider;
    this.threadFactoryProvider = threadFactoryProvider;
    this.channelsReconnectEventsProvider = channelsReconnectEventsProvider;
    this.interactionEventsProvider = interactionEventsProvider;
    this.interactionStatusEventsProvider = interactionStatusEventsProvider;
    this.channelErrorEventsProvider = channelErrorEventsProvider;
    this.initializationStateProvider = initializationStateProvider;
    this.interactionStateHolderProvider = interactionStateHolderProvider;
    this.interactionStateProvider = interactionStateProvider;
    this.initializingFlowControllerProvider = initializingFlowControllerProvider;
    this.mediaControlControllerProvider = mediaControlControllerProvider;
    this.sessionObjectProvider = sessionObjectProvider;
    this.applicationNavigatorProvider = applicationNavigatorProvider;
    this.holdControllerProvider = holdControllerProvider;
    this.upgradeControllerProvider = upgradeControllerProvider;
    this.transferControllerProvider = transferControllerProvider;
    this.presentationControllerProvider = presentationControllerProvider;
    this.presentationStateProvider = presentationStateProvider;
    this.conferenceControllerProvider = conferenceControllerProvider;
    this.initializingComponentProvider = initializingComponentProvider;
    this.previewCacheManagerProvider = previewCacheManagerProvider;
    this.inactivityDetectorProvider = inactivityDetectorProvider;
    this.vallerelControllerProvider = vallerelControllerProvider;
    this.kycComponentProvider = kycComponentProvider;
    this.sessionFlowStateMachineProvider = sessionFlowStateMachineProvider;
    this.sessionFlowControllerProvider = sessionFlowControllerProvider;
    this.communicationControllerProvider = communicationControllerProvider;
    this.screenSharingControllerProvider = screenSharingControllerProvider;
    this.sessionFlowStateProvider = sessionFlowStateProvider;
    this.braviNoControllerProvider = braviNoControllerProvider;
    this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
    this.interactionStatsAggregatorProvider = interactionStatsAggregatorProvider;
  }

  /**
   * Forwards to the constructor with the same 33 parameters in the same order. Adding or removing
   * a dependency means editing the field list, the constructor, this method, newInstance and get
   * together.
   */
  public static PelvitorInteractionTerminatorFactory create(Provider<InteractionCalls> networkingProvider,
      Provider<IInteractionObject> interactionObjectProvider, Provider<SafeThreadFactory2> threadFactoryProvider,
      Provider<ChannelsReconnectEventsProvider> channelsReconnectEventsProvider,
      Provider<Observable<EmptyHolder>> interactionEventsProvider,
      Provider<Observable<InteractionClosingEvent>> interactionStatusEventsProvider,
      Provider<Observable<ChannelErrorEvent>> channelErrorEventsProvider,
      Provider<InitializationStateProvider> initializationStateProvider, Provider<InteractionStateHolder> interactionStateHolderProvider,
      Provider<InteractionState> interactionStateProvider, Provider<InitializingFlowController> initializingFlowControllerProvider,
      Provider<InteractionMediaTerminator> mediaControlControllerProvider,
      Provider<ISessionObject> sessionObjectProvider, Provider<ApplicationNavigatorProvider> applicationNavigatorProvider,
      Provider<InteractionHoldController> holdControllerProvider,
      Provider<UpgradeController> upgradeControllerProvider,
      Provider<TransferController> transferControllerProvider,
      Provider<PresentationController> presentationControllerProvider,
      Provider<ChatPresentationController> presentationStateProvider,
      Provider<ConferenceComponent> conferenceControllerProvider,
      Provider<InitializingComponent> initializingComponentProvider,
      Provider<PreviewCacheManager> previewCacheManagerProvider,
      Provider<UserInactivityManager> inactivityDetectorProvider,
      Provider<MivoZaComponent> vallerelControllerProvider,
      Provider<KycComponent> kycComponentProvider,
      Provider<SessionFlowController> sessionFlowStateMachineProvider,
      Provider<SessionTerminator> sessionFlowControllerProvider,
      Provider<ExternalAppCommunicationApi> communicationControllerProvider,
      Provider<ScreenSharingComponent> screenSharingControllerProvider,
      Provider<SessionCallbackComponent> sessionFlowStateProvider,
      Provider<BraviNoManager> braviNoControllerProvider,
      Provider<InteractionEventAggregator> interactionEventAggregatorProvider,
      Provider<InteractionStatsAggregator> interactionStatsAggregatorProvider) {
    return new PelvitorInteractionTerminatorFactory(networkingProvider, interactionObjectProvider, threadFactoryProvider, channelsReconnectEventsProvider, interactionEventsProvider, interactionStatusEventsProvider, channelErrorEventsProvider, initializationStateProvider, interactionStateHolderProvider, interactionStateProvider, initializingFlowControllerProvider, mediaControlControllerProvider, sessionObjectProvider, applicationNavigatorProvider, holdControllerProvider, upgradeControllerProvider, transferControllerProvider, presentationControllerProvider, presentationStateProvider, conferenceControllerProvider, initializingComponentProvider, previewCacheManagerProvider, inactivityDetectorProvider, vallerelControllerProvider, kycComponentProvider, sessionFlowStateMachineProvider, sessionFlowControllerProvider, communicationControllerProvider, screenSharingControllerProvider, sessionFlowStateProvider, braviNoControllerProvider, interactionEventAggregatorProvider, interactionStatsAggregatorProvider);
  }

  /**
   * Lets a caller build a terminator from values it already holds, bypassing the providers
   * entirely. The parameter names follow the field names, so names such as presentationState or
   * sessionFlowController still carry the types listed, not what the words suggest.
   */
  public static PelvitorInteractionTerminator newInstance(InteractionCalls networking,
      IInteractionObject interactionObject, SafeThreadFactory2 threadFactory,
      ChannelsReconnectEventsProvider channelsReconnectEventsProvider,
      Observable<EmptyHolder> interactionEvents, Observable<InteractionClosingEvent> interactionStatusEvents,
      Observable<ChannelErrorEvent> channelErrorEvents, InitializationStateProvider initializationStateProvider,
      InteractionStateHolder interactionStateHolder, InteractionState interactionState, InitializingFlowController initializingFlowController,
      InteractionMediaTerminator mediaControlController, ISessionObject sessionObject, ApplicationNavigatorProvider applicationNavigator,
      InteractionHoldController holdController, UpgradeController upgradeController,
      TransferController transferController, PresentationController presentationController,
      ChatPresentationController presentationState, ConferenceComponent conferenceController,
      InitializingComponent initializingComponent, PreviewCacheManager previewCacheManager,
      UserInactivityManager inactivityDetector, MivoZaComponent vallerelController,
      KycComponent kycComponent, SessionFlowController sessionFlowStateMachine,
      SessionTerminator sessionFlowController, ExternalAppCommunicationApi communicationController,
      ScreenSharingComponent screenSharingController, SessionCallbackComponent sessionFlowState,
      BraviNoManager braviNoController, InteractionEventAggregator interactionEventAggregator,
      InteractionStatsAggregator interactionStatsAggregator) {
    // Passes every argument straight through in declared order, with no checks or defaults. The
    // terminator's constructor sees exactly what the caller gave, including any null.
    return new PelvitorInteractionTerminator(networking, interactionObject, threadFactory, channelsReconnectEventsProvider, interactionEvents, interactionStatusEvents, channelErrorEvents, initializationStateProvider, interactionStateHolder, interactionState, initializingFlowController, mediaControlController, sessionObject, applicationNavigator, holdController, upgradeController, transferController, presentationController, presentationState, conferenceController, initializingComponent, previewCacheManager, inactivityDetector, vallerelController, kycComponent, sessionFlowStateMachine, sessionFlowController, communicationController, screenSharingController, sessionFlowState, braviNoController, interactionEventAggregator, interactionStatsAggregator);
  }

  @Override
  public PelvitorInteractionTerminator get() {
    // Arguments are evaluated left to right, so the 33 providers are queried in field order on
    // every call. For example, if mediaControlControllerProvider, the twelfth, throws, the first
    // eleven have already been called, the remaining 21 never are, and no terminator is returned.
    return newInstance(networkingProvider.get(), interactionObjectProvider.get(), threadFactoryProvider.get(), channelsReconnectEventsProvider.get(), interactionEventsProvider.get(), interactionStatusEventsProvider.get(), channelErrorEventsProvider.get(), initializationStateProvider.get(), interactionStateHolderProvider.get(), interactionStateProvider.get(), initializingFlowControllerProvider.get(), mediaControlControllerProvider.get(), sessionObjectProvider.get(), applicationNavigatorProvider.get(), holdControllerProvider.get(), upgradeControllerProvider.get(), transferControllerProvider.get(), presentationControllerProvider.get(), presentationStateProvider.get(), conferenceControllerProvider.get(), initializingComponentProvider.get(), previewCacheManagerProvider.get(), inactivityDetectorProvider.get(), vallerelControllerProvider.get(), kycComponentProvider.get(), sessionFlowStateMachineProvider.get(), sessionFlowControllerProvider.get(), communicationControllerProvider.get(), screenSharingControllerProvider.get(), sessionFlowStateProvider.get(), braviNoControllerProvider.get(), interactionEventAggregatorProvider.get(), interactionStatsAggregatorProvider.get());
  }
}
