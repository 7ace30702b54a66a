/*
 * Exposes the ITimeSynchronizationService operations through the inherited syncCall: round-trip
 * delay computation, reading the media server's UTC ticks, and sending synchronization info in two
 * variants. Each interface method passes a fixed operation string, an optional request, the
 * response class and the callbacks. Every operation has a success-only overload and one that also
 * takes onError.
 */
package com.zennotor.vcc.shared.communication.proxies;

import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.ComputeRoundtripDelayRequest;
import com.zennotor.vcc.android.rest.ComputeRoundtripDelayResponse;
import com.zennotor.vcc.android.rest.GetMediaServerUtcTimeTicksResponse;
import com.zennotor.vcc.android.rest.SendSynchronizationInfoRequest;
import com.zennotor.vcc.android.rest.SendSynchronizationInfoResponse;
import com.zennotor.vcc.shared.communication.service.ITimeSynchronizationService;

import app.sync.SafeThreadFactory2;

import app.config4.InteractionConfig;

public class TimeSynchronizationServiceRestProxy extends RestProxyBase implements ITimeSynchronizationService {
    @Override
    protected String getServiceName() {
        // Returned through the base class's getServiceName hook and shared by all four time
        // synchronization operations.
        return "TimeSynchronization";
    }

    public TimeSynchronizationServiceRestProxy(IIonWrapper IIonWrapper, InteractionConfig raccoonConfig, IRestMessageInspector iRestMessageInspector, SafeThreadFactory2 safeThreadFactory2) {
        // Passes the dependencies straight to RestProxyBase; no state is added here.
        super(IIonWrapper, raccoonConfig, iRestMessageInspector, safeThreadFactory2);
    }

    @Override
    public void computeRoundtripDelay(ComputeRoundtripDelayRequest request, Action1<ComputeRoundtripDelayResponse> callback) {
        // Each operation pairs its own request and response types, and the Class argument given to
        // syncCall matches the callback's type parameter.
        syncCall("ComputeRoundtripDelay", request, ComputeRoundtripDelayResponse.class, callback);
    }

    @Override
    public void computeRoundtripDelay(ComputeRoundtripDelayRequest request, Action1<ComputeRoundtripDelayResponse> callback, Action1<Exception> onError) {
        syncCall("ComputeRoundtripDelay", request, ComputeRoundtripDelayResponse.class, callback, onError);
    }

    @Override
    public void getMediaServerUtcTimeTicks(Action1<GetMediaServerUtcTimeTicksResponse> callback) {
        // GetMediaServerUtcTimeTicks has no request body, so only the operation string, the
        // response class and the callbacks are passed.
        syncCall("GetMediaServerUtcTimeTicks", GetMediaServerUtcTimeTicksResponse.class, callback);
    }

    @Override
    public void getMediaServerUtcTimeTicks(Action1<GetMediaServerUtcTimeTicksResponse> callback, Action1<Exception> onError) {
        syncCall("GetMediaServerUtcTimeTicks", GetMediaServerUtcTimeTicksResponse.class, callback, onError);
    }

    @Override
    public void sendSynchronizationInfo(SendSynchronizationInfoRequest request, Action1<SendSynchronizationInfoResponse> callback) {
        // SendSynchronizationInfo and SendSynchronizationInfoUtc share their request and response
        // types and differ only in the operation string. The string alone therefore picks which
        // operation runs, and swapping the two would still compile.
        syncCall("SendSynchronizationInfo", request, SendSynchronizationInfoResponse.class, callback);
    }

    @Override
    public void sendSynchronizationInfo(SendSynchronizationInfoRequest request, Action1<SendSynchronizationInfoResponse> callback, Action1<Exception> onError) {
        syncCall("SendSynchronizationInfo", request, SendSynchronizationInfoResponse.class, callback, onError);
    }

    @Override
    public void sendSynchronizationInfoUtc(SendSynchronizationInfoRequest request, Action1<SendSynchronizationInfoResponse> callback) {
        // Same types as sendSynchronizationInfo; only the operation string carries the Utc suffix.
        syncCall("SendSynchronizationInfoUtc", request, SendSynchronizationInfoResponse.class, callback);
    }

    @Override
    public void sendSynchronizationInfoUtc(SendSynchronizationInfoRequest request, Action1<SendSynchronizationInfoResponse> callback, Action1<Exception> onError) {
        syncCall("SendSynchronizationInfoUtc", request, SendSynchronizationInfoResponse.class, callback, onError);
    }
}
