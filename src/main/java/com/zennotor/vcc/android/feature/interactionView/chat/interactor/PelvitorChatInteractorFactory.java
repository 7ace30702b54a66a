/*
 * Builds a ChatInteractor for the dependency graph. The constructor stores sixteen
 * javax.inject.Provider handles, and get() pulls one value from each provider and hands all
 * sixteen to provideInstance, which calls the ChatInteractor constructor. No ChatInteractor is
 * kept between calls, so every get() returns a new object. Whether the dependencies inside it are
 * shared depends on how their own providers are bound. newInstance and provideInstance are static
 * routes that build the factory or the interactor directly, without going through get().
 */
package com.zennotor.vcc.android.feature.interactionView.chat.interactor;

import app.tree.factory.UploadFileListenerHolder;

import dagger.internal.Factory;

import app.provider.impl.NavigatorHolder;

import com.zennotor.vcc.android.components.conference.ConferenceComponent;
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowController;
import com.zennotor.vcc.android.components.survey.chat.ChatSurveyComponent;
import com.zennotor.vcc.android.communication.ExternalAppCommunicationApi;
import com.zennotor.vcc.android.feature.interactionView.chat.sendIcon.SendMessageEnabler;
import com.zennotor.vcc.shared.business.disclaimer.DisclaimerManager;
import com.zennotor.vcc.shared.business.file.FilesManager;
import com.zennotor.vcc.shared.business.file.contracts.FileDownloadManager;
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider;
import com.zennotor.vcc.shared.interaction.IInteractionObject;
import com.zennotor.vcc.shared.interaction.avatars.AvatarProvider;

import interaction.pelvitor.exit.ExitActionsNavigator;

/**
 * Implementing dagger.internal.Factory lets this class stand wherever a
 * javax.inject.Provider<ChatInteractor> is expected. Its only state is the final provider fields,
 * set once in the constructor.
 */
public final class PelvitorChatInteractorFactory implements Factory<ChatInteractor> {
  /**
   * Supplies a NavigatorHolder, not a context object, so go by the type when wiring. Its value
   * becomes the first ChatInteractor argument.
   */
  private final javax.inject.Provider<NavigatorHolder> context;

  /**
   * This is one of two FileDownloadManager providers; it fills the second constructor slot and
   * fileDownloadCoordinator fills the thirteenth. Because both have the same type, exchanging them
   * still compiles but feeds the interactor the wrong instance in each position.
   */
  private final javax.inject.Provider<FileDownloadManager> fileDownloadManager;

  private final javax.inject.Provider<FilesManager> filesManager;

  /**
   * Supplies an UploadFileListenerHolder, passed fourth to ChatInteractor.
   */
  private final javax.inject.Provider<UploadFileListenerHolder> chatMessageSource;

  private final javax.inject.Provider<ChatMessagesInteractor> chatController;

  private final javax.inject.Provider<ConferenceComponent> conferenceComponent;

  private final javax.inject.Provider<SessionFlowController> sessionFlowController;

  private final javax.inject.Provider<AvatarProvider> avatarProvider;

  private final javax.inject.Provider<IInteractionObject> interactionObject;

  private final javax.inject.Provider<ITextResourcesProvider> textResourcesProvider;

  private final javax.inject.Provider<ChatSurveyComponent> surveyChatComponent;

  /**
   * Supplies an ExitActionsNavigator, despite the name, and is passed twelfth.
   */
  private final javax.inject.Provider<ExitActionsNavigator> chatSurveyService;

  /**
   * Second FileDownloadManager provider, used for the thirteenth constructor argument. Keep its
   * position distinct from fileDownloadManager, since the compiler cannot tell the two apart.
   */
  private final javax.inject.Provider<FileDownloadManager> fileDownloadCoordinator;

  private final javax.inject.Provider<SendMessageEnabler> sendIconFeature;

  private final javax.inject.Provider<DisclaimerManager> disclaimerManager;

  private final javax.inject.Provider<ExternalAppCommunicationApi> communicationService;

  /**
   * Only stores the providers and calls none of them, so building the factory creates no
   * dependency; every value is resolved later, in get().
   */
  public PelvitorChatInteractorFactory(javax.inject.Provider<NavigatorHolder> context, javax.inject.Provider<FileDownloadManager> fileDownloadManager, javax.inject.Provider<FilesManager> filesManager, javax.inject.Provider<UploadFileListenerHolder> chatMessageSource, javax.inject.Provider<ChatMessagesInteractor> chatController, javax.inject.Provider<ConferenceComponent> conferenceComponent, javax.inject.Provider<SessionFlowController> sessionFlowController, javax.inject.Provider<AvatarProvider> avatarProvider, javax.inject.Provider<IInteractionObject> interactionObject, javax.inject.Provider<ITextResourcesProvider> textResourcesProvider, javax.inject.Provider<ChatSurveyComponent> surveyChatComponent, javax.inject.Provider<ExitActionsNavigator> chatSurveyService, javax.inject.Provider<FileDownloadManager> fileDownloadCoordinator, javax.inject.Provider<SendMessageEnabler> sendIconFeature, javax.inject.Provider<DisclaimerManager> disclaimerManager, javax.inject.Provider<ExternalAppCommunicationApi> communicationService) {
    this.context = context;
    this.fileDownloadManager = fileDownloadManager;
    this.filesManager = filesManager;
    this.chatMessageSource = chatMessageSource;
    this.chatController = chatController;
    this.conferenceComponent = conferenceComponent;
    this.sessionFlowController = sessionFlowController;
    this.avatarProvider = avatarProvider;
    this.interactionObject = interactionObject;
    this.textResourcesProvider = textResourcesProvider;
    this.surveyChatComponent = surveyChatComponent;
    this.chatSurveyService = chatSurveyService;
    this.fileDownloadCoordinator = fileDownloadCoordinator;
    this.sendIconFeature = sendIconFeature;
    this.disclaimerManager = disclaimerManager;
    this.communicationService = communicationService;
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order and doing
   * nothing beyond construction.
   */
  public static PelvitorChatInteractorFactory newInstance(javax.inject.Provider<NavigatorHolder> context,
      javax.inject.Provider<FileDownloadManager> fileDownloadManager,
      javax.inject.Provider<FilesManager> filesManager,
      javax.inject.Provider<UploadFileListenerHolder> chatMessageSource,
      javax.inject.Provider<ChatMessagesInteractor> chatController,
      javax.inject.Provider<ConferenceComponent> conferenceComponent,
      javax.inject.Provider<SessionFlowController> sessionFlowController,
      javax.inject.Provider<AvatarProvider> avatarProvider,
      javax.inject.Provider<IInteractionObject> interactionObject,
      javax.inject.Provider<ITextResourcesProvider> textResourcesProvider,
      javax.inject.Provider<ChatSurveyComponent> surveyChatComponent,
      javax.inject.Provider<ExitActionsNavigator> chatSurveyService,
      javax.inject.Provider<FileDownloadManager> fileDownloadCoordinator,
      javax.inject.Provider<SendMessageEnabler> sendIconFeature,
      javax.inject.Provider<DisclaimerManager> disclaimerManager,
      javax.inject.Provider<ExternalAppCommunicationApi> communicationService) {
    return new PelvitorChatInteractorFactory(context, fileDownloadManager, filesManager, chatMessageSource, chatController, conferenceComponent, sessionFlowController, avatarProvider, interactionObject, textResourcesProvider, surveyChatComponent, chatSurveyService, fileDownloadCoordinator, sendIconFeature, disclaimerManager, communicationService);
  }

  /**
   * Builds the interactor from values that are already resolved, so a caller holding the objects
   * can skip the providers. The parameters go to ChatInteractor in exactly the listed order,
   * including the two FileDownloadManager values in positions two and thirteen.
   */
  public static ChatInteractor provideInstance(NavigatorHolder context,
      FileDownloadManager fileDownloadManager, FilesManager filesManager,
      UploadFileListenerHolder chatMessageSource, ChatMessagesInteractor chatController,
      ConferenceComponent conferenceComponent, SessionFlowController sessionFlowController,
      AvatarProvider avatarProvider, IInteractionObject interactionObject,
      ITextResourcesProvider textResourcesProvider, ChatSurveyComponent surveyChatComponent,
      ExitActionsNavigator chatSurveyService, FileDownloadManager fileDownloadCoordinator,
      SendMessageEnabler sendIconFeature, DisclaimerManager disclaimerManager,
      ExternalAppCommunicationApi communicationService) {
    return new ChatInteractor(context, fileDownloadManager, filesManager, chatMessageSource, chatController, conferenceComponent, sessionFlowController, avatarProvider, interactionObject, textResourcesProvider, surveyChatComponent, chatSurveyService, fileDownloadCoordinator, sendIconFeature, disclaimerManager, communicationService);
  }

  @Override
  public ChatInteractor get() {
    // Java evaluates arguments left to right, so the providers are asked in field order, one get()
    // each, sixteen calls per interactor. If any provider throws, no ChatInteractor is built and
    // the exception reaches the caller.
    return provideInstance(context.get(), fileDownloadManager.get(), filesManager.get(), chatMessageSource.get(), chatController.get(), conferenceComponent.get(), sessionFlowController.get(), avatarProvider.get(), interactionObject.get(), textResourcesProvider.get(), surveyChatComponent.get(), chatSurveyService.get(), fileDownloadCoordinator.get(), sendIconFeature.get(), disclaimerManager.get(), communicationService.get());
  }
}
