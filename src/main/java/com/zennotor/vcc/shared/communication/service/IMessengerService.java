/*
 * Reports a new chat message and hands a NewChatMessageResponse to the callback. The second
 * overload adds exceptionCallback, the only parameter through which a failure can be passed back.
 */
package com.zennotor.vcc.shared.communication.service;

import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.NewChatMessageRequest;
import com.zennotor.vcc.android.rest.NewChatMessageResponse;

/**
 * Operations of the "Messenger" service, as MessengerServiceRestProxy calls them.
 */
public interface IMessengerService {
    void indicateNewChatMessage(NewChatMessageRequest request, Action1<NewChatMessageResponse> callback);
    void indicateNewChatMessage(NewChatMessageRequest request, Action1<NewChatMessageResponse> callback, Action1<Exception> exceptionCallback);
}
