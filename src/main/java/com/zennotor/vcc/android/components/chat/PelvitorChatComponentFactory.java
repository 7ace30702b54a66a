/*
 * Assembles a PelvitorChatComponent from ten dependencies covering the message list, history view,
 * interaction object, working-hours state, a session flag, the chat service, file receiving,
 * sending, conference and text resources. The constructor and create() only keep the providers,
 * and get() resolves each one and hands the values to newInstance(), which calls the component
 * constructor. Nothing is cached here, so repeated get() calls build separate components. Whether
 * those components share their dependencies depends on the providers passed in.
 */
package com.zennotor.vcc.android.components.chat;

import javax.inject.Provider;
import dagger.internal.Factory;

import app.config2.WorkingHoursState;

import com.zennotor.vcc.android.components.chat.history.ChatHistoryView;
import com.zennotor.vcc.android.components.chat.list.ChatMessageList;
import com.zennotor.vcc.android.components.chat.receiving.ChatFilesReceivingComponent;
import com.zennotor.vcc.android.components.chat.sending.ChatSending;
import com.zennotor.vcc.android.components.conference.ConferenceComponent;
import com.zennotor.vcc.shared.communication.service.ICustomerChatService;
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider;
import com.zennotor.vcc.shared.interaction.IInteractionObject;

public final class PelvitorChatComponentFactory implements Factory<PelvitorChatComponent> {
  private final Provider<ChatMessageList> chatList;

  private final Provider<ChatHistoryView> chatHistory;

  private final Provider<IInteractionObject> interactionObject;

  /**
   * This provider yields a WorkingHoursState, which get() passes as the fourth argument.
   */
  private final Provider<WorkingHoursState> filesProvider;

  /**
   * A boxed Boolean that get() unboxes for the primitive parameter of newInstance(); a null from
   * this provider throws NullPointerException and no component is constructed.
   */
  private final Provider<Boolean> sessionEnabled;

  private final Provider<ICustomerChatService> chatService;

  private final Provider<ChatFilesReceivingComponent> receivingComponent;

  private final Provider<ChatSending> sendingComponent;

  private final Provider<ConferenceComponent> conferenceComponent;

  private final Provider<ITextResourcesProvider> textResourcesProvider;

  /**
   * Only stores the ten providers, so construction cannot fail on a dependency; a null provider is
   * not rejected here but fails with NullPointerException once get() calls it.
   */
  public PelvitorChatComponentFactory(Provider<ChatMessageList> chatList,
      Provider<ChatHistoryView> chatHistory, Provider<IInteractionObject> interactionObject,
      Provider<WorkingHoursState> filesProvider, Provider<Boolean> sessionEnabled,
      Provider<ICustomerChatService> chatService,
      Provider<ChatFilesReceivingComponent> receivingComponent,
      Provider<ChatSending> sendingComponent, Provider<ConferenceComponent> conferenceComponent,
      Provider<ITextResourcesProvider> textResourcesProvider) {
    this.chatList = chatList;
    this.chatHistory = chatHistory;
    this.interactionObject = interactionObject;
    this.filesProvider = filesProvider;
    this.sessionEnabled = sessionEnabled;
    this.chatService = chatService;
    this.receivingComponent = receivingComponent;
    this.sendingComponent = sendingComponent;
    this.conferenceComponent = conferenceComponent;
    this.textResourcesProvider = textResourcesProvider;
  }

  @Override
  public PelvitorChatComponent get() {
    // Java evaluates these arguments left to right, so the providers are asked in this order and
    // an exception from one skips all later ones. The order must also match the
    // PelvitorChatComponent constructor position by position.
    return newInstance(chatList.get(), chatHistory.get(), interactionObject.get(), filesProvider.get(), sessionEnabled.get(), chatService.get(), receivingComponent.get(), sendingComponent.get(), conferenceComponent.get(), textResourcesProvider.get());
  }

  /**
   * Static equivalent of the constructor; each call returns a new factory holding the same ten
   * providers.
   */
  public static PelvitorChatComponentFactory create(Provider<ChatMessageList> chatList,
      Provider<ChatHistoryView> chatHistory, Provider<IInteractionObject> interactionObject,
      Provider<WorkingHoursState> filesProvider, Provider<Boolean> sessionEnabled,
      Provider<ICustomerChatService> chatService,
      Provider<ChatFilesReceivingComponent> receivingComponent,
      Provider<ChatSending> sendingComponent, Provider<ConferenceComponent> conferenceComponent,
      Provider<ITextResourcesProvider> textResourcesProvider) {
    return new PelvitorChatComponentFactory(chatList, chatHistory, interactionObject, filesProvider, sessionEnabled, chatService, receivingComponent, sendingComponent, conferenceComponent, textResourcesProvider);
  }

  /**
   * Lets a caller build the component straight from values without providers; sessionEnabled is a
   * primitive here and so cannot be null.
   */
  public static PelvitorChatComponent newInstance(ChatMessageList chatList,
      ChatHistoryView chatHistory, IInteractionObject interactionObject,
      WorkingHoursState filesProvider, boolean sessionEnabled, ICustomerChatService chatService,
      ChatFilesReceivingComponent receivingComponent, ChatSending sendingComponent,
      ConferenceComponent conferenceComponent, ITextResourcesProvider textResourcesProvider) {
    // The arguments are forwarded unchanged, in the order they were received.
    return new PelvitorChatComponent(chatList, chatHistory, interactionObject, filesProvider, sessionEnabled, chatService, receivingComponent, sendingComponent, conferenceComponent, textResourcesProvider);
  }
}
