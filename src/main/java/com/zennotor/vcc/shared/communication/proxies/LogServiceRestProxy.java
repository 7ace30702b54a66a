/*
 * Client proxy for the Log service. Log, LogInteraction and LogScreenSharingStats each send a DTO
 * through the inherited syncCall and take an Action0, so no response class is passed and no result
 * reaches the caller. Each has a plain overload and one that also forwards an Action1<Exception>
 * error handler.
 */
package com.zennotor.vcc.shared.communication.proxies;

import com.zennotor.util.Action0;
import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.InteractionLogDto;
import com.zennotor.vcc.android.rest.LogInfoDTO;
import com.zennotor.vcc.android.rest.ScreenSharingStatsLogDto;
import com.zennotor.vcc.shared.communication.service.ILogService;

import app.sync.SafeThreadFactory2;

import app.config4.InteractionConfig;

public class LogServiceRestProxy extends  RestProxyBase implements ILogService
{
	@Override
	protected String getServiceName()
	{
		return "Log";
	}
	
	public LogServiceRestProxy(IIonWrapper ionWrapper, InteractionConfig config, IRestMessageInspector messageInspector, SafeThreadFactory2 factory)
	{
		super(ionWrapper, config, messageInspector, factory);
	}
	
	@Override
	public void log(LogInfoDTO dto, Action0 returnCallback)
	{
		// The DTO is passed as the request object; with an Action0 callback, the response-class
		// argument is left out.
		syncCall("Log", dto, returnCallback);
	}

	@Override
	public void logInteraction(InteractionLogDto dto, Action0 returnCallback)
	{
		syncCall("LogInteraction", dto, returnCallback);
	}

	@Override
	public void logScreenSharingStats(ScreenSharingStatsLogDto dto, Action0 returnCallback)
	{
		syncCall("LogScreenSharingStats", dto, returnCallback);
	}

	@Override
	public void log(LogInfoDTO dto, Action0 returnCallback, Action1<Exception> errHandler)
	{
		// Same as the plain overload, with errHandler appended.
		syncCall("Log", dto, returnCallback, errHandler);
	}

	@Override
	public void logInteraction(InteractionLogDto dto, Action0 returnCallback, Action1<Exception> errHandler)
	{
		syncCall("LogInteraction", dto, returnCallback, errHandler);
	}

	@Override
	public void logScreenSharingStats(ScreenSharingStatsLogDto dto, Action0 returnCallback, Action1<Exception> errHandler)
	{
		syncCall("LogScreenSharingStats", dto, returnCallback, errHandler);
	}


}
