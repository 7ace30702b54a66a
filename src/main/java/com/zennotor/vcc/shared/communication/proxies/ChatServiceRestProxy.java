/*
 * Maps chat operations onto the inherited syncCall, with one string operation name per method.
 * Three call shapes occur. The history-cache clear and the three notifications send no request
 * object and complete through an Action0. The two history reads return a
 * GetRecentChatMessagesResponse. SendChatMessage sends a SendChatMessageRequest and returns a
 * ChatMessageDto. Each operation appears twice, and the second overload adds an Exception
 * callback; the second half of the class mirrors the first in the same order.
 */
package com.zennotor.vcc.shared.communication.proxies;

import com.zennotor.util.Action0;
import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.ChatMessageDto;
import com.zennotor.vcc.android.rest.GetRecentChatMessagesResponse;
import com.zennotor.vcc.android.rest.SendChatMessageRequest;
import com.zennotor.vcc.shared.communication.service.IChatService;

import app.sync.SafeThreadFactory2;

import app.config4.InteractionConfig;

public class ChatServiceRestProxy extends RestProxyBase implements IChatService {
   public ChatServiceRestProxy(IIonWrapper ionWrapper, InteractionConfig configuration, IRestMessageInspector messageInspector, SafeThreadFactory2 threadFactory) {
      super(ionWrapper, configuration, messageInspector, threadFactory);
   }

   @Override
   protected String getServiceName() {
      return "Chat";
   }

   @Override
   public void clearChatHistoryCacheWhenTransferNewEngagement(Action0 callback) {
      // Passes only an operation name and an Action0, so there is no request object and no
      // response class.
      this.syncCall("ClearChatHistoryCacheWhenTransferNewEngagement", callback);
   }

   @Override
   public void getChatHistoryForActiveInteraction(Action1<GetRecentChatMessagesResponse> callback) {
      this.syncCall("GetChatHistoryForActiveInteraction", GetRecentChatMessagesResponse.class, callback);
   }

   /**
    * Although it is marked deprecated, this still issues its own GetRecentChatMessages operation
    * rather than calling GetChatHistoryForActiveInteraction; both expect the same response class.
    */
   @Override
   @Deprecated
   public void getRecentChatMessages(Action1<GetRecentChatMessagesResponse> callback) {
      this.syncCall("GetRecentChatMessages", GetRecentChatMessagesResponse.class, callback);
   }

   @Override
   public void notifyAboutClosingDueToInactivity(Action0 callback) {
      this.syncCall("NotifyAboutClosingDueToInactivity", callback);
   }

   /**
    * The typing notifications come as a pair, one for clearing the typing state and one for
    * setting it; each is a separate operation name with no payload.
    */
   @Override
   public void notifyPartyClearTypingChatMessage(Action0 callback) {
      this.syncCall("NotifyPartyClearTypingChatMessage", callback);
   }

   @Override
   public void notifyPartyIsTypingChatMessage(Action0 callback) {
      this.syncCall("NotifyPartyIsTypingChatMessage", callback);
   }

   @Override
   public void sendChatMessage(SendChatMessageRequest request, Action1<ChatMessageDto> callback) {
      // The request goes out with the operation name, and ChatMessageDto.class is the type the
      // callback receives.
      this.syncCall("SendChatMessage", request, ChatMessageDto.class, callback);
   }

   @Override
   public void clearChatHistoryCacheWhenTransferNewEngagement(Action0 callback, Action1<Exception> errorCallback) {
      this.syncCall("ClearChatHistoryCacheWhenTransferNewEngagement", callback, errorCallback);
   }

   @Override
   public void getChatHistoryForActiveInteraction(Action1<GetRecentChatMessagesResponse> callback, Action1<Exception> errorCallback) {
      this.syncCall("GetChatHistoryForActiveInteraction", GetRecentChatMessagesResponse.class, callback, errorCallback);
   }

   /**
    * The deprecation is repeated on the error-callback overload so both forms of the old call stay
    * marked.
    */
   @Override
   @Deprecated
   public void getRecentChatMessages(Action1<GetRecentChatMessagesResponse> callback, Action1<Exception> errorCallback) {
      this.syncCall("GetRecentChatMessages", GetRecentChatMessagesResponse.class, callback, errorCallback);
   }

   @Override
   public void notifyAboutClosingDueToInactivity(Action0 callback, Action1<Exception> errorCallback) {
      this.syncCall("NotifyAboutClosingDueToInactivity", callback, errorCallback);
   }

   @Override
   public void notifyPartyClearTypingChatMessage(Action0 callback, Action1<Exception> errorCallback) {
      this.syncCall("NotifyPartyClearTypingChatMessage", callback, errorCallback);
   }

   @Override
   public void notifyPartyIsTypingChatMessage(Action0 callback, Action1<Exception> errorCallback) {
      this.syncCall("NotifyPartyIsTypingChatMessage", callback, errorCallback);
   }

   @Override
   public void sendChatMessage(SendChatMessageRequest request, Action1<ChatMessageDto> callback, Action1<Exception> errorCallback) {
      this.syncCall("SendChatMessage", request, ChatMessageDto.class, callback, errorCallback);
   }
}
