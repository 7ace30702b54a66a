/*
 * Produces PelvitorChatHistory objects by combining the message list, a message mapper, file
 * management and preview loading, a message interceptor, link detection, configuration, the chat
 * service, a history flag, a time source, avatars and the session flow controller. The constructor
 * and the static create() keep the providers in fields. get() pulls one value from each provider
 * and passes them to newInstance(), which forwards them to the PelvitorChatHistory constructor.
 * Whether the resulting dependencies are shared between histories is decided by the providers, not
 * by this class.
 */
package com.zennotor.vcc.android.components.chat.history;

import javax.inject.Provider;
import dagger.internal.Factory;

import app.chat.mapper.ChatMessageMapper;

import com.zennotor.vcc.android.components.chat.MessageInterceptor;
import com.zennotor.vcc.android.components.chat.list.ChatMessageList;
import com.zennotor.vcc.android.components.chat.receiving.ChatFilePreviewLoader;
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowController;
import com.zennotor.vcc.android.helpers.LinkFinder;
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;
import com.zennotor.vcc.shared.business.file.FilesManager;
import com.zennotor.vcc.shared.communication.service.ICustomerChatService;
import com.zennotor.vcc.shared.interaction.ITimeProvider;
import com.zennotor.vcc.shared.interaction.avatars.AvatarProvider;

/**
 * Twelve providers feed PelvitorChatHistory. None is resolved until get(), so building this
 * factory has no effect on the services it wraps.
 */
public final class PelvitorChatHistoryFactory implements Factory<PelvitorChatHistory> {
  /**
   * Yields the ChatMessageList for the first slot; the chat component and chat receiving factories
   * request the same type, so whether they all work on one list depends on how these providers are
   * bound.
   */
  private final Provider<ChatMessageList> chatList;

  private final Provider<ChatMessageMapper> messageSource;

  private final Provider<FilesManager> filesManager;

  /**
   * Yields the ChatFilePreviewLoader that get() passes as the fourth argument.
   */
  private final Provider<ChatFilePreviewLoader> receivingComponent;

  /**
   * Holds a MessageInterceptor provider, whose value goes fifth into newInstance().
   */
  private final Provider<MessageInterceptor> chatState;

  private final Provider<LinkFinder> linkFinder;

  private final Provider<IClientApplicationConfigurationProvider> configurationProvider;

  private final Provider<ICustomerChatService> chatService;

  /**
   * A boxed flag unboxed to the primitive historyEnabled in get(); if this provider returns null,
   * the unboxing throws NullPointerException and no history is built.
   */
  private final Provider<Boolean> historyEnabled;

  private final Provider<ITimeProvider> timeProvider;

  private final Provider<AvatarProvider> avatarProvider;

  private final Provider<SessionFlowController> sessionFlow;

  /**
   * Stores the twelve providers only; a null provider is not checked here and fails with
   * NullPointerException on the first get().
   */
  public PelvitorChatHistoryFactory(Provider<ChatMessageList> chatList,
      Provider<ChatMessageMapper> messageSource, Provider<FilesManager> filesManager,
      Provider<ChatFilePreviewLoader> receivingComponent, Provider<MessageInterceptor> chatState,
      Provider<LinkFinder> linkFinder,
      Provider<IClientApplicationConfigurationProvider> configurationProvider,
      Provider<ICustomerChatService> chatService, Provider<Boolean> historyEnabled,
      Provider<ITimeProvider> timeProvider, Provider<AvatarProvider> avatarProvider,
      Provider<SessionFlowController> sessionFlow) {
    this.chatList = chatList;
    this.messageSource = messageSource;
    this.filesManager = filesManager;
    this.receivingComponent = receivingComponent;
    this.chatState = chatState;
    this.linkFinder = linkFinder;
    this.configurationProvider = configurationProvider;
    this.chatService = chatService;
    this.historyEnabled = historyEnabled;
    this.timeProvider = timeProvider;
    this.avatarProvider = avatarProvider;
    this.sessionFlow = sessionFlow;
  }

  @Override
  public PelvitorChatHistory get() {
    // Arguments are evaluated left to right, so chatList is requested first and sessionFlow last.
    // If any provider throws, the ones after it are never asked. Every call yields a new
    // PelvitorChatHistory.
    return newInstance(chatList.get(), messageSource.get(), filesManager.get(), receivingComponent.get(), chatState.get(), linkFinder.get(), configurationProvider.get(), chatService.get(), historyEnabled.get(), timeProvider.get(), avatarProvider.get(), sessionFlow.get());
  }

  /**
   * Static alternative to the constructor, taking the same twelve providers in the same order and
   * returning a new factory on each call.
   */
  public static PelvitorChatHistoryFactory create(Provider<ChatMessageList> chatList,
      Provider<ChatMessageMapper> messageSource, Provider<FilesManager> filesManager,
      Provider<ChatFilePreviewLoader> receivingComponent, Provider<MessageInterceptor> chatState,
      Provider<LinkFinder> linkFinder,
      Provider<IClientApplicationConfigurationProvider> configurationProvider,
      Provider<ICustomerChatService> chatService, Provider<Boolean> historyEnabled,
      Provider<ITimeProvider> timeProvider, Provider<AvatarProvider> avatarProvider,
      Provider<SessionFlowController> sessionFlow) {
    return new PelvitorChatHistoryFactory(chatList, messageSource, filesManager, receivingComponent, chatState, linkFinder, configurationProvider, chatService, historyEnabled, timeProvider, avatarProvider, sessionFlow);
  }

  /**
   * Parameters are positional and must stay aligned with the PelvitorChatHistory constructor. The
   * declared types, not the names, decide what each slot accepts.
   */
  public static PelvitorChatHistory newInstance(ChatMessageList chatList,
      ChatMessageMapper messageSource, FilesManager filesManager,
      ChatFilePreviewLoader receivingComponent, MessageInterceptor chatState, LinkFinder linkFinder,
      IClientApplicationConfigurationProvider configurationProvider,
      ICustomerChatService chatService, boolean historyEnabled, ITimeProvider timeProvider,
      AvatarProvider avatarProvider, SessionFlowController sessionFlow) {
    // Passes the twelve values straight through; historyEnabled is already a primitive at this
    // point, so a null flag cannot reach the constructor.
    return new PelvitorChatHistory(chatList, messageSource, filesManager, receivingComponent, chatState, linkFinder, configurationProvider, chatService, historyEnabled, timeProvider, avatarProvider, sessionFlow);
  }
}
