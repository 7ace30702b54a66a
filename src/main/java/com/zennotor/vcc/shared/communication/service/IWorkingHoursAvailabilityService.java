/*
 * Asks for agent availability with a GetOutOfWorkingHoursRequest and hands the
 * GetOutOfWorkingHoursResponse to the callback. The second overload adds onError.
 */
package com.zennotor.vcc.shared.communication.service;

import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.GetOutOfWorkingHoursRequest;
import com.zennotor.vcc.android.rest.GetOutOfWorkingHoursResponse;

/**
 * Operations of the "WorkingHoursAvailability" service, as WorkingHoursAvailabilityServiceRestProxy calls them.
 */
public interface IWorkingHoursAvailabilityService {
    void getAgentAvailability(GetOutOfWorkingHoursRequest request, Action1<GetOutOfWorkingHoursResponse> callback);
    void getAgentAvailability(GetOutOfWorkingHoursRequest request, Action1<GetOutOfWorkingHoursResponse> callback, Action1<Exception> onError);
}
