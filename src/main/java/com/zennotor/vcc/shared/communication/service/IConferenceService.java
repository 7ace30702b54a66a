/*
 * One query, the active guests of a room, in two forms: with or without an Action1<Exception>
 * beside the result callback.
 */
package com.zennotor.vcc.shared.communication.service;

import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.GetRoomActiveGuestsRequest;
import com.zennotor.vcc.android.rest.GetRoomActiveGuestsResponse;

/**
 * Operations of the "Conference" service, as ConferenceServiceRestProxy calls them.
 */
public interface IConferenceService {
    /**
     * The GetRoomActiveGuestsResponse arrives through action; nothing is returned.
     */
    void getRoomActiveGuests(GetRoomActiveGuestsRequest request, Action1<GetRoomActiveGuestsResponse> action);

    void getRoomActiveGuests(GetRoomActiveGuestsRequest request, Action1<GetRoomActiveGuestsResponse> action, Action1<Exception> onError);
}
