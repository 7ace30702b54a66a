/*
 * Proxy for the "CustomerChat" remote service, covering four chat operations: marking a message
 * read, fetching new messages, fetching recent messages and counting unread ones. Each operation
 * appears twice, once with only a success callback and once with an added Exception callback.
 * Every method is a single delegation to the inherited syncCall with a fixed operation name.
 * Operations that return data pass their response class so that the reply can be typed.
 * ChatMessageRead takes an Action0 and passes no class, and GetUnreadMessagesCount sends no
 * request object.
 */
package com.zennotor.vcc.shared.communication.proxies;

import com.zennotor.util.Action0;
import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.ChatMessageReadRequest;
import com.zennotor.vcc.android.rest.GetNewMessagesRequest;
import com.zennotor.vcc.android.rest.GetNewMessagesResponse;
import com.zennotor.vcc.android.rest.GetRecentChatMessagesRequest;
import com.zennotor.vcc.android.rest.GetRecentChatMessagesResponse;
import com.zennotor.vcc.android.rest.GetUnreadMessagesCountResponse;
import com.zennotor.vcc.shared.communication.service.ICustomerChatService;

import app.sync.SafeThreadFactory2;

import app.config4.InteractionConfig;

public class CustomerChatServiceRestProxy extends RestProxyBase implements ICustomerChatService {
   @Override
   public void chatMessageRead(ChatMessageReadRequest request, Action0 callback) {
      // The callback is an Action0 that receives nothing, so this uses the syncCall form without a
      // response class.
      this.syncCall("ChatMessageRead", request, callback);
   }

   @Override
   public void getNewMessages(GetNewMessagesRequest request, Action1<GetNewMessagesResponse> callback) {
      this.syncCall("GetNewMessages", request, GetNewMessagesResponse.class, callback);
   }

   @Override
   public void getRecentChatMessages(GetRecentChatMessagesRequest request, Action1<GetRecentChatMessagesResponse> callback) {
      this.syncCall("GetRecentChatMessages", request, GetRecentChatMessagesResponse.class, callback);
   }

   @Override
   public void getUnreadMessagesCount(Action1<GetUnreadMessagesCountResponse> callback) {
      // No request argument exists here, so the operation name, the response class and the
      // callback are the only inputs.
      this.syncCall("GetUnreadMessagesCount", GetUnreadMessagesCountResponse.class, callback);
   }

   /**
    * The overloads below mirror the four above one for one and add failedCb as the last argument.
    * Their operation names and response classes must match their single-callback counterparts
    * exactly.
    */
   @Override
   public void chatMessageRead(ChatMessageReadRequest request, Action0 callback, Action1<Exception> failedCb) {
      this.syncCall("ChatMessageRead", request, callback, failedCb);
   }

   @Override
   public void getNewMessages(GetNewMessagesRequest request, Action1<GetNewMessagesResponse> callback, Action1<Exception> failedCb) {
      this.syncCall("GetNewMessages", request, GetNewMessagesResponse.class, callback, failedCb);
   }

   @Override
   public void getRecentChatMessages(GetRecentChatMessagesRequest request, Action1<GetRecentChatMessagesResponse> callback, Action1<Exception> failedCb) {
      this.syncCall("GetRecentChatMessages", request, GetRecentChatMessagesResponse.class, callback, failedCb);
   }

   @Override
   public void getUnreadMessagesCount(Action1<GetUnreadMessagesCountResponse> callback, Action1<Exception> failedCb) {
      this.syncCall("GetUnreadMessagesCount", GetUnreadMessagesCountResponse.class, callback, failedCb);
   }

   public CustomerChatServiceRestProxy(IIonWrapper iIon, InteractionConfig config, IRestMessageInspector restInspector, SafeThreadFactory2 safeThreadFactory) {
      super(iIon, config, restInspector, safeThreadFactory);
   }

   @Override
   protected String getServiceName() {
      return "CustomerChat";
   }
}
