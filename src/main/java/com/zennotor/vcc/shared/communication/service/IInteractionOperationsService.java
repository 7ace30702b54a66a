/*
 * Interaction control calls: permission decisions, hold and transfer acknowledgements, upgrade
 * requests and termination. Every call answers only with an Action0, so none returns data. Each
 * has a second form that adds errHandler, an Action1<Exception>.
 */
package com.zennotor.vcc.shared.communication.service;

import com.zennotor.util.Action0;
import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.CloseInteractionRequest;
import com.zennotor.vcc.android.rest.InteractionTypeChangePermissionDecisionRequest;
import com.zennotor.vcc.android.rest.InteractionTypeChangeRequest;

/**
 * Operations of the "InteractionOperations" service, as InteractionOperationsServiceRestProxy calls them.
 */
public interface IInteractionOperationsService {
    void decideOnInteractionTypeChangePermission(InteractionTypeChangePermissionDecisionRequest request, Action0 returnCallback);
    /**
     * holdAck and transferAck need no request object; the other three calls each take one.
     */
    void holdAck(Action0 returnCallback);
    void requestUpgrade(InteractionTypeChangeRequest request, Action0 returnCallback);
    /**
     * Needs a CloseInteractionRequest, unlike the two acknowledgements.
     */
    void terminate(CloseInteractionRequest request, Action0 returnCallback);
    void transferAck(Action0 returnCallback);
    void decideOnInteractionTypeChangePermission(InteractionTypeChangePermissionDecisionRequest request, Action0 returnCallback, Action1<Exception> errHandler);
    void holdAck(Action0 returnCallback, Action1<Exception> errHandler);
    void requestUpgrade(InteractionTypeChangeRequest request, Action0 returnCallback, Action1<Exception> errHandler);
    void terminate(CloseInteractionRequest request, Action0 returnCallback, Action1<Exception> errHandler);
    void transferAck(Action0 returnCallback, Action1<Exception> errHandler);
}
