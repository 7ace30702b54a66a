/*
 * Sends a new-chat-message notice through the shared REST base class and hands the typed reply to
 * the caller. Each overload passes the request, the NewChatMessageResponse class literal and the
 * callback into syncCall, and the second also passes an exception callback.
 */
package com.zennotor.vcc.shared.communication.proxies;

import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.NewChatMessageRequest;
import com.zennotor.vcc.android.rest.NewChatMessageResponse;
import com.zennotor.vcc.shared.communication.service.IMessengerService;

import app.sync.SafeThreadFactory2;

import app.config4.InteractionConfig;

public class MessengerServiceRestProxy extends RestProxyBase implements IMessengerService
{
    @Override
    protected String getServiceName()
    {
        return "Messenger";
    }

    public MessengerServiceRestProxy(
             IIonWrapper ionWrapper,
             InteractionConfig interactionConfig,
             IRestMessageInspector inspector,
             SafeThreadFactory2 threadFactory )
    {
        super( ionWrapper, interactionConfig, inspector, threadFactory );
    }

    @Override
    public void indicateNewChatMessage(NewChatMessageRequest request, Action1<NewChatMessageResponse> callback )
    {
        // Generic types are erased at run time, so the class literal is what carries the expected
        // reply type into syncCall alongside the Action1 callback.
        this.syncCall("IndicateNewChatMessage", request, NewChatMessageResponse.class, callback);
    }

    @Override
    public void indicateNewChatMessage(NewChatMessageRequest request, Action1<NewChatMessageResponse> callback,
            Action1<Exception> exceptionCallback )
    {
        this.syncCall("IndicateNewChatMessage", request, NewChatMessageResponse.class, callback, exceptionCallback);
    }
}
