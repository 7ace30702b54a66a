/*
 * Exposes the single IWorkingHoursAvailabilityService operation through the inherited syncCall. It
 * comes in a success-only overload and one that also takes an onError handler.
 */
package com.zennotor.vcc.shared.communication.proxies;

import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.GetOutOfWorkingHoursRequest;
import com.zennotor.vcc.android.rest.GetOutOfWorkingHoursResponse;
import com.zennotor.vcc.shared.communication.service.IWorkingHoursAvailabilityService;

import app.sync.SafeThreadFactory2;

import app.config4.InteractionConfig;

public class WorkingHoursAvailabilityServiceRestProxy extends RestProxyBase implements IWorkingHoursAvailabilityService {
    @Override
    protected String getServiceName() {
        // Returned through the base class's getServiceName hook.
        return "WorkingHoursAvailability";
    }

    public WorkingHoursAvailabilityServiceRestProxy(IIonWrapper IIonWrapper, InteractionConfig raccoonConfig, IRestMessageInspector iRestMessageInspector, SafeThreadFactory2 safeThreadFactory2) {
        super(IIonWrapper, raccoonConfig, iRestMessageInspector, safeThreadFactory2);
    }

    @Override
    public void getAgentAvailability(GetOutOfWorkingHoursRequest request, Action1<GetOutOfWorkingHoursResponse> callback) {
        // The operation string follows the method name GetAgentAvailability, not the
        // GetOutOfWorkingHours request and response type names. Renaming those DTO classes
        // therefore leaves the operation string unchanged.
        syncCall("GetAgentAvailability", request, GetOutOfWorkingHoursResponse.class, callback);
    }

    @Override
    public void getAgentAvailability(GetOutOfWorkingHoursRequest request, Action1<GetOutOfWorkingHoursResponse> callback, Action1<Exception> onError) {
        syncCall("GetAgentAvailability", request, GetOutOfWorkingHoursResponse.class, callback, onError);
    }
}
