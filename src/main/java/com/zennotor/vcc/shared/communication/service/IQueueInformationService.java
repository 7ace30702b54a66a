/*
 * Asks about the queue: the agents, their count and the estimated waiting time. Each request DTO
 * pairs with its own response DTO delivered to the callback. The last three declarations repeat
 * the first three in the same order with an exceptionCallback.
 */
package com.zennotor.vcc.shared.communication.service;

import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.EstimatedWaitingTimeRequest;
import com.zennotor.vcc.android.rest.EstimatedWaitingTimeResponse;
import com.zennotor.vcc.android.rest.GetAgentsCountRequest;
import com.zennotor.vcc.android.rest.GetAgentsCountResponse;
import com.zennotor.vcc.android.rest.GetAgentsRequest;
import com.zennotor.vcc.android.rest.GetAgentsResponseSlim;

/**
 * Operations of the "QueueInformation" service, as QueueInformationServiceRestProxy calls them.
 */
public interface IQueueInformationService {
    /**
     * The callback takes GetAgentsResponseSlim, and both getAgents overloads must keep that same
     * response type.
     */
    void getAgents(GetAgentsRequest request, Action1<GetAgentsResponseSlim> callback);
    void getAgentsCount(GetAgentsCountRequest request, Action1<GetAgentsCountResponse> callback);
    /**
     * Waiting time is requested separately from the agents and their count, so each figure needs
     * its own call and callback.
     */
    void getEstimatedWaitingTime(EstimatedWaitingTimeRequest request, Action1<EstimatedWaitingTimeResponse> callback);
    void getAgents(GetAgentsRequest request, Action1<GetAgentsResponseSlim> callback, Action1<Exception> exceptionCallback);
    void getAgentsCount(GetAgentsCountRequest request, Action1<GetAgentsCountResponse> callback, Action1<Exception> exceptionCallback);
    void getEstimatedWaitingTime(EstimatedWaitingTimeRequest request, Action1<EstimatedWaitingTimeResponse> callback, Action1<Exception> exceptionCallback);
}
