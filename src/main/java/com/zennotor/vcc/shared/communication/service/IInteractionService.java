/*
 * Declares the interaction calls as void methods. Results arrive in an Action1 callback instead of
 * a return value, and each call has a twin overload that adds an Action1<Exception> for failures.
 */
package com.zennotor.vcc.shared.communication.service;

import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.CreateInteractionRequest;
import com.zennotor.vcc.android.rest.ExistingInteractionInfoDTO;
import com.zennotor.vcc.android.rest.InteractionSummaryDTO;

/**
 * Operations of the "Interaction" service, as InteractionServiceRestProxy calls them.
 */
public interface IInteractionService {
    void createInteraction(CreateInteractionRequest request, Action1<InteractionSummaryDTO> func);
    /**
     * Takes no request argument, so the callback alone carries what comes back.
     */
    void getExistingInteraction(Action1<ExistingInteractionInfoDTO> func);
    void createInteraction(CreateInteractionRequest request, Action1<InteractionSummaryDTO> func, Action1<Exception> errHandler);
    void getExistingInteraction(Action1<ExistingInteractionInfoDTO> func, Action1<Exception> errHandler);
}
