/*
 * Client proxy for the Media service with ten operations, each forwarded to the inherited syncCall
 * under its operation name. Only GetRoomActiveParties returns data, typed as RoomActivePartiesDto;
 * the other nine take an Action0, so no response class is passed. RequestKeyFrame and
 * GetRoomActiveParties send no request object, and the remaining eight send the DTO given by the
 * caller. Every operation comes as a plain overload and as one that also forwards an
 * Action1<Exception> error handler.
 */
package com.zennotor.vcc.shared.communication.proxies;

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
import com.zennotor.vcc.shared.communication.service.IMediaService;

import app.sync.SafeThreadFactory2;

import app.config4.InteractionConfig;

public class MediaServiceRestProxy extends  RestProxyBase implements IMediaService
{
	/**
	 * Supplies the service name to RestProxyBase.
	 */
	@Override
	protected String getServiceName()
	{
		return "Media";
	}
	
	public MediaServiceRestProxy(IIonWrapper ionWrapper, InteractionConfig config, IRestMessageInspector messageInspector, SafeThreadFactory2 factory)
	{
		super(ionWrapper, config, messageInspector, factory);
	}
	
	@Override
	public void getRoomActiveParties(Action1<RoomActivePartiesDto> func)
	{
		// The only Media operation with a result: it sends no request object, and the class
		// argument types func as RoomActivePartiesDto.
		syncCall("GetRoomActiveParties", RoomActivePartiesDto.class, func);
	}

	@Override
	public void notifyClientPlayerReadiness(ClientPlayerReadinessDto dto, Action0 returnCallback)
	{
		// Void operation with a DTO, so syncCall gets the name, the DTO and the Action0, with no
		// response class.
		syncCall("NotifyClientPlayerReadiness", dto, returnCallback);
	}

	@Override
	public void notifyCommunicationChannelIssues(CommunicationChannelIssuesDto dto, Action0 returnCallback)
	{
		syncCall("NotifyCommunicationChannelIssues", dto, returnCallback);
	}

	@Override
	public void requestKeyFrame(Action0 returnCallback)
	{
		// The only void Media operation with no DTO, so syncCall receives just the name and the
		// callback.
		syncCall("RequestKeyFrame", returnCallback);
	}

	@Override
	public void requestMediaStreamCutoff(MediaStreamCutoffRequestDto dto, Action0 returnCallback)
	{
		syncCall("RequestMediaStreamCutoff", dto, returnCallback);
	}

	@Override
	public void requestVideoBitRateChange(BitRateChangeRequestDto dto, Action0 returnCallback)
	{
		// Operation names are case-sensitive strings repeated in both overloads; changing one
		// without the other makes the two overloads call different operations.
		syncCall("RequestVideoBitRateChange", dto, returnCallback);
	}

	@Override
	public void requestVideoChannelProbe(VideoChannelProbeRequestDto dto, Action0 returnCallback)
	{
		// The DTO goes to syncCall as is; this proxy builds and checks nothing itself.
		syncCall("RequestVideoChannelProbe", dto, returnCallback);
	}

	@Override
	public void requestVideoChannelRaise(VideoChannelRaiseRequestDto dto, Action0 returnCallback)
	{
		syncCall("RequestVideoChannelRaise", dto, returnCallback);
	}

	@Override
	public void requestVideoResolutionChange(ResolutionChangeRequestDto dto, Action0 returnCallback)
	{
		syncCall("RequestVideoResolutionChange", dto, returnCallback);
	}

	@Override
	public void sendWebRtcSignallingData(WebRtcSignallingDto dto, Action0 returnCallback)
	{
		// The DTO is forwarded like the other void operations, and the caller sees no reply data.
		syncCall("SendWebRtcSignallingData", dto, returnCallback);
	}

	@Override
	public void getRoomActiveParties(Action1<RoomActivePartiesDto> func, Action1<Exception> errHandler)
	{
		// Error-handler overloads start here; each mirrors the plain version above and adds
		// errHandler as the last syncCall argument.
		syncCall("GetRoomActiveParties", RoomActivePartiesDto.class, func, errHandler);
	}

	@Override
	public void notifyClientPlayerReadiness(ClientPlayerReadinessDto dto, Action0 returnCallback, Action1<Exception> errHandler)
	{
		syncCall("NotifyClientPlayerReadiness", dto, returnCallback, errHandler);
	}

	@Override
	public void notifyCommunicationChannelIssues(CommunicationChannelIssuesDto dto, Action0 returnCallback, Action1<Exception> errHandler)
	{
		syncCall("NotifyCommunicationChannelIssues", dto, returnCallback, errHandler);
	}

	@Override
	public void requestKeyFrame(Action0 returnCallback, Action1<Exception> errHandler)
	{
		// There is no DTO here either, so errHandler directly follows returnCallback.
		syncCall("RequestKeyFrame", returnCallback, errHandler);
	}

	@Override
	public void requestMediaStreamCutoff(MediaStreamCutoffRequestDto dto, Action0 returnCallback, Action1<Exception> errHandler)
	{
		syncCall("RequestMediaStreamCutoff", dto, returnCallback, errHandler);
	}

	@Override
	public void requestVideoBitRateChange(BitRateChangeRequestDto dto, Action0 returnCallback, Action1<Exception> errHandler)
	{
		syncCall("RequestVideoBitRateChange", dto, returnCallback, errHandler);
	}

	@Override
	public void requestVideoChannelProbe(VideoChannelProbeRequestDto dto, Action0 returnCallback, Action1<Exception> errHandler)
	{
		syncCall("RequestVideoChannelProbe", dto, returnCallback, errHandler);
	}

	@Override
	public void requestVideoChannelRaise(VideoChannelRaiseRequestDto dto, Action0 returnCallback, Action1<Exception> errHandler)
	{
		syncCall("RequestVideoChannelRaise", dto, returnCallback, errHandler);
	}

	@Override
	public void requestVideoResolutionChange(ResolutionChangeRequestDto dto, Action0 returnCallback, Action1<Exception> errHandler)
	{
		syncCall("RequestVideoResolutionChange", dto, returnCallback, errHandler);
	}

	@Override
	public void sendWebRtcSignallingData(WebRtcSignallingDto dto, Action0 returnCallback, Action1<Exception> errHandler)
	{
		// Same arguments as sendWebRtcSignallingData above, plus errHandler.
		syncCall("SendWebRtcSignallingData", dto, returnCallback, errHandler);
	}


}
