/*
 * Assembles the chat receiving component from nineteen dependencies, from an Android Context and
 * the message list through to window state control, notification sound and an enabled flag.
 * Control runs from get(), which resolves every provider, to newInstance(), which forwards the
 * values to the PelvitorChatReceivingComponent constructor. Several of these types, including
 * ChatMessageList, ChatHistoryView, ConferenceComponent and ChatFilePreviewLoader, are also
 * requested by the chat component and chat history factories. Whether those objects are shared is
 * therefore decided by the bound providers.
 */
package com.zennotor.vcc.android.components.chat.receiving;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

import app.chat.mapper.ChatMessageMapper;

import com.zennotor.vcc.android.components.chat.MessageInterceptor;
import com.zennotor.vcc.android.components.chat.list.ChatMessageList;
import com.zennotor.vcc.android.components.chat.history.ChatHistoryView;
import com.zennotor.vcc.android.components.conference.ConferenceComponent;
import com.zennotor.vcc.android.components.sound.NotificationSound;
import com.zennotor.vcc.android.components.survey.chat.ChatSurveyComponent;
import com.zennotor.vcc.android.helpers.LinkFinder;
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;
import com.zennotor.vcc.shared.business.file.FilesManager;
import com.zennotor.vcc.shared.communication.service.ICustomerChatService;
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider;
import com.zennotor.vcc.shared.events.ChatMessagesEventProvider;
import com.zennotor.vcc.shared.interaction.IInteractionObject;
import com.zennotor.vcc.shared.interaction.clientWindowState.ClientWindowStateController;

/**
 * Collects nineteen providers for PelvitorChatReceivingComponent. Construction only stores them,
 * so all resolution, and any failure from it, happens inside get().
 */
public final class PelvitorChatReceivingComponentFactory implements Factory<PelvitorChatReceivingComponent> {
  /**
   * Supplies the Android Context, which is the first argument and the first provider that get()
   * calls.
   */
  private final Provider<Context> context;

  private final Provider<ChatMessageList> chatList;

  private final Provider<ChatMessageMapper> messageSource;

  /**
   * Yields ChatReceivingListeners, which get() passes as the fourth argument.
   */
  private final Provider<ChatReceivingListeners> messageBuffer;

  /**
   * Yields the ChatFilePreviewLoader passed fifth; PelvitorChatHistoryFactory requests the same
   * type, so one loader serves both only if the provider returns a shared instance.
   */
  private final Provider<ChatFilePreviewLoader> chatFileHandler;

  private final Provider<ChatSurveyComponent> surveyChat;

  /**
   * Yields the ChatMessagesEventProvider passed seventh; like every other provider here, it is
   * called again on each get() rather than once per factory.
   */
  private final Provider<ChatMessagesEventProvider> messageEvents;

  /**
   * Yields the ITextResourcesProvider passed eighth; PelvitorChatComponentFactory asks for the
   * same type as its last argument.
   */
  private final Provider<ITextResourcesProvider> textResources;

  private final Provider<IInteractionObject> interactionObject;

  private final Provider<ICustomerChatService> chatService;

  /**
   * Yields a MessageInterceptor, the eleventh argument; the history factory asks for the same type
   * in its fifth slot.
   */
  private final Provider<MessageInterceptor> chatState;

  private final Provider<LinkFinder> linkFinder;

  private final Provider<IClientApplicationConfigurationProvider> configurationProvider;

  private final Provider<ConferenceComponent> conferenceComponent;

  private final Provider<FilesManager> filesManager;

  private final Provider<ChatHistoryView> historyComponent;

  private final Provider<ClientWindowStateController> windowStateController;

  private final Provider<NotificationSound> soundComponent;

  /**
   * A boxed flag for the final primitive parameter. get() unboxes it, so a null value throws
   * NullPointerException and no component is built, after all eighteen other providers have
   * already been asked.
   */
  private final Provider<Boolean> isEnabled;

  /**
   * A null provider is accepted here and surfaces as NullPointerException when get() reaches it,
   * after the providers listed before it have been called.
   */
  public PelvitorChatReceivingComponentFactory(Provider<Context> context,
      Provider<ChatMessageList> chatList, Provider<ChatMessageMapper> messageSource,
      Provider<ChatReceivingListeners> messageBuffer,
      Provider<ChatFilePreviewLoader> chatFileHandler, Provider<ChatSurveyComponent> surveyChat,
      Provider<ChatMessagesEventProvider> messageEvents,
      Provider<ITextResourcesProvider> textResources, Provider<IInteractionObject> interactionObject,
      Provider<ICustomerChatService> chatService, Provider<MessageInterceptor> chatState,
      Provider<LinkFinder> linkFinder,
      Provider<IClientApplicationConfigurationProvider> configurationProvider,
      Provider<ConferenceComponent> conferenceComponent, Provider<FilesManager> filesManager,
      Provider<ChatHistoryView> historyComponent,
      Provider<ClientWindowStateController> windowStateController,
      Provider<NotificationSound> soundComponent, Provider<Boolean> isEnabled) {
    this.context = context;
    this.chatList = chatList;
    this.messageSource = messageSource;
    this.messageBuffer = messageBuffer;
    this.chatFileHandler = chatFileHandler;
    this.surveyChat = surveyChat;
    this.messageEvents = messageEvents;
    this.textResources = textResources;
    this.interactionObject = interactionObject;
    this.chatService = chatService;
    this.chatState = chatState;
    this.linkFinder = linkFinder;
    this.configurationProvider = configurationProvider;
    this.conferenceComponent = conferenceComponent;
    this.filesManager = filesManager;
    this.historyComponent = historyComponent;
    this.windowStateController = windowStateController;
    this.soundComponent = soundComponent;
    this.isEnabled = isEnabled;
  }

  @Override
  public PelvitorChatReceivingComponent get() {
    // Providers are called in declaration order, context first and isEnabled last; an exception
    // from one leaves the rest uncalled, and the earlier results are discarded with no component
    // built.
    return newInstance(context.get(), chatList.get(), messageSource.get(), messageBuffer.get(), chatFileHandler.get(), surveyChat.get(), messageEvents.get(), textResources.get(), interactionObject.get(), chatService.get(), chatState.get(), linkFinder.get(), configurationProvider.get(), conferenceComponent.get(), filesManager.get(), historyComponent.get(), windowStateController.get(), soundComponent.get(), isEnabled.get());
  }

  /**
   * Static equivalent of the constructor; each call returns a new factory over the same nineteen
   * providers in the same order.
   */
  public static PelvitorChatReceivingComponentFactory create(Provider<Context> context,
      Provider<ChatMessageList> chatList, Provider<ChatMessageMapper> messageSource,
      Provider<ChatReceivingListeners> messageBuffer,
      Provider<ChatFilePreviewLoader> chatFileHandler, Provider<ChatSurveyComponent> surveyChat,
      Provider<ChatMessagesEventProvider> messageEvents,
      Provider<ITextResourcesProvider> textResources, Provider<IInteractionObject> interactionObject,
      Provider<ICustomerChatService> chatService, Provider<MessageInterceptor> chatState,
      Provider<LinkFinder> linkFinder,
      Provider<IClientApplicationConfigurationProvider> configurationProvider,
      Provider<ConferenceComponent> conferenceComponent, Provider<FilesManager> filesManager,
      Provider<ChatHistoryView> historyComponent,
      Provider<ClientWindowStateController> windowStateController,
      Provider<NotificationSound> soundComponent, Provider<Boolean> isEnabled) {
    return new PelvitorChatReceivingComponentFactory(context, chatList, messageSource, messageBuffer, chatFileHandler, surveyChat, messageEvents, textResources, interactionObject, chatService, chatState, linkFinder, configurationProvider, conferenceComponent, filesManager, historyComponent, windowStateController, soundComponent, isEnabled);
  }

  /**
   * Builds the component from values that are already resolved. Nothing here is cached, so every
   * call constructs a new instance, and the parameter order must track the
   * PelvitorChatReceivingComponent constructor exactly.
   */
  public static PelvitorChatReceivingComponent newInstance(Context context,
      ChatMessageList chatList, ChatMessageMapper messageSource,
      ChatReceivingListeners messageBuffer, ChatFilePreviewLoader chatFileHandler,
      ChatSurveyComponent surveyChat, ChatMessagesEventProvider messageEvents,
      ITextResourcesProvider textResources, IInteractionObject interactionObject,
      ICustomerChatService chatService, MessageInterceptor chatState, LinkFinder linkFinder,
      IClientApplicationConfigurationProvider configurationProvider,
      ConferenceComponent conferenceComponent, FilesManager filesManager,
      ChatHistoryView historyComponent, ClientWindowStateController windowStateController,
      NotificationSound soundComponent, boolean isEnabled) {
    // Each value is passed through untouched, in the order received; this method adds no checks,
    // so a null reference argument reaches the constructor as is.
    return new PelvitorChatReceivingComponent(context, chatList, messageSource, messageBuffer, chatFileHandler, surveyChat, messageEvents, textResources, interactionObject, chatService, chatState, linkFinder, configurationProvider, conferenceComponent, filesManager, historyComponent, windowStateController, soundComponent, isEnabled);
  }
}
