/*
 * Queries the QueueInformation service for three views of the queue: the agent list, the agent
 * count and the estimated waiting time. Each query sends its own request type and returns its own
 * response type, with and without an exception callback. The class holds no state; every method is
 * one syncCall.
 */
package com.zennotor.vcc.shared.communication.proxies;

import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.EstimatedWaitingTimeRequest;
import com.zennotor.vcc.android.rest.EstimatedWaitingTimeResponse;
import com.zennotor.vcc.android.rest.GetAgentsCountRequest;
import com.zennotor.vcc.android.rest.GetAgentsCountResponse;
import com.zennotor.vcc.android.rest.GetAgentsRequest;
import com.zennotor.vcc.android.rest.GetAgentsResponseSlim;
import com.zennotor.vcc.shared.communication.service.IQueueInformationService;

import app.sync.SafeThreadFactory2;

import app.config4.InteractionConfig;

public class QueueInformationServiceRestProxy extends RestProxyBase implements IQueueInformationService
{
    @Override
    protected String getServiceName()
    {
        return "QueueInformation";
    }

    public QueueInformationServiceRestProxy(
             IIonWrapper ionWrapper,
             InteractionConfig interactionConfig,
             IRestMessageInspector inspector,
             SafeThreadFactory2 threadFactory )
    {
        super( ionWrapper, interactionConfig, inspector, threadFactory );
    }

    @Override
    public void getAgents(GetAgentsRequest request, Action1<GetAgentsResponseSlim> callback )
    {
        // The response type is GetAgentsResponseSlim, not a class named after the request, so the
        // class literal and the Action1 type argument must both use that slim type.
        this.syncCall("GetAgents", request, GetAgentsResponseSlim.class, callback);
    }

    @Override
    public void getAgentsCount(GetAgentsCountRequest request, Action1<GetAgentsCountResponse> callback )
    {
        this.syncCall("GetAgentsCount", request, GetAgentsCountResponse.class, callback);
    }

    @Override
    public void getEstimatedWaitingTime(EstimatedWaitingTimeRequest request,
            Action1<EstimatedWaitingTimeResponse> callback )
    {
        // As in the other methods, syncCall receives the operation string, request, response class
        // and callback in that order.
        this.syncCall("GetEstimatedWaitingTime", request, EstimatedWaitingTimeResponse.class, callback);
    }

    @Override
    public void getAgents(GetAgentsRequest request, Action1<GetAgentsResponseSlim> callback,
            Action1<Exception> exceptionCallback )
    {
        // The exception-callback overloads below mirror the three above one for one; keep the
        // operation strings and response classes identical across each pair.
        this.syncCall("GetAgents", request, GetAgentsResponseSlim.class, callback, exceptionCallback);
    }

    @Override
    public void getAgentsCount(GetAgentsCountRequest request, Action1<GetAgentsCountResponse> callback,
            Action1<Exception> exceptionCallback )
    {
        this.syncCall("GetAgentsCount", request, GetAgentsCountResponse.class, callback, exceptionCallback);
    }

    @Override
    public void getEstimatedWaitingTime(EstimatedWaitingTimeRequest request,
            Action1<EstimatedWaitingTimeResponse> callback, Action1<Exception> exceptionCallback )
    {
        this.syncCall("GetEstimatedWaitingTime", request, EstimatedWaitingTimeResponse.class, callback, exceptionCallback);
    }
}
