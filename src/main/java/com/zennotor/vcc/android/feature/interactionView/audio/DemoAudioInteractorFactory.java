/*
 * Dagger factory that assembles a DemoAudioInteractor from fourteen dependencies, each held behind
 * its own Provider. The constructor and create only store the providers. get resolves every one of
 * them and hands the results to newInstance, which calls the DemoAudioInteractor constructor in
 * the same positional order. No state is kept between calls beyond the stored providers, so each
 * get returns a newly constructed interactor.
 */
package com.zennotor.vcc.android.feature.interactionView.audio;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.provider.impl.NavigatorHolder;
import com.zennotor.vcc.android.components.chat.ChatComponent;
import com.zennotor.vcc.android.components.chat.receiving.ChatReceivingListeners;
import com.zennotor.vcc.android.components.conference.ConferenceComponent;
import com.zennotor.vcc.android.components.navigation.InitializationUserInteractorHolder;
import com.zennotor.vcc.android.feature.bravino.BraviNoManager;
import com.zennotor.vcc.shared.business.file.FilesManager;
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider;
import com.zennotor.vcc.shared.events.FileUploadEventsProvider;
import com.zennotor.vcc.shared.interaction.IInteractionObject;
import com.zennotor.vcc.shared.interaction.avatars.AvatarProvider;
import app.vcc.audio.AudioSession;
import app.video.session.VideoSession;
import interaction.pelvitor.exit.ExitActionsNavigator;

public final class DemoAudioInteractorFactory implements Factory<DemoAudioInteractor> {
  /**
   * Supplies the NavigatorHolder given as the interactor's first constructor argument, received by
   * newInstance as audioController.
   */
  private final Provider<NavigatorHolder> audioControllerProvider;

  /**
   * Supplies the InitializationUserInteractorHolder, the second constructor argument, received by
   * newInstance as navigator.
   */
  private final Provider<InitializationUserInteractorHolder> navigatorProvider;

  /**
   * Supplies the AudioSession, the third constructor argument, received by newInstance as state.
   */
  private final Provider<AudioSession> stateProvider;

  /**
   * Supplies the VideoSession, the fourth constructor argument, received by newInstance as
   * audioDevice.
   */
  private final Provider<VideoSession> audioDeviceProvider;

  private final Provider<FileUploadEventsProvider> fileUploadEventsProvider;

  private final Provider<AvatarProvider> avatarProvider;

  /**
   * Supplies the ChatComponent, the seventh constructor argument, received by newInstance as
   * chatComponent.
   */
  private final Provider<ChatComponent> chatProvider;

  private final Provider<ConferenceComponent> conferenceProvider;

  /**
   * Supplies the IInteractionObject, the ninth constructor argument.
   */
  private final Provider<IInteractionObject> interactionObjectProvider;

  private final Provider<ITextResourcesProvider> textResourcesProvider;

  /**
   * Supplies the ExitActionsNavigator, the eleventh constructor argument, received by newInstance
   * as notification.
   */
  private final Provider<ExitActionsNavigator> notificationProvider;

  private final Provider<FilesManager> filesManagerProvider;

  private final Provider<ChatReceivingListeners> chatReceivingProvider;

  /**
   * Supplies the BraviNoManager, the fourteenth and last constructor argument.
   */
  private final Provider<BraviNoManager> braviNoProvider;

  public DemoAudioInteractorFactory(Provider<NavigatorHolder> audioControllerProvider,
      Provider<InitializationUserInteractorHolder> navigatorProvider,
      Provider<AudioSession> stateProvider, Provider<VideoSession> audioDeviceProvider,
      Provider<FileUploadEventsProvider> fileUploadEventsProvider,
      Provider<AvatarProvider> avatarProvider, Provider<ChatComponent> chatProvider,
      Provider<ConferenceComponent> conferenceProvider,
      Provider<IInteractionObject> interactionObjectProvider,
      Provider<ITextResourcesProvider> textResourcesProvider,
      Provider<ExitActionsNavigator> notificationProvider,
      Provider<FilesManager> filesManagerProvider,
      Provider<ChatReceivingListeners> chatReceivingProvider,
      Provider<BraviNoManager> braviNoProvider) {
    this.audioControllerProvider = audioControllerProvider;
    this.navigatorProvider = navigatorProvider;
    this.stateProvider = stateProvider;
    this.audioDeviceProvider = audioDeviceProvider;
    this.fileUploadEventsProvider = fileUploadEventsProvider;
    this.avatarProvider = avatarProvider;
    this.chatProvider = chatProvider;
    this.conferenceProvider = conferenceProvider;
    this.interactionObjectProvider = interactionObjectProvider;
    this.textResourcesProvider = textResourcesProvider;
    this.notificationProvider = notificationProvider;
    this.filesManagerProvider = filesManagerProvider;
    this.chatReceivingProvider = chatReceivingProvider;
    this.braviNoProvider = braviNoProvider;
  }

  /**
   * Same as the constructor; it stores the providers without resolving any of them.
   */
  public static DemoAudioInteractorFactory create(
      Provider<NavigatorHolder> audioControllerProvider,
      Provider<InitializationUserInteractorHolder> navigatorProvider,
      Provider<AudioSession> stateProvider, Provider<VideoSession> audioDeviceProvider,
      Provider<FileUploadEventsProvider> fileUploadEventsProvider,
      Provider<AvatarProvider> avatarProvider, Provider<ChatComponent> chatProvider,
      Provider<ConferenceComponent> conferenceProvider,
      Provider<IInteractionObject> interactionObjectProvider,
      Provider<ITextResourcesProvider> textResourcesProvider,
      Provider<ExitActionsNavigator> notificationProvider,
      Provider<FilesManager> filesManagerProvider,
      Provider<ChatReceivingListeners> chatReceivingProvider,
      Provider<BraviNoManager> braviNoProvider) {
    return new DemoAudioInteractorFactory(audioControllerProvider, navigatorProvider, stateProvider, audioDeviceProvider, fileUploadEventsProvider, avatarProvider, chatProvider, conferenceProvider, interactionObjectProvider, textResourcesProvider, notificationProvider, filesManagerProvider, chatReceivingProvider, braviNoProvider);
  }

  /**
   * Takes already-resolved dependencies in the DemoAudioInteractor constructor's parameter order
   * and passes them straight through. get and any direct caller share this single construction
   * path, so a change to the interactor constructor must be matched here and in get.
   */
  public static DemoAudioInteractor newInstance(NavigatorHolder audioController,
      InitializationUserInteractorHolder navigator, AudioSession state, VideoSession audioDevice,
      FileUploadEventsProvider fileUploadEventsProvider, AvatarProvider avatarProvider,
      ChatComponent chatComponent, ConferenceComponent conferenceComponent,
      IInteractionObject interactionObject, ITextResourcesProvider textResourcesProvider,
      ExitActionsNavigator notification, FilesManager filesManager,
      ChatReceivingListeners chatReceiving, BraviNoManager braviNoManager) {
    return new DemoAudioInteractor(audioController, navigator, state, audioDevice, fileUploadEventsProvider, avatarProvider, chatComponent, conferenceComponent, interactionObject, textResourcesProvider, notification, filesManager, chatReceiving, braviNoManager);
  }

  @Override
  public DemoAudioInteractor get() {
    // Each call resolves all fourteen providers afresh, left to right. Whether a dependency is
    // shared between interactors therefore depends on how its provider is scoped, not on this
    // factory.
    return newInstance(audioControllerProvider.get(), navigatorProvider.get(), stateProvider.get(), audioDeviceProvider.get(), fileUploadEventsProvider.get(), avatarProvider.get(), chatProvider.get(), conferenceProvider.get(), interactionObjectProvider.get(), textResourcesProvider.get(), notificationProvider.get(), filesManagerProvider.get(), chatReceivingProvider.get(), braviNoProvider.get());
  }
}
