/*
 * Fetches either every participant or one participant picked by a GetParticipantRequest, with the
 * response handed to the callback. Both calls have a twin with exceptionCallback.
 */
package com.zennotor.vcc.shared.communication.service;

import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.GetAllParticipantsResponse;
import com.zennotor.vcc.android.rest.GetParticipantRequest;
import com.zennotor.vcc.android.rest.GetParticipantResponse;

/**
 * Operations of the "ParticipantsInfo" service, as ParticipantsInfoServiceRestProxy calls them.
 */
public interface IParticipantsInfoService {
    void getAllParticipants(Action1<GetAllParticipantsResponse> callback);
    /**
     * Unlike getAllParticipants, this needs a request object to say which participant is wanted.
     */
    void getParticipant(GetParticipantRequest request, Action1<GetParticipantResponse> callback);
    void getAllParticipants(Action1<GetAllParticipantsResponse> callback, Action1<Exception> exceptionCallback);
    void getParticipant(GetParticipantRequest request, Action1<GetParticipantResponse> callback, Action1<Exception> exceptionCallback);
}
