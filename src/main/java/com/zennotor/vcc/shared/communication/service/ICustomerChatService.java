/*
 * Chat calls: new messages, recent messages and the unread count each deliver their response to an
 * Action1, while marking a message read answers with an Action0. Every call comes twice, and the
 * second form adds failedCb, an Action1<Exception>.
 */
package com.zennotor.vcc.shared.communication.service;

import com.zennotor.util.Action0;
import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.ChatMessageReadRequest;
import com.zennotor.vcc.android.rest.GetNewMessagesRequest;
import com.zennotor.vcc.android.rest.GetNewMessagesResponse;
import com.zennotor.vcc.android.rest.GetRecentChatMessagesRequest;
import com.zennotor.vcc.android.rest.GetRecentChatMessagesResponse;
import com.zennotor.vcc.android.rest.GetUnreadMessagesCountResponse;

/**
 * Operations of the "CustomerChat" service, as CustomerChatServiceRestProxy calls them.
 */
public interface ICustomerChatService {
    /**
     * Gets no data back; the Action0 callback carries no value.
     */
    void chatMessageRead(ChatMessageReadRequest request, Action0 callback);
    void getNewMessages(GetNewMessagesRequest request, Action1<GetNewMessagesResponse> callback);
    void getRecentChatMessages(GetRecentChatMessagesRequest request, Action1<GetRecentChatMessagesResponse> callback);
    /**
     * The only chat query without a request object; the count comes back inside a
     * GetUnreadMessagesCountResponse.
     */
    void getUnreadMessagesCount(Action1<GetUnreadMessagesCountResponse> callback);
    void chatMessageRead(ChatMessageReadRequest request, Action0 callback, Action1<Exception> failedCb);
    void getNewMessages(GetNewMessagesRequest request, Action1<GetNewMessagesResponse> callback, Action1<Exception> failedCb);
    void getRecentChatMessages(GetRecentChatMessagesRequest request, Action1<GetRecentChatMessagesResponse> callback, Action1<Exception> failedCb);
    void getUnreadMessagesCount(Action1<GetUnreadMessagesCountResponse> callback, Action1<Exception> failedCb);
}
