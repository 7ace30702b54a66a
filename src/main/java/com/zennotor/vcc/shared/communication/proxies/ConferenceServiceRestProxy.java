/*
 * Wraps the single GetRoomActiveGuests operation of the Conference service in a pair of overloads
 * that pass a request, the GetRoomActiveGuestsResponse class and callbacks to the inherited
 * syncCall. Both overloads are marked deprecated.
 */
package com.zennotor.vcc.shared.communication.proxies;

import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.GetRoomActiveGuestsRequest;
import com.zennotor.vcc.android.rest.GetRoomActiveGuestsResponse;
import com.zennotor.vcc.shared.communication.service.IConferenceService;

import app.sync.SafeThreadFactory2;

import app.config4.InteractionConfig;

public class ConferenceServiceRestProxy extends RestProxyBase implements IConferenceService {

    @Override
    @Deprecated
    public void getRoomActiveGuests(GetRoomActiveGuestsRequest request, Action1<GetRoomActiveGuestsResponse> action) {
        syncCall("GetRoomActiveGuests", request, GetRoomActiveGuestsResponse.class, action);
    }

    /**
     * Same request and response class as the overload above, with onError appended as the last
     * syncCall argument.
     */
    @Override
    @Deprecated
    public void getRoomActiveGuests(GetRoomActiveGuestsRequest request, Action1<GetRoomActiveGuestsResponse> action, Action1<Exception> onError) {
        syncCall("GetRoomActiveGuests", request, GetRoomActiveGuestsResponse.class, action, onError);
    }

    /**
     * Dependencies go unchanged to RestProxyBase; the class keeps no state.
     */
    public ConferenceServiceRestProxy (IIonWrapper ionWrapper,
                                       InteractionConfig config,
                                       IRestMessageInspector inspector,
                                       SafeThreadFactory2 threadFactory) {
        super(ionWrapper, config, inspector, threadFactory);
    }

    /**
     * Constant service name returned on every call.
     */
    @Override
    protected String getServiceName() {
        return "Conference";
    }

}
