/*
 * Declares the time-sync calls: computing a round-trip delay, reading the media server's UTC ticks
 * and sending synchronization info in two variants. Results arrive in Action1 callbacks. Each
 * overload is declared right after its twin, and the second of each pair adds onError.
 */
package com.zennotor.vcc.shared.communication.service;

import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.ComputeRoundtripDelayRequest;
import com.zennotor.vcc.android.rest.ComputeRoundtripDelayResponse;
import com.zennotor.vcc.android.rest.GetMediaServerUtcTimeTicksResponse;
import com.zennotor.vcc.android.rest.SendSynchronizationInfoRequest;
import com.zennotor.vcc.android.rest.SendSynchronizationInfoResponse;

/**
 * Operations of the "TimeSynchronization" service, as TimeSynchronizationServiceRestProxy calls them.
 */
public interface ITimeSynchronizationService {
    void computeRoundtripDelay(ComputeRoundtripDelayRequest request, Action1<ComputeRoundtripDelayResponse> callback);
    void computeRoundtripDelay(ComputeRoundtripDelayRequest request, Action1<ComputeRoundtripDelayResponse> callback, Action1<Exception> onError);
    /**
     * Takes no request argument; the ticks come back inside GetMediaServerUtcTimeTicksResponse.
     */
    void getMediaServerUtcTimeTicks(Action1<GetMediaServerUtcTimeTicksResponse> callback);
    void getMediaServerUtcTimeTicks(Action1<GetMediaServerUtcTimeTicksResponse> callback, Action1<Exception> onError);
    void sendSynchronizationInfo(SendSynchronizationInfoRequest request, Action1<SendSynchronizationInfoResponse> callback);
    void sendSynchronizationInfo(SendSynchronizationInfoRequest request, Action1<SendSynchronizationInfoResponse> callback, Action1<Exception> onError);
    /**
     * Uses exactly the same request and response types as sendSynchronizationInfo, so the
     * signatures alone do not tell the two apart and the method name decides which call is made.
     */
    void sendSynchronizationInfoUtc(SendSynchronizationInfoRequest request, Action1<SendSynchronizationInfoResponse> callback);
    void sendSynchronizationInfoUtc(SendSynchronizationInfoRequest request, Action1<SendSynchronizationInfoResponse> callback, Action1<Exception> onError);
}
