/*
 * Assembles a PelvitorChatSendingComponent in two stages inside get(). First, fourteen providers
 * are called in a fixed order and their values go through newInstance into the constructor. Only
 * then is the avatar provider called, and its value is written into the finished instance by
 * PelvitorChatSendingComponentMembersInjector. The factory keeps no state besides its provider
 * references, so every get() builds a new component. A caller that uses newInstance directly must
 * do the avatar injection itself.
 */
package com.zennotor.vcc.android.components.chat.sending;

import dagger.internal.Factory;

import app.chat.mapper.ChatMessageMapper;
import app.connectivity.ConnectivityMonitor;

import com.zennotor.vcc.android.components.chat.list.ChatMessageList;
import com.zennotor.vcc.android.components.initializing.InitializingComponent;
import com.zennotor.vcc.android.components.survey.chat.ChatSurveyComponent;
import com.zennotor.vcc.business.customerfile.CustomerfileManager;
import com.zennotor.vcc.shared.communication.service.IChatService;
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider;
import com.zennotor.vcc.shared.events.ChatMessagesEventProvider;
import com.zennotor.vcc.shared.events.IInteractionEventAggregator;
import com.zennotor.vcc.shared.interaction.IInteractionObject;
import com.zennotor.vcc.shared.interaction.TimeProvider;
import com.zennotor.vcc.shared.interaction.avatars.AvatarProvider;

import interaction2.InteractionNullObject;

import io.reactivex.Observable;

import javax.inject.Provider;

/**
 * Builds a PelvitorChatSendingComponent from fifteen providers. Fourteen feed the constructor, and
 * the avatar provider is assigned as a field after construction.
 */
public final class PelvitorChatSendingComponentFactory implements Factory<PelvitorChatSendingComponent> {
  private final Provider<ChatMessagesEventProvider> messagesEventProvider;

  private final Provider<ChatMessageList> chatListProvider;

  /**
   * Named chatStateProvider, but it supplies the ChatMessageMapper that becomes the third
   * constructor argument.
   */
  private final Provider<ChatMessageMapper> chatStateProvider;

  /**
   * Supplies the FilesSendingComponent that becomes the fourth constructor argument, whatever the
   * field name suggests.
   */
  private final Provider<FilesSendingComponent> chatMessagesProvider;

  private final Provider<IChatService> chatService;

  private final Provider<ITextResourcesProvider> textResourcesProvider;

  private final Provider<CustomerfileManager> customerFileProvider;

  private final Provider<IInteractionObject> interactionObject;

  private final Provider<InitializingComponent> initializingProvider;

  private final Provider<ChatSurveyComponent> surveyChatProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<IInteractionEventAggregator> eventAggregator;

  /**
   * Yields the InteractionNullObject Observable itself, which is passed as the last constructor
   * argument; the factory never subscribes to it.
   */
  private final Provider<Observable<InteractionNullObject>> observableProvider;

  /**
   * The only provider not passed to the constructor; get() reads it last and hands its value to
   * the members injector.
   */
  private final Provider<AvatarProvider> avatarProvider;

  /**
   * Stores the providers only; neither this constructor nor create() calls any of them, so
   * building the factory creates no dependencies.
   */
  public PelvitorChatSendingComponentFactory(Provider<ChatMessagesEventProvider> messagesEventProvider,
      Provider<ChatMessageList> chatListProvider, Provider<ChatMessageMapper> chatStateProvider,
      Provider<FilesSendingComponent> chatMessagesProvider, Provider<IChatService> chatService,
      Provider<ITextResourcesProvider> textResourcesProvider,
      Provider<CustomerfileManager> customerFileProvider, Provider<IInteractionObject> interactionObject,
      Provider<InitializingComponent> initializingProvider,
      Provider<ChatSurveyComponent> surveyChatProvider, Provider<TimeProvider> timeProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<IInteractionEventAggregator> eventAggregator,
      Provider<Observable<InteractionNullObject>> observableProvider,
      Provider<AvatarProvider> avatarProvider) {
    this.messagesEventProvider = messagesEventProvider;
    this.chatListProvider = chatListProvider;
    this.chatStateProvider = chatStateProvider;
    this.chatMessagesProvider = chatMessagesProvider;
    this.chatService = chatService;
    this.textResourcesProvider = textResourcesProvider;
    this.customerFileProvider = customerFileProvider;
    this.interactionObject = interactionObject;
    this.initializingProvider = initializingProvider;
    this.surveyChatProvider = surveyChatProvider;
    this.timeProvider = timeProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.eventAggregator = eventAggregator;
    this.observableProvider = observableProvider;
    this.avatarProvider = avatarProvider;
  }

  /**
   * Takes the same parameters in the same order as the constructor and passes them through
   * unchanged.
   */
  public static PelvitorChatSendingComponentFactory create(
      Provider<ChatMessagesEventProvider> messagesEventProvider,
      Provider<ChatMessageList> chatListProvider, Provider<ChatMessageMapper> chatStateProvider,
      Provider<FilesSendingComponent> chatMessagesProvider, Provider<IChatService> chatService,
      Provider<ITextResourcesProvider> textResourcesProvider,
      Provider<CustomerfileManager> customerFileProvider, Provider<IInteractionObject> interactionObject,
      Provider<InitializingComponent> initializingProvider,
      Provider<ChatSurveyComponent> surveyChatProvider, Provider<TimeProvider> timeProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<IInteractionEventAggregator> eventAggregator,
      Provider<Observable<InteractionNullObject>> observableProvider,
      Provider<AvatarProvider> avatarProvider) {
    return new PelvitorChatSendingComponentFactory(messagesEventProvider, chatListProvider, chatStateProvider, chatMessagesProvider, chatService, textResourcesProvider, customerFileProvider, interactionObject, initializingProvider, surveyChatProvider, timeProvider, connectivityMonitorProvider, eventAggregator, observableProvider, avatarProvider);
  }

  /**
   * Takes no AvatarProvider. A component built here has no avatar provider until
   * injectAvatarProvider runs on it. Arguments are passed by position, so their order must match
   * PelvitorChatSendingComponent's constructor.
   */
  public static PelvitorChatSendingComponent newInstance(
      ChatMessagesEventProvider messagesEventProvider, ChatMessageList chatListProvider,
      ChatMessageMapper chatStateProvider, FilesSendingComponent chatMessagesProvider,
      IChatService chatService, ITextResourcesProvider textResourcesProvider,
      CustomerfileManager customerFileProvider, IInteractionObject interactionObject,
      InitializingComponent initializingProvider, ChatSurveyComponent surveyChatProvider,
      TimeProvider timeProvider, ConnectivityMonitor connectivityMonitor,
      IInteractionEventAggregator eventAggregator,
      Observable<InteractionNullObject> observableProvider) {
    // connectivityMonitor is the resolved value of the connectivityMonitorProvider field, and it
    // sits twelfth in this positional list.
    return new PelvitorChatSendingComponent(messagesEventProvider, chatListProvider, chatStateProvider, chatMessagesProvider, chatService, textResourcesProvider, customerFileProvider, interactionObject, initializingProvider, surveyChatProvider, timeProvider, connectivityMonitor, eventAggregator, observableProvider);
  }

  @Override
  public PelvitorChatSendingComponent get() {
    // Java evaluates arguments left to right, so the providers run in the listed order and any
    // side effect of one happens before the next is resolved; all fourteen run before the avatar
    // provider.
    PelvitorChatSendingComponent instance = newInstance(messagesEventProvider.get(), chatListProvider.get(), chatStateProvider.get(), chatMessagesProvider.get(), chatService.get(), textResourcesProvider.get(), customerFileProvider.get(), interactionObject.get(), initializingProvider.get(), surveyChatProvider.get(), timeProvider.get(), connectivityMonitorProvider.get(), eventAggregator.get(), observableProvider.get());
    // This must come after construction because the field can only be set on an existing instance;
    // if avatarProvider.get() throws, the partly built instance is dropped and never returned.
    PelvitorChatSendingComponentMembersInjector.injectAvatarProvider(instance, avatarProvider.get());
    return instance;
  }
}
