/*
 * Declares the media-channel requests. One is a query whose answer arrives in an
 * Action1<RoomActivePartiesDto>; the other nine are notifications and requests that confirm only
 * through an Action0 with no value. The first ten declarations have no failure parameter. The last
 * ten repeat them in the same order with an added Action1<Exception>, so an implementer supplies
 * all twenty methods.
 */
package com.zennotor.vcc.shared.communication.service;

import com.zennotor.util.Action0;
import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.BitRateChangeRequestDto;
import com.zennotor.vcc.android.rest.ClientPlayerReadinessDto;
import com.zennotor.vcc.android.rest.CommunicationChannelIssuesDto;
import com.zennotor.vcc.android.rest.MediaStreamCutoffRequestDto;
import com.zennotor.vcc.android.rest.ResolutionChangeRequestDto;
import com.zennotor.vcc.android.rest.RoomActivePartiesDto;
import com.zennotor.vcc.android.rest.VideoChannelProbeRequestDto;
import com.zennotor.vcc.android.rest.VideoChannelRaiseRequestDto;
import com.zennotor.vcc.android.rest.WebRtcSignallingDto;

/**
 * Operations of the "Media" service, as MediaServiceRestProxy calls them.
 */
public interface IMediaService {
    /**
     * This and its three-argument twin are the only operations here whose callback receives a
     * value.
     */
    void getRoomActiveParties(Action1<RoomActivePartiesDto> func);
    void notifyClientPlayerReadiness(ClientPlayerReadinessDto dto, Action0 returnCallback);
    void notifyCommunicationChannelIssues(CommunicationChannelIssuesDto dto, Action0 returnCallback);
    /**
     * Carries no DTO, so the callback is the request's only parameter.
     */
    void requestKeyFrame(Action0 returnCallback);
    void requestMediaStreamCutoff(MediaStreamCutoffRequestDto dto, Action0 returnCallback);
    void requestVideoBitRateChange(BitRateChangeRequestDto dto, Action0 returnCallback);
    void requestVideoChannelProbe(VideoChannelProbeRequestDto dto, Action0 returnCallback);
    void requestVideoChannelRaise(VideoChannelRaiseRequestDto dto, Action0 returnCallback);
    void requestVideoResolutionChange(ResolutionChangeRequestDto dto, Action0 returnCallback);
    /**
     * Action0 takes no argument, so no reply data can come back through this call; only completion
     * is signalled.
     */
    void sendWebRtcSignallingData(WebRtcSignallingDto dto, Action0 returnCallback);
    /**
     * The overloads from here on match the ten above one for one and in the same order.
     */
    void getRoomActiveParties(Action1<RoomActivePartiesDto> func, Action1<Exception> errHandler);
    void notifyClientPlayerReadiness(ClientPlayerReadinessDto dto, Action0 returnCallback, Action1<Exception> errHandler);
    void notifyCommunicationChannelIssues(CommunicationChannelIssuesDto dto, Action0 returnCallback, Action1<Exception> errHandler);
    void requestKeyFrame(Action0 returnCallback, Action1<Exception> errHandler);
    void requestMediaStreamCutoff(MediaStreamCutoffRequestDto dto, Action0 returnCallback, Action1<Exception> errHandler);
    void requestVideoBitRateChange(BitRateChangeRequestDto dto, Action0 returnCallback, Action1<Exception> errHandler);
    void requestVideoChannelProbe(VideoChannelProbeRequestDto dto, Action0 returnCallback, Action1<Exception> errHandler);
    void requestVideoChannelRaise(VideoChannelRaiseRequestDto dto, Action0 returnCallback, Action1<Exception> errHandler);
    void requestVideoResolutionChange(ResolutionChangeRequestDto dto, Action0 returnCallback, Action1<Exception> errHandler);
    void sendWebRtcSignallingData(WebRtcSignallingDto dto, Action0 returnCallback, Action1<Exception> errHandler);
}
